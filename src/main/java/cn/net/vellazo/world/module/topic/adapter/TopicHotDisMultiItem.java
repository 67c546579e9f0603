/*
 * Wraps a hot-discussion bean with a row type, which the discussion adapter uses to choose the
 * left layout (0) or the right layout (1).
 */
package cn.net.vellazo.world.module.topic.adapter;

import cn.net.vellazo.world.bean.TopicHotDiscussionBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicHotDisMultiItem implements MultiItemEntity {

    public static final int OTHER_COM = 0;
    public static final int OWN_COM = 1;

    /**
     * Public and mutable, and getItemType returns it directly. A change made after binding only
     * shows once the rows are bound again.
     */
    public int Type;

    @Override
    public int getItemType() {
        return Type;
    }

    public TopicHotDiscussionBean topicHotDiscussionBean;

    public TopicHotDisMultiItem(int type, TopicHotDiscussionBean topicHotDiscussionBean) {
        this.Type = type;
        this.topicHotDiscussionBean = topicHotDiscussionBean;
    }

}
