/*
 * Holds an image path and a selected flag, and can be written to and rebuilt from an Android
 * Parcel.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaoBaoKeShareImageBean implements Parcelable {

    private String path;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The path is printed in quotes, so a null path shows as path='null'.
     */
    @Override
    public String toString() {
        return "TaoBaoKeShareImageBean{" +
                "path='" + path + '\'' +
                ", selected=" + selected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.path);
        // The flag goes out as byte 1 or 0, and the reading constructor treats any nonzero byte as
        // true.
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public TaoBaoKeShareImageBean() {
    }

    /**
     * Reads the path first and the flag byte second, matching the write order; swapping either
     * side would misread the data.
     */
    protected TaoBaoKeShareImageBean(Parcel in) {
        this.path = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaoBaoKeShareImageBean> CREATOR = new Parcelable.Creator<TaoBaoKeShareImageBean>() {
        @Override
        public TaoBaoKeShareImageBean createFromParcel(Parcel source) {
            return new TaoBaoKeShareImageBean(source);
        }

        @Override
        public TaoBaoKeShareImageBean[] newArray(int size) {
            return new TaoBaoKeShareImageBean[size];
        }
    };
}
