/*
 * Holds one sociaty record as public String fields and parcels them. Its only constructor reads
 * from a Parcel, so instances are built through CREATOR. writeToParcel must keep the same sequence
 * as that constructor.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherSociatyBean implements Parcelable {

    public String id;

    public String sociaty_name;

    public String icon;

    public String cover;

    public String follows_text;

    public String threads_text;

    public String joined;

    public String op;

    public String members_text;//成员

    public String master_uid;

    public String area;//日常活动区

    public String master_username;

    public String master_avatar;

    /**
     * Reads in parcel order, which differs from declaration order: members_text, area and
     * master_uid come in a different order, and op comes last. Because every field is a String, a
     * mismatch would not fail but would silently put values in the wrong fields.
     */
    protected OtherSociatyBean(Parcel in) {
        id = in.readString();
        sociaty_name = in.readString();
        icon = in.readString();
        cover = in.readString();
        follows_text = in.readString();
        threads_text = in.readString();
        joined = in.readString();
        members_text = in.readString();
        area = in.readString();
        master_uid = in.readString();
        master_username = in.readString();
        master_avatar = in.readString();
        op = in.readString();
    }

    public static final Creator<OtherSociatyBean> CREATOR = new Creator<OtherSociatyBean>() {
        @Override
        public OtherSociatyBean createFromParcel(Parcel in) {
            return new OtherSociatyBean(in);
        }

        @Override
        public OtherSociatyBean[] newArray(int size) {
            return new OtherSociatyBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's order exactly. Changing one of the two means changing the other in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sociaty_name);
        dest.writeString(icon);
        dest.writeString(cover);
        dest.writeString(follows_text);
        dest.writeString(threads_text);
        dest.writeString(joined);
        dest.writeString(members_text);
        dest.writeString(area);
        dest.writeString(master_uid);
        dest.writeString(master_username);
        dest.writeString(master_avatar);
        dest.writeString(op);
    }
}
