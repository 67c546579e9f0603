/*
 * Models a group with a groupId, a groupName, a userNumber and two flag-like strings, plus its
 * member list of CircleLeaguerListBean entries. Both classes are plain getter and setter holders
 * with no checks and no Parcelable support. The list is held by reference: setCircleLeaguerList
 * stores the caller's list, and getCircleLeaguerList returns that same object, so a change made
 * through either side is seen by both.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class CircleUserBean {

    private String groupId;
    private String groupName;
    /**
     * userNumber is stored on its own. With a null or shorter list it can differ from
     * circleLeaguerList.size(), so code that needs the real count should look at the list.
     */
    private int userNumber;
    /**
     * allPush and forbiddenWords are strings, not booleans. Whatever value is set is kept as is,
     * and callers must compare text.
     */
    private String allPush;
    private String forbiddenWords;
    /**
     * This stays null until set, so callers should check it before iterating.
     */
    private List<CircleLeaguerListBean> circleLeaguerList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getAllPush() {
        return allPush;
    }

    public void setAllPush(String allPush) {
        this.allPush = allPush;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public List<CircleLeaguerListBean> getCircleLeaguerList() {
        return circleLeaguerList;
    }

    public void setCircleLeaguerList(List<CircleLeaguerListBean> circleLeaguerList) {
        this.circleLeaguerList = circleLeaguerList;
    }

    /**
     * One member entry. Ids are ints, groupId is a String, dates are longs, flag-like fields are
     * strings, and authorizeId is an untyped Object. The class is static, so it can be built
     * without an outer CircleUserBean instance.
     */
    public static class CircleLeaguerListBean {

        private int id;
        private int circleId;
        private int uid;
        private String leaguerNick;
        private String leaguerImage;
        /**
         * goodLeaguer, leaguerStatus, allowPush, forbiddenWords and allowWords are text values
         * stored unchanged, with no parsing or defaulting here.
         */
        private String goodLeaguer;
        private String leaguerStatus;
        private String allowPush;
        private String forbiddenWords;
        private String allowWords;
        private String phoneType;
        /**
         * applicationDate, updateDate and browsingTime are longs that default to 0 when unset, and
         * this class fixes no unit for them.
         */
        private long applicationDate;
        private long updateDate;
        /**
         * The field and both of its accessors use the spelling cricleOrder, so they must be
         * renamed together.
         */
        private int cricleOrder;
        /**
         * This groupId is a separate field from the outer CircleUserBean groupId, and nothing
         * makes the two equal.
         */
        private String groupId;
        private int opId;
        private long browsingTime;
        private String leaguerTop;
        private String leaguerVisible;
        /**
         * Typed as Object, so it can hold any value or null. Callers must test its runtime type
         * before casting.
         */
        private Object authorizeId;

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

        public long getBrowsingTime() {
            return browsingTime;
        }

        public void setBrowsingTime(long browsingTime) {
            this.browsingTime = browsingTime;
        }

        public String getLeaguerTop() {
            return leaguerTop;
        }

        public void setLeaguerTop(String leaguerTop) {
            this.leaguerTop = leaguerTop;
        }

        public String getLeaguerVisible() {
            return leaguerVisible;
        }

        public void setLeaguerVisible(String leaguerVisible) {
            this.leaguerVisible = leaguerVisible;
        }

        public Object getAuthorizeId() {
            return authorizeId;
        }

        public void setAuthorizeId(Object authorizeId) {
            this.authorizeId = authorizeId;
        }
    }
}
