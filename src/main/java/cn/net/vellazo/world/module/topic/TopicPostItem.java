/*
 * Wraps a PostBean with a view type so a multi-type list adapter can choose a layout for each
 * post. The type is meant to be 1 or 2 and can be changed after construction.
 */
package cn.net.vellazo.world.module.topic;

import cn.net.vellazo.world.bean.PostBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicPostItem implements MultiItemEntity {
    public final static int TOPIC_POST_NINE = 1;
    public final static int TOPIC_POST_TIME_LINE = 2;
    private int itemType;
    private PostBean postBean;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public PostBean getPostBean() {
        return postBean;
    }

    public void setPostBean(PostBean postBean) {
        this.postBean = postBean;
    }

    public TopicPostItem(int itemType, PostBean postBean) {
        this.itemType = itemType;
        this.postBean = postBean;
    }

    /**
     * Nothing checks that the stored value is one of the two constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
