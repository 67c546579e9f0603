/*
 * Holds jewel counts and money amounts for display. jewel and todayJewel are ints, while money,
 * jewelString and totalIncome are strings that, in the sample, already carry their formatting. The
 * class does no conversion between jewels and money.
 */
package cn.net.vellazo.world.bean;

public class MineLookGoldenDiamondData {
    /**
     * jewel : 0
     * money : 0.0
     * jewelString :  ≈ 0 元
     * todayJewel : 0
     * totalIncome : 0元
     */

    private int jewel;
    private String money;
    private String jewelString;
    private int todayJewel;
    private String totalIncome;

    public int getJewel() {
        return jewel;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getJewelString() {
        return jewelString;
    }

    public void setJewelString(String jewelString) {
        this.jewelString = jewelString;
    }

    public int getTodayJewel() {
        return todayJewel;
    }

    public void setTodayJewel(int todayJewel) {
        this.todayJewel = todayJewel;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
