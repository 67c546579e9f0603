/*
 * Holds the data for one circle and carries it between Android components as a Parcelable, along
 * with five nested Parcelable item types for the lists it owns. Every Parcelable type here writes
 * its fields in writeToParcel and reads them back in a protected Parcel constructor, which its
 * CREATOR calls. The two must read and write in the same order and with the same types, because a
 * Parcel stores values with no field names. Besides the parcel path, every type has a public
 * no-arg constructor plus getters and setters, so it can also be built and filled field by field.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The parcel order is set by writeToParcel and the Parcel constructor, not by the order of the
 * field declarations below. For example, user_task_list is declared near the end but is the first
 * value written and read.
 */
public class NewCircleBean implements Parcelable {

    /**
     * Counts such as members and members_limit are held as Strings rather than ints, so a caller
     * has to parse them before doing any arithmetic.
     */
    private String master_avatar;
    private String contribution_url;
    private int master_uid;
    private String master_username;
    private String members;
    private String members_limit;
    private String level_icon;
    /**
     * These three are public and also have getters and setters, so code can change them directly
     * without going through setLevel, setExp or setExp_limit.
     */
    public int level;
    public int exp;
    public int exp_limit;
    private int id;
    private String circleName;
    private String circleLogo;
    private String circleAbstract;
    private String circleStatus;
    private String notice;
    private String privateCircle;
    /**
     * Each boolean field goes into the parcel as a single byte, 1 for true and 0 for false,
     * because this class writes and reads it with writeByte and readByte.
     */
    private boolean groupBoolean;
    private String colorCode;
    private int leaguerId;
    private String leaguerNameUrl;
    private boolean loginStatus;
    private int status;
    private String chooseRole;
    private String showNotice;
    private String showShare;
    private String welcomeSpeech;
    private String allowPush;
    private String leaguerName;
    private String coverUrl;
    private int joinType;
    private boolean circleUser;
    private int number;
    private String authorizeStatus;
    private int authorizeId;
    private int gift_count;
    private String master_wechat;
    /**
     * A list field may be null. Android's writeTypedList writes a null list as a length of -1, and
     * createTypedArrayList reads that back as null, so null survives a round trip and is not
     * turned into an empty list.
     */
    private List<UserTaskList> user_task_list;
    private List<DtListBean> dtList;
    private List<ThreadDetailDtoVoListBean> threadDetailDtoVoList;
    private List<PowersBean> powers;
    private List<UsersBean> users;
    private List<TagGameBean> content_tag_list;

    /**
     * A task entry in user_task_list. Its parcel layout is two ints, eight Strings, one int and
     * one String, in that order.
     */
    public static class UserTaskList implements Parcelable {

        public int id;
        public int game_id;
        public String type;
        public String name;
        public String more_url;
        public String icon_url;
        public String num;
        public String message;
        public String btn;
        public String btn_color;
        public int status;
        public String novice;

        /**
         * Reads fields in exactly the order writeToParcel writes them. Swapping two String reads
         * here would raise no error but would silently put each value into the other field.
         */
        protected UserTaskList(Parcel in) {
            id = in.readInt();
            game_id = in.readInt();
            type = in.readString();
            name = in.readString();
            more_url = in.readString();
            icon_url = in.readString();
            num = in.readString();
            message = in.readString();
            btn = in.readString();
            btn_color = in.readString();
            status = in.readInt();
            novice = in.readString();
        }

