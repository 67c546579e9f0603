/*
 * Holds one circle's id, name, summary, member total, status and logo. Only circleStatus can be
 * changed after creation.
 */
package cn.net.vellazo.world.bean;

public class MyCircleBean {
    private int id;
    private String circleName;
    private String circleAbstract;
    /**
     * leaguerSum is a String, not a count, so it cannot be incremented without parsing.
     */
    private String leaguerSum;
    private String circleStatus;
    private String circleLogo;

    public int getId() {
        return id;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public String getLeaguerSum() {
        return leaguerSum;
    }

    public String getCircleStatus() {
        return circleStatus;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }

    public String getCircleLogo() {
        return circleLogo;
    }
}
