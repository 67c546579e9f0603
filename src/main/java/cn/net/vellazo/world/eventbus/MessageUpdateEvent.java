/*
 * No state is stored; only the class identifies this event.
 */
package cn.net.vellazo.world.eventbus;

public class MessageUpdateEvent {

    public MessageUpdateEvent() {
    }
}
