package cn.net.vellazo.world.module.occupation.bean;

import java.util.List;

/**
 * Response item for one occupation; every field except hasClasses is kept as a String, so numeric
 * flags and amounts must be parsed by the caller.
 */
public class MyOccupationBean {

    public String class_id;
    public String balance_plus;
    public String task_cp_plus;
    public String cp_ratio;
    public String exp_up;
    public String ba_trans_amount;
    public String gc_trans_amount;
    public String gc_trans_gas;
    public String icon;
    public String desc;
    public String name;
    public int hasClasses;
    public String level;
    /**
     * Both classes and myClasses use the nested Classes shape; a null value means the response
     * carried no such object.
     */
    public Classes classes;
    public List<OccupationChildBean> display_list;
    public Classes myClasses;
    public String id;

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing
     * MyOccupationBean.
     */
    public class Classes {

        /**
         * id : 职业id
         * name : 职业名字
         * desc: 描述
         * cover: 图片
         * is_goods: 是否可以选购 0: 禁止 1: 启用
         * task_chain: 兼容任务链条标记
         * user_up: 转职条件   1 论坛等级 2 徽章数 3 球蛋数 4任务数量
         * principle: 转职条件类型关系   0:关系为与 1:关系为或
         * is_gc_pay: 是否可以球蛋转职 0 禁止 1启用
         * is_balance_pay: 是否能够余额转职 0 禁止 1启用
         * pay_gc_num: 促销前球蛋费用
         * pay_balance_num: 促销前余额费用
         * is_down: 是否禁用 0:禁用 1:启用
         * app_open: APP上前端是否显示 1显示 0隐藏
         * force: 强制转职标识 1表示强制转 0表示不强制
         * fission_level: 转职后的徽章等级
         */
        public String id;
        public String name;
        public String desc;
        public String cover;
        public String is_goods;
        public String task_chain;
        public String user_up;
        public String principle;
        public String is_gc_pay;
        public String is_balance_pay;
        public String pay_gc_num;
        public String pay_balance_num;
        public String is_down;
        public String app_open;
        public String force;
        public String fission_level;

    }

}
