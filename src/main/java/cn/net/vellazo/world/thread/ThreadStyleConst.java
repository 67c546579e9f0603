/*
 * Holds the row layout ids and the view_mode codes that select them. The int constants are list
 * item types, and the string constants are the codes a post's view_mode can carry.
 * ThreadStyleListUtils turns each code into one int, with several codes sharing a type as the
 * trailing comments list. The two ad types come from the ad's style id, not from a code.
 */
package cn.net.vellazo.world.thread;

public class ThreadStyleConst {
    /**
     * The trailing comments name the view_mode codes that resolve to each type. Every int value is
     * distinct, so each one pairs with a single renderer in getPostAdapter's types array.
     */
    public static final int NINE_IMAGE_TYPE = 1;// TD01 TD11
    public static final int VIDEO_STYLE_TYPE = 2;//TD02 TD12
    public static final int COMMON_STYLE_TYPE = 3;//TD03 TD13
    public static final int ARTICLE_STYLE_TYPE = 4;//TD04 TD14
    public static final int QUOTE_MUSIC_STYLE_TYPE = 5;//TD05 TD15
    public static final int QUOTE_VIDEO_STYLE_TYPE = 6;//TD06 TD16
    public static final int QUOTE_LINK_STYLE_TYPE = 7;//TD07 TD08 TD09 TD17 TD18 TD19
    public static final int QUOTE_BANNER_STYLE_TYPE = 10;//TD10

    public static final int VIDEO_LIVE_STYLE_TYPE = 21;//TD21

    public static final int PICTURE_STYLE_TYPE = 20; //TD20
    public static final int MAIN_VIDEO_STYLE_TYPE = 23;//TD23


    /**
     * These two are assigned from the ad's style_id, 1 and 2 respectively, never from a view_mode
     * code.
     */
    public static final int AD_WITH_SMALL_ICON = 98;//广告 带小图标的
    public static final int AD_NO_SMALL_ICON = 99; //广告 不带小图标的

    /**
     * These two types come only from the ITG01 and ITS01 codes below.
     */
    public static final int GAME_STYLE_TYPE = 101;
    public static final int GONGHUI_STYLE_TYPE = 102;

    /**
     * Each code must equal a case in setPostTypeByViewMode. A non-empty code not listed here falls
     * to COMMON_STYLE_TYPE there.
     */
    public static final String NINE_IMAGE_TD01 = "TD01";
    public static final String VIDEO_STYLE_TD02 = "TD02";
    public static final String COMMON_STYLE_TD03 = "TD03";
    public static final String ARTICLE_STYLE_TD04 = "TD04";
    public static final String QUOTE_MUSIC_STYLE_TD05 = "TD05";
    public static final String QUOTE_VIDEO_STYLE_TD06 = "TD06";
    public static final String QUOTE_LINK_STYLE_TD07 = "TD07";
    public static final String QUOTE_OUT_LINK_NO_COMMENT_STYLE_TD08 = "TD08";
    public static final String QUOTE_LINK_WITH_COMMENT_STYLE_TD09 = "TD09";
    public static final String QUOTE_BANNER_STYLE_TD10 = "TD10";

    public static final String VIDEO_LIVE_STYLE_TD21 = "TD21";

    public static final String QUOTE_NINE_NO_COMMENT_STYLE_TD11 = "TD11";
    public static final String QUOTE_VIDEO_NO_COMMENT_STYLE_TD12 = "TD12";
    public static final String QUOTE_GOOD_STYLE_TD13 = "TD13";
    public static final String QUOTE_ARTICLE_NO_COMMENT_STYLE_TD14 = "TD14";
    public static final String QUOTE_QUOTE_MUSIC_NO_COMMENT_STYLE_TD15 = "TD15";
    public static final String QUOTE_QUOTE_VIDEO_NO_COMMENT_STYLE_TD16 = "TD16";
    public static final String QUOTE_QUOTE_LINK_NO_COMMENT_STYLE_TD17 = "TD17";
    public static final String OUT_LINK_NO_COMMENT_STYLE_TD18 = "TD18";
    public static final String INTER_LINK_WITH_COMMENT_STYLE_TD19 = "TD19";

    public static final String PICTURE_STYLE_TD20 = "TD20";
    public static final String MAIN_VIDEO_STYLE_TD23 = "TD23";


    public static final String GAME_STYLE_ITG01 = "ITG01";
    public static final String GONGHUI_STYLE_ITS01 = "ITS01";

}
