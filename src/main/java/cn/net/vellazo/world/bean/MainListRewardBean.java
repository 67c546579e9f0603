/*
 * Holds one reward line as five strings: a type name, data, an order number, an icon and a
 * message. It is Parcelable, so MainRewardBean can write a list of these and rebuild it with this
 * class's loader.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MainListRewardBean implements Parcelable {
    private String typename;
    private String data;
    private String order_num;
    private String icon;
    private String message;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the Parcel layout: typename, data, order_num, icon, message. The Parcel
        // constructor reads the same order. Because all five are strings, a swap would not throw;
        // it would silently put values into the wrong fields.
        dest.writeString(this.typename);
        dest.writeString(this.data);
        dest.writeString(this.order_num);
        dest.writeString(this.icon);
        dest.writeString(this.message);
    }

    protected MainListRewardBean(Parcel in) {
        this.typename = in.readString();
        this.data = in.readString();
        this.order_num = in.readString();
        this.icon = in.readString();
        this.message = in.readString();
    }

    /**
     * The public no-arg constructor leaves all five strings null; CREATOR uses the protected
     * Parcel constructor instead.
     */
    public MainListRewardBean() {
    }

    public static final Creator<MainListRewardBean> CREATOR = new Creator<MainListRewardBean>() {
        @Override
        public MainListRewardBean createFromParcel(Parcel source) {
            return new MainListRewardBean(source);
        }

        @Override
        public MainListRewardBean[] newArray(int size) {
            return new MainListRewardBean[size];
        }
    };
}
