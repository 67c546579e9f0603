/*
 * Carries a public int messageCount, stored exactly as passed in.
 */
package cn.net.vellazo.world.eventbus;

public class OnMessageCountEvent {
    public int messageCount;

    public OnMessageCountEvent(int messageCount) {
        this.messageCount = messageCount;
    }
}
