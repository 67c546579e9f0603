/*
 * Carries a circle id that stays mutable through setCircleId after construction, unlike a
 * constructor-only value.
 */
package cn.net.vellazo.world.eventbus;

public class DeleteCircleEB {
    private int circleId;

    public DeleteCircleEB(int circleId) {
        this.circleId = circleId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
}
