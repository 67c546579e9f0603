/*
 * Carries no data; two instances cannot be told apart except by identity.
 */
package cn.net.vellazo.world.eventbus;

public class OnMessageAllReadEvent {
    public OnMessageAllReadEvent() {
    }
}
