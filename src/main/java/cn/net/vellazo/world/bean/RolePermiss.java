/*
 * Holds one permission record (id, powerName, powerUrl, powerStatus, powerBelong, two long dates
 * and an int uid) and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the eight fields in a fixed order, and CREATOR rebuilds an instance through the
 * protected Parcel constructor, which reads them back in that same order. The getters and setters
 * only read and replace single fields.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RolePermiss implements Parcelable {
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


    /**
     * Returns 0 because no written field is a file descriptor, so no special contents flag is
     * reported.
     */
    public int describeContents() {
        return 0;
    }

    // 封装参数写入Parcel
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: five strings, then two longs, then one int. The
        // Parcel constructor must read the same sequence.
        dest.writeString(id);
        dest.writeString(powerName);
        dest.writeString(powerUrl);
        dest.writeString(powerStatus);

        dest.writeString(powerBelong);
        dest.writeLong(cerateDate);
        dest.writeLong(updateDate);
        dest.writeInt(uid);


    }


    public static final Creator<RolePermiss> CREATOR = new Creator<RolePermiss>() {
        // 创建时调用
        public RolePermiss createFromParcel(Parcel source) {
            return new RolePermiss(source);
        }

        public RolePermiss[] newArray(int size) {
            return new RolePermiss[size];
        }

    };

    public RolePermiss(){

    }
    /**
     * Reads fields by position. If a writeLong above were moved ahead of a writeString, the
     * matching readString here would consume the long's bytes and every later field would shift.
     */
    protected RolePermiss(Parcel in) {
        this.id = in.readString();
        this.powerName = in.readString();
        this.powerUrl = in.readString();
        this.powerStatus = in.readString();

        this.powerBelong = in.readString();
        this.cerateDate = in.readLong();
        this.updateDate = in.readLong();
        this.uid = in.readInt();
    }
}
