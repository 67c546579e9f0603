/*
 * Carries the id of a topic, set by the constructor and publicly writable.
 */
package cn.net.vellazo.world.eventbus;

public class OnTopicEditCompleteEvent {
    public int topicId;//话题id
    public OnTopicEditCompleteEvent(int topicId) {
        this.topicId = topicId;
    }
}
