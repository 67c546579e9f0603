/*
 * Carries one position, fixed after construction because only a getter is exposed.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 举报页面的checkbox的eventbus
 */
public class TipOffUserCheckBoxEB {
    private int currentPosition;

    public TipOffUserCheckBoxEB(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
