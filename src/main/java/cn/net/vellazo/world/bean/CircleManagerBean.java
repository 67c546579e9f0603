/*
 * Bundles one record's display strings, counts, flags, a background object and four lists into a
 * single Parcelable that Android can pass between components. Most nested values are typed by
 * CircleBaseBean member classes, so parcelling them relies on those classes' CREATOR and
 * writeToParcel; ListDtBean is declared here. writeToParcel and the protected Parcel constructor
 * must stay in step field by field, because a Parcel stores only values in sequence. The file also
 * declares several nested Parcelable classes, each keeping its own read and write order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CircleManagerBean implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * newArray for typed arrays of this class.
     */
    public static final Creator<CircleManagerBean> CREATOR = new Creator<CircleManagerBean>() {
        @Override
        public CircleManagerBean createFromParcel(Parcel source) {
            return new CircleManagerBean(source);
        }

        @Override
        public CircleManagerBean[] newArray(int size) {
            return new CircleManagerBean[size];
        }
    };
    private String imgUrl;
    private String circleName;
    private int circleId;
    /**
     * Parcelled with writeParcelable, which stores the object's class name with its fields, so the
     * read side finds the class by name instead of naming a CREATOR. A null value round-trips as
     * null.
     */
    private CircleBaseBean.BackColorBean backColor;
    private String coverUrl;
    private String notice;
    private String circleAbstract;
    private String allowPush;
    private int number;
    private int contentNum;
    private String groupId;
    private String joinType;
    /**
     * The only boolean field; it travels through the Parcel as one byte.
     */
    private boolean circleUser;
    private String leaguerName;
    private int leaguerId;
    private String leaguerNameUrl;
    private int status;
    /**
     * users, listDtBeans, powersBeanList and listThread may each be null. writeTypedList and
     * createTypedArrayList keep null distinct from an empty list.
     */
    private List<CircleBaseBean.UsersBean> users;
    private List<ListDtBean> listDtBeans;
    private List<CircleBaseBean.PowersBean> powersBeanList;
    private String privateCircle;
    private int topicModuleId;
    private List<CircleBaseBean.TopicInfoBean> listThread;

    /**
     * These five fields come last in both parcel methods, after listThread. New fields added at
     * the very end of both methods leave the layout of the earlier fields unchanged.
     */
    private String authorizeStatus;
    private String master_wechat;
    private int authorizeId;
    private int hasChangeNoticePower;
    private String powerStatus;

    /**
     * Reads in writeToParcel's exact order. Each createTypedArrayList must get the CREATOR of the
     * element type that was written, or the element data is misread.
     */
    protected CircleManagerBean(Parcel in) {
        this.imgUrl = in.readString();
        this.circleName = in.readString();
        this.circleId = in.readInt();
        // readParcelable uses this class loader to find the class whose name writeToParcel stored
        // before backColor's fields.
        this.backColor = in.readParcelable(CircleBaseBean.BackColorBean.class.getClassLoader());
        this.coverUrl = in.readString();
        this.notice = in.readString();
        this.circleAbstract = in.readString();
        this.allowPush = in.readString();
        this.number = in.readInt();
        this.contentNum = in.readInt();
        this.groupId = in.readString();
        this.joinType = in.readString();
        // Any non-zero byte reads as true. Example: circleUser true is written as 1 and read back
        // as true; false is written as 0.
        this.circleUser = in.readByte() != 0;
        this.leaguerName = in.readString();
        this.leaguerId = in.readInt();
        this.leaguerNameUrl = in.readString();
        this.status = in.readInt();
        // Four lists in write order: users, listDtBeans, powersBeanList, then listThread after
        // privateCircle and topicModuleId.
        this.users = in.createTypedArrayList(CircleBaseBean.UsersBean.CREATOR);
        this.listDtBeans = in.createTypedArrayList(ListDtBean.CREATOR);
        this.powersBeanList = in.createTypedArrayList(CircleBaseBean.PowersBean.CREATOR);
        this.privateCircle = in.readString();
        this.topicModuleId = in.readInt();
        this.listThread = in.createTypedArrayList(CircleBaseBean.TopicInfoBean.CREATOR);
        this.authorizeStatus = in.readString();
        this.master_wechat = in.readString();
        this.authorizeId = in.readInt();
        this.hasChangeNoticePower = in.readInt();
        this.powerStatus = in.readString();
    }

    public List<CircleBaseBean.TopicInfoBean> getListThread() {
        return listThread;
    }

    public String getMaster_wechat() {
        return master_wechat;
    }

    public void setMaster_wechat(String master_wechat) {
        this.master_wechat = master_wechat;
    }

    public int getTopicModuleId() {
        return topicModuleId;
    }

    public void setTopicModuleId(int topicModuleId) {
        this.topicModuleId = topicModuleId;
    }

    public String getPrivateCircle() {
        return privateCircle;
    }

    public void setPrivateCircle(String privateCircle) {
        this.privateCircle = privateCircle;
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

    public int getHasChangeNoticePower() {
        return hasChangeNoticePower;
    }

    public void setHasChangeNoticePower(int hasChangeNoticePower) {
        this.hasChangeNoticePower = hasChangeNoticePower;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public void setListThread(List<CircleBaseBean.TopicInfoBean> listThread) {
        this.listThread = listThread;
    }

    public List<ListDtBean> getListDtBeans() {
        return listDtBeans;
    }

    public void setListDtBeans(List<ListDtBean> listDtBeans) {
        this.listDtBeans = listDtBeans;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public CircleBaseBean.BackColorBean getBackColor() {
        return backColor;
    }

    public void setBackColor(CircleBaseBean.BackColorBean backColor) {
        this.backColor = backColor;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public String getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getContentNum() {
        return contentNum;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<CircleBaseBean.PowersBean> getPowersBeanList() {
        return powersBeanList;
    }

    public void setPowersBeanList(List<CircleBaseBean.PowersBean> powersBeanList) {
        this.powersBeanList = powersBeanList;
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

    public String getLeaguerName() {
        return leaguerName;
    }

    public void setLeaguerName(String leaguerName) {
        this.leaguerName = leaguerName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CircleBaseBean.UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<CircleBaseBean.UsersBean> users) {
        this.users = users;
    }

    /**
     * Empty instance: ints are 0, circleUser is false, and every reference is null until set.
     */
    public CircleManagerBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.circleName);
        dest.writeInt(this.circleId);
        dest.writeParcelable(this.backColor, flags);
        dest.writeString(this.coverUrl);
        dest.writeString(this.notice);
        dest.writeString(this.circleAbstract);
        dest.writeString(this.allowPush);
        dest.writeInt(this.number);
        dest.writeInt(this.contentNum);
        dest.writeString(this.groupId);
        dest.writeString(this.joinType);
        // Encodes the boolean as 1 or 0 because this method writes no boolean type directly.
        dest.writeByte((byte) (this.circleUser ? 1 : 0));
        dest.writeString(this.leaguerName);
        dest.writeInt(this.leaguerId);
        dest.writeString(this.leaguerNameUrl);
        dest.writeInt(this.status);
        // writeTypedList writes each element through its own writeToParcel, preceded by the list
        // size, or by a null marker when the list itself is null.
        dest.writeTypedList(this.users);
        dest.writeTypedList(this.listDtBeans);
        dest.writeTypedList(this.powersBeanList);
        dest.writeString(this.privateCircle);
        dest.writeInt(this.topicModuleId);
        dest.writeTypedList(this.listThread);

        // Trailing block; its order must match the last five reads in the constructor.
        dest.writeString(this.authorizeStatus);
        dest.writeString(this.master_wechat);
        dest.writeInt(this.authorizeId);
        dest.writeInt(this.hasChangeNoticePower);
        dest.writeString(this.powerStatus);
    }

    /**
     * Topic record with nine fields, parcelled in the order id, circleId, topicName, topicId, uid,
     * createDate, updateDate, topicOrder, topicTop.
     */
    public static class TopicInfoBean implements Parcelable {

        // Instances are created as CircleBaseBean.TopicInfoBean
        public static final Creator<CircleBaseBean.TopicInfoBean> CREATOR = new Creator<CircleBaseBean.TopicInfoBean>() {
            @Override
            public CircleBaseBean.TopicInfoBean createFromParcel(Parcel source) {
                return new CircleBaseBean.TopicInfoBean(source);
            }

            @Override
            public CircleBaseBean.TopicInfoBean[] newArray(int size) {
                return new CircleBaseBean.TopicInfoBean[size];
            }
        };
        private int id;
        private int circleId;
        private String topicName;
        private int topicId;
        private int uid;
        /**
         * createDate and updateDate are longs, parcelled with writeLong and readLong. Changing
         * either to int on only one side would misalign every value after it.
         */
        private long createDate;
        private long updateDate;
        private int topicOrder;
        private String topicTop;

        public TopicInfoBean() {
        }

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

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public int getTopicOrder() {
            return topicOrder;
        }

        public void setTopicOrder(int topicOrder) {
            this.topicOrder = topicOrder;
        }

        public String getTopicTop() {
            return topicTop;
        }

        public void setTopicTop(String topicTop) {
            this.topicTop = topicTop;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.circleId);
            dest.writeString(this.topicName);
            dest.writeInt(this.topicId);
            dest.writeInt(this.uid);
            dest.writeLong(this.createDate);
            dest.writeLong(this.updateDate);
            dest.writeInt(this.topicOrder);
            dest.writeString(this.topicTop);
        }

        /**
         * Mirrors writeToParcel above, including the two longs between uid and topicOrder.
         */
        protected TopicInfoBean(Parcel in) {
            this.id = in.readInt();
            this.circleId = in.readInt();
            this.topicName = in.readString();
            this.topicId = in.readInt();
            this.uid = in.readInt();
            this.createDate = in.readLong();
            this.updateDate = in.readLong();
            this.topicOrder = in.readInt();
            this.topicTop = in.readString();
        }
    }

    /**
     * Small record holding a uid, a URL string and nickName typed as a plain Object.
     */
    public static class DtBean implements Parcelable {

        // Instances are created as CircleBaseBean.DtBean
        public static final Creator<CircleBaseBean.DtBean> CREATOR = new Creator<CircleBaseBean.DtBean>() {
            @Override
            public CircleBaseBean.DtBean createFromParcel(Parcel source) {
                return new CircleBaseBean.DtBean(source);
            }

            @Override
            public CircleBaseBean.DtBean[] newArray(int size) {
                return new CircleBaseBean.DtBean[size];
            }
        };
        private int uid;
        private String userUrl;
        /**
         * Typed as Object; writeToParcel passes it through a Parcelable cast, and the constructor
         * reads it back with readParcelable.
         */
        private Object nickName;

        public DtBean() {
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.uid);
            dest.writeString(this.userUrl);
            dest.writeParcelable((Parcelable) this.nickName, flags);
        }

        /**
         * Reads uid, userUrl and nickName in the order writeToParcel writes them.
         */
        protected DtBean(Parcel in) {
            this.uid = in.readInt();
            this.userUrl = in.readString();
            this.nickName = in.readParcelable(Object.class.getClassLoader());
        }
    }

    /**
     * Entry with an int userId and a String userImg, parcelled int first, then String.
     */
    public static class UsersBean implements Parcelable {

        // Instances are created as CircleBaseBean.UsersBean
        public static final Creator<CircleBaseBean.UsersBean> CREATOR = new Creator<CircleBaseBean.UsersBean>() {
            @Override
            public CircleBaseBean.UsersBean createFromParcel(Parcel source) {
                return new CircleBaseBean.UsersBean(source);
            }

            @Override
            public CircleBaseBean.UsersBean[] newArray(int size) {
                return new CircleBaseBean.UsersBean[size];
            }
        };
        private int userId;
        private String userImg;

        public UsersBean() {
        }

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userId);
            dest.writeString(this.userImg);
        }

        /**
         * Counterpart of writeToParcel: readInt for userId, then readString for userImg.
         */
        protected UsersBean(Parcel in) {
            this.userId = in.readInt();
            this.userImg = in.readString();
        }
    }

    /**
     * Background record with eight fields: id, colorCode, bgUrl, bgStatus, two longs, uid and
     * bgMaxImg. They are parcelled in that order.
     */
    public static class BackColorBean implements Parcelable {

        // Instances are created as CircleBaseBean.BackColorBean
        public static final Creator<CircleBaseBean.BackColorBean> CREATOR = new Creator<CircleBaseBean.BackColorBean>() {
            @Override
            public CircleBaseBean.BackColorBean createFromParcel(Parcel source) {
                return new CircleBaseBean.BackColorBean(source);
            }

            @Override
            public CircleBaseBean.BackColorBean[] newArray(int size) {
                return new CircleBaseBean.BackColorBean[size];
            }
        };
        private int id;
        private String colorCode;
        private String bgUrl;
        private String bgStatus;
        private long createDate;
        private long updateDate;
        private int uid;
        private String bgMaxImg;

        public BackColorBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public String getBgStatus() {
            return bgStatus;
        }

        public void setBgStatus(String bgStatus) {
            this.bgStatus = bgStatus;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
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

        public String getBgMaxImg() {
            return bgMaxImg;
        }

        public void setBgMaxImg(String bgMaxImg) {
            this.bgMaxImg = bgMaxImg;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.colorCode);
            dest.writeString(this.bgUrl);
            dest.writeString(this.bgStatus);
            dest.writeLong(this.createDate);
            dest.writeLong(this.updateDate);
            dest.writeInt(this.uid);
            dest.writeString(this.bgMaxImg);
        }

        /**
         * Reads the eight fields back in write order: int, three Strings, two longs, int, String.
         */
        protected BackColorBean(Parcel in) {
            this.id = in.readInt();
            this.colorCode = in.readString();
            this.bgUrl = in.readString();
            this.bgStatus = in.readString();
            this.createDate = in.readLong();
            this.updateDate = in.readLong();
            this.uid = in.readInt();
            this.bgMaxImg = in.readString();
        }
    }

    /**
     * Element type of the outer listDtBeans field. Its CREATOR builds ListDtBean itself and is
     * what the outer constructor passes to createTypedArrayList.
     */
    public static class ListDtBean implements Parcelable {

        public static final Creator<ListDtBean> CREATOR = new Creator<ListDtBean>() {
            @Override
            public ListDtBean createFromParcel(Parcel source) {
                return new ListDtBean(source);
            }

            @Override
            public ListDtBean[] newArray(int size) {
                return new ListDtBean[size];
            }
        };
        /**
         * themeId is an int while styleId is a String, so they use different Parcel calls despite
         * similar names.
         */
        private int themeId;
        private String dtName;
        private String styleId;

        public ListDtBean() {
        }

        public String getStyleId() {
            return styleId;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public int getThemeId() {
            return themeId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public String getDtName() {
            return dtName;
        }

        public void setDtName(String dtName) {
            this.dtName = dtName;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.themeId);
            dest.writeString(this.dtName);
            dest.writeString(this.styleId);
        }

        /**
         * Reads in writeToParcel's order. Reordering only one side would silently swap dtName and
         * styleId, since both are Strings and no read fails.
         */
        protected ListDtBean(Parcel in) {
            this.themeId = in.readInt();
            this.dtName = in.readString();
            this.styleId = in.readString();
        }
    }
}
