package cn.net.vellazo.world.bean;

public class AwardGcBean {
    public String create_time;
    public String gc_text; //gc数量
    /**
     * Per the listed codes, positive types add gc and negative types are spending.
     */
    public String type; //gc变更类型  1答题扣费 2答题奖励 3答错gc赏阅奖励(退回) 4新手奖励 5等级gc赏阅 6购买课程 7后台充值 8绘画退回 9问答未达标退回 10抽奖退回 -1绘画支出 -2悬赏支出 -3抽奖支出 -4申请兑换 -5课程支出
    public String desc;

}
