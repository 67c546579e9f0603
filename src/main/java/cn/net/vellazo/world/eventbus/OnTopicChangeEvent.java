/*
 * Wraps one TopicTagBean in a public field; the reference is stored as passed, with no null check.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.bean.TopicTagBean;

public class OnTopicChangeEvent {
    public TopicTagBean topicSearchBean;
    public OnTopicChangeEvent(TopicTagBean topicSearchBean){
        this.topicSearchBean=topicSearchBean;
    }
}
