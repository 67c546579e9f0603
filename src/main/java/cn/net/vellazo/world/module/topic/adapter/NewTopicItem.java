/*
 * Pairs one module of the new-topic page with the view type a multi-type adapter uses to choose
 * its layout. Both values are fixed at construction and have no setters.
 */
package cn.net.vellazo.world.module.topic.adapter;

import cn.net.vellazo.world.bean.NewTopicBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 新话题页的一行：类型（见 NewTopicMainAdapter 注册的 0~6）和对应的模块数据
 */
public class NewTopicItem implements MultiItemEntity {

    private final int itemType;
    private final NewTopicBean.TopListBean bean;

    public NewTopicItem(int itemType, NewTopicBean.TopListBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public NewTopicBean.TopListBean getBean() {
        return bean;
    }
}
