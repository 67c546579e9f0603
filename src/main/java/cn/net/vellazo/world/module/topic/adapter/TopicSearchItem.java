/*
 * Holds one row of the topic search list, either a section title or a topic tag result. The
 * multi-item adapter reads getItemType to pick the row's layout.
 */
package cn.net.vellazo.world.module.topic.adapter;

import cn.net.vellazo.world.bean.TopicTagBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 专题搜索 item
 */

public class TopicSearchItem implements MultiItemEntity {

    public static final int TITLE = 1;
    public static final int CONTENT = 2;

    private int itemType;
    private String title;
    private TopicTagBean tagBean;

    /**
     * Title rows use this constructor and leave tagBean null. The type is still passed in, so
     * nothing ties the constructor to TITLE.
     */
    public TopicSearchItem(int itemType, String title) {
        this.title = title;
        this.itemType = itemType;
    }

    /**
     * Result rows use this constructor and leave title null. TopicSearchAdapter skips binding a
     * content row whose bean is null.
     */
    public TopicSearchItem(int itemType, TopicTagBean bean) {
        this.itemType = itemType;
        this.tagBean = bean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TopicTagBean getTagBean() {
        return tagBean;
    }

    public void setTagBean(TopicTagBean tagBean) {
        this.tagBean = tagBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
