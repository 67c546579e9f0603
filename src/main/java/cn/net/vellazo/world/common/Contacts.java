/*
 * Groups shared string keys and int codes in one class with no methods: INTENT keys, request and
 * result codes, mention kinds, share targets and message types. IS_CAN_SHOW_TOAST is the one
 * mutable field; it starts true and can be changed by any code. Values are not unique across
 * groups, so 1 and 1001 each appear more than once.
 */
package cn.net.vellazo.world.common;

public class Contacts {
    public static final String INTENT_DATA = "INTENT_DATA";
    public static final String INTENT_DATA_ONE = "INTENT_DATA_ONE";
    public static final String INTENT_DATA_TWO = "INTENT_DATA_TWO";
    public static final String INTENT_DATA_THREE = "INTENT_DATA_THREE";
    public static final String INTENT_SLECT_DATA = "INTENT_SLECT_DATA";
    public static final String INTENT_DATA_POSITION = "INTENT_DATA_POSITION";
    public static final String INTENT_SHOOT_VIDEO_PATH = "INTENT_SHOOT_VIDEO_PATH";
    public static final String INTENT_SHOOT_CAMERA_PATH = "INTENT_SHOOT_CAMERA_PATH";
    public static final String INTENT_SHOOT_IS_RECORD = "INTENT_SHOOT_IS_RECORD";
    public static final String INTENT_DATE_ID = "INTENT_DATE_ID";
    public static final String INTENT_DATE_NAME = "INTENT_DATE_NAME";

    public static final String INTENT_ACTION_PUBLISH_CANCEL= "INTENT_ACTION_PUBLISH_CANCEL";
    public static final String INTENT_ACTION_RICH = "INTENT_ACTION_RICH";

    public static final String INTENT_GROUP_ID = "INTENT_GROUP_ID";

    public static final String POST_EDIT_VIDEO = "POST_EDIT_VIDEO";
    public static final String POST_EDIT_PHOTO = "POST_EDIT_PHOTO";


    /**
     * Request codes from here run 88 to 94 with one value each, and the topic search pair below
     * goes on to 95 and 96.
     */
    public static final int REQUEST_CODE = 88;
    public static final int REQUEST_CODE_PLAY = 89;
    public static final int REQUEST_CODE_SELECTER_CIRCLE = 90;
    public static final int REQUEST_CODE_PHOTO = 91;
    public static final int REQUEST_CODE_VIDEO = 92;
    public static final int REQUEST_CODE_POST_ABOUT = 93;
    public static final int REQUEST_CODE_POST_LINK = 94;

    /**
     * The same number, 1001, is held by REQUEST_CODE_SELECT_FILE.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 1001;


    public static final int TOPIC_SEARCH_REQUEST_CODE = 95;
    public static final int TOPIC_SEARCH_RESULT_CODE = 96;

    /**
     * The value is the package name cn.net.vellazo.world followed by .fileprovider.
     */
    public static final String FILEPROVIDER = "cn.net.vellazo.world.fileprovider";


    public static final int EMOTICON_CLICK_TEXT = 1;

    //@提及类型
    public static final int MEATION_USER = 1;
    /**
     * Mention kinds take the values 1 to 4; MEATION_USER above is 1, the same number as
     * EMOTICON_CLICK_TEXT.
     */
    public static final int MEATION_PRODUCT = 2;
    public static final int MEATION_TZ = 3;
    public static final int MEATION_LINK = 4;

    /**
     * These two continue after 1001 with 1002 and 1003.
     */
    public static final int REQUEST_CODE_PUBLISH_LINK = 1002;
    public static final int REQUEST_CODE_AT_ATTENTION_LIST = 1003;

    //小窗口是否可以显示toast
    public static boolean IS_CAN_SHOW_TOAST = true;

    /**
     * Holds 1001, the same number as REQUEST_CODE_SELECT_CITY.
     */
    public static final int REQUEST_CODE_SELECT_FILE = 1001;

    public static final String IS_GROUP = "IS_GROUP";

    /**
     * Share targets take 10 to 13, one number each.
     */
    public static final int SHARE_TO_WECHAT = 10;
    public static final int SHARE_TO_WECHAT_SESSION = 11;

    public static final int SHARE_TO_TENCENT = 12;

    public static final int SHARE_TO_WEIBO = 13;

    /**
     * 短信登录标记 1登录,,2 修改密码,3找回密码,,4绑定手机号,
     */
    public static final String MESSAGE_TYPE_LOGIN = "1";
    /**
     * The message types are strings, not ints, so they must be compared with equals rather than
     * ==.
     */
    public static final String MESSAGE_TYPE_MODIFY_PASSWORD = "2";
    public static final String MESSAGE_TYPE_RETRIEVE_PASSWORD = "3";
    public static final String MESSAGE_TYPE_BIND_PHONE = "4";

}
