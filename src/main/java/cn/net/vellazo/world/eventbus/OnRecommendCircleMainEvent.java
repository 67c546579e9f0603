/*
 * Carries a thread id and an isRecommend flag in public fields, with the id passed first.
 */
package cn.net.vellazo.world.eventbus;

public class OnRecommendCircleMainEvent {
    public int tid;
    public boolean isRecommend;

    public OnRecommendCircleMainEvent(int tid, boolean isRecommend) {
        this.tid = tid;
        this.isRecommend = isRecommend;
    }
}
