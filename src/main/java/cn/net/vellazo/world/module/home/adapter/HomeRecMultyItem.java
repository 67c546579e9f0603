/*
 * A home-feed list entry that pairs an integer view type with one NewHomeRecommondBean.
 * getItemType reports the type to a multi-type adapter, which uses it to choose how the row is
 * shown. Two sets of constants name the kinds of entry: string detail codes in the TDxx form and
 * integer view types.
 */
package cn.net.vellazo.world.module.home.adapter;

import cn.net.vellazo.world.bean.NewHomeRecommondBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *  描述:首页 多item 实体类
 *      1 九宫格组合图文
 *      2 视频
 *      3 小图模式
 *      4 纯文本
 *      5 音频 电台
 *      6 网页类型 视频
 *      7 网页类型 普通链接
 *      8 第三方网页 外部链接
 *      9 第三方网页 内部链接
 *      10 轮播图
 *      11 单图
 */
public class HomeRecMultyItem implements MultiItemEntity {

    // 条目类型字段
    private int itemType;

    /** 枚举所有的条目的详细类型 */
    public static final String DETAIL_NINE_PIC = "TD01";
    public static final String DETAIL_VIDEO = "TD02";
    public static final String DETAIL_SMALL_PIC = "TD03";
    public static final String DETAIL_TEXT = "TD04";
    public static final String DETAIL_RADIO = "TD05";
    public static final String DETAIL_WEB_VIDEO = "TD06";
    public static final String DETAIL_WEB_URL = "TD07";
    public static final String DETAIL_OUT_WEB_URL = "TD08";
    public static final String DETAIL_IN_WEB_URL = "TD09";
    public static final String DETAIL_BANNER = "TD10";
    public static final String DETAIL_GENERAL = "TD13";
    public static final String DETAIL_BIG_VIDEO = "TD12";        // 大视频

    /**
     * These are the integer view types returned through getItemType. Values 1 to 11 follow the
     * numbered list in the class comment.
     */
    public static final int TYPE_DETAIL_NINE_PIC = 1;
    public static final int TYPE_DETAIL_VIDEO = 2;
    public static final int TYPE_DETAIL_SMALL_PIC = 3;
    public static final int TYPE_DETAIL_TEXT = 4;
    public static final int TYPE_DETAIL_RADIO = 5;
    public static final int TYPE_DETAIL_WEB_VIDEO = 6;
    public static final int TYPE_DETAIL_WEB_URL = 7;
    public static final int TYPE_DETAIL_OUT_WEB_URL = 8;
    public static final int TYPE_DETAIL_IN_WEB_URL = 9;
    public static final int TYPE_DETAIL_BANNER = 10;
    public static final int TYPE_DETAIL_SINGLE_PIC = 11;  // 单图

    // 条目对应的数据
    private NewHomeRecommondBean newHomeRecommondBean;


    @Override
    public int getItemType() {
        // Returns whatever the constructor or setItemType last stored. Nothing here checks it
        // against the TYPE constants.
        return itemType;
    }

    public HomeRecMultyItem(int itemType, NewHomeRecommondBean newHomeRecommondBean) {
        this.itemType = itemType;
        this.newHomeRecommondBean = newHomeRecommondBean;

    }

    /**
     * If the entry is already displayed, the new type shows only when the adapter rebinds or
     * recreates that row.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public NewHomeRecommondBean getNewHomeRecommondBean() {
        return newHomeRecommondBean;
    }

    /**
     * The data can be swapped while the type stays the same, so the caller must keep the two
     * consistent.
     */
    public void setNewHomeRecommondBean(NewHomeRecommondBean newHomeRecommondBean) {
        this.newHomeRecommondBean = newHomeRecommondBean;
    }


}
