/*
 * Pairs a topic row-type constant with its data, which is either a whole content group or a single
 * thread entry, depending on the constructor used. getItemType returns the stored type for a
 * multi-item adapter.
 */
package cn.net.vellazo.world.module.topic.adapter;

import cn.net.vellazo.world.bean.TopicBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicItem implements MultiItemEntity {

    /**
     * The five row types, numbered 0 to 4.
     */
    public static final int TOPIC_TYPE_SHORT = 0;
    public static final int TOPIC_TYPE_VOTE = 1;
    public static final int TOPIC_TYPE_CONTENT = 2;
    public static final int TOPIC_TYPE_PRODUCT = 3;
    public static final int TOPIC_TYPE_MEDIA = 4;


    private int itemType;
    private TopicBean.ContentListBeanX contentListBeanX;
    private TopicBean.ContentListBeanX.ThreadListBean threadListBean;

    /**
     * Leaves threadListBean null, so only getContentListBeanX holds data for items built this way.
     */
    public TopicItem(int itemType, TopicBean.ContentListBeanX contentListBeanX) {
        this.itemType = itemType;
        this.contentListBeanX = contentListBeanX;
    }

    /**
     * Leaves contentListBeanX null. Callers must read the getter that matches the constructor they
     * used.
     */
    public TopicItem(int itemType, TopicBean.ContentListBeanX.ThreadListBean threadListBean) {
        this.itemType = itemType;
        this.threadListBean = threadListBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changes the type without checking that it fits the bean that is held.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public TopicBean.ContentListBeanX getContentListBeanX() {
        return contentListBeanX;
    }

    public void setContentListBeanX(TopicBean.ContentListBeanX contentListBeanX) {
        this.contentListBeanX = contentListBeanX;
    }

    public TopicBean.ContentListBeanX.ThreadListBean getThreadListBean() {
        return threadListBean;
    }

    public void setThreadListBean(TopicBean.ContentListBeanX.ThreadListBean threadListBean) {
        this.threadListBean = threadListBean;
    }
}
