/*
 * Collects settings for third-party login, sharing and reporting services in one class of
 * constants, grouped under banner comments. All fields are final. The Weibo scope is built from
 * literals joined with +, so it is still one compile-time constant: a comma-separated list with no
 * spaces.
 */
package cn.net.vellazo.world.common;

public class ThirdContacts {

    /****************************微博********************************/

    public static final String WB_APP_KEY = "YOUR_WB_APP_KEY";
    public static final String WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * 微博授权申请的权限
     */
    public static final String WB_SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";


    /****************************微信********************************/
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /****************************小米********************************/
    public static final String THIRD_XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
    public static final String THIRD_XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";

    /****************************QQ********************************/
    public static final String THIRD_QQ_APP_ID="YOUR_QQ_APP_ID";//注册的appid
    /**
     * Holds a single scope; for more than one, it would be a comma-separated list like the Weibo
     * scope.
     */
    public static final String THIRD_QQ_SCOPE = "get_user_info";  //作用域
    /**
     * A lower-case tag, separate from the app ID and scope above.
     */
    public static final String THIRD_QQ_LOGIN_TYPE = "qq";

    /****************************魅族********************************/
    public static final String THIRD_MEIZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String THIRD_MEIZU_KEY = "YOUR_MEIZU_APP_KEY";
    /****************************bugly********************************/
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /****************************aes********************************/
    public static final String AES_KEY = "YOUR_AES_KEY";

    /****************************友盟********************************/
    public static final String THIRD_UEMNG_SCREAT = "YOUR_UMENG_SECRET";

    /****************************腾讯OCR********************************/
    public static final int THIRD_TEN_SDK_APPID = 0;
    /**
     * An upper-case string that sits under the Tencent OCR banner but is not used by any code
     * shown here.
     */
    public static final String CHANNEL = "GFANAPP";

}
