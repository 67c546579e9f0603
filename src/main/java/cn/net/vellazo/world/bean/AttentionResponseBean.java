/*
 * Carries a count and a list of AttentionBean entries and can be passed in a Parcel; the write and
 * read order is count first, then the list.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttentionResponseBean implements Parcelable {
    private int count;
    private List<AttentionBean> user_list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AttentionBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<AttentionBean> user_list) {
        this.user_list = user_list;
    }

    @Override
    public String toString() {
        return "AttentionResponseBean{" +
                "count=" + count +
                ", user_list=" + user_list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeTypedList(this.user_list);
    }

    public AttentionResponseBean() {
    }

    protected AttentionResponseBean(Parcel in) {
        this.count = in.readInt();
        // createTypedArrayList relies on AttentionBean.CREATOR; a list written as null comes back
        // as null rather than as an empty list.
        this.user_list = in.createTypedArrayList(AttentionBean.CREATOR);
    }

    public static final Parcelable.Creator<AttentionResponseBean> CREATOR = new Parcelable.Creator<AttentionResponseBean>() {
        @Override
        public AttentionResponseBean createFromParcel(Parcel source) {
            return new AttentionResponseBean(source);
        }

        @Override
        public AttentionResponseBean[] newArray(int size) {
            return new AttentionResponseBean[size];
        }
    };
}
