/*
 * Holds a red-packet claim record: a claim flag, the packet count, one claimer summary and the
 * list of individual claims that UnionHbRecordAdapter renders. All three classes implement
 * Parcelable, so a record can travel in an Intent or Bundle. In each class, the Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and that order must stay matched
 * whenever a field is added, removed or moved.
 */
package cn.net.vellazo.world.module.newcircle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HbRecordBean implements Parcelable {

    /**
     * is_receive : 0
     * bag_num : 0
     * user_receive : {"avatar":"string","name":"string","tip":"string"}
     * list : [{"id":"string","bag_id":"string","name":"string","uid":0,"num":"string","avatar":"string","is_max":0}]
     */

    public int is_receive;
    /**
     * bag_num is a String here, unlike the int count in HbBean.RedbagBean, so comparing the two
     * needs a conversion.
     */
    public String bag_num;
    public UserReceiverBean user_receive;
    public List<RedbagListBean> list;

    /**
     * Mirrors writeToParcel: an int, a string, a parcelable, then a typed list. Changing the order
     * on one side only makes every later field read the wrong data.
     */
    protected HbRecordBean(Parcel in) {
        is_receive = in.readInt();
        bag_num = in.readString();
        // Passes UserReceiverBean's class loader so readParcelable can find the nested class while
        // unmarshalling.
        user_receive = in.readParcelable(UserReceiverBean.class.getClassLoader());
        // Reads the list written by writeTypedList. A null list written there comes back as null,
        // not as an empty list.
        list = in.createTypedArrayList(RedbagListBean.CREATOR);
    }

    /**
     * Leaves every field at its default, 0 or null, for code that fills the fields directly.
     */
    public HbRecordBean() {
    }

    /**
     * Parcel finds this through the public static CREATOR field to rebuild the object and to
     * allocate arrays of it.
     */
    public static final Creator<HbRecordBean> CREATOR = new Creator<HbRecordBean>() {
        @Override
        public HbRecordBean createFromParcel(Parcel in) {
            return new HbRecordBean(in);
        }

        @Override
        public HbRecordBean[] newArray(int size) {
            return new HbRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_receive);
        dest.writeString(bag_num);
        // The flags are passed on so the nested object is written under the same rules as its
        // parent.
        dest.writeParcelable(user_receive, flags);
        dest.writeTypedList(list);
    }

    public static class UserReceiverBean implements Parcelable {
        /**
         * avatar : string
         * name : string
         * tip : string
         */

        public String avatar;
        public String name;
        public String tip;

        /**
         * Reads avatar, name and tip in the same order writeToParcel writes them.
         */
        protected UserReceiverBean(Parcel in) {
            avatar = in.readString();
            name = in.readString();
            tip = in.readString();
        }

        public UserReceiverBean() {
        }

        public static final Creator<UserReceiverBean> CREATOR = new Creator<UserReceiverBean>() {
            @Override
            public UserReceiverBean createFromParcel(Parcel in) {
                return new UserReceiverBean(in);
            }

            @Override
            public UserReceiverBean[] newArray(int size) {
                return new UserReceiverBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(name);
            dest.writeString(tip);
        }
    }

    public static class RedbagListBean implements Parcelable {
        /**
         * id : string
         * bag_id : string
         * name : string
         * uid : 0
         * num : string
         * avatar : string
         * is_max : 0
         */

        public String id;
        public String bag_id;
        public String name;
        public int uid;
        /**
         * Kept as a String; UnionHbRecordAdapter shows it as text ahead of the 元 unit.
         */
        public String num;
        public String avatar;
        /**
         * 1 marks the claim that UnionHbRecordAdapter highlights with its badge, and any other
         * value hides the badge.
         */
        public int is_max;

        /**
         * Reads seven fields in the order written: id, bag_id, name, uid as an int, num, avatar,
         * and is_max as an int. This must stay matched to writeToParcel below.
         */
        protected RedbagListBean(Parcel in) {
            id = in.readString();
            bag_id = in.readString();
            name = in.readString();
            uid = in.readInt();
            num = in.readString();
            avatar = in.readString();
            is_max = in.readInt();
        }

        public RedbagListBean() {
        }

        public static final Creator<RedbagListBean> CREATOR = new Creator<RedbagListBean>() {
            @Override
            public RedbagListBean createFromParcel(Parcel in) {
                return new RedbagListBean(in);
            }

            @Override
            public RedbagListBean[] newArray(int size) {
                return new RedbagListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(bag_id);
            dest.writeString(name);
            dest.writeInt(uid);
            dest.writeString(num);
            dest.writeString(avatar);
            dest.writeInt(is_max);
        }
    }
}
