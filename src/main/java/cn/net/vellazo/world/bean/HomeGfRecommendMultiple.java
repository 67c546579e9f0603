/*
 * Wraps one HomeGfRecommendBean with an item type so a multi-type adapter can choose a layout per
 * row.
 */
package cn.net.vellazo.world.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeGfRecommendMultiple implements MultiItemEntity {
    /**
     * getItemType returns whatever was set, so the adapter works only if callers pass one of these
     * two values or another type it has registered.
     */
    public static final int BIG_VIDEO = 1;//大视频
    public static final int COMMON_TOPIC = 0;//普通话题
    /**
     * A String constant unrelated to itemType; it is never compared against anything in this
     * class.
     */
    public static final String VIDEO_TD12 = "TD12";
    private int itemType;
    private HomeGfRecommendBean mHomeGfRecommendBean;

    /**
     * The bean is not set here, so getHomeGfRecommendBean returns null until
     * setHomeGfRecommendBean is called.
     */
    public HomeGfRecommendMultiple(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public HomeGfRecommendBean getHomeGfRecommendBean() {
        return mHomeGfRecommendBean;
    }

    public void setHomeGfRecommendBean(HomeGfRecommendBean homeGfRecommendBean) {
        mHomeGfRecommendBean = homeGfRecommendBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
