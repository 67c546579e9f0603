/*
 * Holds shared string values, most of them as keys, in one class whose only code is a getter and
 * setter pair. Most fields are public static final, but many are public static without final, so
 * any code can reassign them and every later read sees the new text. SP_POST_INIT_DATA is private
 * and is reached only through getSpPostInitData and setSpPostInitData. Java string equality is
 * case-sensitive and exact, and in several fields the value differs from the field name, so code
 * that builds or compares these keys must use the value, not the name.
 */
package cn.net.vellazo.world.common;

/**
 * No constructor is declared, so Java supplies a public no-argument one; since every member is
 * static, an instance carries no state of its own.
 */
public class CfSpUtils {

    /**
     * Values here mix lower-case and upper-case spellings; because equality is case-sensitive,
     * "mine_task_center" and "MINE_TASK_CENTER" would be two different keys.
     */
    public static final String MINE_TASK_CENTER = "mine_task_center";
    /**
     * The value repeats the field name letter for letter, ONEN included, so anything matching this
     * key must use exactly that text.
     */
    public static final String FIRST_ONEN_APP_LOGIN = "FIRST_ONEN_APP_LOGIN";
    //帖子是否查看过
    public static final String LOOKED_POST = "looked_post";
    /**
     * The value is circle_main, not an echo of the field name, so look for the value rather than
     * the name when tracing this key.
     */
    public final static String CACHE_CIRCLE = "circle_main";
    public final static String CACHE_CIRCLE_THEME = "circle_theme";
    public final static String HOME_NEW_CONCERN = "home_new_concern";
    /**
     * The value ends in _v2; any other text makes a separate key, and lookups through this
     * constant would no longer match whatever was kept under the old text.
     */
    public final static String HOME_RECOMMEND_CACHE = "home_recommend_cache_v2";
    public final static String HOME_NEW_CONCERN_ADD_HTML = "home_new_concern_add_html";
    public final static String HOME_HOT_TOPIC_ADD_CACHE = "home_hot_topic_add_cache";
    public final static String HOME_CONCERN_CACHE = "home_concern_cache";
    /**
     * Private and not final: other classes can neither read nor write it directly, only through
     * the getter and setter below. The setter can replace the key at run time, and every later
     * getter call returns the new text.
     */
    private static String SP_POST_INIT_DATA = "SP_POST_INIT_DATA";
    /**
     * Like every field here declared without final, this static String is not a compile-time
     * constant: it cannot serve as a switch case label, and each read fetches its current value,
     * which may have been reassigned since class load.
     */
    public static String SP_POST_MAIN_DATA = "SP_POST_MAIN_DATA";
    public static String SP_FORUM_RECOMMEND_DATA = "SP_FORUM_RECOMMEND_DATA";
    public static String SP_FORUM_PLATE_DATA = "SP_FORUM_PLATE_DATA";
    /**
     * The value drops the _All ending of the name; it is SP_FORUM_CONCERN_DATA.
     */
    public static String SP_FORUM_CONCERN_DATA_All = "SP_FORUM_CONCERN_DATA";
    /**
     * The value adds _DATA to the field name; SP_CIRCLE_MAIN below does the same.
     */
    public static String SP_CIRCLE_CATEGORY = "SP_CIRCLE_CATEGORY_DATA";
    public static String SP_TAB_DATA = "SP_TAB_DATA";
    public static String SP_CIRCLE_MAIN = "SP_CIRCLE_MAIN_DATA";
    public static String SP_CIRCLE_HOT_RECOMMEND = "SP_CIRCLE_HOT_RECOMMEND";
    /**
     * Final fields such as this are compile-time constants, so Java copies their text into the
     * classes that use them when those classes are compiled; changing the value here means those
     * classes must be rebuilt too.
     */
    public static final String HOME_LABEL_POP_DATA = "home_label_pop_data";
    public static final String SPLASH_LABEL_DATA = "splash_label_data";
    /**
     * The name ends in MAX but the value ends in _maxid.
     */
    public static final String HOME_NEW_RECOMMEND_NEW_ADD_MAX = "home_new_recommend_new_add_maxid";
    public static final String HOME_TOP_SEARCH_DATA_NEW = "home_top_search_data_new";
    public static final String HOME_TOP_SEARCH_INIT_DATA_NEW = "home_top_search_init_data_new";
    public static final String HOME_NEW_RECOMMEND_NEW = "home_new_recommend_new";
    public static final String SP_GF_RAFFLE = "sp_gf_raffle";
    public static final String NEW_HOME_CIRCLE_TOP = "new_home_circle_top";
    public static final String NEW_HOME_RECOMMEND_TOP = "NEW_HOME_RECOMMEND_TOP";
    public static final String NEW_HOME_GF_RECOMMEND = "new_home_gf_recommend";
    public static final String SP_PERSONAL_CENTER_DATA = "SP_PERSONAL_CENTER_DATA";
    /**
     * The value starts with new_ and reads new_commodity_search_record, which differs from the
     * name.
     */
    public static final String SP_COMMODITY_SEARCH_RECORD = "new_commodity_search_record";
    /**
     * As with the field above, the value carries a new_ prefix that the name lacks.
     */
    public static final String SP_SEARCH_RECORD = "new_search_record";
    //我的官方徽章
    public static final String SP_WELFARE_LABLE_DATA = "SP_WELFARE_LABLE_DATA";
    //榜单
    public static final String SP_RANKING_LIST = "SP_RANKING_LIST";
    //商城导航
    public static final String SP_SHOP_NAVIGATION_DATA = "SP_SHOP_NAVIGATION_DATA";
    //淘宝客猜你喜欢
    public static final String SP_TAOBAOKE_YOU_LIKE_LIST_DATA = "SP_TAOBAOKE_YOU_LIKE_LIST_DATA";
    //有赞充值列表
    public static final String SP_YOUZAN_SHOP_LIST = "SP_YOUZAN_SHOP_LIST";
    //福利中心分类列表
    public static String SP_WELFARE_CERNTER_DATA = "SP_WELFARE_CERNTER_DATA";
    //游戏分类列表
    public static final String SP_GAME_LIST = "SP_GAME_LIST";
    public static final String SP_MY_WALLET_DATA = "SP_MY_WALLET_DATA";
    //秘钥
    public static final String SP_YOUZAN_ACCESS_TOKEN="SP_YOUZAN_ACCESS_TOKEN";
    public static final String SP_MINE_CENTER_DIAMOND = "SP_MINE_CENTER_DIAMOND";
    //查看金钻数据
    public static String SP_MINE_LOOK_GOLDEN_DIAMOND_DATA = "SP_MINE_LOOK_GOLDEN_DIAMOND_DATA";
    /**
     * Non-final, although most fields around it are final, so its value can be changed at run
     * time.
     */
    public static String SP_MINE_LOOK_SIGN_IN_DATA = "SP_MINE_LOOK_SIGN_IN_DATA";
    //社团
    public static final String SP_SOCIATY_INDEX = "SP_SOCIATY_INDEX";
    public static final String SP_SOCIATY_DETAIL = "SP_SOCIATY_DETAIL";
    //福利中心 推荐
    public static final String SP_MAIN_WELFARE_CENTER_LIST = "sp_main_welfare_center_list";
    //福利中心 其它
    public static final String SP_GC_LIST = "SP_GC_LIST";
    //获取古币明细
    public static final String SP_GC_INCOME_DETAIL = "SP_GC_INCOME_DETAIL";
    //新版主页游戏
    public static final String SP_GAME_MAIN = "SP_GAME_MAIN";
    //新版主页商城
    public static final String SP_MAIN_SHOP_LIST = "sp_main_shop_list";
    /**
     * These five keys use lower-case values with an sp_ prefix, while most of their neighbours use
     * upper case.
     */
    public static final String SP_SHOP_COMMODITY_COLLECT_LIST = "sp_shop_commodity_collect_list";
    public static final String SP_MAIN_SHOP_BANNER_TAB = "sp_main_shop_banner_tab";
    public static final String SP_MAIN_CIRCLE_JOIN_ATTENTION = "sp_main_circle_join_attention";
    public static final String SP_MAIN_SHOP_JD_LIST = "sp_main_shop_jd_list";
    public static final String SP_MAIN_SHOP_COMMODITY_LIST = "sp_main_shop_commodity_list";
    //订单列表数据
    public static final String SP_ORDER_LIST_DATA = "SP_ORDER_LIST_DATA";
    /**
     * Non-final. Its text also starts the values of SP_LOCATION_LONGITUDE, SP_LOCATION_LATITUDE,
     * SP_LOCATION_DETAIL and SP_LOCATION_TIME, but each of those is a full string of its own, and
     * an exact comparison treats them as different keys.
     */
    public static String SP_LOCATION = "SP_LOCATION";
    public static final String SP_CHANNEL_CACHE = "sp_channel_cache";
    public static final String SP_HOME_CHANNEL_CACHE = "sp_home_channel_cache";
    public static final String SP_HOME_NEW_CHANNEL_CACHE = "sp_home_new_channel_cache";
    public static String SP_PRODUCT_DATA = "SP_PRODUCT_DATA";
    public static String SP_USERSIGN_IS_SUCCESS = "SP_USERSIGN_IS_SUCCESS";
    public static String SP_FIRSTLAUNCH_CIES = "SP_FIRSTLAUNCH_CIES";
    public static String SP_FIRSTLAUNCH_MYCIES = "SP_FIRSTLAUNCH_MYCIES";
    public static String SP_LOCATION_LONGITUDE = "SP_LOCATION_LONGITUDE";
    public static String SP_LOCATION_LATITUDE = "SP_LOCATION_LATITUDE";
    //我的板块话题
    public static String SP_MINE_ISSUE_TOPIC = "SP_MINE_ISSUE_TOPIC";
    /**
     * SP_MINE_ISSUE_TOPIC above and these keys share a prefix but differ in the last word, giving
     * one key per kind.
     */
    public static String SP_MINE_ISSUE_ISSUE = "SP_MINE_ISSUE_ISSUE";
    public static String SP_MINE_ISSUE_PRISE = "SP_MINE_ISSUE_PRISE";
    public static String SP_MINE_ISSUE_REPLY = "SP_MINE_ISSUE_REPLY";
    // 我的圈子收集
    public static String SP_MINE_ISSUE_COLLECT = "SP_MINE_ISSUE_COLLECT";

