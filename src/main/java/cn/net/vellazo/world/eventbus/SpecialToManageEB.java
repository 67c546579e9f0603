/*
 * Holds a nickname and a league image string, set together by the constructor and replaceable one
 * at a time through setters.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 更换专属会员ui
 */
public class SpecialToManageEB {
    private String nickName;
    private String leagueImage;
    /**
     * Takes nickName first and leagueImage second; both are strings, so swapped arguments compile
     * without error.
     */
    public SpecialToManageEB(String nickName,String leagueImage) {
        this.nickName=nickName;
        this.leagueImage=leagueImage;
    }

    public String getLeagueImage() {
        return leagueImage;
    }

    public void setLeagueImage(String leagueImage) {
        this.leagueImage = leagueImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
