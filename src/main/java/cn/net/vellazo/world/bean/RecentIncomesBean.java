/*
 * Holds one income record of two string day fields, an int jewel amount and an int uid, each
 * exposed unchanged through a getter and setter.
 */
package cn.net.vellazo.world.bean;

public class RecentIncomesBean {

    /**
     * createDay and createDayString are separate fields; nothing here derives one from the other,
     * so each must be set on its own.
     */
    private String createDay;
    private String createDayString;
    private int jewel;
    private int uid;

    public String getCreateDay() {
        return createDay;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public String getCreateDayString() {
        return createDayString;
    }

    public void setCreateDayString(String createDayString) {
        this.createDayString = createDayString;
    }

    public int getJewel() {
        return jewel;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
