/*
 * Represents one rewards entry (id, name, gift_num, receive_status) that also holds a list of
 * further entries of the same type, so entries can nest into a tree. It implements IViewItem for a
 * recycler adapter and Parcelable for passing between components. writeToParcel writes the four
 * scalars and then the list, and the Parcel constructor reads them back in that order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.ArrayList;
import java.util.List;

public class HeaderWorldRewardsBean implements IViewItem, Parcelable {

    /**
     * The list holds further HeaderWorldRewardsBean objects, so parcelling walks down the whole
     * nested structure.
     */
    private List<HeaderWorldRewardsBean> headerWorldRewardsBean;

    /**
     * Leaves the list null; a bean built this way has no list until setHeaderWorldRewardsBean is
     * called.
     */
    public HeaderWorldRewardsBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public List<HeaderWorldRewardsBean> getHeaderWorldRewardsBean() {
        return headerWorldRewardsBean;
    }

    public void setHeaderWorldRewardsBean(List<HeaderWorldRewardsBean> headerWorldRewardsBean) {
        this.headerWorldRewardsBean = headerWorldRewardsBean;
    }

    private int id;
    private String name;
    private int gift_num;
    private int receive_status;


    /**
     * Reads must match the write order: id, name, gift_num, receive_status, then the list.
     */
    protected HeaderWorldRewardsBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        gift_num = in.readInt();
        receive_status = in.readInt();
        // The list is created before readList because readList fills an existing list, so a bean
        // restored from a parcel holds an ArrayList even when no entries were written.
        headerWorldRewardsBean = new ArrayList<>();
        in.readList(headerWorldRewardsBean, HeaderWorldRewardsBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(gift_num);
        parcel.writeInt(receive_status);
        // writeList writes each entry through its own writeToParcel, and the class loader passed
        // to readList rebuilds the entries.
        parcel.writeList(headerWorldRewardsBean);
    }

    public static final Creator<HeaderWorldRewardsBean> CREATOR = new Creator<HeaderWorldRewardsBean>() {
        @Override
        public HeaderWorldRewardsBean createFromParcel(Parcel in) {
            return new HeaderWorldRewardsBean(in);
        }

        @Override
        public HeaderWorldRewardsBean[] newArray(int size) {
            return new HeaderWorldRewardsBean[size];
        }
    };

    @Override
    public int getIViewItemType() {
        // Always 0, so any adapter that dispatches on this value treats every entry as the same
        // view type.
        return 0;
    }
}
