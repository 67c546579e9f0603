/*
 * Plain holder pairing a leaguer id with a flag; the accessors isIsCircle and setIsCircle read and
 * write the isCircle field.
 */
package cn.net.vellazo.world.bean;

public class LeagureBean {
    private int leaguerId;
    private boolean isCircle;

    public int getLeaguerId() {
        return leaguerId;
    }

    public void setLeaguerId(int leaguerId) {
        this.leaguerId = leaguerId;
    }

    public boolean isIsCircle() {
        return isCircle;
    }

    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }
}
