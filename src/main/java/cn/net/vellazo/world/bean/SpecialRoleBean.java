/*
 * Holds one role within a circle. It has a long id and circleId, name, type, status, visibility
 * and code as strings, and six fields typed as Object whose concrete type is not fixed. The object
 * is parceled field by field in one fixed order: longs with writeLong, strings with writeString
 * and Object fields with writeValue. The Parcel constructor must mirror that order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialRoleBean implements Parcelable {


    /**
     * id : 6000000001557336
     * circleId : 6000000000084925
     * roleName : 管理员
     * roleType : 4
     * roleLogo : null
     * createDate : null
     * updateDate : null
     * uid : null
     * roleStaus : 1
     * forbiddenWords : null
     * allowWords : null
     * visible : 0
     * roleCode : 6304
     */

    private long id;
    /**
     * Both sample ids above exceed the int maximum of 2147483647, so id and circleId must stay
     * long. The parcel format writes and reads them with writeLong and readLong.
     */
    private long circleId;
    private String roleName;
    /**
     * Held as a String even though the sample shows a bare number. It is parceled with
     * writeString, so changing its type means changing both the write and the read.
     */
    private String roleType;
    private Object roleLogo;
    private Object createDate;
    private Object updateDate;
    private Object uid;
    /**
     * roleStaus, visible and roleCode follow the same rule as roleType: they are strings in both
     * the field and the parcel format.
     */
    private String roleStaus;
    private Object forbiddenWords;
    private Object allowWords;
    private String visible;
    private String roleCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public Object getRoleLogo() {
        return roleLogo;
    }

    public void setRoleLogo(Object roleLogo) {
        this.roleLogo = roleLogo;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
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

    public String getRoleStaus() {
        return roleStaus;
    }

    public void setRoleStaus(String roleStaus) {
        this.roleStaus = roleStaus;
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

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The interleaving is the format: two longs, two strings, four values, a string, two
        // values, two strings. Inserting a field in only one of the two methods shifts every later
        // read onto the wrong type.
        dest.writeLong(this.id);
        dest.writeLong(this.circleId);
        dest.writeString(this.roleName);
        dest.writeString(this.roleType);
        // Each Object field is written with writeValue, so a String, Number or map the parser
        // produced, as well as null, is written with its type and read back by readValue.
        dest.writeValue(this.roleLogo);
        dest.writeValue(this.createDate);
        dest.writeValue(this.updateDate);
        dest.writeValue(this.uid);
        dest.writeString(this.roleStaus);
        dest.writeValue(this.forbiddenWords);
        dest.writeValue(this.allowWords);
        dest.writeString(this.visible);
        dest.writeString(this.roleCode);
    }

    public SpecialRoleBean() {
    }

    /**
     * This must read in exactly the order writeToParcel wrote. Each readValue resolves a stored
     * class name with the given class loader.
     */
    protected SpecialRoleBean(Parcel in) {
        this.id = in.readLong();
        this.circleId = in.readLong();
        this.roleName = in.readString();
        this.roleType = in.readString();
        this.roleLogo = in.readValue(Object.class.getClassLoader());
        this.createDate = in.readValue(Object.class.getClassLoader());
        this.updateDate = in.readValue(Object.class.getClassLoader());
        this.uid = in.readValue(Object.class.getClassLoader());
        this.roleStaus = in.readString();
        this.forbiddenWords = in.readValue(Object.class.getClassLoader());
        this.allowWords = in.readValue(Object.class.getClassLoader());
        this.visible = in.readString();
        this.roleCode = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling a SpecialRoleBean. newArray only
     * allocates a typed array of the given size.
     */
    public static final Creator<SpecialRoleBean> CREATOR = new Creator<SpecialRoleBean>() {
        @Override
        public SpecialRoleBean createFromParcel(Parcel source) {
            return new SpecialRoleBean(source);
        }

        @Override
        public SpecialRoleBean[] newArray(int size) {
            return new SpecialRoleBean[size];
        }
    };
}
