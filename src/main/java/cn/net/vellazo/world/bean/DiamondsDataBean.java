/*
 * Plain data holder for a diamonds summary and a list of ranking rows, filled and read through
 * setters and getters with no logic between them. Unlike the parcelable beans beside it, it
 * implements no serialization interface, so passing it between components needs some other format.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class DiamondsDataBean {

    /**
     * jewel is an int, while jewelString is a separate String. Nothing here keeps the two in step,
     * so setting one leaves the other as it was.
     */
    private int jewel;
    /**
     * money and totalIncome are Strings and are kept exactly as given, with no numeric parsing or
     * rounding in this class.
     */
    private String money;
    private String jewelString;
    private int todayJewel;
    private String totalIncome;
    private String jewelRanking;
    private String jewelSevenDays;
    private String jewelMonths;
    /**
     * Defaults to 0 when never set; no code here applies it to jewel or money.
     */
    private int rate;
    private String rankingsUrl;
    private String waitingGetJewel;
    private String mallAddress;

    private List<RankingsBean> rankings;

    public int getJewel() {
        return jewel;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getJewelString() {
        return jewelString;
    }

    public void setJewelString(String jewelString) {
        this.jewelString = jewelString;
    }

    public int getTodayJewel() {
        return todayJewel;
    }

    public void setTodayJewel(int todayJewel) {
        this.todayJewel = todayJewel;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getJewelRanking() {
        return jewelRanking;
    }

    public void setJewelRanking(String jewelRanking) {
        this.jewelRanking = jewelRanking;
    }

    public String getJewelSevenDays() {
        return jewelSevenDays;
    }

    public void setJewelSevenDays(String jewelSevenDays) {
        this.jewelSevenDays = jewelSevenDays;
    }

    public String getJewelMonths() {
        return jewelMonths;
    }

    public void setJewelMonths(String jewelMonths) {
        this.jewelMonths = jewelMonths;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getRankingsUrl() {
        return rankingsUrl;
    }

    public void setRankingsUrl(String rankingsUrl) {
        this.rankingsUrl = rankingsUrl;
    }

    public String getMallAddress() {
        return mallAddress;
    }

    public void setMallAddress(String mallAddress) {
        this.mallAddress = mallAddress;
    }

    public String getWaitingGetJewel() {
        return waitingGetJewel;
    }

    public void setWaitingGetJewel(String waitingGetJewel) {
        this.waitingGetJewel = waitingGetJewel;
    }

    /**
     * Returns the stored list itself, which is null until setRankings is called.
     */
    public List<RankingsBean> getRankings() {
        return rankings;
    }

    public void setRankings(List<RankingsBean> rankings) {
        this.rankings = rankings;
    }

    /**
     * One ranking row. Here ranking and jewel are Strings, unlike the outer int jewel, so sorting
     * rows by them compares text: "10" sorts before "9".
     */
    public static class RankingsBean {

        private int uid;
        private String userName;
        private String portrait;
        private String ranking;
        private String jewel;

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

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getJewel() {
            return jewel;
        }

        public void setJewel(String jewel) {
            this.jewel = jewel;
        }
    }
}
