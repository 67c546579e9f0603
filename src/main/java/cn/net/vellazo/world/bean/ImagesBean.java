/*
 * Holds a list of photo URL strings and an index into it, and is parcelled so it can be passed to
 * another component. writeToParcel writes index and then the list, and the Parcel constructor
 * reads them back in that order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImagesBean implements Parcelable {

    /**
     * Nothing checks that index is within photos; a value of 3 with two photos is stored
     * unchanged.
     */
    private int index;
    private List<String> photos;
    public ImagesBean() {
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }
    public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
        @Override
        public ImagesBean createFromParcel(Parcel in) {
            return new ImagesBean(in);
        }

        @Override
        public ImagesBean[] newArray(int size) {
            return new ImagesBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel evry, int i) {
        evry.writeInt(index);
        // writeStringList pairs with createStringArrayList below; a null list is written as a null
        // marker and comes back as null rather than as an empty list.
        evry.writeStringList(photos);
    }

    protected ImagesBean(Parcel in) {
        index = in.readInt();
        // Produces a new ArrayList, so the restored bean never shares its list with the one that
        // was written.
        photos = in.createStringArrayList();
    }

    @Override
    public String toString() {
        // Shows index and the list's own toString, for example ImagesBean{index=0, photos=[a, b]}.
        return "ImagesBean{" +
                "index=" + index +
                ", photos=" + photos +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
