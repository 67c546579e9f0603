/*
 * Holds a level, two experience figures kept as strings, and the list of red packets that
 * UnionHbAdapter renders, each with its packet count and claim counters.
 */
package cn.net.vellazo.world.module.newcircle.bean;

import java.util.List;

public class HbBean {

    public int level;
    public String next_exp;
    public String exp_sum;
    public List<RedbagBean> redbag_list;

    public static class RedbagBean {

        public String id;
        public String create_time;
        public int bag_num;
        public int is_receive;
        public int receive_num;
    }
}
