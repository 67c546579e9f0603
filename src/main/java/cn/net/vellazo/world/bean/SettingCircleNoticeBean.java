/*
 * Plain holder for one circle's notification setting, read and written only through its getters
 * and setters.
 */
package cn.net.vellazo.world.bean;

public class SettingCircleNoticeBean {

    /**
     * circleId : 511497
     * circleName : Apple 中心
     * leaguerId : 0
     * allowPush : 0
     * updateDate : 1542625860000
     */

    private int circleId;
    private String circleName;
    private String circleLogo;
    /**
     * allowPush is a String although the sample shows a number. A check against the sample value
     * must compare with the text "0", e.g. "0".equals(getAllowPush()), which also returns false
     * when the field is null.
     */
    private String allowPush;
    private int leaguerId;
    /**
     * A long, since the thirteen-digit sample value above is beyond the int range.
     */
    private long updateDate;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public String getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public int getLeaguerId() {
        return leaguerId;
    }

    public void setLeaguerId(int leaguerId) {
        this.leaguerId = leaguerId;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