    // 收藏更多
    public static String SP_MINE_ISSUE_COLLECT_MORE = "SP_MINE_ISSUE_COLLECT_MORE";

    // 他人主页我的话题
    public static String SP_OTHER_MINE_PRESENTER = "SP_OTHER_MINE_PRESENTER";
    public static String SP_OTHER_MINE_POST = "SP_OTHER_MINE_POST";
    public static String SP_OTHER_MINE_REPLY = "SP_OTHER_MINE_REPLY";

    public static String SP_OTHER_MINE_CIRCLE = "SP_OTHER_MINE_CIRCLE";
    //他人主页我的发帖
    public static String SP_POST_OTHER_MINE_CIRCLE = "SP_POST_OTHER_MINE_CIRCLE";
    public static String SP_RESTARTAPP = "SP_RESTARTAPP";
    public static String SP_TOPIC_HANDPICKED_APP = "SP_TOPIC_HANDPICKED_APP";
    public static String SP_TOPIC_HOT_RECOMMEND = "SP_TOPIC_HOT_RECOMMEND";
    public static String SP_TOPIC_RELATED_CIRCLE = "SP_TOPIC_RELATED_CIRCLE";
    public  static  String  SP_CIRCLE_SORT="SP_CIRCLE_SORT";
    // 广告是否展示
    public static String SP_CONFIG_SHOW = "SP_CONFIG_SHOW";
    //圈子首页二级分类
    public static String SP_CIRCLE_SORT_TAB = "SP_CIRCLE_SORT_TAB";
    //是否引导页展示
    public static String SP_GUIDE_IS_GUID = "SP_GUIDE_IS_GUID";

