/*
 * Describes one shop search display item with six string fields: icon, title, color, button title,
 * jump URL and cover. Setters fill it and toString prints every field for logging. writeToParcel
 * and the Parcel constructor copy it through an Android Parcel in one shared six-field order.
 * ShopSearchResultBean uses it both as a single header and as a list entry.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopSearchBean implements Parcelable {
    private String icon;
    private String title;
    /**
     * Kept as raw text. Nothing here parses or checks its format.
     */
    private String color;
    private String btnTitle;
    private String jumpUrl;
    private String cover;

    @Override
    public String toString() {
        return "ShopSearchBean{" +
                "icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", color='" + color + '\'' +
                ", btnTitle='" + btnTitle + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", cover='" + cover + '\'' +
                '}';
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields come back
        // unset.
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.color);
        dest.writeString(this.btnTitle);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.cover);
    }

    public ShopSearchBean() {
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them. Reordering either method alone
     * swaps values between fields without any error.
     */
    protected ShopSearchBean(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.color = in.readString();
        this.btnTitle = in.readString();
        this.jumpUrl = in.readString();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<ShopSearchBean> CREATOR = new Parcelable.Creator<ShopSearchBean>() {
        @Override
        public ShopSearchBean createFromParcel(Parcel source) {
            return new ShopSearchBean(source);
        }

        @Override
        public ShopSearchBean[] newArray(int size) {
            return new ShopSearchBean[size];
        }
    };
}
