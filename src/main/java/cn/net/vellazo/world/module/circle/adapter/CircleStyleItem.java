/*
 * Pairs a PostBean with an integer view type, so a multi-type list adapter can choose a row layout
 * for each post. The eleven constants name the styles, numbered 1 to 11.
 */
package cn.net.vellazo.world.module.circle.adapter;

import cn.net.vellazo.world.bean.PostBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleStyleItem implements MultiItemEntity {

    public static final int CIRCLE_STYLE_GENERAL = 1;

    public static final int CIRCLE_STYLE_QUICK_INFO = 2;

    public static final int CIRCLE_STYLE_REPLY = 3;

    public static final int CIRCLE_STYLE_ACTIVITY = 4;

    public static final int CIRCLE_STYLE_PRODUCT = 5;

    public static final int CIRCLE_STYLE_NINE_IMAGE = 6;

    public static final int CIRCLE_STYLE_STRAG = 7;

    public static final int CIRCLE_STYLE_PHOTO_WALL = 8;

    public static final int CIRCLE_STYLE_WALLPAPER = 9;

    public static final int CIRCLE_STYLE_TIME_LINE = 10;

    public static final int CIRCLE_STYLE_NEWS = 11;

    /**
     * The multi-type adapter reads this value through getItemType to choose the layout. The
     * constructor and the setter accept any int without checking it.
     */
    private int itemType;

    /**
     * Post data for this row; it can be replaced through setCategoryBean.
     */
    private PostBean categoryBean;

    public CircleStyleItem(int itemType, PostBean categoryBean) {
        this.itemType = itemType;
        this.categoryBean = categoryBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public PostBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(PostBean categoryBean) {
        this.categoryBean = categoryBean;
    }
}
