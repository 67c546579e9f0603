/*
 * No message content is held; the class has no fields.
 */
package cn.net.vellazo.world.eventbus;

public class OnNewMessageEvent {
    public OnNewMessageEvent() {
    }
}