    //视频引导
    public static String SP_VIDEO_GUIDE="SP_VIDEO_GUIDE";

    /**
     * SP_USERSIGN is the start of SP_USERSIGN_IS_SUCCESS above, yet the two are different strings
     * and so different keys.
     */
    public static String SP_USERSIGN="SP_USERSIGN";
    //权限提示
    public static String SP_PERMISS_TIP="SP_PERMISS_TIP_GUIDE";
    /**
     * The value keeps the CHANEL spelling and is a different key from SP_CHANNEL_CACHE and the
     * other channel keys.
     */
    public static String SP_CHANEL_DATA = "SP_CHANEL_DATA";
    //发帖选择栏目数据
    public static String SP_POST_SELECT_DATA = "SP_POST_SELECT_DATA";

    public static String SP_COOKIES = "SP_COOKIES";
    public static String SP_AGREEMENT = "SP_AGREEMENT";
    //签到当天日历数据
    public static String SP_CALENDER_TODAY = "SP_CALENDER_TODAY";
    //首页关注列表
    public static String SP_HOME_CONCER_LIST = "SP_HOME_CONCER_LIST";
    //配置
    public static String SP_CMSETTING_CATEGORY = "SP_CMSETTING_CATEGORY";
    //配置
    public static String SP_CMSETTING_ROLE = "SP_CMSETTING_ROLE";
    //配置
    public static String SP_CMSETTING_MARK = "SP_CMSETTING_MARK";
    //配置
    public static String SP_CMSETTING_FORBIDDEN = "SP_CMSETTING_FORBIDDEN";
    // 板块详情 json
    public static String SP_CIRCLE_SORT_DETAIL = "SP_CIRCLE_SORT_DETAIL";
    //账号首页本地存储位置信息
    public static String SP_HOME_CURRENT_POSITION = "SP_HOME_CURRENT_POSITION";
    //账号首页本地存储位置信息
    public static String SP_HOME_CURRENT_POSITION_NEW = "SP_HOME_CURRENT_POSITION_NEW";
    //板块主页
    public static String SP_CIRCLE_BASEINFO = "SP_CIRCLE_BASEINFO";

