package cn.net.vellazo.world.eventbus;

/**
 * @Describe 圈子发功 刷新
 */
public class GCRefreshEvent {
    /**
     * Marker event with no payload.
     */
    public GCRefreshEvent() {
    }
}
