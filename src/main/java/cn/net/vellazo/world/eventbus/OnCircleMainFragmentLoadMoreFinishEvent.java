/*
 * Has no fields, so receivers get only the event's type.
 */
package cn.net.vellazo.world.eventbus;

public class OnCircleMainFragmentLoadMoreFinishEvent {
    public OnCircleMainFragmentLoadMoreFinishEvent() {
    }
}
