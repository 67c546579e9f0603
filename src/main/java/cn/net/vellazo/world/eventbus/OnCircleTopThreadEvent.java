/*
 * Carries a thread id and an isTop flag; note that the constructor takes the flag first.
 */
package cn.net.vellazo.world.eventbus;

public class OnCircleTopThreadEvent {

    public int threadId;
    public boolean isTop;

    public OnCircleTopThreadEvent(boolean isTop, int threadId) {
        this.threadId = threadId;
        this.isTop = isTop;
    }
}
