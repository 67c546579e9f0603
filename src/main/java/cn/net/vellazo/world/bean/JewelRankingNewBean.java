/*
 * Models a jewel ranking response: the viewer's own rank and jewel total as strings, a redirect
 * link, and a list of ranked entries. Each entry is Parcelable, so it can be passed between
 * Android components, and is also an IViewItem, so a recycler adapter can read its item type.
 * Entries are rebuilt from a Parcel by CREATOR, which calls the protected Parcel constructor.
 * writeToParcel and that constructor must handle the fields in the same order.
 */
package cn.net.vellazo.world.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

/**
 * The outer holder is not Parcelable; only the entries in rankingVOList are. Its own rank and
 * jewel are Strings, while each entry stores ranking and jewel as ints, so comparing them needs a
 * conversion.
 */
public class JewelRankingNewBean {

    private String redirectUrl;
    private String myRanking;
    private String myJewel;
    /**
     * Stays null until set, so callers that iterate it should check for null first.
     */
    private List<RankingVOListBean> rankingVOList;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(String myRanking) {
        this.myRanking = myRanking;
    }

    public String getMyJewel() {
        return myJewel;
    }

    public void setMyJewel(String myJewel) {
        this.myJewel = myJewel;
    }

    public List<RankingVOListBean> getRankingVOList() {
        return rankingVOList;
    }

    public void setRankingVOList(List<RankingVOListBean> rankingVOList) {
        this.rankingVOList = rankingVOList;
    }

    public static class RankingVOListBean implements Parcelable, IViewItem {

        private int id;
        private int uid;
        private String userName;
        private String portrait;
        private int ranking;
        private int jewel;
        private String awardIcon;
        private String awardName;
        private String redirectUrl;
        private long createTime;
        private String signImg;
        private String price;
        /**
         * This is the value getIViewItemType returns, so it is what the recycler adapter sees as
         * this entry's item type. Change it through setType.
         */
        private int type;

        /**
         * Reads fields in exactly the order writeToParcel writes them: id, uid, userName,
         * portrait, ranking, jewel, awardIcon, awardName, redirectUrl, createTime, signImg, price.
         * Adding a field to one method but not the other shifts every later read; for example, an
         * extra writeInt before uid would make uid receive that value.
         */
        protected RankingVOListBean(Parcel in) {
            id = in.readInt();
            uid = in.readInt();
            userName = in.readString();
            portrait = in.readString();
            ranking = in.readInt();
            jewel = in.readInt();
            awardIcon = in.readString();
            awardName = in.readString();
            redirectUrl = in.readString();
            createTime = in.readLong();
            signImg = in.readString();
            price = in.readString();
        }

        /**
         * Android calls this when unparceling. newArray only allocates an array of the requested
         * size with every slot null.
         */
        public static final Creator<RankingVOListBean> CREATOR = new Creator<RankingVOListBean>() {
            @Override
            public RankingVOListBean createFromParcel(Parcel in) {
                return new RankingVOListBean(in);
            }

            @Override
            public RankingVOListBean[] newArray(int size) {
                return new RankingVOListBean[size];
            }
        };

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getJewel() {
            return jewel;
        }

        public void setJewel(int jewel) {
            this.jewel = jewel;
        }

        public String getAwardIcon() {
            return awardIcon;
        }

        public void setAwardIcon(String awardIcon) {
            this.awardIcon = awardIcon;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getSignImg() {
            return signImg;
        }

        public void setSignImg(String signImg) {
            this.signImg = signImg;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this sequence aligned with the Parcel constructor. createTime is the only long,
            // written with writeLong to match readLong there.
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeString(userName);
            dest.writeString(portrait);
            dest.writeInt(ranking);
            dest.writeInt(jewel);
            dest.writeString(awardIcon);
            dest.writeString(awardName);
            dest.writeString(redirectUrl);
            dest.writeLong(createTime);
            dest.writeString(signImg);
            dest.writeString(price);
        }

        @Override
        public int getIViewItemType() {
            return type;
        }
    }
}
