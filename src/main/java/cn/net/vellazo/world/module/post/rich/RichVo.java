/*
 * Holds one item of rich post content: its text, JSON and hint, the per-range font styles, media
 * and attachment URLs, and size and file metadata. The type field doubles as the view type used to
 * lay the item out in a list. The item can be passed on as a Parcelable, where the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, or through
 * Serializable. clone returns a shallow copy.
 */
package cn.net.vellazo.world.module.post.rich;

import android.os.Parcel;
import android.os.Parcelable;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RichVo implements IViewItem, Parcelable, Serializable {
    private String hint;
    /**
     * This value is also returned by getIViewItemType, so it decides how a list shows the item.
     */
    private int type;
    /**
     * Defaults to -1 for items built with either public constructor; an unparceled item takes
     * whatever value was written.
     */
    private int file_index = -1;
    private int width;
    private int height;
    private String content_type;
    private String image_url;
    private String audio_url;
    private String video_url;
    /**
     * Defaults to the empty string for the no-arg constructor; RichVo(String) replaces it with its
     * argument.
     */
    private String content = "";
    private String contentJson;
    private String att_url;
    private long file_size;
    private List<RichFontVo> richFontList;
    private String file_name;

    public RichVo() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing either side without the
     * other misreads every later field.
     */
    protected RichVo(Parcel in) {
        hint = in.readString();
        type = in.readInt();
        file_index = in.readInt();
        width = in.readInt();
        height = in.readInt();
        content_type = in.readString();
        image_url = in.readString();
        audio_url = in.readString();
        video_url = in.readString();
        content = in.readString();
        contentJson = in.readString();
        att_url = in.readString();
        file_size = in.readLong();
        // A fresh list is always created, so an unparceled item never has a null richFontList, and
        // its entries are restored with RichFontVo's class loader.
        richFontList = new ArrayList<>();
        in.readList(richFontList, RichFontVo.class.getClassLoader());
        file_name = in.readString();
    }

    public static final Creator<RichVo> CREATOR = new Creator<RichVo>() {
        @Override
        public RichVo createFromParcel(Parcel in) {
            return new RichVo(in);
        }

        @Override
        public RichVo[] newArray(int size) {
            return new RichVo[size];
        }
    };

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getAtt_url() {
        return att_url;
    }

    public void setAtt_url(String att_url) {
        this.att_url = att_url;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    /**
     * Sets only content, leaving file_index at -1 and every other field at its default.
     */
    public RichVo(String content) {
        this.content = content;
    }

    public int getFile_index() {
        return file_index;
    }

    public void setFile_index(int file_index) {
        this.file_index = file_index;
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

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public List<RichFontVo> getRichFontList() {
        return richFontList;
    }

    public void setRichFontList(List<RichFontVo> richFontList) {
        this.richFontList = richFontList;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "RichVo{" +
                "hint='" + hint + '\'' +
                ", type=" + type +
                ", file_index=" + file_index +
                ", width=" + width +
                ", height=" + height +
                ", content_type='" + content_type + '\'' +
                ", image_url='" + image_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", content='" + content + '\'' +
                ", contentJson='" + contentJson + '\'' +
                ", att_url='" + att_url + '\'' +
                ", file_size=" + file_size +
                ", richFontList=" + richFontList +
                ", file_name='" + file_name + '\'' +
                '}';
    }

    @Override
    public int getIViewItemType() {
        return type;
    }

    @Override
    public RichVo clone() {
        RichVo richVo = null;
        try {
            richVo = (RichVo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return richVo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hint);
        dest.writeInt(type);
        dest.writeInt(file_index);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(content_type);
        dest.writeString(image_url);
        dest.writeString(audio_url);
        dest.writeString(video_url);
        dest.writeString(content);
        dest.writeString(contentJson);
        dest.writeString(att_url);
        dest.writeLong(file_size);
        // writeList stores each RichFontVo as a Serializable value, since RichFontVo does not
        // implement Parcelable.
        dest.writeList(richFontList);
        dest.writeString(file_name);
    }
}
