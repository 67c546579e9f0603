/*
 * Prepares post lists for a multi-type list and builds the adapter that renders them. setPostType
 * stamps each post with an int item type: from its ad style when it is an ad, otherwise from its
 * view_mode code. getPostAdapter registers one renderer per type value. Posts should go through
 * setPostType before the adapter shows them, since the adapter is registered against exactly these
 * type values.
 */
package cn.net.vellazo.world.thread;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.thread.ad.AdNoSmallIconImpl;
import cn.net.vellazo.world.thread.ad.AdWithSmallIconImpl;
import cn.net.vellazo.world.thread.type.ThreadStyleITG01Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleITS01Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD0111Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD0212Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD0313Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD0414Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD0515Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD0616Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD070809171819Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD20Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD21Impl;
import cn.net.vellazo.world.thread.type.ThreadStyleTD23Impl;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.List;

public class ThreadStyleListUtils {

    /**
     * Types are written into each bean in place, and the same list is returned. A null list
     * returns null.
     */
    public static List<PostBean> setPostType(List<PostBean> postList) {
        if (postList == null) {
            return null;
        }
        for (PostBean postBean : postList) {
            setPostTypeByViewMode(postBean);
        }
        return postList;
    }

    /**
     * The types array and the renderer arguments pair up by position. For example, types[0]
     * NINE_IMAGE_TYPE goes with ThreadStyleTD0111Impl and types[10] AD_WITH_SMALL_ICON with
     * AdWithSmallIconImpl. Adding a style therefore means inserting into both at the same index.
     * The adapter starts with null data.
     */
    public static JacenVLayoutAdapter<PostBean> getPostAdapter(Context context, int needRefresh) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        int[] types = {
                ThreadStyleConst.NINE_IMAGE_TYPE,
                ThreadStyleConst.VIDEO_STYLE_TYPE,
                ThreadStyleConst.COMMON_STYLE_TYPE,
                ThreadStyleConst.ARTICLE_STYLE_TYPE,
                ThreadStyleConst.QUOTE_MUSIC_STYLE_TYPE,

                ThreadStyleConst.QUOTE_VIDEO_STYLE_TYPE,
                ThreadStyleConst.QUOTE_LINK_STYLE_TYPE,
                ThreadStyleConst.PICTURE_STYLE_TYPE,
                ThreadStyleConst.VIDEO_LIVE_STYLE_TYPE,
                ThreadStyleConst.MAIN_VIDEO_STYLE_TYPE,

                ThreadStyleConst.AD_WITH_SMALL_ICON,
                ThreadStyleConst.AD_NO_SMALL_ICON,
                ThreadStyleConst.GAME_STYLE_TYPE,
                ThreadStyleConst.GONGHUI_STYLE_TYPE
        };
        JacenVLayoutAdapter<PostBean> adapter = new JacenVLayoutAdapter<>(context,
                null,
                linearLayoutHelper,
                types,
                new ThreadStyleTD0111Impl(),
                new ThreadStyleTD0212Impl(),
                new ThreadStyleTD0313Impl(),
                new ThreadStyleTD0414Impl(),
                new ThreadStyleTD0515Impl(),
                new ThreadStyleTD0616Impl(),
                new ThreadStyleTD070809171819Impl(),
                new ThreadStyleTD20Impl(),
                new ThreadStyleTD21Impl(),
                new ThreadStyleTD23Impl(),
                new AdWithSmallIconImpl(),
                new AdNoSmallIconImpl(),
                new ThreadStyleITG01Impl(),
                new ThreadStyleITS01Impl());
        // needRefresh is passed through unchanged as the adapter's start item type.
        adapter.setStartItemType(needRefresh);
        return adapter;
    }

    /**
     * Ads are decided by ad info alone: style_id 1 or 2 sets an ad type. A null ad info or any
     * other style_id returns without setting a type, and view_mode is never consulted for ads.
     */
    private static void setPostTypeByViewMode(PostBean item) {

        if (item.getIs_ad() == 1) {// 是否是广告
            PostBean.AdInfo adInfo = item.getAd_info();
            if (adInfo != null) {
                if (adInfo.getStyle_id() == 1) {// 广告带有小图标
                    item.setType(ThreadStyleConst.AD_WITH_SMALL_ICON);
                } else if (adInfo.getStyle_id() == 2) {// 广告不带小图标
                    item.setType(ThreadStyleConst.AD_NO_SMALL_ICON);
                }
            }
            return;
        }


        String viewMode = item.getView_mode();
        // A null or empty view_mode also leaves the type untouched, whereas a non-empty unknown
        // code reaches the default case.
        if (TextUtils.isEmpty(viewMode)) {
            return;
        }
        // Most cases pair TDxx with TD(xx+10): "TD02" and "TD12" both give VIDEO_STYLE_TYPE, which
        // is 2. The link type gathers six codes, and TD20, TD21, TD23, ITG01 and ITS01 each map
        // alone.
        switch (viewMode) {
            case ThreadStyleConst.NINE_IMAGE_TD01:
            case ThreadStyleConst.QUOTE_NINE_NO_COMMENT_STYLE_TD11:
                item.setType(ThreadStyleConst.NINE_IMAGE_TYPE);
                break;
            case ThreadStyleConst.VIDEO_STYLE_TD02:
            case ThreadStyleConst.QUOTE_VIDEO_NO_COMMENT_STYLE_TD12:
                item.setType(ThreadStyleConst.VIDEO_STYLE_TYPE);
                break;
            case ThreadStyleConst.COMMON_STYLE_TD03:
            case ThreadStyleConst.QUOTE_GOOD_STYLE_TD13:
                item.setType(ThreadStyleConst.COMMON_STYLE_TYPE);
                break;
            case ThreadStyleConst.ARTICLE_STYLE_TD04:
            case ThreadStyleConst.QUOTE_ARTICLE_NO_COMMENT_STYLE_TD14:
                item.setType(ThreadStyleConst.ARTICLE_STYLE_TYPE);
                break;
            case ThreadStyleConst.QUOTE_MUSIC_STYLE_TD05:
            case ThreadStyleConst.QUOTE_QUOTE_MUSIC_NO_COMMENT_STYLE_TD15:
                item.setType(ThreadStyleConst.QUOTE_MUSIC_STYLE_TYPE);
                break;
            case ThreadStyleConst.QUOTE_VIDEO_STYLE_TD06:
            case ThreadStyleConst.QUOTE_QUOTE_VIDEO_NO_COMMENT_STYLE_TD16:
                item.setType(ThreadStyleConst.QUOTE_VIDEO_STYLE_TYPE);
                break;
            case ThreadStyleConst.QUOTE_LINK_STYLE_TD07:
            case ThreadStyleConst.QUOTE_OUT_LINK_NO_COMMENT_STYLE_TD08:
            case ThreadStyleConst.QUOTE_LINK_WITH_COMMENT_STYLE_TD09:
            case ThreadStyleConst.QUOTE_QUOTE_LINK_NO_COMMENT_STYLE_TD17:
            case ThreadStyleConst.OUT_LINK_NO_COMMENT_STYLE_TD18:
            case ThreadStyleConst.INTER_LINK_WITH_COMMENT_STYLE_TD19:
                item.setType(ThreadStyleConst.QUOTE_LINK_STYLE_TYPE);
                break;
            case ThreadStyleConst.PICTURE_STYLE_TD20:
                item.setType(ThreadStyleConst.PICTURE_STYLE_TYPE);
                break;
            case ThreadStyleConst.VIDEO_LIVE_STYLE_TD21:
                item.setType(ThreadStyleConst.VIDEO_LIVE_STYLE_TYPE);
                break;
            case ThreadStyleConst.MAIN_VIDEO_STYLE_TD23:
                item.setType(ThreadStyleConst.MAIN_VIDEO_STYLE_TYPE);
                break;
            case ThreadStyleConst.GAME_STYLE_ITG01:
                item.setType(ThreadStyleConst.GAME_STYLE_TYPE);
                break;
            case ThreadStyleConst.GONGHUI_STYLE_ITS01:
                item.setType(ThreadStyleConst.GONGHUI_STYLE_TYPE);
                break;
            // Any other non-empty code, such as "TD22", renders as the common style, 3.
            default:
                item.setType(ThreadStyleConst.COMMON_STYLE_TYPE);
                break;
        }

    }
}
