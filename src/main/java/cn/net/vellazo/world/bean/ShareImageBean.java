/*
 * Holds the data for a shareable image card. It has a header group (back image URL, logo, name,
 * description), a content group (author name and title, publish time, title, description, QR code
 * string), a type, a number, a link mode and a list of nested image entries. Setters fill the
 * fields and getters read them. writeToParcel and the Parcel constructor flatten and rebuild the
 * whole object, nested list included, through an Android Parcel. Both use one field order, which
 * is not the declaration order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShareImageBean implements Parcelable {
    private String linkMode;
    private int type;
    private int number;
    /**
     * top info
     */

    private String topBackImageUrl;
    private String topLogoString;
    private String topName;
    private String topDesc;
    /**
     * content info
     */

    private String contentLogoString;
    private String contentUserName;
    private String contentUserTitle;
    private String contentPublishTime;
    private String contentTitle;
    private String contentDesc;
    private String qrCode;
    /**
     * May be null. writeTypedList then writes a length of -1, and createTypedArrayList reads that
     * back as null, so null survives a round trip as null rather than as an empty list.
     */
    private List<SimpleShareImageBean> imageList;

    public String getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTopBackImageUrl() {
        return topBackImageUrl;
    }

    public void setTopBackImageUrl(String topBackImageUrl) {
        this.topBackImageUrl = topBackImageUrl;
    }

    public String getTopLogoString() {
        return topLogoString;
    }

    public void setTopLogoString(String topLogoString) {
        this.topLogoString = topLogoString;
    }

    public String getTopName() {
        return topName;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public String getTopDesc() {
        return topDesc;
    }

    public void setTopDesc(String topDesc) {
        this.topDesc = topDesc;
    }

    public String getContentLogoString() {
        return contentLogoString;
    }

    public void setContentLogoString(String contentLogoString) {
        this.contentLogoString = contentLogoString;
    }

    public String getContentUserName() {
        return contentUserName;
    }

    public void setContentUserName(String contentUserName) {
        this.contentUserName = contentUserName;
    }

    public String getContentUserTitle() {
        return contentUserTitle;
    }

    public void setContentUserTitle(String contentUserTitle) {
        this.contentUserTitle = contentUserTitle;
    }

    public String getContentPublishTime() {
        return contentPublishTime;
    }

    public void setContentPublishTime(String contentPublishTime) {
        this.contentPublishTime = contentPublishTime;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public List<SimpleShareImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<SimpleShareImageBean> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, and that is the only content flag
        // Parcelable defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: ten strings, then the image list, then type and
        // number, and last topBackImageUrl and linkMode. The constructor reads by position with no
        // field tags. A new field must be appended at the same point in both methods, or every
        // later read lands on the wrong value and type.
        dest.writeString(this.topLogoString);
        dest.writeString(this.topName);
        dest.writeString(this.topDesc);
        dest.writeString(this.contentLogoString);
        dest.writeString(this.contentUserName);
        dest.writeString(this.contentUserTitle);
        dest.writeString(this.contentPublishTime);
        dest.writeString(this.contentTitle);
        dest.writeString(this.contentDesc);
        dest.writeString(this.qrCode);
        // Each element is written through its own writeToParcel with no class name, so the reader
        // must already know the element type.
        dest.writeTypedList(this.imageList);
        dest.writeInt(this.type);
        dest.writeInt(this.number);
        dest.writeString(this.topBackImageUrl);
        dest.writeString(this.linkMode);
    }

    public ShareImageBean() {
    }

    /**
     * Mirrors writeToParcel step for step and is reached through CREATOR. Changing the order of
     * any one read silently swaps values between fields.
     */
    protected ShareImageBean(Parcel in) {
        this.topLogoString = in.readString();
        this.topName = in.readString();
        this.topDesc = in.readString();
        this.contentLogoString = in.readString();
        this.contentUserName = in.readString();
        this.contentUserTitle = in.readString();
        this.contentPublishTime = in.readString();
        this.contentTitle = in.readString();
        this.contentDesc = in.readString();
        this.qrCode = in.readString();
        // Rebuilds each element with SimpleShareImageBean.CREATOR, matching the writeTypedList
        // call on the write side.
        this.imageList = in.createTypedArrayList(SimpleShareImageBean.CREATOR);
        this.type = in.readInt();
        this.number = in.readInt();
        this.topBackImageUrl = in.readString();
        this.linkMode = in.readString();
    }

    /**
     * Android looks this static field up by name when unparceling. newArray only allocates an
     * empty typed array of the requested size.
     */
    public static final Creator<ShareImageBean> CREATOR = new Creator<ShareImageBean>() {
        @Override
        public ShareImageBean createFromParcel(Parcel source) {
            return new ShareImageBean(source);
        }

        @Override
        public ShareImageBean[] newArray(int size) {
            return new ShareImageBean[size];
        }
    };


    /**
     * One entry of imageList: an image address and an int type that this code stores but never
     * interprets. Its own parcel format is the string followed by the int.
     */
    public static class SimpleShareImageBean implements Parcelable {
        private String imageUrl;
        private int type;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageUrl);
            dest.writeInt(this.type);
        }

        public SimpleShareImageBean() {
        }

        /**
         * Must read imageUrl before type, the order writeToParcel uses.
         */
        protected SimpleShareImageBean(Parcel in) {
            this.imageUrl = in.readString();
            this.type = in.readInt();
        }

        public static final Creator<SimpleShareImageBean> CREATOR = new Creator<SimpleShareImageBean>() {
            @Override
            public SimpleShareImageBean createFromParcel(Parcel source) {
                return new SimpleShareImageBean(source);
            }

            @Override
            public SimpleShareImageBean[] newArray(int size) {
                return new SimpleShareImageBean[size];
            }
        };
    }
}
