/*
 * Holds one item's coupon and commission details and lets the record be written to and restored
 * from an Android Parcel. The details are click and item URLs, category and item ids, remaining
 * and total coupon counts, a commission rate and start and end times kept as text, a coupon type
 * code, coupon info text, and adzoneId and pid strings. writeToParcel and the protected Parcel
 * constructor walk all thirteen fields in the same order. That shared order is the binary layout,
 * so any change must be made in both.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityInfo implements Parcelable {
    private String coupon_click_url;
    private int category_id;
    /**
     * item_id is a long and goes through writeLong and readLong. Using the int calls for it in
     * either method would misalign every field after it.
     */
    private long item_id;
    private String item_url;
    /**
     * The remaining and total coupon counts are separate ints. Nothing here checks that remaining
     * is at most total, or that either is non-negative.
     */
    private int coupon_remain_count;
    private int coupon_total_count;
    /**
     * The commission rate and coupon times are raw strings. They are not parsed or format-checked
     * here, so callers must convert them themselves.
     */
    private String max_commission_rate;
    private String coupon_start_time;
    private int coupon_type;
    private String coupon_end_time;
    private String coupon_info;
    /**
     * adzoneId and pid come last both in declaration order and in the parcel. A new field can be
     * appended after pid, as long as it is appended in both methods.
     */
    private String adzoneId;
    private String pid;

    public String getAdzoneId() {
        return adzoneId;
    }

    public void setAdzoneId(String adzoneId) {
        this.adzoneId = adzoneId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(int coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public String getMax_commission_rate() {
        return max_commission_rate;
    }

    public void setMax_commission_rate(String max_commission_rate) {
        this.max_commission_rate = max_commission_rate;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coupon_click_url);
        dest.writeInt(this.category_id);
        dest.writeLong(this.item_id);
        dest.writeString(this.item_url);
        dest.writeInt(this.coupon_remain_count);
        dest.writeInt(this.coupon_total_count);
        dest.writeString(this.max_commission_rate);
        dest.writeString(this.coupon_start_time);
        dest.writeInt(this.coupon_type);
        dest.writeString(this.coupon_end_time);
        dest.writeString(this.coupon_info);
        dest.writeString(this.adzoneId);
        dest.writeString(this.pid);
    }

    public CommodityInfo() {
    }

    /**
     * Mirrors writeToParcel call for call: readLong for item_id, readInt for the four int fields,
     * and readString for the rest. A null string comes back as null.
     */
    protected CommodityInfo(Parcel in) {
        this.coupon_click_url = in.readString();
        this.category_id = in.readInt();
        this.item_id = in.readLong();
        this.item_url = in.readString();
        this.coupon_remain_count = in.readInt();
        this.coupon_total_count = in.readInt();
        this.max_commission_rate = in.readString();
        this.coupon_start_time = in.readString();
        this.coupon_type = in.readInt();
        this.coupon_end_time = in.readString();
        this.coupon_info = in.readString();
        this.adzoneId = in.readString();
        this.pid = in.readString();
    }

    /**
     * Android locates this field by the exact name CREATOR. createFromParcel uses the protected
     * constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<CommodityInfo> CREATOR = new Creator<CommodityInfo>() {
        @Override
        public CommodityInfo createFromParcel(Parcel source) {
            return new CommodityInfo(source);
        }

        @Override
        public CommodityInfo[] newArray(int size) {
            return new CommodityInfo[size];
        }
    };
}
