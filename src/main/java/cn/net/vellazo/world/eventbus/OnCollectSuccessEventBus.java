/*
 * Carries one public int tid, set by its only constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnCollectSuccessEventBus {
    public int tid;

    public OnCollectSuccessEventBus(int tid) {
        this.tid = tid;
    }
}
