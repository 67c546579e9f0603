/*
 * Holds an integer status, a description string and a list of boxed Integer rewards, all
 * read-only.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class HomeRaffleBean {
    private int status;
    private String desp;
    private List<Integer> rewards;

    public int getStatus() {
        return status;
    }

    public String getDesp() {
        return desp;
    }

    public List<Integer> getRewards() {
        return rewards;
    }
}
