/*
 * Holds four int counters behind plain getters and setters; each defaults to 0 until set, and
 * nothing here bounds or combines them.
 */
package cn.net.vellazo.world.bean;

public class RedPointMsgBean {

    private int teamCountMark;//团队贡献数量 TeamCountMark
    private int fansMark;
    private int jewelMark;
    /**
     * Stored alongside the three mark counters but set and read independently of them.
     */
    private int shoppingCartNum;

    public int getTeamCountMark() {
        return teamCountMark;
    }

    public void setTeamCountMark(int teamCountMark) {
        this.teamCountMark = teamCountMark;
    }

    public int getFansMark() {
        return fansMark;
    }

    public void setFansMark(int fansMark) {
        this.fansMark = fansMark;
    }

    public int getJewelMark() {
        return jewelMark;
    }

    public void setJewelMark(int jewelMark) {
        this.jewelMark = jewelMark;
    }

    public int getShoppingCartNum() {
        return shoppingCartNum;
    }

    public void setShoppingCartNum(int shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }
}
