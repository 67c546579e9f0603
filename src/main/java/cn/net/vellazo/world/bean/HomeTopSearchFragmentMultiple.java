/*
 * Multi-type adapter item for the top search page, holding an item type and, for topic rows, a
 * TopicListBean.
 */
package cn.net.vellazo.world.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeTopSearchFragmentMultiple implements MultiItemEntity {
    /**
     * The values 1 and 2 are only labels; the constructor accepts any int and does not check
     * against them.
     */
    public static final int BANNER = 1;
    public static final int TOPIC = 2;
    private HomeTopSearchBean.TopicListBean homeTopSearchFragmentBean;
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * A BANNER item can leave the topic bean null, since it is set separately through
     * setHomeTopSearchFragmentBean.
     */
    public HomeTopSearchFragmentMultiple(int itemType) {
        this.itemType = itemType;
    }

    public void setHomeTopSearchFragmentBean(HomeTopSearchBean.TopicListBean homeTopSearchFragmentBean) {
        this.homeTopSearchFragmentBean = homeTopSearchFragmentBean;
    }

    public HomeTopSearchBean.TopicListBean getHomeTopSearchFragmentBean() {
        return homeTopSearchFragmentBean;
    }

    @Override
    public int getItemType() {
        // Returns the value from the constructor or the latest setItemType call.
        return itemType;
    }
}
