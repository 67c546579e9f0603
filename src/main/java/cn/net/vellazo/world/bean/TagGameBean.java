/*
 * Holds seven public string values describing one tag, and can be passed both as an Android Parcel
 * and through Java serialization. The Parcel constructor reads the strings in exactly the order
 * writeToParcel writes them. Adding or moving a field means changing both in step, or values land
 * in the wrong fields.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TagGameBean implements Parcelable , Serializable {
    public String tag_name;
    public String icon;
    public String color;
    public String border_color;
    public String bg_color;
    public String id;
    public String tag_id;

    protected TagGameBean(Parcel in) {
        tag_name = in.readString();
        icon = in.readString();
        color = in.readString();
        border_color = in.readString();
        bg_color = in.readString();
        id = in.readString();
        tag_id = in.readString();
    }

    public TagGameBean() {
    }

    /**
     * The Creator rebuilds instances from a Parcel through the protected constructor, and newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<TagGameBean> CREATOR = new Creator<TagGameBean>() {
        @Override
        public TagGameBean createFromParcel(Parcel in) {
            return new TagGameBean(in);
        }

        @Override
        public TagGameBean[] newArray(int size) {
            return new TagGameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tag_name);
        parcel.writeString(icon);
        parcel.writeString(color);
        parcel.writeString(border_color);
        parcel.writeString(bg_color);
        parcel.writeString(id);
        parcel.writeString(tag_id);
    }
}
