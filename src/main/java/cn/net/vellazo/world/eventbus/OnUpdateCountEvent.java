/*
 * Holds one count value, passed to the constructor and publicly writable afterwards.
 */
package cn.net.vellazo.world.eventbus;

public class OnUpdateCountEvent {
    public int mCount;

    public OnUpdateCountEvent(int mCount) {
        this.mCount = mCount;
    }
}
