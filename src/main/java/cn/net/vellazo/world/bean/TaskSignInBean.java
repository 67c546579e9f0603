/*
 * Holds three ints, a day number, a jewel count and a status, and copies them through an Android
 * Parcel.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskSignInBean implements Parcelable {
    private int dayNum;
    private int jewel;
    private int status;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getJewel() {
        return jewel;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * With dayNum 3, jewel 10 and status 1 this gives TaskSignInBean{dayNum=3, jewel=10,
     * status=1}.
     */
    @Override
    public String toString() {
        return "TaskSignInBean{" +
                "dayNum=" + dayNum +
                ", jewel=" + jewel +
                ", status=" + status +
                '}';
    }

    public TaskSignInBean() {
    }

    /**
     * Reads dayNum, jewel and status in that order, matching writeToParcel. Because all three are
     * ints, a mismatched order would not fail; it would silently exchange values.
     */
    protected TaskSignInBean(Parcel in) {
        dayNum = in.readInt();
        jewel = in.readInt();
        status = in.readInt();
    }

    /**
     * The Creator rebuilds through the protected constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<TaskSignInBean> CREATOR = new Creator<TaskSignInBean>() {
        @Override
        public TaskSignInBean createFromParcel(Parcel in) {
            return new TaskSignInBean(in);
        }

        @Override
        public TaskSignInBean[] newArray(int size) {
            return new TaskSignInBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(dayNum);
        parcel.writeInt(jewel);
        parcel.writeInt(status);
    }
}
