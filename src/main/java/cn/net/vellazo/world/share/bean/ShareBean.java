/*
 * Share content that can travel between components as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them: id first, then nine strings. The
 * public constructor leaves every field unset for callers that fill it through setters.
 */
package cn.net.vellazo.world.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share sends: title, text, link, picture and the mini-program fields, from
 * getShareContentById or filled in by the page that shares.
 */
public class ShareBean implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String url;
    private String pc_url;
    private String image_url;
    private String mini_path;
    private String mini_icon;
    private String xcx_qrcode_url;
    private String linkMode;

    public ShareBean() {
    }

    /**
     * Must read in writeToParcel's order; a field added, removed or moved in one method but not
     * the other shifts every later value.
     */
    protected ShareBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        url = in.readString();
        pc_url = in.readString();
        image_url = in.readString();
        mini_path = in.readString();
        mini_icon = in.readString();
        xcx_qrcode_url = in.readString();
        linkMode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written as an int and all the others as nullable strings, so null strings survive
        // the round trip.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(pc_url);
        dest.writeString(image_url);
        dest.writeString(mini_path);
        dest.writeString(mini_icon);
        dest.writeString(xcx_qrcode_url);
        dest.writeString(linkMode);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android requires this public static CREATOR field to rebuild the object from a Parcel; it
     * calls the Parcel constructor above.
     */
    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    /**
     * id, linkMode and pc_url are each exposed one way only: id and linkMode can be set but not
     * read, and pc_url read but not set.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPc_url() {
        return pc_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMini_path() {
        return mini_path;
    }

    public void setMini_path(String mini_path) {
        this.mini_path = mini_path;
    }

    public String getMini_icon() {
        return mini_icon;
    }

    public void setMini_icon(String mini_icon) {
        this.mini_icon = mini_icon;
    }

    public String getXcx_qrcode_url() {
        return xcx_qrcode_url;
    }

    public void setXcx_qrcode_url(String xcx_qrcode_url) {
        this.xcx_qrcode_url = xcx_qrcode_url;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }
}
