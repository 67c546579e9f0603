/*
 * Groups a title with a list of MainListRewardBean items and parcels both. The list is written
 * with writeList and rebuilt with the item class's loader.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MainRewardBean implements Parcelable {
    private String title;
    private List<MainListRewardBean> rewardBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MainListRewardBean> getRewardBeans() {
        return rewardBeans;
    }

    public void setRewardBeans(List<MainListRewardBean> rewardBeans) {
        this.rewardBeans = rewardBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Each element is written with its class name, so readList can recreate it through the
        // MainListRewardBean loader.
        dest.writeList(this.rewardBeans);
    }

    protected MainRewardBean(Parcel in) {
        this.title = in.readString();
        // readList appends into an existing list, so the list must be created first. Because of
        // this, rewardBeans is never null after unparceling, though it may be empty.
        this.rewardBeans = new ArrayList<MainListRewardBean>();
        in.readList(this.rewardBeans, MainListRewardBean.class.getClassLoader());
    }

    public MainRewardBean() {
    }

    public static final Creator<MainRewardBean> CREATOR = new Creator<MainRewardBean>() {
        @Override
        public MainRewardBean createFromParcel(Parcel source) {
            return new MainRewardBean(source);
        }

        @Override
        public MainRewardBean[] newArray(int size) {
            return new MainRewardBean[size];
        }
    };
}
