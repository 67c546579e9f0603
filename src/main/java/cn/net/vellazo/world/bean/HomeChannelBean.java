/*
 * Describes a channel with a numeric id, type, style and new flag, a name, a url and a list of sub
 * tabs, and carries it across Android components as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. The sub-tab list is written and read
 * through SubTabBean's own CREATOR, so the two classes' parcel layouts nest. Only SubTabBean's
 * check flag can change after construction.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeChannelBean implements Parcelable {
    private int id;
    private String name;
    private int is_new;
    private int type;
    private String url;
    private int style;
    private List<SubTabBean> subTab;

    public HomeChannelBean() {
    }

    protected HomeChannelBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        is_new = in.readInt();
        type = in.readInt();
        url = in.readString();
        style = in.readInt();
        // Pairs with writeTypedList in writeToParcel, and each tab is rebuilt through
        // SubTabBean.CREATOR. A null list written there comes back as null here rather than as an
        // empty list.
        subTab = in.createTypedArrayList(SubTabBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(is_new);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeInt(style);
        dest.writeTypedList(subTab);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeChannelBean> CREATOR = new Creator<HomeChannelBean>() {
        @Override
        public HomeChannelBean createFromParcel(Parcel in) {
            return new HomeChannelBean(in);
        }
        @Override
        public HomeChannelBean[] newArray(int size) {
            return new HomeChannelBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Returns the stored list reference, so setCheck calls on its items change this channel's tabs
     * in place.
     */
    public List<SubTabBean> getSubTab() {
        return subTab;
    }

    public static class SubTabBean implements Parcelable {
        private String name;
        private int id;
        /**
         * check is the only mutable field, and it defaults to false.
         */
        private boolean check;

        public SubTabBean() {
        }

        protected SubTabBean(Parcel in) {
            name = in.readString();
            id = in.readInt();
            // A boolean travels as one byte. True is written as 1, and any nonzero byte reads back
            // as true, so writing true and reading it back gives true.
            check = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(id);
            dest.writeByte(check ? (byte) 1 : (byte) 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubTabBean> CREATOR = new Creator<SubTabBean>() {
            @Override
            public SubTabBean createFromParcel(Parcel in) {
                return new SubTabBean(in);
            }
            @Override
            public SubTabBean[] newArray(int size) {
                return new SubTabBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
