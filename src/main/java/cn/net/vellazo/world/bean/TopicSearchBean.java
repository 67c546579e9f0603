/*
 * Holds two lists of TopicTagBean, one for recent use and one for hot topics. Both stay null until
 * set, and the getters return the stored list itself.
 */
package cn.net.vellazo.world.bean;

import java.util.List;

public class TopicSearchBean {

    private List<TopicTagBean> recent_use_list;
    private List<TopicTagBean> hot_topic_list;

    public List<TopicTagBean> getHot_topic_list() {
        return hot_topic_list;
    }

    public void setHot_topic_list(List<TopicTagBean> hot_topic_list) {
        this.hot_topic_list = hot_topic_list;
    }

    public List<TopicTagBean> getRecent_use_list() {
        return recent_use_list;
    }

    public void setRecent_use_list(List<TopicTagBean> recent_use_list) {
        this.recent_use_list = recent_use_list;
    }
}
