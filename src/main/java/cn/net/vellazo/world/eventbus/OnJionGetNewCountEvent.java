/*
 * Empty event type that declares no fields and no behaviour.
 */
package cn.net.vellazo.world.eventbus;

public class OnJionGetNewCountEvent {

    public OnJionGetNewCountEvent() {
    }
}