    //板块已加入数据存储
    public static String SP_CIRCLE_JOIN_VALUE = "SP_CIRCLE_JOIN_VALUE_";

    //板块已加入方法2
    public static String SP_CIRCLE_JOIN_VALUE_ARRAY = "SP_CIRCLE_JOIN_VALUE_ARRAY";
    //任务中心数据
    public static String SP_TASK_CERNTER_DATA = "SP_TASK_CERNTER_DATA";

    public static String SP_CIRCLE_NOTICE_DATA = "SP_CIRCLE_NOTICE_DATA";

    /**
     * Non-final like SP_LOCATION; its value differs from SP_LOCATION only by the _DETAIL ending.
     */
    public static String SP_LOCATION_DETAIL = "SP_LOCATION_DETAIL";
    //定位时间
    public static String SP_LOCATION_TIME = "SP_LOCATION_TIME";

    //发帖板块数据
    public static String SP_POST_HOME_SORT_LEFT = "SP_POST_HOME_SORT_LEFT";
    /**
     * The value ends in SP_POST_HOME_SORT_ROGHT, not RIGHT as in the name, so code must read and
     * write this key through the constant or that exact text.
     */
    public static String SP_POST_HOME_SORT_RIGHT = "SP_POST_HOME_SORT_ROGHT";

