/*
 * Carries a single address string that can cross Android component boundaries as a Parcelable. The
 * constructor that reads a Parcel and writeToParcel must handle that same single string.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GcReceiveMoneyShareImageBean implements Parcelable {
    private String address;

    public GcReceiveMoneyShareImageBean() {
    }

    /**
     * Reads back the one string that writeToParcel writes. Any field added to the class must be
     * written and read at the same position in both methods, or later reads shift onto the wrong
     * data.
     */
    protected GcReceiveMoneyShareImageBean(Parcel in) {
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GcReceiveMoneyShareImageBean> CREATOR = new Creator<GcReceiveMoneyShareImageBean>() {
        @Override
        public GcReceiveMoneyShareImageBean createFromParcel(Parcel in) {
            return new GcReceiveMoneyShareImageBean(in);
        }
        @Override
        public GcReceiveMoneyShareImageBean[] newArray(int size) {
            return new GcReceiveMoneyShareImageBean[size];
        }
    };

    public String getAddress() {
        return address;
    }
}
