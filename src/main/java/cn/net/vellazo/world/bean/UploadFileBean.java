/*
 * Holds nine values, ints and strings, in a mutable object with a getter and setter for each, and
 * lets Android pass it between components by flattening it into a Parcel. writeToParcel writes the
 * fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The write list and the read list must therefore be changed
 * together.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileBean implements Parcelable {

    /**
     * Unset int fields stay 0 and unset String fields stay null; no setter checks its argument.
     */
    private int att_id;
    private String image_url;
    private String type;
    private String video_url;
    private String file_size;
    private int width;
    private int height;
    private int file_type;
    private String video_duration;

    @Override
    public String toString() {
        // String concatenation turns a null String into the text null, so a bean with nothing set
        // prints as att_id=0, image_url='null' and so on.
        return "UploadFileBean{" +
                "att_id=" + att_id +
                ", image_url='" + image_url + '\'' +
                ", type='" + type + '\'' +
                ", video_url='" + video_url + '\'' +
                ", file_size='" + file_size + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", file_type=" + file_type +
                ", video_duration='" + video_duration + '\'' +
                '}';
    }

    public int getAtt_id() {
        return att_id;
    }

    public void setAtt_id(int att_id) {
        this.att_id = att_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor; swapping
        // width and height here without doing the same there would load the width into height on
        // the receiving side.
        dest.writeInt(this.att_id);
        dest.writeString(this.image_url);
        dest.writeString(this.type);
        dest.writeString(this.video_url);
        dest.writeString(this.file_size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.file_type);
        dest.writeString(this.video_duration);
    }

    /**
     * Leaves every field at its default until setters are called.
     */
    public UploadFileBean() {
    }

    protected UploadFileBean(Parcel in) {
        this.att_id = in.readInt();
        this.image_url = in.readString();
        this.type = in.readString();
        this.video_url = in.readString();
        this.file_size = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.file_type = in.readInt();
        this.video_duration = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, so it has to keep that
     * name and stay public and static.
     */
    public static final Creator<UploadFileBean> CREATOR = new Creator<UploadFileBean>() {
        @Override
        public UploadFileBean createFromParcel(Parcel source) {
            return new UploadFileBean(source);
        }

        @Override
        public UploadFileBean[] newArray(int size) {
            // Returns an array whose slots are all null, sized for the caller to fill.
            return new UploadFileBean[size];
        }
    };
}
