/*
 * Carries a profile-style record (nickname, portrait, follow counts, a society list and a wallet)
 * and lets it move between Android components as a Parcelable. writeToParcel writes all nineteen
 * fields in declaration order and the Parcel constructor reads them back in that same order, so
 * the two must change together. The nested list and wallet are handed to their own Parcelable
 * code; apart from parceling, the class only exposes getters.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class OtherPeopleBean implements Parcelable {
    /**
     * Framework hook for unparceling: createFromParcel passes the Parcel to the protected
     * constructor, and newArray allocates a null-filled array of the requested size.
     */
    public static final Creator<OtherPeopleBean> CREATOR = new Creator<OtherPeopleBean>() {
        @Override
        public OtherPeopleBean createFromParcel(Parcel in) {
            return new OtherPeopleBean(in);
        }

        @Override
        public OtherPeopleBean[] newArray(int size) {
            return new OtherPeopleBean[size];
        }
    };

    private String autograph;
    private int collect_count;
    private String dynamicCount;
    private int fansCount;
    private int followCount;
    private String game_duration;
    private int id;
    private int isMutualFollow;
    private String label;
    private List<OtherSociatyBean> my_sociaty_list;
    private String nickName;
    private String played_games_num;
    private String played_paid_games_num;
    private String portrait;
    private int realname_auth_status;
    private long registTime;
    private boolean sendMessage;
    private int sex;
    private WalletsBean wallets;

    public OtherPeopleBean() {
    }

    /**
     * A Parcel stores no field names, so each read must match the position of its write; reading
     * one field out of order shifts and mis-assigns every value after it.
     */
    protected OtherPeopleBean(Parcel in) {
        this.autograph = in.readString();
        this.collect_count = in.readInt();
        this.dynamicCount = in.readString();
        this.fansCount = in.readInt();
        this.followCount = in.readInt();
        this.game_duration = in.readString();
        this.id = in.readInt();
        this.isMutualFollow = in.readInt();
        this.label = in.readString();
        // Rebuilt through OtherSociatyBean.CREATOR; a null list was written as a count of -1 and
        // comes back as null, not as an empty list.
        this.my_sociaty_list = in.createTypedArrayList(OtherSociatyBean.CREATOR);
        this.nickName = in.readString();
        this.played_games_num = in.readString();
        this.played_paid_games_num = in.readString();
        this.portrait = in.readString();
        this.realname_auth_status = in.readInt();
        this.registTime = in.readLong();
        // Any nonzero byte reads as true, matching the 1 or 0 written for sendMessage.
        this.sendMessage = in.readByte() != 0;
        this.sex = in.readInt();
        // The class loader lets the framework locate WalletsBean while unmarshalling; a null
        // wallet comes back as null.
        this.wallets = in.readParcelable(WalletsBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format and must mirror the constructor field for field; flags
     * is passed on to the nested wallet write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.autograph);
        dest.writeInt(this.collect_count);
        dest.writeString(this.dynamicCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.followCount);
        dest.writeString(this.game_duration);
        dest.writeInt(this.id);
        dest.writeInt(this.isMutualFollow);
        dest.writeString(this.label);
        dest.writeTypedList(this.my_sociaty_list);
        dest.writeString(this.nickName);
        dest.writeString(this.played_games_num);
        dest.writeString(this.played_paid_games_num);
        dest.writeString(this.portrait);
        dest.writeInt(this.realname_auth_status);
        dest.writeLong(this.registTime);
        dest.writeByte(this.sendMessage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sex);
        dest.writeParcelable(this.wallets, flags);
    }

    public String getAutograph() {
        return autograph;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public String getDynamicCount() {
        return dynamicCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getGame_duration() {
        return game_duration;
    }

    public int getId() {
        return id;
    }

    public int getIsMutualFollow() {
        return isMutualFollow;
    }

    public String getLabel() {
        return label;
    }

    public List<OtherSociatyBean> getMy_sociaty_list() {
        return my_sociaty_list;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPlayed_games_num() {
        return played_games_num;
    }

    public String getPlayed_paid_games_num() {
        return played_paid_games_num;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getRealname_auth_status() {
        return realname_auth_status;
    }

    public long getRegistTime() {
        return registTime;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }

    public int getSex() {
        return sex;
    }

    public WalletsBean getWallets() {
        return wallets;
    }
}
