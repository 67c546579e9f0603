/*
 * Wraps one row of a multi-type list: each constructor stores a type code and one payload, and
 * getItemType hands that code to the adapter library so it can choose a layout for the row. The
 * object is also Parcelable, so writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AboutMultipleItem implements MultiItemEntity, Parcelable {

    /**
     * Type codes passed to the constructors and returned by getItemType; each needs a distinct
     * value so rows of different kinds don't share a view type.
     */
    public static final int MUL_ITEM_HEADER = 11;
    public static final int MUL_ITEM_RECENTER = 12;
    public static final int MUL_ITEM_PRODUCT = 13;
    public static final int MUL_ITEM_USER = 14;
    public static final int MUL_ITEM_TIEZI = 15;
    public static final int MUL_ITEM_FIND_MORE = 16;
    public int Type;
    public String name;
    public List<AboutBean.RecentUseListBean> recentUseListBeans;
    public AboutBean.ProductListBean productBean;
    public AboutBean.UserListBean userBeans;
    public AboutBean.ThreadListBean tieziBeans;

    @Override
    public int getItemType() {
        return Type;
    }

    /**
     * Each constructor sets Type and one payload field and leaves the others null; this one keeps
     * the text in name.
     */
    public AboutMultipleItem(int type, String context) {
        Type = type;
        name = context;
    }

    public AboutMultipleItem(int type, List<AboutBean.RecentUseListBean> recentUseListBeans) {
        Type = type;
        this.recentUseListBeans = recentUseListBeans;
    }

    public AboutMultipleItem(int type, AboutBean.ProductListBean productBean) {
        Type = type;
        this.productBean = productBean;
    }

    public AboutMultipleItem(int type, AboutBean.UserListBean userBeans) {
        Type = type;
        this.userBeans = userBeans;
    }

    public AboutMultipleItem(int type, AboutBean.ThreadListBean threadListBean) {
        Type = type;
        this.tieziBeans = threadListBean;
    }

    public static final Creator<AboutMultipleItem> CREATOR = new Creator<AboutMultipleItem>() {
        @Override
        public AboutMultipleItem createFromParcel(Parcel in) {
            return new AboutMultipleItem(in);
        }

        @Override
        public AboutMultipleItem[] newArray(int size) {
            return new AboutMultipleItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Unused payload fields are null; writeTypedList and writeParcelable record null markers,
        // and the matching reads give null back.
        parcel.writeInt(this.Type);
        parcel.writeString(this.name);
        parcel.writeTypedList(this.recentUseListBeans);
        parcel.writeParcelable(this.productBean, i);
        parcel.writeParcelable(this.userBeans, i);
        parcel.writeParcelable(this.tieziBeans, i);
    }

    protected AboutMultipleItem(Parcel parcel) {
        // Reads in the exact order writeToParcel wrote; swapping any two lines would misread every
        // later field.
        this.Type = parcel.readInt();
        this.name = parcel.readString();
        this.recentUseListBeans = parcel.createTypedArrayList(AboutBean.RecentUseListBean.CREATOR);
        this.productBean = parcel.readParcelable(AboutBean.ProductListBean.class.getClassLoader());
        this.userBeans = parcel.readParcelable(AboutBean.UserListBean.class.getClassLoader());
        this.tieziBeans = parcel.readParcelable(AboutBean.ThreadListBean.class.getClassLoader());
    }
}
