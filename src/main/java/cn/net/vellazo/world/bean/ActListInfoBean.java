/*
 * Holds a picture string and a jump URL string and can travel in a Parcel, which writes and reads
 * them in that same order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActListInfoBean implements Parcelable {

    private String picture;
    private String jumpUrl;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picture);
        dest.writeString(this.jumpUrl);
    }

    /**
     * The empty constructor lets callers build an instance and fill it through the setters.
     */
    public ActListInfoBean() {
    }

    /**
     * Must read picture and then jumpUrl, matching writeToParcel; reversing the order would swap
     * the two values.
     */
    protected ActListInfoBean(Parcel in) {
        this.picture = in.readString();
        this.jumpUrl = in.readString();
    }

    public static final Creator<ActListInfoBean> CREATOR = new Creator<ActListInfoBean>() {
        @Override
        public ActListInfoBean createFromParcel(Parcel source) {
            return new ActListInfoBean(source);
        }

        @Override
        public ActListInfoBean[] newArray(int size) {
            return new ActListInfoBean[size];
        }
    };
}
