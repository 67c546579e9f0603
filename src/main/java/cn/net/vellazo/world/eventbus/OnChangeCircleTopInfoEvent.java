/*
 * Empty event type, with the same field-free shape as OnChangeCircleBottomInfoEvent.
 */
package cn.net.vellazo.world.eventbus;

public class OnChangeCircleTopInfoEvent {

    public OnChangeCircleTopInfoEvent() {
    }
}
