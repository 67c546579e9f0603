/*
 * Followed-user entry of portrait, nickname and link, all strings, that can travel in an Intent or
 * Bundle through its Parcelable methods.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AttentionBean implements Parcelable {
    private String portrait;
    private String nickName;
    private String related_link;

    public AttentionBean() {
    }

    /**
     * Reads portrait, nickName, related_link in the same order writeToParcel writes them; changing
     * one order without the other silently misassigns values.
     */
    protected AttentionBean(Parcel in) {
        portrait = in.readString();
        nickName = in.readString();
        related_link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(portrait);
        dest.writeString(nickName);
        dest.writeString(related_link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds entries through the protected constructor; newArray allocates typed arrays for
     * parcelled lists.
     */
    public static final Creator<AttentionBean> CREATOR = new Creator<AttentionBean>() {
        @Override
        public AttentionBean createFromParcel(Parcel in) {
            return new AttentionBean(in);
        }
        @Override
        public AttentionBean[] newArray(int size) {
            return new AttentionBean[size];
        }
    };

    public String getPortrait() {
        return portrait;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRelated_link() {
        return related_link;
    }
}
