/*
 * Carries a circle id that stays 0 when the no-argument constructor is used and can be set
 * afterwards.
 */
package cn.net.vellazo.world.eventbus;

public class MineIssueEventBus {

    private int circleId;

    public MineIssueEventBus() {
    }

    public MineIssueEventBus(int circleId) {
        this.circleId = circleId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
}
