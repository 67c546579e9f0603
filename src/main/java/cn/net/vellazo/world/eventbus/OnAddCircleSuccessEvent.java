/*
 * Event type with no fields; it carries no circle id or any other data.
 */
package cn.net.vellazo.world.eventbus;

public class OnAddCircleSuccessEvent {
    public OnAddCircleSuccessEvent() {
    }
}
