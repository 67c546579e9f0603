/*
 * Holds string constants for the ad feature: a video app package name and a set of position keys
 * for home-page dialog ads.
 */
package cn.net.vellazo.world.ad;

public class AdConst {
    /**
     * 优酷视频包名
     */
    public static final String AD_PACKAGE_NAME = "com.youku.phone";


    /**
     * One key per main page; dotted keys such as mall.goodgoods or circle.follow name a sub-tab
     * under the part before the dot.
     */
    public static final String AD_DIALOG_MAIN_HOME_PAGE = "homepage";
    public static final String AD_DIALOG_MAIN_SHOP = "mall";
    public static final String AD_DIALOG_MAIN_SHOP_GOOD_GOODS = "mall.goodgoods";
    public static final String AD_DIALOG_MAIN_SHOP_CAREFULLY_CHOSEN = "mall.carefullychosen";
    public static final String AD_DIALOG_MAIN_CIRCLE = "circle";
    public static final String AD_DIALOG_MAIN_CIRCLE_LAIRAGE = "circle.lairage";
    public static final String AD_DIALOG_MAIN_CIRCLE_SQUARE = "circle.square";
    public static final String AD_DIALOG_MAIN_CIRCLE_FOLLOW = "circle.follow";
    public static final String AD_DIALOG_MAIN_MESSAGE = "message";
    public static final String AD_DIALOG_MAIN_MINE = "mine";
}
