/*
 * Carries a tid and a type code, and neither is checked on construction.
 */
package cn.net.vellazo.world.eventbus;

public class OnCommentSuccessEvent {
    public int tid;
    public int type;

    public OnCommentSuccessEvent(int tid, int type) {
        this.tid = tid;
        this.type = type;
    }
}
