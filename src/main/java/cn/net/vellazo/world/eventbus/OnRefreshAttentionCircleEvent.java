/*
 * Event class with no fields; its no-argument constructor does no work.
 */
package cn.net.vellazo.world.eventbus;

public class OnRefreshAttentionCircleEvent {

    public OnRefreshAttentionCircleEvent() {
    }
}
