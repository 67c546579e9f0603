/*
 * Carries one public int tid, set once by its constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnCancelCollectSuccessEventBus {
    public int tid;

    public OnCancelCollectSuccessEventBus(int tid) {
        this.tid = tid;
    }
}