        /**
         * Android finds this object by its name, CREATOR, when it rebuilds UserTaskList items.
         * NewCircleBean passes it to createTypedArrayList to rebuild user_task_list.
         */
        public static final Creator<UserTaskList> CREATOR = new Creator<UserTaskList>() {
            @Override
            public UserTaskList createFromParcel(Parcel in) {
                return new UserTaskList(in);
            }

            @Override
            public UserTaskList[] newArray(int size) {
                return new UserTaskList[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor, so there are no special contents to
         * report.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is not used. Each field is written as a plain value, and any change
         * to this order must be made in the Parcel constructor above as well.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(game_id);
            dest.writeString(type);
            dest.writeString(name);
            dest.writeString(more_url);
            dest.writeString(icon_url);
            dest.writeString(num);
            dest.writeString(message);
            dest.writeString(btn);
            dest.writeString(btn_color);
            dest.writeInt(status);
            dest.writeString(novice);
        }

        /**
         * Leaves every field at its Java default: null for Strings, 0 for ints.
         */
        public UserTaskList() {
        }
    }

    /**
     * Returns the stored list object itself, not a copy, so changes a caller makes to it show up
     * in this bean and in anything later written to a parcel.
     */
    public List<TagGameBean> getContent_tag_list() {
        return content_tag_list;
    }

    public void setContent_tag_list(List<TagGameBean> content_tag_list) {
        this.content_tag_list = content_tag_list;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getContribution_url() {
        return contribution_url;
    }

    public void setContribution_url(String contribution_url) {
        this.contribution_url = contribution_url;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Like the other list getters, this can return null when the list was never set or when null
     * came through a parcel.
     */
    public List<UserTaskList> getUser_task_list() {
        return user_task_list;
    }

    public void setUser_task_list(List<UserTaskList> user_task_list) {
        this.user_task_list = user_task_list;
    }

    public String getMaster_avatar() {
        return master_avatar;
    }

    public void setMaster_avatar(String master_avatar) {
        this.master_avatar = master_avatar;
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

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getMembers_limit() {
        return members_limit;
    }

    public void setMembers_limit(String members_limit) {
        this.members_limit = members_limit;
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

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public String getCircleStatus() {
        return circleStatus;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPrivateCircle() {
        return privateCircle;
    }

    public void setPrivateCircle(String privateCircle) {
        this.privateCircle = privateCircle;
    }

    /**
     * Returns false when no value has been set, which is the default for a boolean field.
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

    public int getLeaguerId() {
        return leaguerId;
    }

    public void setLeaguerId(int leaguerId) {
        this.leaguerId = leaguerId;
    }

    public String getLeaguerNameUrl() {
        return leaguerNameUrl;
    }

    public void setLeaguerNameUrl(String leaguerNameUrl) {
        this.leaguerNameUrl = leaguerNameUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * Returns 0 when no value has been set. Nothing in this class gives a meaning to particular
     * values.
     */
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

    public String getWelcomeSpeech() {
        return welcomeSpeech;
    }

    public void setWelcomeSpeech(String welcomeSpeech) {
        this.welcomeSpeech = welcomeSpeech;
    }

    public String getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public String getLeaguerName() {
        return leaguerName;
    }

    public void setLeaguerName(String leaguerName) {
        this.leaguerName = leaguerName;
    }


    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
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

    /**
     * Each DtListBean in this list carries its own nested powerList, so writing this list to a
     * parcel writes those inner lists too.
     */
    public List<DtListBean> getDtList() {
        return dtList;
    }

    public void setDtList(List<DtListBean> dtList) {
        this.dtList = dtList;
    }

    public List<ThreadDetailDtoVoListBean> getThreadDetailDtoVoList() {
        return threadDetailDtoVoList;
    }

    public void setThreadDetailDtoVoList(List<ThreadDetailDtoVoListBean> threadDetailDtoVoList) {
        this.threadDetailDtoVoList = threadDetailDtoVoList;
    }

    public List<PowersBean> getPowers() {
        return powers;
    }

    public void setPowers(List<PowersBean> powers) {
        this.powers = powers;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public int getGift_count() {
        return gift_count;
    }

    public void setGift_count(int gift_count) {
        this.gift_count = gift_count;
    }

    public String getMaster_wechat() {
        return master_wechat;
    }

    public void setMaster_wechat(String master_wechat) {
        this.master_wechat = master_wechat;
    }

    /**
     * A list item that owns a nested list, powerList. Its parcel layout is an int, two Strings,
     * then a typed list of PowerListBean.
     */
    public static class DtListBean implements Parcelable {

        private int themeId;
        private String styleId;
        private String dtname;
        private List<PowerListBean> powerList;

        /**
         * powerList must be read last because writeToParcel writes it last. The read uses
         * PowerListBean.CREATOR to rebuild each element, and gives null if a null list was
         * written.
         */
        protected DtListBean(Parcel in) {
            themeId = in.readInt();
            styleId = in.readString();
            dtname = in.readString();
            powerList = in.createTypedArrayList(PowerListBean.CREATOR);
        }

        /**
         * Passed by NewCircleBean to createTypedArrayList to rebuild dtList. createFromParcel
         * delegates to the protected constructor.
         */
        public static final Creator<DtListBean> CREATOR = new Creator<DtListBean>() {
            @Override
            public DtListBean createFromParcel(Parcel in) {
                return new DtListBean(in);
            }

            @Override
            public DtListBean[] newArray(int size) {
                return new DtListBean[size];
            }
        };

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

        public List<PowerListBean> getPowerList() {
            return powerList;
        }

        public void setPowerList(List<PowerListBean> powerList) {
            this.powerList = powerList;
        }

        /**
         * Returns 0 because no field holds a file descriptor, including the fields inside
         * powerList.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes powerList after the two Strings through writeTypedList, which calls each
         * element's own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(themeId);
            dest.writeString(styleId);
            dest.writeString(dtname);
            dest.writeTypedList(powerList);
        }

        /**
         * Leaves powerList null, so getPowerList returns null until a list is set.
         */
        public DtListBean() {
        }

        /**
         * An element of DtListBean.powerList. It has the same fields and parcel order as the
         * top-level PowersBean, but it is a separate type, so a change to one layout does not
         * carry over to the other.
         */
        public static class PowerListBean implements Parcelable {

            private String id;
            private String powerName;
            private String powerUrl;
            private String powerStatus;
            private String powerBelong;
            /**
             * cerateDate and updateDate are longs and are parcelled with writeLong and readLong.
             * Reading either one with readInt would shift every later read by four bytes.
             */
            private long cerateDate;
            private long updateDate;
            private int uid;

            /**
             * Reads five Strings, two longs and an int, which mirrors writeToParcel below.
             */
            protected PowerListBean(Parcel in) {
                id = in.readString();
                powerName = in.readString();
                powerUrl = in.readString();
                powerStatus = in.readString();
                powerBelong = in.readString();
                cerateDate = in.readLong();
                updateDate = in.readLong();
                uid = in.readInt();
            }

            /**
             * Used by DtListBean's Parcel constructor through createTypedArrayList.
             */
            public static final Creator<PowerListBean> CREATOR = new Creator<PowerListBean>() {
                @Override
                public PowerListBean createFromParcel(Parcel in) {
                    return new PowerListBean(in);
                }

                @Override
                public PowerListBean[] newArray(int size) {
                    return new PowerListBean[size];
                }
            };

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

            public String getPowerStatus() {
                return powerStatus;
            }

            public void setPowerStatus(String powerStatus) {
                this.powerStatus = powerStatus;
            }

            public String getPowerBelong() {
                return powerBelong;
            }

            public void setPowerBelong(String powerBelong) {
                this.powerBelong = powerBelong;
            }

            public long getCerateDate() {
                return cerateDate;
            }

            public void setCerateDate(long cerateDate) {
                this.cerateDate = cerateDate;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This order must match the Parcel constructor above: five Strings, then cerateDate,
             * updateDate and uid.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(powerName);
                dest.writeString(powerUrl);
                dest.writeString(powerStatus);
                dest.writeString(powerBelong);
                dest.writeLong(cerateDate);
                dest.writeLong(updateDate);
                dest.writeInt(uid);
            }

            public PowerListBean() {
            }
        }
    }

    /**
     * A list item whose image_list is a single String rather than a List, so it is parcelled with
     * one writeString call.
     */
    public static class ThreadDetailDtoVoListBean implements Parcelable {

        private int tid;
        private String title;
        private String link_mode;
        private String url;
        private String image_list;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public void setLink_mode(String link_mode) {
            this.link_mode = link_mode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImage_list() {
            return image_list;
        }

        public void setImage_list(String image_list) {
            this.image_list = image_list;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes tid first and then four Strings. The Parcel constructor further down reads them
         * back in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tid);
            dest.writeString(title);
            dest.writeString(link_mode);
            dest.writeString(url);
            dest.writeString(image_list);
        }

        public ThreadDetailDtoVoListBean() {
        }

        /**
         * This constructor comes after writeToParcel in the source, but it must still mirror it
         * field for field: one int followed by four Strings.
         */
        protected ThreadDetailDtoVoListBean(Parcel in) {
            tid = in.readInt();
            title = in.readString();
            link_mode = in.readString();
            url = in.readString();
            image_list = in.readString();
        }

        /**
         * Passed by NewCircleBean to createTypedArrayList to rebuild threadDetailDtoVoList.
         */
        public static final Creator<ThreadDetailDtoVoListBean> CREATOR = new Creator<ThreadDetailDtoVoListBean>() {
            @Override
            public ThreadDetailDtoVoListBean createFromParcel(Parcel in) {
                return new ThreadDetailDtoVoListBean(in);
            }

            @Override
            public ThreadDetailDtoVoListBean[] newArray(int size) {
                return new ThreadDetailDtoVoListBean[size];
            }
        };
    }

    /**
     * An item of the top-level powers list. Its fields and parcel order match
     * DtListBean.PowerListBean, but it is rebuilt through its own CREATOR.
     */
    public static class PowersBean implements Parcelable {

        private String id;
        private String powerName;
        private String powerUrl;
        private String powerStatus;
        private String powerBelong;
        private long cerateDate;
        private long updateDate;
        private int uid;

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

        public String getPowerStatus() {
            return powerStatus;
        }

        public void setPowerStatus(String powerStatus) {
            this.powerStatus = powerStatus;
        }

        public String getPowerBelong() {
            return powerBelong;
        }

        public void setPowerBelong(String powerBelong) {
            this.powerBelong = powerBelong;
        }

        public long getCerateDate() {
            return cerateDate;
        }

        public void setCerateDate(long cerateDate) {
            this.cerateDate = cerateDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five Strings, then the two longs, then uid. This order must match the Parcel
         * constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(powerName);
            dest.writeString(powerUrl);
            dest.writeString(powerStatus);
            dest.writeString(powerBelong);
            dest.writeLong(cerateDate);
            dest.writeLong(updateDate);
            dest.writeInt(uid);
        }

        public PowersBean() {
        }

        /**
         * Reads in the same order that writeToParcel writes.
         */
        protected PowersBean(Parcel in) {
            id = in.readString();
            powerName = in.readString();
            powerUrl = in.readString();
            powerStatus = in.readString();
            powerBelong = in.readString();
            cerateDate = in.readLong();
            updateDate = in.readLong();
            uid = in.readInt();
        }

        /**
         * Passed by NewCircleBean to createTypedArrayList to rebuild powers.
         */
        public static final Creator<PowersBean> CREATOR = new Creator<PowersBean>() {
            @Override
            public PowersBean createFromParcel(Parcel in) {
                return new PowersBean(in);
            }

            @Override
            public PowersBean[] newArray(int size) {
                return new PowersBean[size];
            }
        };
    }

    /**
     * An item of the users list, with a parcel layout of an int followed by a String.
     */
    public static class UsersBean implements Parcelable {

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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * userId is written before userImg, and the Parcel constructor below reads them in that
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeString(userImg);
        }

        public UsersBean() {
        }

        /**
         * Mirrors writeToParcel: readInt for userId, then readString for userImg.
         */
        protected UsersBean(Parcel in) {
            userId = in.readInt();
            userImg = in.readString();
        }

        /**
         * Passed by NewCircleBean to createTypedArrayList to rebuild users.
         */
        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel in) {
                return new UsersBean(in);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };
    }

    /**
     * Rebuilds the bean by reading every field in the exact order writeToParcel writes them.
     * Adding a field means adding a read here and a write there at the same position. Otherwise
     * every later read picks up the wrong value, or the wrong type, which can also throw.
     */
    protected NewCircleBean(Parcel in) {
        // The task list is the first value in the parcel, ahead of all the scalar fields, because
        // writeToParcel writes it first.
        user_task_list = in.createTypedArrayList(UserTaskList.CREATOR);
        master_avatar = in.readString();
        contribution_url = in.readString();
        master_uid = in.readInt();
        master_username = in.readString();
        // level_icon is read between master_username and members, not where it is declared, to
        // match where writeToParcel writes it.
        level_icon = in.readString();
        members = in.readString();
        members_limit = in.readString();
        level = in.readInt();
        exp = in.readInt();
        exp_limit = in.readInt();
        id = in.readInt();
        circleName = in.readString();
        circleLogo = in.readString();
        circleAbstract = in.readString();
        circleStatus = in.readString();
        notice = in.readString();
        privateCircle = in.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0, so true goes in
        // as 1 and comes back as true.
        groupBoolean = in.readByte() != 0;
        colorCode = in.readString();
        leaguerId = in.readInt();
        leaguerNameUrl = in.readString();
        loginStatus = in.readByte() != 0;
        status = in.readInt();
        chooseRole = in.readString();
        showNotice = in.readString();
        showShare = in.readString();
        welcomeSpeech = in.readString();
        allowPush = in.readString();
        leaguerName = in.readString();
        coverUrl = in.readString();
        joinType = in.readInt();
        circleUser = in.readByte() != 0;
        number = in.readInt();
        // The lists are read in the order dtList, threadDetailDtoVoList, powers, users and
        // content_tag_list, each with its element type's CREATOR. Using the wrong creator would
        // read the elements with the wrong field layout.
        dtList = in.createTypedArrayList(DtListBean.CREATOR);
        threadDetailDtoVoList = in.createTypedArrayList(ThreadDetailDtoVoListBean.CREATOR);
        powers = in.createTypedArrayList(PowersBean.CREATOR);
        users = in.createTypedArrayList(UsersBean.CREATOR);
        // TagGameBean has to provide a Parcelable.Creator named CREATOR for this call to compile.
        content_tag_list = in.createTypedArrayList(TagGameBean.CREATOR);
        // These four fields come after all the lists in the parcel, so reading them correctly
        // depends on every list above having been read in full.
        authorizeStatus = in.readString();
        authorizeId = in.readInt();
        gift_count = in.readInt();
        master_wechat = in.readString();
    }

    /**
     * Used by Android, and by any Parcel or Bundle lookup for this type, to rebuild a
     * NewCircleBean. createFromParcel delegates to the protected constructor above.
     */
    public static final Creator<NewCircleBean> CREATOR = new Creator<NewCircleBean>() {
        @Override
        public NewCircleBean createFromParcel(Parcel in) {
            return new NewCircleBean(in);
        }

        @Override
        public NewCircleBean[] newArray(int size) {
            return new NewCircleBean[size];
        }
    };

    /**
     * Returns 0 because no field, including the fields of the nested items, holds a file
     * descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. The flags argument is not
     * passed on to any of the writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list size and then each element through that element's own
        // writeToParcel. A null list is written as -1.
        dest.writeTypedList(user_task_list);
        dest.writeString(master_avatar);
        dest.writeString(contribution_url);
        dest.writeInt(master_uid);
        dest.writeString(master_username);
        // level_icon is written here, between master_username and members, and the Parcel
        // constructor reads it at the same point.
        dest.writeString(level_icon);
        dest.writeString(members);
        dest.writeString(members_limit);
        dest.writeInt(level);
        dest.writeInt(exp);
        dest.writeInt(exp_limit);
        dest.writeInt(id);
        dest.writeString(circleName);
        dest.writeString(circleLogo);
        dest.writeString(circleAbstract);
        dest.writeString(circleStatus);
        dest.writeString(notice);
        dest.writeString(privateCircle);
        // Each boolean is stored as one byte, so true becomes 1 and false becomes 0.
        dest.writeByte((byte) (groupBoolean ? 1 : 0));
        dest.writeString(colorCode);
        dest.writeInt(leaguerId);
        dest.writeString(leaguerNameUrl);
        dest.writeByte((byte) (loginStatus ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(chooseRole);
        dest.writeString(showNotice);
        dest.writeString(showShare);
        dest.writeString(welcomeSpeech);
        dest.writeString(allowPush);
        dest.writeString(leaguerName);
        dest.writeString(coverUrl);
        dest.writeInt(joinType);
        dest.writeByte((byte) (circleUser ? 1 : 0));
        dest.writeInt(number);
        // The five lists go in the same order that the constructor reads them. dtList also writes
        // each item's nested powerList.
        dest.writeTypedList(dtList);
        dest.writeTypedList(threadDetailDtoVoList);
        dest.writeTypedList(powers);
        dest.writeTypedList(users);
        dest.writeTypedList(content_tag_list);
        // These four trailing fields must stay after the lists unless the matching reads in the
        // constructor move with them.
        dest.writeString(authorizeStatus);
        dest.writeInt(authorizeId);
        dest.writeInt(gift_count);
        dest.writeString(master_wechat);
    }

    /**
     * Leaves every field at its default: null for Strings and lists, 0 for ints, false for
     * booleans. Until setters are called, getters return those defaults.
     */
    public NewCircleBean() {
    }
}
