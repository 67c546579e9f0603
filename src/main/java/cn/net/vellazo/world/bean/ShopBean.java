/*
 * Carries one product entry as plain data and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel and the Parcel constructor are a matched pair: the
 * first emits the twenty-three fields in one fixed order and the second reads them back in exactly
 * that order, so the two must be edited together. Apart from marshalling, the class offers getters
 * plus three setters, for item_url, num_iid and user_type.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class ShopBean implements Parcelable {
    /**
     * Android looks this field up by the exact name CREATOR when rebuilding a ShopBean from a
     * Parcel, so it must stay public, static and final and keep that name.
     */
    public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel in) {
            return new ShopBean(in);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };

    private String active_image;
    private String arrivalPrice;
    private String click_url;
    private String couponPrice;
    private String coupon_click_url;
    private String coupon_info;
    private int coupon_remain_count;
    private int dataType;
    private String goldenDiamond;
    private String h5JumpUrl;
    private int id;
    private String item_url;
    private String jumpUrl;
    private long num_iid;
    private String pict_url;
    private String reserve_price;
    private String shareQRCodeUrl;
    private String shop_title;
    private List<String> smallImagesList;
    private String title;
    private long user_type;
    private int volume;
    private String zk_final_price;

    /**
     * Leaves every String and the list null and every number 0.
     */
    public ShopBean() {
    }

    /**
     * Reads values in the same order writeToParcel wrote them, because a Parcel holds a bare
     * sequence with no field names. Swapping the reads of click_url and couponPrice would still
     * run but put each value in the other field, and moving the readInt for coupon_remain_count
     * ahead of a readString would shift where every later read starts.
     */
    protected ShopBean(Parcel in) {
        this.active_image = in.readString();
        this.arrivalPrice = in.readString();
        this.click_url = in.readString();
        this.couponPrice = in.readString();
        this.coupon_click_url = in.readString();
        this.coupon_info = in.readString();
        this.coupon_remain_count = in.readInt();
        this.dataType = in.readInt();
        this.goldenDiamond = in.readString();
        this.h5JumpUrl = in.readString();
        this.id = in.readInt();
        this.item_url = in.readString();
        this.jumpUrl = in.readString();
        this.num_iid = in.readLong();
        this.pict_url = in.readString();
        this.reserve_price = in.readString();
        this.shareQRCodeUrl = in.readString();
        this.shop_title = in.readString();
        // Pairs with writeStringList in writeToParcel; both must stay at this same position in the
        // sequence.
        this.smallImagesList = in.createStringArrayList();
        this.title = in.readString();
        this.user_type = in.readLong();
        this.volume = in.readInt();
        this.zk_final_price = in.readString();
    }

    /**
     * 0 signals that the flattened form holds no file descriptors; every field here is a String, a
     * number or a string list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; every call writes the same twenty-three values in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.active_image);
        dest.writeString(this.arrivalPrice);
        dest.writeString(this.click_url);
        dest.writeString(this.couponPrice);
        dest.writeString(this.coupon_click_url);
        dest.writeString(this.coupon_info);
        dest.writeInt(this.coupon_remain_count);
        dest.writeInt(this.dataType);
        dest.writeString(this.goldenDiamond);
        dest.writeString(this.h5JumpUrl);
        dest.writeInt(this.id);
        dest.writeString(this.item_url);
        dest.writeString(this.jumpUrl);
        dest.writeLong(this.num_iid);
        dest.writeString(this.pict_url);
        dest.writeString(this.reserve_price);
        dest.writeString(this.shareQRCodeUrl);
        dest.writeString(this.shop_title);
        dest.writeStringList(this.smallImagesList);
        dest.writeString(this.title);
        dest.writeLong(this.user_type);
        dest.writeInt(this.volume);
        dest.writeString(this.zk_final_price);
    }

    public String getActive_image() {
        return active_image;
    }

    public String getArrivalPrice() {
        return arrivalPrice;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public int getDataType() {
        return dataType;
    }

    public String getGoldenDiamond() {
        return goldenDiamond;
    }

    public String getH5JumpUrl() {
        return h5JumpUrl;
    }

    public int getId() {
        return id;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getShareQRCodeUrl() {
        return shareQRCodeUrl;
    }

    public String getShop_title() {
        return shop_title;
    }

    public List<String> getSmallImagesList() {
        return smallImagesList;
    }

    public String getTitle() {
        return title;
    }

    public long getUser_type() {
        return user_type;
    }

    public void setUser_type(long user_type) {
        this.user_type = user_type;
    }

    public int getVolume() {
        return volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }
}
