/*
 * Callback that passes the chosen search result, a TopicTagBean, to its listener.
 */
package cn.net.vellazo.world.module.topic.listener;

import cn.net.vellazo.world.bean.TopicTagBean;

public interface OnSearchItemClickListener {
    void onSearchItemClick(TopicTagBean topicTagBean);
}
