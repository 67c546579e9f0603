/*
 * Holds one income or payment record as read-only values. No code here assigns the fields, so any
 * field not set from outside stays null or 0.
 */
package cn.net.vellazo.world.bean;

public class IncomeDetailBean {
    private String totalIncomeOrPay;
    /**
     * type is a plain int, and its codes are not defined in this class.
     */
    private int type;
    private String rewards;
    private String summary;
    private String createTimeString;

    public String getTotalIncomeOrPay() {
        return totalIncomeOrPay;
    }

    public int getType() {
        return type;
    }

    public String getRewards() {
        return rewards;
    }

    public String getSummary() {
        return summary;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }
}
