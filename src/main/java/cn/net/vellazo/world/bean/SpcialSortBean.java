/*
 * Holds one theme entry, a name and an int id. It copies itself through an Android Parcel as a
 * string followed by an int.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpcialSortBean implements Parcelable {

    /**
     * themeName : 整形
     * themeId : 123123
     */

    private String themeName;
    /**
     * Parceled with writeInt and readInt, so changing its type means changing both methods
     * together.
     */
    private int themeId;

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.themeName);
        dest.writeInt(this.themeId);
    }

    public SpcialSortBean() {
    }

    /**
     * Reads themeName before themeId, the order writeToParcel wrote them. Swapping them would make
     * the string read consume the int.
     */
    protected SpcialSortBean(Parcel in) {
        this.themeName = in.readString();
        this.themeId = in.readInt();
    }

    public static final Creator<SpcialSortBean> CREATOR = new Creator<SpcialSortBean>() {
        @Override
        public SpcialSortBean createFromParcel(Parcel source) {
            return new SpcialSortBean(source);
        }

        @Override
        public SpcialSortBean[] newArray(int size) {
            return new SpcialSortBean[size];
        }
    };
}
