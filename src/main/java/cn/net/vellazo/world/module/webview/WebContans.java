/*
 * Holds fifteen int constants, numbered 1 to 15 with no gaps or repeats. Code comparing them can
 * rely only on each value being different, so a new constant needs an unused number such as 16.
 */
package cn.net.vellazo.world.module.webview;

public class WebContans {
    public static final int PUT_AWARD = 1;
    public static final int READ_PROFITS = 2;//分红说明
    public static final int NEW_PERSON_GIFT = 3;
    public static final int DEFULT_ADDRESS_SETTING = 4;
    public static final int ADD_ADDRESS = 5;
    public static final int EDIT_ADDRESS = 6;
    public static final int G_COIN_EXCHANGE = 7;
    public static final int INVITE_FRIEDNS = 8;
    public static final int QR_CODE = 9;//二维码分享
    public static final int DEFULT_ADDRESS_LIST = 10;
    public static final int WELFARE_RULE = 11;
    public static final int ORDER_DETAIL = 12;
    public static final int AWARD_DETAIL = 13;//领取记录
    public static final int JOJIN_PERSON_RECORD = 14;
    public static final int SCAN_RESULT = 15;
}
