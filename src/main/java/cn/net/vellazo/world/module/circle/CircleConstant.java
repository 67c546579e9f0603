/*
 * Shared constants for the circle module: string style codes TC01 to TC12, whose meanings the
 * inline comments give, plus key strings and one integer item type. Each style code is distinct.
 */
package cn.net.vellazo.world.module.circle;

public class CircleConstant {

    public static final String TIME_LINE = "TC10";//时间线
    public static final String WALLPAPER = "TC09";//来电贱壁纸
    public static final String PHONE_WALL = "TC08";//手机景
    public static final String STRAG = "TC07";//美图大爆料
    public static final String NINE_IMAGE = "TC06";//九宫格
    public static final String PRODUCT = "TC05";
    public static final String ACTIVITY = "TC04";//活动
    public static final String REPLY = "TC03";//回复
    public static final String QUICK = "TC02";//闪图
    public static final String GENERAL = "TC01";//通用
    /**
     * These three names and CIRCLE_DETAIL_ID are plain key strings, not style codes.
     */
    public final static String IMAGE_POSITION = "image_position";
    public final static String IMAGE_BEAN = "image_bean";
    public final static String IMAGE_TYPE = "image_type";
    public static final int ITEM_TYPE_PRIDUCT = 1;
    public static final String STYLE_TOPIC = "TC11";//话题
    public static final String STYLE_NEWS = "TC12";//资讯
    public static final String CIRCLE_DETAIL_ID = "circle_detail_id";//圈子详情的id
}
