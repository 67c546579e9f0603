/*
 * Holds one ranking row: the position, name, jewel amount and portrait as strings, plus a user id.
 */
package cn.net.vellazo.world.bean;

public class JewelRankingBean {
    private String ranking;
    private String userName;
    private String jewel;
    private String portrait;
    /**
     * uid is a long here, while several other beans use int for user ids.
     */
    private long uid;

    public String getRanking() {
        return ranking;
    }

    public String getUserName() {
        return userName;
    }

    public String getJewel() {
        return jewel;
    }

    public String getPortrait() {
        return portrait;
    }

    public long getUid() {
        return uid;
    }
}
