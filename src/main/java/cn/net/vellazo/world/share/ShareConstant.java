/*
 * Holds the numeric codes used by the share and report code. These are keys for content
 * parameters, type codes for what is being shared, and SHARE_TO codes for where it is sent.
 * SHARE_TYPE, SHARE_IMAGE_RES and SHARE_TEXT_RES are parallel arrays: index i of each describes
 * the same share target.
 */
package cn.net.vellazo.world.share;

import cn.net.vellazo.world.R;

public class ShareConstant {

    public static final String CONTENT_TYPE = "content_type";
    public static final String CONTENT_ID = "content_id";
    public static final String CONTENT_TITLE = "content_title";

    public static final int SHARE_CIRCLE = 0;

    public static final int SHARE_LIVE = 4;
    public static final int SHARE_THEME = 1;
    public static final int SHARE_THEME_ONLY = 7;
    public static final int SHARE_USER = 3;
    /**
     * Entry i holds target code i+1, which matches the SHARE_TO values. For example, index 5 holds
     * 6, SHARE_TO_COPY_LINK, and lines up with the copy-link icon and text.
     */
    public static final int[] SHARE_TYPE = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    public static final int[] SHARE_IMAGE_RES = new int[]{R.drawable.ic_share_wechat, R.drawable.ic_share_circle_of_firend, R.drawable.ic_share_sina, R.drawable.ic_share_qq, R.drawable.ic_share_make_phoeo, R.drawable.ic_share_copy_link, R.drawable.ic_share_open_brower, R.drawable.ic_share_report};
    public static final int[] SHARE_TEXT_RES = new int[]{R.string.wechat, R.string.circle_of_friend, R.string.sina, R.string.qq, R.string.make_image, R.string.copy_link, R.string.open_in_brower, R.string.report};
    public static final int SHARE_TO_COPY_LINK = 6;
    public static final int SHARE_TO_FRIEND_CIRCLE = 2;
    public static final int SHARE_TO_OPEN_BROWSER = 7;
    public static final int SHARE_TO_QQ = 4;
    public static final int SHARE_TO_REPORT = 8;
    public static final int SHARE_TO_SINA = 3;
    public static final int SHARE_TO_WE_CHAT = 1;

    /**
     * SHARE_GAME_COMMENT, SHARE_GENERAL_IMAGE and SHARE_SHOP are all 5, so a check against any one
     * of them matches all three.
     */
    public static final int SHARE_OTHER = 6;
    public static final int SHARE_LOTTERY = 10;
    public static final int SHARE_GAME_COMMENT = 5;
    public static final int SHARE_GENERAL_IMAGE = 5;
    public static final int SHARE_SHOP = 5;
    public static final int SHARE_TOPIC = 2;
}
