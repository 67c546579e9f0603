/*
 * The message field is a boxed Boolean, so it may be null as well as true or false.
 */
package cn.net.vellazo.world.eventbus;

public class OnIsLoginMessageEvent {
    public Boolean message;

    public OnIsLoginMessageEvent(Boolean message) {
        this.message = message;
    }
}
