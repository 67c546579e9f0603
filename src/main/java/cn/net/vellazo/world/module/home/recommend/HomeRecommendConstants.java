/*
 * Shared keys and codes for the home recommend channel: a channel key, string template identifiers
 * TD12, TD13, TD20 and TD21, two fragment style codes, and integer thread item types.
 * FRAGMENT_WALL_PAPER and FRAGMENT_VIDEO hold the same values, 3 and 4, that HomeRecommendFragment
 * checks on each channel's style to pick the wallpaper or video child page. The THREAD_ codes run
 * from 1 to 12 with no gaps and no repeats, covering text, image, wallpaper, ad, video, activity,
 * picture set, big image, live, title and look-more rows.
 */
package cn.net.vellazo.world.module.home.recommend;

public class HomeRecommendConstants {
    /**
     * 精品推荐频道
     * 这个是类型
     */
    public static final String CHANNEL          = "channel";
    /**
     * 单张大图
     */
    public static final String TD12_BIG_VIDEO   = "TD12";
    /**
     * 精选活动
     */
    public static final String TD13_CAREFULLY   = "TD13";
    /**
     * 图集
     */
    public static final String TD20_PICTURE   = "TD20";
    /**
     * 直播
     */
    public static final String TD21_LIVE   = "TD21";
    /**
     * 壁纸界面
     */
    public static final int FRAGMENT_WALL_PAPER = 3;
    /**
     * 视频帖子
     */
    public static final int FRAGMENT_VIDEO = 4;

    /**
     * 无图
     */
    public static final int THREAD_NO_IMAGE = 1;
    /**
     * 有图
     */
    public static final int THREAD_WITH_IMAGE = 2;
    /**
     * 壁纸
     */
    public static final int THREAD_WALL_PAPER = 3;
    /**
     * 广告
     */
    public static final int THREAD_AD = 4;
    /**
     * 广告 没有小图标
     */
    public static final int THREAD_AD_NO_SMALL_ION = 5;
    /**
     * 视频
     */
    public static final int THREAD_VIDEO = 6;
    /**
     * 精选活动帖子
     */
    public static final int THREAD_CAREFULLY = 7;
    /**
     * 图集
     */
    public static final int THREAD_PICTURE = 8;
    /**
     * 单张大图
     */
    public static final int THREAD_BIG_VIDEO = 9;
    /**
     * 直播
     */
    public static final int THREAD_LIVE = 10;
    /**
     * 标题
     */
    public static final int THREAD_TITLE = 11;
    /**
     * 查看更多
     */
    public static final int THREAD_LOOK_MORE = 12;
}
