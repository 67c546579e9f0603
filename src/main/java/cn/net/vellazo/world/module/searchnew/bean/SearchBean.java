package cn.net.vellazo.world.module.searchnew.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One tab of hot search words from getSearchNew: its title and keyword list.
 */
public class SearchBean {
    public String title;
    public List<ListBean> list;

    /**
     * A hot keyword; type 0, 1 and 2 pick the result page it opens. Parcelled into SearchFragment's arguments.
     */
    public static class ListBean implements Parcelable {
        public String keyword;
        public int type;

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            keyword = in.readString();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(keyword);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
