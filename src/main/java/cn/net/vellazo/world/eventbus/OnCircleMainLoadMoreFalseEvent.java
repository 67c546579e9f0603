/*
 * Holds no boolean or any other field; the class is entirely empty.
 */
package cn.net.vellazo.world.eventbus;

public class OnCircleMainLoadMoreFalseEvent {
    public OnCircleMainLoadMoreFalseEvent() {
    }
}
