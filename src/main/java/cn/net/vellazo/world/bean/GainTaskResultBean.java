/*
 * Parcelable pair of ints, type and number, written to a Parcel and read back in that order
 * through writeToParcel and the protected Parcel constructor that CREATOR calls.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GainTaskResultBean implements Parcelable {

    private int type;
    private int number;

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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written before number. Both are ints, so reversing the order on only one side
        // would swap their values without any read error.
        dest.writeInt(this.type);
        dest.writeInt(this.number);
    }

    public GainTaskResultBean() {
    }

    protected GainTaskResultBean(Parcel in) {
        this.type = in.readInt();
        this.number = in.readInt();
    }

    public static final Parcelable.Creator<GainTaskResultBean> CREATOR = new Parcelable.Creator<GainTaskResultBean>() {
        @Override
        public GainTaskResultBean createFromParcel(Parcel source) {
            return new GainTaskResultBean(source);
        }

        @Override
        public GainTaskResultBean[] newArray(int size) {
            return new GainTaskResultBean[size];
        }
    };
}
