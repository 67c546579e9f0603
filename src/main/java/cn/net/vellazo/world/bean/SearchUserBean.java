/*
 * Plain holder for one circle member as returned by a user search, with no behaviour beyond
 * getters and setters. It has the same field names as RoleUsersBean but types the optional fields
 * as String, long or int instead of Object. It implements neither Parcelable nor Serializable, so
 * it cannot go into an Intent or Bundle as it stands.
 */
package cn.net.vellazo.world.bean;

public class SearchUserBean {


    /**
     * id : 736
     * circleId : 511520
     * goodLeaguer : null
     * leaguerStatus : null
     * allowPush : null
     * forbiddenWords : null
     * allowWords : null
     * phoneType : null
     * applicationDate : 1542598110000
     * updateDate : null
     * cricleOrder : null
     * groupId : null
     * opId : null
     */

    private int id;
    private int circleId;
    private int uid;
    private String leaguerNick;
    private String leaguerImage;
    /**
     * goodLeaguer, leaguerStatus and the other String fields below stay null when never set, while
     * the int and long fields read 0. A caller cannot tell an unset cricleOrder or opId from a
     * real 0.
     */
    private String goodLeaguer;
    private String leaguerStatus;
    private String allowPush;
    private String forbiddenWords;
    private String allowWords;
    private String phoneType;
    /**
     * A long, because values like the thirteen-digit sample above exceed the int maximum of
     * 2147483647.
     */
    private long applicationDate;
    private long updateDate;
    /**
     * cricleOrder and opId are int here while groupId is a String. Code copying from a
     * RoleUsersBean, where all three are Object, needs a different conversion for each.
     */
    private int cricleOrder;
    private String groupId;
    private int opId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getLeaguerNick() {
        return leaguerNick;
    }

    public void setLeaguerNick(String leaguerNick) {
        this.leaguerNick = leaguerNick;
    }

    public String getLeaguerImage() {
        return leaguerImage;
    }

    public void setLeaguerImage(String leaguerImage) {
        this.leaguerImage = leaguerImage;
    }

    public String getGoodLeaguer() {
        return goodLeaguer;
    }

    public void setGoodLeaguer(String goodLeaguer) {
        this.goodLeaguer = goodLeaguer;
    }

    public String getLeaguerStatus() {
        return leaguerStatus;
    }

    public void setLeaguerStatus(String leaguerStatus) {
        this.leaguerStatus = leaguerStatus;
    }

    public String getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public String getAllowWords() {
        return allowWords;
    }

    public void setAllowWords(String allowWords) {
        this.allowWords = allowWords;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public long getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(long applicationDate) {
        this.applicationDate = applicationDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public int getCricleOrder() {
        return cricleOrder;
    }

    public void setCricleOrder(int cricleOrder) {
        this.cricleOrder = cricleOrder;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getOpId() {
        return opId;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }
}
