/*
 * Carries one circle's data, with its nested member, theme, power, topic and thread-preview
 * records, between Android components as Parcelables. Each class keeps plain fields set through
 * its setters, writes them in writeToParcel, and rebuilds them in a protected Parcel constructor
 * that reads the same sequence back. Its static CREATOR is what Android calls to unparcel it. The
 * outer bean writes backColor with writeParcelable and its six lists with writeList, and
 * ListDtBean nests a further list of PowerListBean the same way, so unparcelling recurses through
 * every element class. Instances share no state; the one ordering rule is that each write sequence
 * and its read sequence stay identical.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one circle record. Setters store values as given with no checks. The Parcelable support is
 * written by hand, so the sequence of writes in writeToParcel and of reads in the Parcel
 * constructor together form the wire format.
 */
public class CircleBaseBean implements Parcelable{

    private String imgUrl;
    private String circleName;
    private int circleId;
    /**
     * Nested Parcelable that may be null: writeParcelable records null and readParcelable returns
     * null for it.
     */
    private BackColorBean backColor;
    private String coverUrl;
    private String notice;
    private String circleAbstract;
    private String allowPush;
    private int number;
    private int contentNum;
    private String groupId;
    private String joinType;
    /**
     * Parceled as a single byte (1 for true, 0 for false) rather than an int; the reader treats
     * any non-zero byte as true.
     */
    private boolean circleUser;
    private String leaguerName;
    private int leaguerId;
    private String leaguerNameUrl;
    /**
     * Written as an int right after leaguerNameUrl; the six lists follow it in the parcel.
     */
    private int status;
    private String chooseRole;
    private String showNotice;
    private String showShare;
    private String welcomeSpeed;
    /**
     * Parceled as an int, unlike circleUser. The reader accepts only 1 as true, which matches the
     * 1 or 0 the writer emits.
     */
    private boolean loginStatus;
    /**
     * The six list fields are written with writeList after status and before chooseRole, but not
     * in declaration order: users, dt, listDt, powers, listThread, threadDetailDtos.
     */
    private List<UsersBean> users;
    private List<DtBean> dt;
    private List<ListDtBean> listDt;
    /**
     * Entries are TopicInfoBean; readList rebuilds them using TopicInfoBean's class loader.
     */
    private List<TopicInfoBean> listThread;
    /**
     * Entries are ToppingBean. This is the last list in the parcel, read just before the four
     * trailing strings.
     */
    private List<ToppingBean> threadDetailDtos;
    private List<PowersBean> powers;

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this bean
     * and what writeToParcel later writes.
     */
    public List<ToppingBean> getThreadDetailDtos() {
        return threadDetailDtos;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this bean too; null is accepted and handed to writeList as is.
     */
    public void setThreadDetailDtos(List<ToppingBean> threadDetailDtos) {
        this.threadDetailDtos = threadDetailDtos;
    }

    public List<CircleBaseBean.TopicInfoBean> getListThread() {
        return listThread;
    }

    public void setListThread(List<CircleBaseBean.TopicInfoBean> listThread) {
        this.listThread = listThread;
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

    /**
     * May return null, both for a bean built with the no-argument constructor and after
     * unparcelling one whose backColor was null.
     */
    public BackColorBean getBackColor() {
        return backColor;
    }

    public void setBackColor(BackColorBean backColor) {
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

    public String getWelcomeSpeed() {
        return welcomeSpeed;
    }

    public void setWelcomeSpeed(String welcomeSpeed) {
        this.welcomeSpeed = welcomeSpeed;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    /**
     * After a parcel round trip this is never null, because the Parcel constructor always assigns
     * a new list. A bean made with the no-argument constructor returns null here until setUsers is
     * called.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public List<DtBean> getDt() {
        return dt;
    }

    public void setDt(List<DtBean> dt) {
        this.dt = dt;
    }

    public List<ListDtBean> getListDt() {
        return listDt;
    }

    public void setListDt(List<ListDtBean> listDt) {
        this.listDt = listDt;
    }

    public List<PowersBean> getPowers() {
        return powers;
    }

    public void setPowers(List<PowersBean> powers) {
        this.powers = powers;
    }

    /**
     * Returns 0 because none of the values written are file descriptors, so no
     * CONTENTS_FILE_DESCRIPTOR flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor reads back one for one.
     * Parcel does not tag primitive writes, so inserting, removing or reordering a write without
     * the matching read shifts every later value. For example, if the read of circleName were
     * dropped, circleId would then be read from the bytes of a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.circleName);
        dest.writeInt(this.circleId);
        // flags is passed on so that the nested bean is written with the same flags as this one.
        dest.writeParcelable(this.backColor, flags);
        dest.writeString(this.coverUrl);
        dest.writeString(this.notice);
        dest.writeString(this.circleAbstract);
        dest.writeString(this.allowPush);
        dest.writeInt(this.number);
        dest.writeInt(this.contentNum);
        dest.writeString(this.groupId);
        dest.writeString(this.joinType);
        // true becomes byte 1 and reads back as 1 != 0, which is true; false becomes 0 and reads
        // back as false.
        dest.writeByte(this.circleUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.leaguerName);
        dest.writeInt(this.leaguerId);
        dest.writeString(this.leaguerNameUrl);
        dest.writeInt(this.status);
        // writeList stores the size and then each element through writeValue. For these Parcelable
        // elements, writeValue also stores the class name that readList uses to find the element's
        // CREATOR.
        dest.writeList(this.users);
        dest.writeList(this.dt);
        dest.writeList(this.listDt);
        dest.writeList(this.powers);
        dest.writeList(this.listThread);
        dest.writeList(this.threadDetailDtos);
        // These four strings and the loginStatus int come after all six lists, matching the
        // reader's order rather than the field declarations.
        dest.writeString(this.chooseRole);
        dest.writeString(this.showNotice);
        dest.writeString(this.showShare);
        dest.writeString(this.welcomeSpeed);
        // Written as the int 1 or 0, not as a byte like circleUser; each side must keep its own
        // encoding or every later read misaligns.
        dest.writeInt(this.loginStatus?1:0);
    }

    /**
     * Leaves every field at its Java default: null for objects and lists, 0 for ints, false for
     * booleans.
     */
    public CircleBaseBean() {
    }

    // Reads fields in the same order writeToParcel writes them
    protected CircleBaseBean(Parcel in) {
        this.imgUrl = in.readString();
        this.circleName = in.readString();
        this.circleId = in.readInt();
        // Uses BackColorBean's class loader so the nested class can be located by name; returns
        // null when null was written.
        this.backColor = in.readParcelable(BackColorBean.class.getClassLoader());
        this.coverUrl = in.readString();
        this.notice = in.readString();
        this.circleAbstract = in.readString();
        this.allowPush = in.readString();
        this.number = in.readInt();
        this.contentNum = in.readInt();
        this.groupId = in.readString();
        this.joinType = in.readString();
        this.circleUser = in.readByte() != 0;
        this.leaguerName = in.readString();
        this.leaguerId = in.readInt();
        this.leaguerNameUrl = in.readString();
        this.status = in.readInt();
        // Each list is created here and then filled in place by readList, so after unparcelling
        // every list field is non-null even when it holds no entries.
        this.users = new ArrayList<UsersBean>();
        in.readList(this.users, UsersBean.class.getClassLoader());
        this.dt = new ArrayList<DtBean>();
        in.readList(this.dt, DtBean.class.getClassLoader());
        this.listDt = new ArrayList<ListDtBean>();
        in.readList(this.listDt, ListDtBean.class.getClassLoader());
        this.powers = new ArrayList<PowersBean>();
        // powers is read fourth, before listThread, because that is where writeToParcel puts it,
        // even though it is declared last.
        in.readList(this.powers, PowersBean.class.getClassLoader());
        this.listThread = new ArrayList<TopicInfoBean>();
        in.readList(this.listThread, TopicInfoBean.class.getClassLoader());
        // Same create-then-fill pattern as the lists above, with ToppingBean's loader resolving
        // the elements.
        this.threadDetailDtos=new ArrayList<>();
        in.readList(this.threadDetailDtos,ToppingBean.class.getClassLoader());
        this.chooseRole = in.readString();
        this.showNotice = in.readString();
        this.showShare = in.readString();
        this.welcomeSpeed = in.readString();
        // Only the int 1 yields true. Since the writer emits only 1 or 0, true round-trips as true
        // and false as false.
        this.loginStatus = in.readInt()==1;
    }

    /**
     * Android finds this public static field named CREATOR by reflection whenever it unparcels a
     * CircleBaseBean, whether directly or as an element read through readValue.
     */
    public static final Parcelable.Creator<CircleBaseBean> CREATOR = new Parcelable.Creator<CircleBaseBean>() {
        @Override
        public CircleBaseBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the values in
            // writeToParcel's order.
            return new CircleBaseBean(source);
        }

        @Override
        public CircleBaseBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CircleBaseBean[size];
        }
    };

    /**
     * Describe: 帖子的二级目录</br>
     * 字段值	含义
     id	主键ID
     circleId	所属圈子ID
     topicName	话题名称
     topicId	帖子ID
     uid	帖子发布者
     createDate	创建时间
     updateDate	更新时间
     topicOrder	话题顺序(前端处理逻辑使用)
     topicTop	是否置顶(前端处理逻辑使用)
     */
    public static class TopicInfoBean implements Parcelable{
        /**
         * id : 0
         * circleId : 0
         * topicName : 帖子测试
         * topicId : 0
         * uid : 0
         * createDate : 1509928167
         * updateDate : 1509930585
         * topicOrder : 0
         * topicTop : 1
         */
        private int id;
        /**
         * The nine fields of TopicInfoBean are parceled in declaration order, with both dates
         * carried by writeLong and readLong.
         */
        private int circleId;
        private String topicName;
        private int topicId;
        private int uid;
        private long createDate;
        private long updateDate;
        private int topicOrder;
        /**
         * Held as a String even though the sample above shows 1, so checks must compare text such
         * as "1", not an int.
         */
        private String topicTop;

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

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is id, circleId, topicName, topicId, uid, createDate, updateDate,
            // topicOrder, topicTop. The constructor must read the same order and widths, for
            // instance two longs after uid; reading one of them as an int would misalign
            // topicOrder and topicTop.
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
         * Fields start at 0, null and 0L.
         */
        public TopicInfoBean() {
        }

        /**
         * Reads back exactly what writeToParcel wrote, field by field in the same order.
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

        /**
         * Reached by name through readList in CircleBaseBean's Parcel constructor; this is how
         * listThread entries are rebuilt.
         */
        public static final Creator<TopicInfoBean> CREATOR = new Creator<TopicInfoBean>() {
            @Override
            public TopicInfoBean createFromParcel(Parcel source) {
                return new TopicInfoBean(source);
            }

            @Override
            public TopicInfoBean[] newArray(int size) {
                return new TopicInfoBean[size];
            }
        };
    }

    /**
     * Parcelable carried singly in CircleBaseBean.backColor through writeParcelable and
     * readParcelable, not in a list. Its eight fields are parceled in declaration order.
     */
    public static class BackColorBean implements Parcelable {

        /**
         *  主键ID
         */
        private int id;
        /**
         * 背景颜色
         */
        private String colorCode;
        /**
         * 背景图片小图
         */
        private String bgUrl;
        /**
         * 是否有背景图片
         */
        private String bgStatus;
        /**
         * 创建时间
         */
        private long createDate;
        /**
         * 修改时间
         */
        private long updateDate;
        /**
         * 创建者
         */
        private int uid;
        /**
         * 背景图片大图
         */
        private String bgMaxImg;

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

        /**
         * bgStatus is kept as a String, not a boolean, and is parceled with writeString.
         */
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
            // Writes an int, three Strings, two longs, an int, then a String; the Parcel
            // constructor mirrors this sequence.
            dest.writeInt(this.id);
            dest.writeString(this.colorCode);
            dest.writeString(this.bgUrl);
            dest.writeString(this.bgStatus);
            dest.writeLong(this.createDate);
            dest.writeLong(this.updateDate);
            dest.writeInt(this.uid);
            dest.writeString(this.bgMaxImg);
        }

        public BackColorBean() {
        }

        /**
         * Mirrors writeToParcel; bgMaxImg is last on both sides.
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

        /**
         * Used by readParcelable in CircleBaseBean's constructor, which passes this class's loader
         * so that this field can be found.
         */
        public static final Parcelable.Creator<BackColorBean> CREATOR = new Parcelable.Creator<BackColorBean>() {
            @Override
            public BackColorBean createFromParcel(Parcel source) {
                return new BackColorBean(source);
            }

            @Override
            public BackColorBean[] newArray(int size) {
                return new BackColorBean[size];
            }
        };
    }

    /**
     * Smallest element type: an int id followed by one String, parceled in that order and carried
     * in CircleBaseBean.users through writeList.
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userId);
            dest.writeString(this.userImg);
        }

        public UsersBean() {
        }

        /**
         * Reads the int before the String, matching writeToParcel.
         */
        protected UsersBean(Parcel in) {
            this.userId = in.readInt();
            this.userImg = in.readString();
        }

        /**
         * Needed so that readList can rebuild each entry of CircleBaseBean.users.
         */
        public static final Parcelable.Creator<UsersBean> CREATOR = new Parcelable.Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel source) {
                return new UsersBean(source);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };
    }

    /**
     * List element for CircleBaseBean.dt, holding an int, a String and an untyped value.
     */
    public static class DtBean implements Parcelable {

        private int uid;
        private String userUrl;
        /**
         * Declared as Object, so it is parceled with writeValue and readValue, which store a type
         * tag before the value. Only types that Parcel.writeValue supports, such as null, String
         * or boxed numbers, can be written; any other type makes writing throw.
         */
        private Object nickName;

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
            // writeValue writes the type tag first; readValue in the constructor uses that tag to
            // decide how to read the rest.
            dest.writeValue(this.nickName);
        }

        public DtBean() {
        }

        protected DtBean(Parcel in) {
            this.uid = in.readInt();
            this.userUrl = in.readString();
            // Reads the tagged value that writeToParcel wrote last, so a String written there
            // comes back as a String.
            this.nickName = in.readValue(Object.class.getClassLoader());
        }

        /**
         * Lets readList in CircleBaseBean rebuild each dt entry.
         */
        public static final Parcelable.Creator<DtBean> CREATOR = new Parcelable.Creator<DtBean>() {
            @Override
            public DtBean createFromParcel(Parcel source) {
                return new DtBean(source);
            }

            @Override
            public DtBean[] newArray(int size) {
                return new DtBean[size];
            }
        };
    }

    /**
     * List element for CircleBaseBean.listDt that carries its own nested list of PowerListBean, so
     * parcelling goes one level deeper here.
     */
    public static class ListDtBean implements Parcelable {
        /**
         * themeId : 1
         * styleId : 1
         * dtname : 支持者
         * powerList : [{"id":"1","powerName":"管理员权限","powerUrl":"112","powerStatus":"1","powerBelong":"1","cerateDate":1510110417,"updateDate":1510110417,"uid":1},{"id":"2","powerName":"普通成员","powerUrl":"223","powerStatus":"1","powerBelong":"1","cerateDate":1510110417,"updateDate":1510110418,"uid":1}]
         */

        private int themeId;
        /**
         * styleId is a String even though the sample above shows a number.
         */
        private String styleId;
        private String dtname;
        /**
         * Written last, after the two Strings; the constructor reads it last, into a new list.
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

        public List<PowerListBean> getPowerList() {
            return powerList;
        }

        public void setPowerList(List<PowerListBean> powerList) {
            this.powerList = powerList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.themeId);
            dest.writeString(this.styleId);
            dest.writeString(this.dtname);
            // Each PowerListBean entry goes through writeValue together with its class name, which
            // the constructor's readList needs.
            dest.writeList(this.powerList);
        }

        public ListDtBean() {
        }

        protected ListDtBean(Parcel in) {
            this.themeId = in.readInt();
            this.styleId = in.readString();
            this.dtname = in.readString();
            // A fresh list is filled in place, so powerList is non-null after unparcelling.
            this.powerList = new ArrayList<PowerListBean>();
            in.readList(this.powerList, PowerListBean.class.getClassLoader());
        }

        /**
         * Lets CircleBaseBean's readList rebuild each listDt entry, nested list included.
         */
        public static final Parcelable.Creator<ListDtBean> CREATOR = new Parcelable.Creator<ListDtBean>() {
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
         * Innermost element, stored in ListDtBean.powerList. Its fields and parcel order match
         * PowersBean, but it is a separate class with its own CREATOR, and each list entry's class
         * name records which of the two it is.
         */
        public static class PowerListBean implements Parcelable {
            /**
             * id : 1
             * powerName : 管理员权限
             * powerUrl : 112
             * powerStatus : 1
             * powerBelong : 1
             * cerateDate : 1510110417
             * updateDate : 1510110417
             * uid : 1
             */

            private String id;
            private String powerName;
            private String powerUrl;
            private String powerStatus;
            private String powerBelong;
            /**
             * Both dates are longs written with writeLong, so the reader must use readLong for
             * each of them.
             */
            private long cerateDate;
            private long updateDate;
            private int uid;

            /**
             * id is a String here even though the sample shows 1, so compare it as text.
             */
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five Strings, two longs, then the int uid; PowersBean uses the same sequence.
                dest.writeString(this.id);
                dest.writeString(this.powerName);
                dest.writeString(this.powerUrl);
                dest.writeString(this.powerStatus);
                dest.writeString(this.powerBelong);
                dest.writeLong(this.cerateDate);
                dest.writeLong(this.updateDate);
                dest.writeInt(this.uid);
            }

            public PowerListBean() {
            }

            /**
             * Mirrors writeToParcel field for field, ending with uid.
             */
            protected PowerListBean(Parcel in) {
                this.id = in.readString();
                this.powerName = in.readString();
                this.powerUrl = in.readString();
                this.powerStatus = in.readString();
                this.powerBelong = in.readString();
                this.cerateDate = in.readLong();
                this.updateDate = in.readLong();
                this.uid = in.readInt();
            }

            /**
             * Lets ListDtBean's readList rebuild each powerList entry.
             */
            public static final Parcelable.Creator<PowerListBean> CREATOR = new Parcelable.Creator<PowerListBean>() {
                @Override
                public PowerListBean createFromParcel(Parcel source) {
                    return new PowerListBean(source);
                }

                @Override
                public PowerListBean[] newArray(int size) {
                    return new PowerListBean[size];
                }
            };
        }
    }

    /**
     * Describe: 帖子的三级目录，最近发表的帖子的缩影列表</br>
     * title	帖子名字
     link_mode	链接方式
     tid	帖子id
     url	帖子图片地址
     */
    public static class ToppingBean implements Parcelable {

        /**
         * The four fields are parceled in declaration order: title, link_mode, tid, url.
         */
        private String title;
        private String link_mode;
        private int tid;
        private String url;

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

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // tid is the only int and is written third, between Strings, so the reader must read
            // it third as well.
            dest.writeString(this.title);
            dest.writeString(this.link_mode);
            dest.writeInt(this.tid);
            dest.writeString(this.url);
        }

        public ToppingBean() {
        }

        /**
         * Mirrors writeToParcel; url is read last.
         */
        protected ToppingBean(Parcel in) {
            this.title = in.readString();
            this.link_mode = in.readString();
            this.tid = in.readInt();
            this.url = in.readString();
        }

        /**
         * Used when CircleBaseBean reads threadDetailDtos with readList.
         */
        public static final Parcelable.Creator<ToppingBean> CREATOR = new Parcelable.Creator<ToppingBean>() {
            @Override
            public ToppingBean createFromParcel(Parcel source) {
                return new ToppingBean(source);
            }

            @Override
            public ToppingBean[] newArray(int size) {
                return new ToppingBean[size];
            }
        };
    }

    /**
     * Describe: 圈内角色权限</br>
     * id	主键ID
     powerName	权限名称
     powerUrl	权限接口地址(预留)
     powerStatus	权限状态
     powerBelong	权限归属
     cerateDate	创建时间
     updateDate	修改时间
     uid	操作人
     */
    public static class PowersBean implements Parcelable{
        /**
         * id : 1
         * powerName : 管理员权限
         * powerUrl : 112
         * powerStatus : 1
         * powerBelong : 1
         * cerateDate : 1510110417
         * updateDate : 1510110417
         * uid : 1
         */
        /**
         * 主键ID
         */
        private String id;
        /**
         * Same fields and parcel order as ListDtBean.PowerListBean, but entries of this class live
         * in CircleBaseBean.powers.
         */
        private String powerName;
        /**
         * 接口地址
         */
        private String powerUrl;
        /**
         * 权限状态
         */
        private String powerStatus;
        /**
         * 权限类型
         */
        private String powerBelong;
        private long cerateDate;
        private long updateDate;
        private int uid;

        /**
         * id is a String; the sample above shows 1, so comparisons are on text.
         */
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
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five Strings, then cerateDate and updateDate as longs, then uid as an int.
            dest.writeString(this.id);
            dest.writeString(this.powerName);
            dest.writeString(this.powerUrl);
            dest.writeString(this.powerStatus);
            dest.writeString(this.powerBelong);
            dest.writeLong(this.cerateDate);
            dest.writeLong(this.updateDate);
            dest.writeInt(this.uid);
        }

        public PowersBean() {
        }

        /**
         * Reads in the same order and widths as writeToParcel above.
         */
        protected PowersBean(Parcel in) {
            this.id = in.readString();
            this.powerName = in.readString();
            this.powerUrl = in.readString();
            this.powerStatus = in.readString();
            this.powerBelong = in.readString();
            this.cerateDate = in.readLong();
            this.updateDate = in.readLong();
            this.uid = in.readInt();
        }

        /**
         * Used by CircleBaseBean's readList for powers, which is the fourth list in that parcel.
         */
        public static final Parcelable.Creator<PowersBean> CREATOR = new Parcelable.Creator<PowersBean>() {
            @Override
            public PowersBean createFromParcel(Parcel source) {
                return new PowersBean(source);
            }

            @Override
            public PowersBean[] newArray(int size) {
                return new PowersBean[size];
            }
        };
    }
}
