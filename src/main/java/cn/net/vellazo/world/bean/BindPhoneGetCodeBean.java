/*
 * Holds uidCode, username and avatar as strings and implements Parcelable, so the three can be put
 * into an Intent or Bundle together.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindPhoneGetCodeBean implements Parcelable {
    private String uidCode;
    private String username;
    private String avatar;

    public BindPhoneGetCodeBean() {
    }

    /**
     * The read order uidCode, username, avatar matches the writes in writeToParcel; both must
     * change together when fields are added.
     */
    protected BindPhoneGetCodeBean(Parcel in) {
        uidCode = in.readString();
        username = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uidCode);
        dest.writeString(username);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point for unparcelling; newArray returns a typed array of the requested
     * size.
     */
    public static final Creator<BindPhoneGetCodeBean> CREATOR = new Creator<BindPhoneGetCodeBean>() {
        @Override
        public BindPhoneGetCodeBean createFromParcel(Parcel in) {
            return new BindPhoneGetCodeBean(in);
        }
        @Override
        public BindPhoneGetCodeBean[] newArray(int size) {
            return new BindPhoneGetCodeBean[size];
        }
    };

    public String getUidCode() {
        return uidCode;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
