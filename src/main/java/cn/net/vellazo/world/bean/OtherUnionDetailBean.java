/*
 * Holds one detail record as plain fields with paired getters and setters and no logic of its own,
 * so the code that fills it decides every value. The int and boolean fields read as 0 or false
 * until set, while String, Object and List fields read as null. Nested static classes describe the
 * list elements: DtListBean entries carry their own PowerListBean list, and UsersBean and
 * HotSociatyListBean describe the entries of users and hot_sociaty_list. Each setter stores the
 * caller's reference as given, so a list passed in is shared with the caller rather than copied.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class OtherUnionDetailBean {

    /**
     * Primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id;
    private String circleName;
    private String circleLogo;
    /**
     * Typed as Object, so it can hold a String, a number or anything else; readers must check the
     * runtime type before casting.
     */
    private Object circleAbstract;
    private String circleStatus;
    /**
     * Also an untyped Object, like the other Object fields below; no conversion to text happens in
     * this class.
     */
    private Object notice;
    /**
     * Held as a String rather than a boolean, so callers compare the text value; the same holds
     * for showNotice, showShare and allowPush.
     */
    private String privateCircle;
    /**
     * Primitive boolean, false until set; null cannot be stored here.
     */
    private boolean groupBoolean;
    private String colorCode;
    /**
     * Object-typed, so an id of any type is accepted as is.
     */
    private Object leaguerId;
    private Object leaguerNameUrl;
    private boolean loginStatus;
    /**
     * An int status, 0 until set; this class does not define what each number means.
     */
    private int status;
    private String chooseRole;
    private String showNotice;
    private String showShare;
    private Object welcomeSpeech;
    private String allowPush;
    private Object leaguerName;
    private String joinType;
    private boolean circleUser;
    private int number;
    private String authorizeStatus;
    /**
     * Primitive int, so an unset authorizeId reads as 0 while authorizeStatus beside it reads as
     * null.
     */
    private int authorizeId;
    private String coverUrl;
    /**
     * The snake_case name is kept as it stands, and its getter and setter use the same spelling,
     * so renaming it means renaming both accessors too.
     */
    private String sociaty_name;
    private String icon;
    private String cover;
    /**
     * Primitive int, 0 until set, while master_username and master_avatar are Strings that read as
     * null.
     */
    private int master_uid;
    private String master_username;
    private String master_avatar;
    private int level;
    /**
     * Nothing here relates exp to exp_limit: exp can exceed exp_limit or go negative without any
     * check.
     */
    private int exp;
    private int exp_limit;
    private String follows_text;
    private String threads_text;
    private int joined;
    /**
     * No check keeps members at or below members_limit; each int is stored exactly as set.
     */
    private int members;
    private int members_limit;
    private String area;
    private Object description;
    /**
     * Both counts are typed as Object, not int, so a reader gets no numeric type and must convert
     * the value itself.
     */
    private Object reward_count;
    private Object gift_count;
    /**
     * Wildcard list: elements come out as Object, and nothing but null can be added through this
     * type; the same applies to powers and top_thread_list.
     */
    private List<?> threadDetailDtoVoList;
    /**
     * Typed list of DtListBean, so unlike the wildcard lists its elements can be read without
     * casting.
     */
    private List<DtListBean> dtList;
    private List<?> powers;
    /**
     * Entries are UsersBean objects, each holding only an int id and an image string.
     */
    private List<UsersBean> users;
    /**
     * Entries are HotSociatyListBean objects, a smaller record with several field names shared
     * with this class.
     */
    private List<HotSociatyListBean> hot_sociaty_list;
    private List<?> top_thread_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public Object getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(Object circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public String getCircleStatus() {
        return circleStatus;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }

    public Object getNotice() {
        return notice;
    }

    public void setNotice(Object notice) {
        this.notice = notice;
    }

    public String getPrivateCircle() {
        return privateCircle;
    }

    public void setPrivateCircle(String privateCircle) {
        this.privateCircle = privateCircle;
    }

    /**
     * Boolean fields use an is- prefix for their getters, while the String flag fields such as
     * privateCircle keep the get- prefix.
     */
    public boolean isGroupBoolean() {
        return groupBoolean;
    }

    public void setGroupBoolean(boolean groupBoolean) {
        this.groupBoolean = groupBoolean;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public Object getLeaguerId() {
        return leaguerId;
    }

    public void setLeaguerId(Object leaguerId) {
        this.leaguerId = leaguerId;
    }

    public Object getLeaguerNameUrl() {
        return leaguerNameUrl;
    }

    public void setLeaguerNameUrl(Object leaguerNameUrl) {
        this.leaguerNameUrl = leaguerNameUrl;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChooseRole() {
        return chooseRole;
    }

    public void setChooseRole(String chooseRole) {
        this.chooseRole = chooseRole;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public void setShowNotice(String showNotice) {
        this.showNotice = showNotice;
    }

    public String getShowShare() {
        return showShare;
    }

    public void setShowShare(String showShare) {
        this.showShare = showShare;
    }

    public Object getWelcomeSpeech() {
        return welcomeSpeech;
    }

    public void setWelcomeSpeech(Object welcomeSpeech) {
        this.welcomeSpeech = welcomeSpeech;
    }

    public String getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public Object getLeaguerName() {
        return leaguerName;
    }

    public void setLeaguerName(Object leaguerName) {
        this.leaguerName = leaguerName;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public boolean isCircleUser() {
        return circleUser;
    }

    public void setCircleUser(boolean circleUser) {
        this.circleUser = circleUser;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getAuthorizeStatus() {
        return authorizeStatus;
    }

    public void setAuthorizeStatus(String authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }

    public int getAuthorizeId() {
        return authorizeId;
    }

    public void setAuthorizeId(int authorizeId) {
        this.authorizeId = authorizeId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSociaty_name() {
        return sociaty_name;
    }

    public void setSociaty_name(String sociaty_name) {
        this.sociaty_name = sociaty_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getMaster_uid() {
        return master_uid;
    }

    public void setMaster_uid(int master_uid) {
        this.master_uid = master_uid;
    }

    public String getMaster_username() {
        return master_username;
    }

    public void setMaster_username(String master_username) {
        this.master_username = master_username;
    }

    public String getMaster_avatar() {
        return master_avatar;
    }

    public void setMaster_avatar(String master_avatar) {
        this.master_avatar = master_avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getExp_limit() {
        return exp_limit;
    }

    public void setExp_limit(int exp_limit) {
        this.exp_limit = exp_limit;
    }

    public String getFollows_text() {
        return follows_text;
    }

    public void setFollows_text(String follows_text) {
        this.follows_text = follows_text;
    }

    public String getThreads_text() {
        return threads_text;
    }

    public void setThreads_text(String threads_text) {
        this.threads_text = threads_text;
    }

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public int getMembers_limit() {
        return members_limit;
    }

    public void setMembers_limit(int members_limit) {
        this.members_limit = members_limit;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getReward_count() {
        return reward_count;
    }

    public void setReward_count(Object reward_count) {
        this.reward_count = reward_count;
    }

    public Object getGift_count() {
        return gift_count;
    }

    public void setGift_count(Object gift_count) {
        this.gift_count = gift_count;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<DtListBean> getDtList() {
        return dtList;
    }

    /**
     * Stores the reference as given; passing null is accepted, and getDtList then returns null.
     */
    public void setDtList(List<DtListBean> dtList) {
        this.dtList = dtList;
    }

    /**
     * Returns a wildcard list, so each element must be cast by the caller before use.
     */
    public List<?> getThreadDetailDtoVoList() {
        return threadDetailDtoVoList;
    }

    public void setThreadDetailDtoVoList(List<?> threadDetailDtoVoList) {
        this.threadDetailDtoVoList = threadDetailDtoVoList;
    }

    public List<?> getPowers() {
        return powers;
    }

    public void setPowers(List<?> powers) {
        this.powers = powers;
    }

    /**
     * Hands back the same list object that setUsers stored; no copy is made.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Hands back the same list object that setHot_sociaty_list stored.
     */
    public List<HotSociatyListBean> getHot_sociaty_list() {
        return hot_sociaty_list;
    }

    public void setHot_sociaty_list(List<HotSociatyListBean> hot_sociaty_list) {
        this.hot_sociaty_list = hot_sociaty_list;
    }

    public List<?> getTop_thread_list() {
        return top_thread_list;
    }

    public void setTop_thread_list(List<?> top_thread_list) {
        this.top_thread_list = top_thread_list;
    }

    /**
     * One entry of dtList, grouping a name, an int themeId and a String styleId with its own
     * nested list of PowerListBean entries.
     */
    public static class DtListBean {

        private String dtname;
        /**
         * Primitive int, so an unset themeId reads as 0, while styleId beside it is a String that
         * reads as null.
         */
        private int themeId;
        private String styleId;
        /**
         * A list nested within each dtList entry, so reaching a PowerListBean takes two levels of
         * lists from the outer bean.
         */
        private List<PowerListBean> powerList;

        public int getThemeId() {
            return themeId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public String getStyleId() {
            return styleId;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public String getDtname() {
            return dtname;
        }

        public void setDtname(String dtname) {
            this.dtname = dtname;
        }

        /**
         * Returns the stored list reference, which may be null if it was never set.
         */
        public List<PowerListBean> getPowerList() {
            return powerList;
        }

        public void setPowerList(List<PowerListBean> powerList) {
            this.powerList = powerList;
        }

        /**
         * Element type of powerList; its id is a String, unlike the int ids elsewhere in this
         * file, and five of its eight fields are typed as Object.
         */
        public static class PowerListBean {

            private String id;
            private String powerName;
            private String powerUrl;
            private Object powerStatus;
            private Object powerBelong;
            /**
             * Named cerateDate, and its accessors use the same spelling; as an Object it has no
             * date type, so readers must convert it themselves.
             */
            private Object cerateDate;
            private Object updateDate;
            /**
             * Untyped Object, unlike the int ids elsewhere in this file, so readers must check its
             * type.
             */
            private Object uid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPowerName() {
                return powerName;
            }

            public void setPowerName(String powerName) {
                this.powerName = powerName;
            }

            public String getPowerUrl() {
                return powerUrl;
            }

            public void setPowerUrl(String powerUrl) {
                this.powerUrl = powerUrl;
            }

            public Object getPowerStatus() {
                return powerStatus;
            }

            public void setPowerStatus(Object powerStatus) {
                this.powerStatus = powerStatus;
            }

            public Object getPowerBelong() {
                return powerBelong;
            }

            public void setPowerBelong(Object powerBelong) {
                this.powerBelong = powerBelong;
            }

            public Object getCerateDate() {
                return cerateDate;
            }

            public void setCerateDate(Object cerateDate) {
                this.cerateDate = cerateDate;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public Object getUid() {
                return uid;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }
        }
    }

    /**
     * Element type of users: an int userId that reads as 0 until set, and an image string that
     * reads as null.
     */
    public static class UsersBean {

        private int userId;
        private String userImg;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }
    }

    /**
     * Element type of hot_sociaty_list; it keeps members_text as a String where the outer class
     * holds members and members_limit as ints, and adds an op string.
     */
    public static class HotSociatyListBean {

        private int id;
        private String sociaty_name;
        private String icon;
        private String cover;
        private String follows_text;
        private String threads_text;
        /**
         * Primitive int, 0 until set, matching the type of joined in the outer class.
         */
        private int joined;
        private String members_text;
        private String area;
        private int master_uid;
        private String master_username;
        private String master_avatar;
        /**
         * A plain String with no meaning assigned in this class; it is stored and returned
         * unchanged.
         */
        private String op;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSociaty_name() {
            return sociaty_name;
        }

        public void setSociaty_name(String sociaty_name) {
            this.sociaty_name = sociaty_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFollows_text() {
            return follows_text;
        }

        public void setFollows_text(String follows_text) {
            this.follows_text = follows_text;
        }

        public String getThreads_text() {
            return threads_text;
        }

        public void setThreads_text(String threads_text) {
            this.threads_text = threads_text;
        }

        public int getJoined() {
            return joined;
        }

        public void setJoined(int joined) {
            this.joined = joined;
        }

        public String getMembers_text() {
            return members_text;
        }

        public void setMembers_text(String members_text) {
            this.members_text = members_text;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getMaster_uid() {
            return master_uid;
        }

        public void setMaster_uid(int master_uid) {
            this.master_uid = master_uid;
        }

        public String getMaster_username() {
            return master_username;
        }

        public void setMaster_username(String master_username) {
            this.master_username = master_username;
        }

        public String getMaster_avatar() {
            return master_avatar;
        }

        public void setMaster_avatar(String master_avatar) {
            this.master_avatar = master_avatar;
        }

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }
    }
}
