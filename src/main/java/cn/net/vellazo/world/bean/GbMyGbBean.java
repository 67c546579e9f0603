/*
 * Carries one record of read-only values: a summary, a credit description, a credit string, a log
 * time and an integer type. Unset strings return null and type returns 0.
 */
package cn.net.vellazo.world.bean;

public class GbMyGbBean {
    private String summary;
    private String credit_desc;
    private int type;
    private String credit;
    private String log_time;

    public String getSummary() {
        return summary;
    }

    public String getCredit_desc() {
        return credit_desc;
    }

    public int getType() {
        return type;
    }

    public String getCredit() {
        return credit;
    }

    public String getLog_time() {
        return log_time;
    }
}
