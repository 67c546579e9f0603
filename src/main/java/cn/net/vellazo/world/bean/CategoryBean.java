/*
 * Parcelable category with a string id and themeName; the id stays a string, so it is compared as
 * text, not as a number.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryBean implements Parcelable {
    private String id;
    private String themeName;

    public CategoryBean() {
    }

    /**
     * Reads id then themeName, the same order writeToParcel writes them.
     */
    protected CategoryBean(Parcel in) {
        id = in.readString();
        themeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(themeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds categories for the framework and supplies typed arrays.
     */
    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }
        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getThemeName() {
        return themeName;
    }
}
