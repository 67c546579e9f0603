/*
 * Groups one search page result: a single header ShopSearchBean and a list of hot ShopSearchBean
 * entries. The header is parceled as a self-describing Parcelable and the list as a typed list, in
 * that order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopSearchResultBean implements Parcelable {
    private ShopSearchBean header;
    private List<ShopSearchBean> hot;

    public ShopSearchBean getHeader() {
        return header;
    }

    public void setHeader(ShopSearchBean header) {
        this.header = header;
    }

    public List<ShopSearchBean> getHot() {
        return hot;
    }

    public void setHot(List<ShopSearchBean> hot) {
        this.hot = hot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the content, which is why the constructor
        // passes a class loader to read it. A null header is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.header, flags);
        dest.writeTypedList(this.hot);
    }

    public ShopSearchResultBean() {
    }

    protected ShopSearchResultBean(Parcel in) {
        this.header = in.readParcelable(ShopSearchBean.class.getClassLoader());
        // Must follow the header read, matching the write order.
        this.hot = in.createTypedArrayList(ShopSearchBean.CREATOR);
    }

    public static final Parcelable.Creator<ShopSearchResultBean> CREATOR = new Parcelable.Creator<ShopSearchResultBean>() {
        @Override
        public ShopSearchResultBean createFromParcel(Parcel source) {
            return new ShopSearchResultBean(source);
        }

        @Override
        public ShopSearchResultBean[] newArray(int size) {
            return new ShopSearchResultBean[size];
        }
    };
}
