package cn.net.vellazo.world.module.statistics;

/**
 * Holds the string constants used in statistics reports: action-type keys for lifecycle, click,
 * business and duration events, and display values for engagement, page, search and share kinds.
 * Changing a value changes the event name sent through setParams, while renaming only the field
 * does not.
 */
public class DataStatisticsConstant {
    //生命周期
    public static final String CLICK_START_PAGE = "click_start_page";
    /**
     * Lifecycle keys share the click_ prefix with the click keys below.
     */
    public static final String CLICK_ACTIVE_PAGE = "click_active_page";



    //点击事件收集
    public static final String CLICK_MESSAGE = "click_messae";//消息
    /**
     * Click keys can be passed as the type argument of DataStatisticsManager.clickTimeStatustucs,
     * which adds version and clickTime to the map.
     */
    public static final String CLICK_PUBLISH = "click_publish";//发帖
    public static final String CLICK_HOME = "click_home";//首页
    public static final String CLICK_CIRCLE = "click_circle";//圈子
    public static final String CLICK_SHOP = "click_shop";//商城
    public static final String CLICK_MINE = "click_mine";//我的
    public static final String CLICK_FOLLOW = "click_follow";//订阅
    public static final String CLICK_RECOMMEND = "click_recommend";//推荐
    public static final String CLICK_TOPIC = "click_topic";//话题
    public static final String CLICK_WELFARE = "click_wefare";//福利
    public static final String CLICK_ENTER_LOGIN = "click_enter_login";//登陆

    /**
     * Keys in this group describe actions on circles, posts, comments and sharing rather than tab
     * navigation.
     */
    public static final String CHICK_CIRCLE_DETAIL = "chick_circle_detail";//圈子详情
    public static final String CLICK_CONTENT = "click_content";//帖子内容详情
    public static final String CLICK_JOIN_CIRCLE = "click_join_circle";//加入圈子
    public static final String CLICK_AUTHOR = "click_author";//作者头像
    public static final String CLICK_CIRCLE_CLASSIFY = "click_circle_classify";//分类筛选
    public static final String CLICK_COMMENT_BOX = "click_comment_box";//评论框位置
    public static final String CLICK_SEND_COMMENT = "click_send_comment";//发表评论
    public static final String CLICK_LIKE = "click_like";//点赞
    public static final String CLICK_CANCEL_LIKE = "click_cancel_like";//取消点赞
    public static final String CLICK_COLLECT = "click_collect";//收藏
    public static final String CLICK_CANCEL_COLLECT = "click_cancel_collect";//取消收藏
    public static final String CLICK_SHARE = "click_share";//分享
    public static final String CLICK_CANCEL_SHARE = "click_cancel_share";//取消分享
    public static final String CLICK_CANCEL_PUBLISH = "click_cancel_publish";//取消发表

    //业务类型
    public static final String BIZ_TYPE_REGISTER = "biz_type_register";//注册
    /**
     * Business-type values share the biz_type_ prefix, which sets them apart from the click_ and
     * duration_ keys.
     */
    public static final String BIZ_TYPE_LOGIN = "biz_type_login";//登陆
    public static final String BIZ_TYPE_FORGET_PWD = "biz_type_forget_pwd";//忘记密码
    public static final String BIZ_TYPE_BIND_PHONE = "biz_type_bind_phone";//绑定手机

    //时长收集
    public static final String DURATION_MESSAGE = "duration_message";//消息首页时长
    /**
     * DURATION_USE is the action type used by statisticsUseTime; any of these keys can be passed
     * as actionType to statisticsDuration.
     */
    public static final String DURATION_RECOMMEND = "duration_recommend";//推荐首页时长
    public static final String DURATION_FOLLOW = "duration_follow";//关注首页时长
    public static final String DURATION_USE = "duration_use";//app使用时长
    public static final String DURATION_TOPIC = "duration_topic";//话题时长
    public static final String DURATION_CONTENT = "duration_content";//帖子内容时长
    public static final String DURATION_CIRCLE = "duration_circle";//圈子内容时长

    //互动类型
    public static final String ENGAGE_TYPE_CIRCLE = "圈子";
    /**
     * Unlike the keys above, these values are Chinese words, not snake_case identifiers;
     * ENGAGE_TYPE_CIRCLE, PAGE_NAME_CIRCLE and SEARCH_TYPE_CIRCLE hold identical text, so a
     * receiver cannot tell them apart by value alone.
     */
    public static final String ENGAGE_TYPE_TOPIC = "话题";
    public static final String ENGAGE_TYPE_POST = "帖子";
    public static final String ENGAGE_TYPE_COMMENT = "评论";

    //页面名称
    public static final String PAGE_NAME_POST = "帖子";
    /**
     * PAGE_NAME_POST holds the same text as ENGAGE_TYPE_POST.
     */
    public static final String PAGE_NAME_CIRCLE = "圈子";

    //搜索类型
    public static final String SEARCH_TYPE_ALL = "综合";
    public static final String SEARCH_TYPE_POST = "文章";
    public static final String SEARCH_TYPE_USER = "用户";
    public static final String SEARCH_TYPE_SHOP = "商品";
    /**
     * SEARCH_TYPE_TOPIC holds the same text as ENGAGE_TYPE_TOPIC.
     */
    public static final String SEARCH_TYPE_TOPIC = "话题";
    public static final String SEARCH_TYPE_CIRCLE = "圈子";

    //分享平台
    public static final String SHARE_TO_SINA = "微博";
    public static final String SHARE_TO_WE_CHAT = "微信";
    /**
     * The only share value written in Latin letters.
     */
    public static final String SHARE_TO_QQ = "QQ";
    public static final String SHARE_TO_WE_CHAT_FRIEND_CIRCLE = "朋友圈";
    public static final String SHARE_TO_OPEN_BROWSER = "打开浏览器";
    public static final String SHARE_TO_GROUP_CHAT = "群聊";
    public static final String SHARE_TO_COPY_LINK = "复制链接";
    public static final String SHARE_GENERAL_IMAGE = "生成图片";



}
