/*
 * Carries nothing: an empty class with a public constructor that does nothing.
 */
package cn.net.vellazo.world.eventbus;

public class OnChangeCircleBottomInfoEvent {
    public OnChangeCircleBottomInfoEvent() {
    }
}
