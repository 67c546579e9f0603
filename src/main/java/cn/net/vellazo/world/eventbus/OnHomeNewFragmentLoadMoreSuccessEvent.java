/*
 * Stateless class with only an empty public no-argument constructor.
 */
package cn.net.vellazo.world.eventbus;

public class OnHomeNewFragmentLoadMoreSuccessEvent {
    public OnHomeNewFragmentLoadMoreSuccessEvent() {
    }
}
