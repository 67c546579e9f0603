/*
 * Holds one withdrawal record as four read-only strings. Nothing in the class assigns them, so
 * they stay null unless something fills them reflectively.
 */
package cn.net.vellazo.world.bean;

public class WithdrawRecordBean {
    private String createTimeString;
    private String desp;
    private String moneyString;
    private String rewards;

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getDesp() {
        return desp;
    }

    public String getMoneyString() {
        return moneyString;
    }

    public String getRewards() {
        return rewards;
    }
}
