package cn.net.vellazo.world.bean;

public class AwardYlBean {

    /**
     * The change amount is held as a string, not a number.
     */
    public String cp_num; //账户变动值
    public String cp_period; //账户变动期号 周期（例:2017年5月第一周）
    public String cp_period_day; //账户变动期号 周期中的日期（例:2017_5_1）
    public String create_time; //领取时间
    public String desc; //摄耀价格描述
    public String from; //来源
}
