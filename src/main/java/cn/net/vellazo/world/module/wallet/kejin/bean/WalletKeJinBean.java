/*
 * Holds one wallet snapshot of fifteen numeric and text values and carries it between Android
 * components through a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence with matching types. CREATOR relies on this
 * when the system rebuilds the object. The class also implements IViewItem, so the same object can
 * be handed to the recycler adapter library as a list item with one fixed view type. Getters and
 * setters store whatever they are given with no checks, so negative numbers or a null day are kept
 * as is.
 */
package cn.net.vellazo.world.module.wallet.kejin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

public class WalletKeJinBean implements Parcelable,IViewItem {
    private long uid;
    private float gfcoin;
    private float balance;
    private int level;
    private int classes_id;
    private float gc_all_sum;
    /**
     * day is the only reference field: it is null on a bean built with the empty constructor, and
     * writeString/readString carry that null through unchanged.
     */
    private String day;
    /**
     * gc_estimate is the only double, so it must be written with writeDouble and read with
     * readDouble. Using a float call on either side would leave every value after it read from the
     * wrong position.
     */
    private double gc_estimate;
    private int gc_withdraw;
    private float gc_cold_num;//冻结金额
    private float balance_valid_num;//可用提现金额
    private float balance_cold_num;//冻结提现金额
    private float gc_to_balance;
    private int stone_id;
    private float gc_plus_num;

    /**
     * Lists every field as name=value; on a fresh bean the numbers print as 0 or 0.0 and the day
     * part prints as day='null', because the null string is concatenated inside the quotes.
     */
    @Override
    public String toString() {
        return "KeJinBean{" +
                "uid=" + uid +
                ", gfcoin=" + gfcoin +
                ", balance=" + balance +
                ", level=" + level +
                ", classes_id=" + classes_id +
                ", gc_all_sum=" + gc_all_sum +
                ", day='" + day + '\'' +
                ", gc_estimate=" + gc_estimate +
                ", gc_withdraw=" + gc_withdraw +
                ", gc_cold_num=" + gc_cold_num +
                ", balance_valid_num=" + balance_valid_num +
                ", balance_cold_num=" + balance_cold_num +
                ", gc_to_balance=" + gc_to_balance +
                ", stone_id=" + stone_id +
                ", gc_plus_num=" + gc_plus_num +
                '}';
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public float getGfcoin() {
        return gfcoin;
    }

    public void setGfcoin(float gfcoin) {
        this.gfcoin = gfcoin;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getClasses_id() {
        return classes_id;
    }

    public void setClasses_id(int classes_id) {
        this.classes_id = classes_id;
    }

    public float getGc_all_sum() {
        return gc_all_sum;
    }

    public void setGc_all_sum(float gc_all_sum) {
        this.gc_all_sum = gc_all_sum;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public double getGc_estimate() {
        return gc_estimate;
    }

    public void setGc_estimate(double gc_estimate) {
        this.gc_estimate = gc_estimate;
    }

    public int getGc_withdraw() {
        return gc_withdraw;
    }

    public void setGc_withdraw(int gc_withdraw) {
        this.gc_withdraw = gc_withdraw;
    }

    public float getGc_cold_num() {
        return gc_cold_num;
    }

    public void setGc_cold_num(float gc_cold_num) {
        this.gc_cold_num = gc_cold_num;
    }

    public float getBalance_valid_num() {
        return balance_valid_num;
    }

    public void setBalance_valid_num(float balance_valid_num) {
        this.balance_valid_num = balance_valid_num;
    }

    public float getBalance_cold_num() {
        return balance_cold_num;
    }

    public void setBalance_cold_num(float balance_cold_num) {
        this.balance_cold_num = balance_cold_num;
    }

    public float getGc_to_balance() {
        return gc_to_balance;
    }

    public void setGc_to_balance(float gc_to_balance) {
        this.gc_to_balance = gc_to_balance;
    }

    public int getStone_id() {
        return stone_id;
    }

    public void setStone_id(int stone_id) {
        this.stone_id = stone_id;
    }

    public float getGc_plus_num() {
        return gc_plus_num;
    }

    public void setGc_plus_num(float gc_plus_num) {
        this.gc_plus_num = gc_plus_num;
    }


    /**
     * Every instance reports the same type 0, so an adapter keyed on this value cannot tell two of
     * these beans apart by type.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }

    /**
     * 0 means the parcel carries no file descriptors; none of the fields holds one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format: each write must line up one to one with a read
     * in the Parcel constructor below. Adding, removing or moving a field means changing both
     * places together, or every later value comes back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeFloat(this.gfcoin);
        dest.writeFloat(this.balance);
        dest.writeInt(this.level);
        dest.writeInt(this.classes_id);
        dest.writeFloat(this.gc_all_sum);
        dest.writeString(this.day);
        dest.writeDouble(this.gc_estimate);
        dest.writeInt(this.gc_withdraw);
        dest.writeFloat(this.gc_cold_num);
        dest.writeFloat(this.balance_valid_num);
        dest.writeFloat(this.balance_cold_num);
        dest.writeFloat(this.gc_to_balance);
        dest.writeInt(this.stone_id);
        dest.writeFloat(this.gc_plus_num);
    }

    /**
     * Leaves the numeric fields at 0 and day at null until the setters fill them.
     */
    public WalletKeJinBean() {
    }

    /**
     * Rebuilds a bean by reading the fields in exactly the order writeToParcel wrote them. Being
     * protected, it is reached from outside the package and subclasses through CREATOR.
     */
    protected WalletKeJinBean(Parcel in) {
        this.uid = in.readLong();
        this.gfcoin = in.readFloat();
        this.balance = in.readFloat();
        this.level = in.readInt();
        this.classes_id = in.readInt();
        this.gc_all_sum = in.readFloat();
        this.day = in.readString();
        this.gc_estimate = in.readDouble();
        this.gc_withdraw = in.readInt();
        this.gc_cold_num = in.readFloat();
        this.balance_valid_num = in.readFloat();
        this.balance_cold_num = in.readFloat();
        this.gc_to_balance = in.readFloat();
        this.stone_id = in.readInt();
        this.gc_plus_num = in.readFloat();
    }

    /**
     * The Parcelable mechanism finds this public static field by its name. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<WalletKeJinBean> CREATOR = new Parcelable.Creator<WalletKeJinBean>() {
        @Override
        public WalletKeJinBean createFromParcel(Parcel source) {
            return new WalletKeJinBean(source);
        }

        @Override
        public WalletKeJinBean[] newArray(int size) {
            return new WalletKeJinBean[size];
        }
    };
}
