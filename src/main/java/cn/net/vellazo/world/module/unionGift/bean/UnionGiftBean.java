/*
 * Holds one game's gift summary with its list of gifts, and each gift's own data; both can be
 * passed between Android components as Parcelables. Each class writes its fields in a fixed order
 * in writeToParcel, and its Parcel constructor reads them back in that same order. The gift list
 * is written as a typed list and rebuilt through GiftBean.CREATOR.
 */
package cn.net.vellazo.world.module.unionGift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UnionGiftBean implements Parcelable {

    public String game_icon;
    public String game_id;
    public String game_name;
    public String gift_count;
    public String sociaty_name;
    public int user_count;
    public int status;
    public int sociaty_id;
    public List<GiftBean> gift_list;
    /**
     * gift_info is neither written nor read by the parcel methods, so a copy rebuilt from a parcel
     * has it null.
     */
    public GiftBean gift_info;

    public static class GiftBean implements Parcelable {

        public String gift_id;
        public String game_name;
        public String game_icon;
        public String gift_desc;
        public String gift_summary;
        public String gift_name;
        public int is_unlimited;
        public int total_count;
        public int current_count;
        public String sociaty_id;
        public int status;
        public int my_number;
        public String novice;
        public int user_count;

        /**
         * Read order must match writeToParcel exactly, starting with current_count; moving one
         * line on either side shifts every later field and can mix ints with strings.
         */
        protected GiftBean(Parcel in) {
            current_count = in.readInt();
            gift_id = in.readString();
            gift_name = in.readString();
            gift_desc = in.readString();
            game_name = in.readString();
            gift_summary = in.readString();
            game_icon = in.readString();
            is_unlimited = in.readInt();
            my_number = in.readInt();
            novice = in.readString();
            status = in.readInt();
            total_count = in.readInt();
            user_count = in.readInt();
            sociaty_id = in.readString();
        }

        public GiftBean() {
        }

        /**
         * game_name, game_icon and sociaty_id are written too, so values set on a gift before it
         * is parceled survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(current_count);
            dest.writeString(gift_id);
            dest.writeString(gift_name);
            dest.writeString(gift_desc);
            dest.writeString(game_name);
            dest.writeString(gift_summary);
            dest.writeString(game_icon);
            dest.writeInt(is_unlimited);
            dest.writeInt(my_number);
            dest.writeString(novice);
            dest.writeInt(status);
            dest.writeInt(total_count);
            dest.writeInt(user_count);
            dest.writeString(sociaty_id);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * Android uses CREATOR to rebuild a GiftBean from a parcel, and the outer class passes it
         * to createTypedArrayList.
         */
        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel in) {
                return new GiftBean(in);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };
    }

    protected UnionGiftBean(Parcel in) {
        game_icon = in.readString();
        game_id = in.readString();
        game_name = in.readString();
        gift_count = in.readString();
        user_count = in.readInt();
        status = in.readInt();
        sociaty_id = in.readInt();
        sociaty_name = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing gift_list stays null.
        gift_list = in.createTypedArrayList(GiftBean.CREATOR);
    }

    public UnionGiftBean() {
    }

    public static final Creator<UnionGiftBean> CREATOR = new Creator<UnionGiftBean>() {
        @Override
        public UnionGiftBean createFromParcel(Parcel in) {
            return new UnionGiftBean(in);
        }

        @Override
        public UnionGiftBean[] newArray(int size) {
            return new UnionGiftBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order differs from the field declarations, because sociaty_name follows sociaty_id; the
     * Parcel constructor mirrors this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(game_icon);
        dest.writeString(game_id);
        dest.writeString(game_name);
        dest.writeString(gift_count);
        dest.writeInt(user_count);
        dest.writeInt(status);
        dest.writeInt(sociaty_id);
        dest.writeString(sociaty_name);
        dest.writeTypedList(gift_list);
    }
}