    //真实名称 头像 钻石 金钻
    public static String SP_MINE_BASEDATA = "SP_MINE_BASEDATA";
    //用户手机号
    public static String SP_MINE_USER_PHONE = "SP_MINE_USER_PHONE";
    //官方活动
    public static String SP_MINE_GF_ACTIVITY = "SP_MINE_GF_ACTIVITY";
    //古币明细
    public static String SP_MINE_GB_DETAIL = "SP_MINE_GB_DETAIL";
    //古币抽奖
    public static String SP_MINE_GB_PRIZE = "SP_MINE_GB_PRIZE";
    //游戏角色
    public static String SP_SPECIAL_MYROLE = "SP_SPECIAL_MYROLE";
    //全局拥有角色
    public static String SP_GAME_HAS = "SP_GAME_HAS";
    //首页兴趣 社区推荐
    public static String SP_HOME_RECOM_LIST = "SP_HOME_RECOM_LIST";
    //首页兴趣 社区推荐新
    public static String SP_HOME_RECOM_LIST_NEW = "SP_HOME_RECOM_LIST_NEW";
    public static String SP_HOME_RECOM_HEADER = "SP_HOME_RECOM_HEADER";
    //首页兴趣 - 个性签名
    public static String SP_HOME_RECOM_GXQ = "SP_HOME_RECOM_GXQ";
    //首页兴趣 - 按钮数量
    public static String SP_HOME_LABEL_COUNT = "SP_HOME_LABEL_COUNT";
    //我的商品库
    public static String SP_MINE_MY_PRODUCT_LIBRARY = "SP_MINE_MY_PRODUCT_LIBRARY";
    public static String SP_MINE_MY_CIRCLE_LIST_DATA = "SP_MINE_MY_CIRCLE_LIST_DATA";
    //首页
    public static String SP_HOME_HEAD_CIRCLE = "SP_HOME_HEAD_CIRCLE";
    /**
     * Declared final, unlike the non-final fields around it, so only this one is a compile-time
     * constant that can be a switch case label.
     */
    public static final String SP_HOME_MY_CIRCLE_MORE = "SP_HOME_MY_CIRCLE_MORE";
    public static String SP_SPLASH_AD = "SP_SPLASH_AD";
    public static String SP_SEARCH_KEYWORDS = "SP_SEARCH_KEYWORDS";
    //推荐圈子
    public static String SP_MINE_RECOMMEND_CIRCLE = "SP_MINE_RECOMMEND_CIRCLE";
    /**
     * The three search keyword keys differ only by their endings, so each names a separate entry.
     */
    public static String SP_SEARCH_KEYWORDS_CIRCLE = "SP_SEARCH_KEYWORDS_CIRCLE";
    public static String SP_SEARCH_KEYWORDS_NEW = "SP_SEARCH_KEYWORDS_NEW";
    public static final String SP_TASK_CENTER_SIGN_LIST = "SP_TASK_CENTER_SIGN_LIST";

    /**
     * The value is lower case, unlike the upper-case keys just above it.
     */
    public static final String INSTALL_AD_APK = "install_ad_apk";
    //板块未加入
    public static final String MAIN_CIRCLE_JOIN = "main_circle_join";
    //搜索记录
    public static final String CIRCLE_SEARCH_HISTORY = "circle_search_history";
    public static final String SP_MINE_ACTIS = "SP_MINE_ACTIS";
    public static final String SP_LIKE_AND_COLLECTION_DATA = "SP_LIKE_AND_COLLECTION_DATA";
    public static final String SP_JEWEL_RANKING_DATA = "SP_JEWEL_RANKING_DATA";
    /**
     * Differs from SP_JEWEL_RANKING_DATA only by _NEW, so the two are separate keys.
     */
    public static final String SP_JEWEL_RANKING_NEW_DATA = "SP_JEWEL_RANKING_NEW_DATA";

    //订单数
    public static final String SP_MYORDER_NUM = "SP_MYORDER_NUM";

    public static final String SP_CP_LIST = "SP_CP_LIST";

    public static final String SP_TKL_CACHE = "SP_TKL_CACHE";

    public static final String SP_WALLETS_INFO = "SP_WALLETS_INFO";

    public static final String SP_BABLANCE_LIST = "SP_BABLANCE_LIST";

    //自动回复列表
    public static String SP_AUTO_REPLY_LIST = "SP_AUTO_REPLY_LIST";

    public static String SP_CITY_HOT = "SP_CITY_HOT";

