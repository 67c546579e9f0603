/*
 * Holds one group's data: two ids, a flag plus an id for its leader, the name, an image URL, and a
 * current member count with an upper limit. It is a plain mutable holder with no checks or
 * parcelling.
 */
package cn.net.vellazo.world.bean;

public class GroupRoonBean{


    /**
     * The group id is a String while id is an int; the two are kept separately and nothing
     * converts one into the other.
     */
    private String groupId;

    private int id;

    private boolean isLeager;//是否是群主

    private int leagerId;

    private String groupName;

    /**
     * Setters accept any values, so nothing keeps userNumber within groupMax or above zero.
     */
    private  int userNumber;

    private String groupUrl;

    private  int groupMax;





    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The getter is named isIsLeager and the setter setIsLeager; code that finds properties by
     * accessor name depends on these exact spellings.
     */
    public boolean isIsLeager() {
        return isLeager;
    }

    public void setIsLeager(boolean leager) {
        isLeager = leager;
    }

    public int getLeagerId() {
        return leagerId;
    }

    public void setLeagerId(int leagerId) {
        this.leagerId = leagerId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public int getGroupMax() {
        return groupMax;
    }

    public void setGroupMax(int groupMax) {
        this.groupMax = groupMax;
    }
}
