/*
 * Carries one circle member record and makes it Parcelable so it can be handed between Android
 * components. It holds three int ids, a nick and an image string, and eleven Object fields whose
 * runtime type is whatever was assigned to them. writeToParcel sends the ints and strings with
 * typed writes and the Object fields with writeValue. CREATOR calls the protected Parcel
 * constructor, which reads them back in the same sequence. Between those two points the class only
 * holds values: getters and setters read and replace fields with no checking or conversion.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Most Object fields are null in the sample below. Because they are typed Object, a caller reading
 * them must check for null and cast to whatever type was actually stored.
 */
public class RoleUsersBean implements Parcelable{
    /**
     * id : 720
     * circleId : 511520
     * goodLeaguer : null
     * leaguerStatus : null
     * allowPush : null
     * forbiddenWords : null
     * allowWords : null
     * phoneType : null
     * applicationDate : null
     * updateDate : null
     * cricleOrder : null
     * groupId : null
     * opId : null
     */

    private int id;
    private int circleId;
    /**
     * uid is set only through setUid or the Parcel constructor. An instance made with the
     * no-argument constructor holds 0 here, which cannot be told apart from a real zero id.
     */
    private int uid;
    private String leaguerNick;
    private String leaguerImage;
    private Object goodLeaguer;
    private Object leaguerStatus;
    private Object allowPush;
    private Object forbiddenWords;
    private Object allowWords;
    private Object phoneType;
    private Object applicationDate;
    private Object updateDate;
    private Object cricleOrder;
    private Object groupId;
    private Object opId;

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

    public Object getGoodLeaguer() {
        return goodLeaguer;
    }

    public void setGoodLeaguer(Object goodLeaguer) {
        this.goodLeaguer = goodLeaguer;
    }

    public Object getLeaguerStatus() {
        return leaguerStatus;
    }

    public void setLeaguerStatus(Object leaguerStatus) {
        this.leaguerStatus = leaguerStatus;
    }

    public Object getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(Object allowPush) {
        this.allowPush = allowPush;
    }

    public Object getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(Object forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public Object getAllowWords() {
        return allowWords;
    }

    public void setAllowWords(Object allowWords) {
        this.allowWords = allowWords;
    }

    public Object getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(Object phoneType) {
        this.phoneType = phoneType;
    }

    public Object getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Object applicationDate) {
        this.applicationDate = applicationDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getCricleOrder() {
        return cricleOrder;
    }

    public void setCricleOrder(Object cricleOrder) {
        this.cricleOrder = cricleOrder;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public Object getOpId() {
        return opId;
    }

    public void setOpId(Object opId) {
        this.opId = opId;
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no file descriptors among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints go first, and the Parcel constructor makes exactly three readInt calls
        // first. Adding an int field means adding a write here and a read there at the matching
        // position.
        dest.writeInt(this.id);
        dest.writeInt(this.circleId);
        dest.writeInt(this.uid);
        dest.writeString(this.leaguerNick);
        dest.writeString(this.leaguerImage);
        // Each Object field is written with writeValue, so a String, Number or map the parser
        // produced, as well as null, is written with its type and read back by readValue.
        dest.writeValue(this.goodLeaguer);
        dest.writeValue(this.leaguerStatus);
        dest.writeValue(this.allowPush);
        dest.writeValue(this.forbiddenWords);
        dest.writeValue(this.allowWords);
        dest.writeValue(this.phoneType);
        dest.writeValue(this.applicationDate);
        dest.writeValue(this.updateDate);
        dest.writeValue(this.cricleOrder);
        dest.writeValue(this.groupId);
        dest.writeValue(this.opId);
    }

    /**
     * Needed alongside the Parcel constructor so code can build an empty instance and fill it
     * through setters. All ints start at 0 and all references at null.
     */
    public RoleUsersBean() {
    }

    /**
     * Reads three ints, two strings, then eleven values in the same order writeToParcel wrote
     * them. The order must stay in step with that method.
     */
    protected RoleUsersBean(Parcel in) {
        this.id = in.readInt();
        this.circleId = in.readInt();
        this.uid = in.readInt();
        this.leaguerNick = in.readString();
        this.leaguerImage = in.readString();
        // Each readValue call takes the next typed value in the order writeToParcel wrote them,
        // from goodLeaguer through opId. A null written there comes back as null.
        this.goodLeaguer = in.readValue(Object.class.getClassLoader());
        this.leaguerStatus = in.readValue(Object.class.getClassLoader());
        this.allowPush = in.readValue(Object.class.getClassLoader());
        this.forbiddenWords = in.readValue(Object.class.getClassLoader());
        this.allowWords = in.readValue(Object.class.getClassLoader());
        this.phoneType = in.readValue(Object.class.getClassLoader());
        this.applicationDate = in.readValue(Object.class.getClassLoader());
        this.updateDate = in.readValue(Object.class.getClassLoader());
        this.cricleOrder = in.readValue(Object.class.getClassLoader());
        this.groupId = in.readValue(Object.class.getClassLoader());
        this.opId = in.readValue(Object.class.getClassLoader());
    }

    public static final Creator<RoleUsersBean> CREATOR = new Creator<RoleUsersBean>() {
        @Override
        public RoleUsersBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so that constructor is the only place the
            // read order is kept.
            return new RoleUsersBean(source);
        }

        @Override
        public RoleUsersBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads a
            // typed array.
            return new RoleUsersBean[size];
        }
    };
}