    public static String SP_CITY_LIST = "SP_CITY_LIST";

    public static String SP_GUIDE_IS_FIRST = "SP_GUIDE_IS_FIRST";

    public static String SP_GUIDE_GET_YS = "SP_GUIDE_GET_YS";

    public static String SP_UNION_AREA_CODE = "SP_UNION_AREA_CODE";

    //首页标签未读数 本地存储
    public static String SP_HOME_LABEL_RED_POINT = "SP_HOME_LABEL_RED_POINT";

    public static final String SP_HIS_CONCERN_CACHE = "SP_HIS_CONCERN_CACHE";
    public static final String SP_HIS_FANS_CACHE = "SP_HIS_FANS_CACHE";
    //他人我的 互粉
    public static final String SP_MINE_EACH_OTHER = "sp_mine_each_other";
    //他人我的 关注
    public static final String SP_MINE_USER_ATTENTION_LIST = "sp_mine_user_attention_list";
    //他人我的 豆芽
    public static final String SP_MINE_BEAN_VERMICELLI = "sp_mine_bean_vermicelli";
    /**
     * The value adds other_ after sp_, keeping it apart from sp_mine_bean_vermicelli above.
     */
    public static final String SP_OTHER_MINE_BEAN_VERMICELLI = "sp_other_mine_bean_vermicelli";
    /*登录后底部栏数据*/
    public static final String SP_MINE_BOTTOM_LOGINED_CACHE = "SP_MINE_BOTTOM_LOGINED_CACHE";
    /*未登录底部栏数据*/
    public static final String SP_MINE_BOTTOM_NOT_LOGIN_CACHE = "SP_MINE_BOTTOM_NOT_LOGIN_CACHE";

    public static final String SP_HIS_INTER_MORE_CACHE = "SP_HIS_INTER_MORE_CACHE";
    public static final String SP_HIS_COMMON_MORE_CACHE = "SP_HIS_COMMON_MORE_CACHE";
    /**
     * The value matches the field name exactly.
     */
    public static final String SP_CHANGE_CHANNEL_ORDER = "SP_CHANGE_CHANNEL_ORDER";

    //淘宝是否授权
    public static final String SP_TAOBAO_AUTHED= "SP_TAOBAO_AUTHED";

    /**
     * The five SP_OPEN_IS_SHOW fields hold bare section words, not echoes of their names: MINE is
     * "mine", SHOP "shop", MAIN "homepage", CIRCLE "circle" and MESSAGE "message".
     */
    public static final String SP_OPEN_IS_SHOW_MINE_AD = "mine";
    public static final String SP_OPEN_IS_SHOW_SHOP_AD = "shop";
    public static final String SP_OPEN_IS_SHOW_MAIN_AD = "homepage";
    public static final String SP_OPEN_IS_SHOW_CIRCLE_AD = "circle";
    public static final String SP_OPEN_IS_SHOW_MESSAGE_AD = "message";


    //有赞 cookie
    public static final String SP_YOUZAN_COOKIE_KEY="SP_YOUZAN_COOKIE_KEY";
    /**
     * Paired with SP_YOUZAN_COOKIE_KEY above: the two are separate keys that differ only in their
     * last word.
     */
    public static final String SP_YOUZAN_COOKIE_VALUE="SP_YOUZAN_COOKIE_VALUE";
    //第一次进去 打开主页
    public static final String SP_FIRST_OPEN_INDEX="SP_FIRST_OPEN_INDEX";

    /**
     * Returns the key's current value, which is "SP_POST_INIT_DATA" until setSpPostInitData is
     * called and after that the last text passed to it.
     */
    public static String getSpPostInitData() {
        return SP_POST_INIT_DATA;
    }

    /**
     * The parameter has the same name as the static field, so the assignment has to name the field
     * through CfSpUtils; without that prefix the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public static void setSpPostInitData(String SP_POST_INIT_DATA) {
        CfSpUtils.SP_POST_INIT_DATA = SP_POST_INIT_DATA;
    }
}
