/*
 * Carries no data; the constructor only calls super.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 话题的分享
 */

public class TopicShareEB {
    public TopicShareEB(){
        super();
    }
}
