/*
 * Holds the string route keys for the app's screens. Each is a public static final String made by
 * appending a name to the shared prefix GFAN, so every value reads /app/<name>; for example,
 * GFAN_HOME becomes /app/home_fragment. The class has no methods or state, so callers read the
 * fields directly. Each value is a compile-time constant expression, so it can serve as an
 * annotation argument or a switch label, and the compiler copies it into every class that uses it.
 * A changed value therefore reaches a caller only after that caller is recompiled.
 */
package cn.net.vellazo.world.common;

/**
 * 地址路由
 */
public class ARouterConstants {

    /** 首页整个模块的路由前缀*/
    public static final String GFAN = "/app/";
    /**主页**/
    public static final String GFAN_HOME = GFAN + "home_fragment";

    /**
     * Resolves to /app/home_circle_fragment. It is a different string from GFAN_MAIN_CIRCLE
     * (/app/gfan_main_circle) and GFAN_CIRCLE_MAIN (/app/circle_main), so the three are separate
     * keys despite their similar names.
     */
    public static final String GFAN_HOME_CIRCLE = GFAN + "home_circle_fragment";
    /**游戏主页**/
    public static final String GFAN_GAME = GFAN + "game_fragment";
    /**
     * Resolves to /app/game_all. Every key in this group shares the GFAN prefix, so two keys are
     * equal exactly when their suffixes are equal.
     */
    public static final String GFAN_GAME_ALL = GFAN + "game_all";
    public static final String GFAN_GAME_TAG = GFAN + "game_tag";
    /**
     * The suffix repeats gfan_, giving /app/gfan_game_detail_activity. Prefix and suffix are
     * joined as plain text with no separator added, which is why GFAN itself ends in a slash.
     */
    public static final String GFAN_GAME_DETAIL_ACTIVITY = GFAN + "gfan_game_detail_activity";
    /**
     * The value is /app/publish_gfan_select_game. Its word order does not follow the constant
     * name, so trace the route by its value, not its name.
     */
    public static final String GFAN_PUBLISH_SELECT_GAME = GFAN + "publish_gfan_select_game";
    /**圈子主页**/
    public static final String GFAN_UNION = GFAN + "union_fragment";
    /**消息主页**/
    public static final String GFAN_MSG = GFAN + "msg_fragment";
    /**
     * GFAN_MSG above is /app/msg_fragment and this is /app/message. The two strings are unrelated,
     * and neither is built from the other.
     */
    public static final String GFAN_MESSAGE = GFAN + "message";
    /**个人主页**/
    public static final String GFAN_MINE = GFAN + "mine_fragment";
    /**钱包主页**/
    public static final String GFAN_WALLET = GFAN +"wallet_fragment";
    /**
     * Differs from GFAN_WALLET only in its ending: /app/wallet_activity versus
     * /app/wallet_fragment.
     */
    public static final String GFAN_WALLET_ACTIVITY = GFAN + "wallet_activity";
    /**群主主页**/
    public static final String GFAN_OUENDAN = GFAN + "ouendan_fragment";
    /**挖矿主页**/
    public static final String GFAN_WAKUANG = GFAN + "wakuang_fragment";

    /**
     * The name lacks the GFAN_ prefix, but the value is built from GFAN like the rest, so it still
     * reads /app/notification_fragment.
     */
    public static final String NOTIFICATION_FRAGMENT = GFAN + "notification_fragment";

    /**web浏览器***/
    public static final String GFAN_WEB_VIEW_FRAGMENT = GFAN + "home_webview_fragment";

    /**搜索主页**/
    public static final String GFAN_SEARCH = GFAN + "gfan_search";
    /**搜索结果**/
    public static final String GFAN_NEW_SEARCH_RESULT = GFAN + "new_search_result";

    /**图片、视频分享**/
    public static final String GFAN_SHARE_IMAGE = GFAN + "share_image";
    /**
     * The value /app/gfan_new_share_image is a separate key from GFAN_SHARE_IMAGE, which is
     * /app/share_image.
     */
    public static final String GFAN_NEW_SHARE_IMAGE = GFAN + "gfan_new_share_image";
    /**视频播放**/
    public static final String GFAN_PLAY_VIDEO = GFAN + "gfan_play_video";

    /**
     * The value is /app/video_detail_page. Compare SINGLE_VIDEO_DETAIL, which is
     * /app/single_video_detail.
     */
    public static final String VIDEO_DETAIL_PAGE = GFAN + "video_detail_page";

    /**图片展示**/
    public static final String GFAN_SHOW_IMAGE = GFAN + "gfan_show_image";

    /**
     * Resolves to /app/photo_pre_activity.
     */
    public static final String GFAN_PHOTO_PRE_ACTIVITY = GFAN + "photo_pre_activity";

    /**主页圈子**/
    public static final String GFAN_MAIN_CIRCLE = GFAN + "gfan_main_circle";

    /**主页圈子**/
    public static final String GFAN_MAIN_CIRCLE_JOINED = GFAN + "main_circle_joined";

    /**圈子**/
    public static final String MINE_INFO_CIRCLE = GFAN + "mine_info_circle";

    /**
     * Another key named without GFAN_ whose value still sits under the prefix:
     * /app/other_mine_circle_more.
     */
    public static final String OTHER_MINE_CIRCLE_MORE = GFAN + "other_mine_circle_more";

    /**圈子搜索**/
    public static final String CIRCLE_SEARCH = GFAN + "circle_search";

    /**
     * The value is /app/circle_search_result. CIRCLE_SEARCH's /app/circle_search is a leading part
     * of it, so only whole-string comparison tells the two apart.
     */
    public static final String CIRCLE_SEARCH_RESULT = GFAN + "circle_search_result";

    /**圈子个人人员列表**/
    public static final String CIRCLE_ROLE_USER_LIST = GFAN + "circle_role_user_list";



    /**登陆**/
    public static final String GFAN_LOGIN = GFAN + "login";
    /**第三方登陆**/
    public static final String GFAN_WECHAT_LOGIN = GFAN + "wechat_login";

    /**
     * The value is /app/phone_login. The missing space before the literal does not change the
     * result.
     */
    public static final String GFAN_PHONE_LOGIN = GFAN +"phone_login";

    /**
     * The value is /app/wel_webview, with webview written as one word, unlike GFAN_WEB_VIEW's
     * /app/web_view.
     */
    public static final String GFAN_WEL_WEBVIEW = GFAN +"wel_webview";

    /**
     * Resolves to /app/account_login.
     */
    public static final String GFAN_ACCOUNT_LOGIN = GFAN +"account_login";

    public static final String GFAN_WECHAT_BIND_PHONE_GET_CODE = GFAN +"wechat_bind_phone_get_code";

    /**
     * The suffix is upper case, so the value is /app/GFAN_QR_CODE. Java string comparison is case
     * sensitive, so a lower-case spelling of the same path is a different key.
     * GFAN_MINE_EACH_OTHER below follows the same style with /app/MINE_EACH_OTHER.
     */
    public static final String GFAN_QR_CODE = GFAN + "GFAN_QR_CODE";
    /**二维码内容 扫一扫或分享名片**/
    public static final String GFAN_MINE_EACH_OTHER = GFAN + "MINE_EACH_OTHER";
    /**其他人主页**/
    public static final String GFAN_OTHER_PEOPLE = GFAN + "other_people";
    /**
     * The value /app/other_people_concern starts with all of GFAN_OTHER_PEOPLE's
     * /app/other_people. Matching these two by prefix alone would confuse them.
     */
    public static final String GFAN_OTHER_PEOPLE_CONCERN = GFAN + "other_people_concern";

    /**
     * Resolves to /app/home_gf_recommend.
     */
    public static final String GFAN_HOME_GF_RECOMMEND = GFAN + "home_gf_recommend";
    /**设置**/
    public static final String GFAN_SETTING = GFAN + "setting";

    /** 设置隐私 **/
    public static final String GFAN_SETTING_PRIVACY_SET= GFAN+"setting_privacy";
    /** 安全设置 **/
    public static final String GFAN_SETTING_SAFETY = GFAN+"setting_safety";
    /**
     * The value is /app/setting_push_msg. Like the other setting keys, it sits directly under
     * /app/ rather than being nested below GFAN_SETTING's value.
     */
    public static final String GFAN_SETTING_PUSH_MSG = GFAN + "setting_push_msg";
    /** 修改密码-绑定手机 **/
    public static final String GFAN_CHANGE_PWD_PHONE = GFAN+"change_pwd_phone";


    /**修改密码**/
    public static final String GFAN_CHANGE_PWD = GFAN + "change_pwd";
    /**社区推广**/
    public static final String GFAN_SETTING_AS_GF = GFAN + "setting_as_gf_app";
    /**绑定手机**/
    public static final String GFAN_BIND_PHONE = GFAN + "bind_phone";
    /** 绑定手机成功页面**/
    public static final String GFAN_BIND_PHONE_RESULT=GFAN+"bind_phone_result";
    /**意见反馈**/
    public static final String GFAN_SETTING_ADVISE = GFAN + "setting_advise";
    /**
     * The value is /app/new_publish. The two keys below extend this suffix to
     * /app/new_publish_link and /app/new_publish_select_circle.
     */
    public static final String GFAN_NEW_PUBLISH = GFAN + "new_publish";
    public static final String GFAN_NEW_PUBLISH_LINK = GFAN + "new_publish_link";
    public static final String GFAN_NEW_PUBLISH_SELECT_CIRCLE = GFAN + "new_publish_select_circle";
    /**无手机用户重置密码**/
    public static final String GFAN_CHANGE_PSD_NO_PHONE = GFAN + "change_psd_no_phone";
    /**重置密码**/
    public static final String GFAN_RESET_PWD = GFAN + "reset_pwd";
    /**选择图片**/
    public static final String GFAN_NEW_PICTURE = GFAN + "new_picture";
    /**拍摄**/
    public static final String GFAN_SHOOT = GFAN + "shoot";

    /**
     * Resolves to /app/other_collect.
     */
    public static final String GFAN_OTHER_COLLECT = GFAN + "other_collect";
    /**添加游戏**/
    public static final String GFAN_MINE_GAME = GFAN + "mine_game";
    /**选择城市**/
    public static final String GFAN_SELECT_CITY = GFAN + "select_city";

    /**
     * Resolves to /app/mine_occupation.
     */
    public static final String GFAN_MINE_OCCUPATION = GFAN + "mine_occupation";
    /**兴趣标签**/
    public static final String GFAN_BE_INTERESTED_TAG = GFAN + "be_interested_tag";
    /**搜索结果**/
    public static final String GFAN_SEARCH_RESULT = GFAN + "gfan_search_result";

    public static final String GFAN_MINE_TASK_CENTER = GFAN + "mine_task_center";
    /**
     * The value /app/mine_user_attention and GFAN_ATTENTION_LIST's /app/attention_list on the next
     * line are distinct keys.
     */
    public static final String GFAN_MINE_USER_ATTENTION = GFAN + "mine_user_attention";
    public static final String GFAN_ATTENTION_LIST = GFAN + "attention_list";


    /**领取G币**/
    public static final String GFAN_G_COIN_CHANGE = GFAN + "g_coin_change";
    /**
     * The value is /app/mine_my_gcoin. The three keys after it use a gfan_gc_ suffix instead.
     */
    public static final String GFAN_MINE_MY_GCOIN = GFAN + "mine_my_gcoin";
    public static final String GFAN_GC_INCOME_DETAIL = GFAN + "gfan_gc_income_detail";
    public static final String GFAN_GC_RECEIVE_MONEY = GFAN + "gfan_gc_receive_money";
    /**
     * The value /app/gfan_gc_receive_money_share_img begins with the whole of
     * GFAN_GC_RECEIVE_MONEY's value, so only an exact match separates the two.
     */
    public static final String GFAN_GC_RECEIVE_MONEY_SHARE_IMG = GFAN + "gfan_gc_receive_money_share_img";
    /**分享图片**/
    public static final String GFAN_TAOBAOKE_SHARE_IMAGE = GFAN + "GFAN_TAOBAOKE_SHARE_IMAGE";

    /**我的关注**/
    public static final String GFAN_MY_CONCERNED = GFAN + "my_concerned";

    /**
     * Resolves to /app/my_team.
     */
    public static final String GFAN_MY_TEAM = GFAN + "my_team";
    /**我的粉丝**/
    public static final String GFAN_MY_FANS = GFAN + "my_fans";
    /**共同关注更多**/
    public static final String GFAN_HIS_COMMON_CONCERN_MORE = GFAN + "other_his_concern_more";

    /**
     * The value is /app/union_manager_main. GFAN_CIRCLE_MANAGER_MAIN further down is
     * /app/circle_manager_main.
     */
    public static final String GFAN_UNION_MANAGER_MAIN = GFAN + "union_manager_main";

    public static final String GFAN_GF_GB_LIST = GFAN + "gf_gb_list";

    /**
     * The value is /app/gf_gb_phone_edit, which carries a gf_gb_ part that the constant name
     * lacks.
     */
    public static final String GFAN_GF_PHONE_EDIT = GFAN + "gf_gb_phone_edit";
    /**民审个性签名**/
    public static final String GFAN_GF_UPDATE_USER_SIGN = GFAN + "gf_gb_update_user_sign";

    /**
     * The value is /app/gf_gb_update_user_name, paired with GFAN_GF_UPDATE_USER_SIGN's
     * /app/gf_gb_update_user_sign.
     */
    public static final String GFAN_GF_UPDATE_USER_NAME = GFAN + "gf_gb_update_user_name";

    /**
     * The value is /app/topic_media. The missing space before the literal does not change it.
     */
    public static final String GFAN_TOPIC_MEDIA = GFAN +"topic_media";
    /**首页圈子广场**/
    public static final String GFAN_HOME_TOPIC_SQUARE = GFAN + "home_topic_square";
    /**
     * The value /app/topic_square is separate from GFAN_HOME_TOPIC_SQUARE's
     * /app/home_topic_square.
     */
    public static final String GFAN_TOPIC_SQUARE = GFAN + "topic_square";
    public static final String GFAN_TOPIC_SEARCH = GFAN + "topic_search";

    /**
     * Resolves to /app/topic_main.
     */
    public static final String GFAN_TOPIC_MAIN = GFAN + "topic_main";
    /**热门推荐**/
    public static final String GFAN_TOPIC_HOT_RECOMMEND= GFAN +"topic_hot_recommend";
    /**APP精选**/
    public static final String GFAN_TOPIC_HANDPICKED_APP= GFAN +"topic_handpicked_app";
    /**相关圈子**/
    public static final String GFAN_TOPIC_RELATED_CIRCLE= GFAN +"topic_related_circle";
    /**创建公会**/
    public static final String GFAN_CREATE_UNION = GFAN + "gfan_create_union";
    /**展示URL**/
    public static final String GFAN_WEB_VIEW =GFAN +"web_view";
    /**
     * The value is /app/cf_act_web_view. The suffix starts with cf where the name has GF, so look
     * this route up by its value.
     */
    public static final String GFAN_GF_ACT_WEB_VIEW = GFAN + "cf_act_web_view";
    public static final String GFAN_FRAGMENT_H5 = GFAN +"fragment_h5";
    /**
     * The value /app/fragment_h5_unscroll extends GFAN_FRAGMENT_H5's /app/fragment_h5.
     */
    public static final String GFAN_FRAGMENT_H5_UNSCROLL = GFAN +"fragment_h5_unscroll";

    /**帖子详情**/
    public static final String GFAN_POSTING = GFAN + "posting";
    /**富文本详情**/
    public static final String GFAN_RICH_TEXT_DETAIL = GFAN + "rich_text_detail";
    /**图文详情**/
    public static final String GFAN_PHOTO_TEXT_DETAIL = GFAN + "photo_text_detail";

    /**
     * Named without GFAN_, but the value is /app/single_video_detail.
     */
    public static final String SINGLE_VIDEO_DETAIL = GFAN + "single_video_detail";

    public static final String GFAN_EDIT_GROUPNAME = GFAN + "edit_groupname";
    /**
     * The value /app/group is a leading part of every group_ key nearby, such as
     * /app/group_manage, so only whole-string equality distinguishes them.
     */
    public static final String GFAN_GROUP = GFAN + "group";
    /**群管理**/
    public static final String GFAN_GROUP_MANAGE = GFAN + "group_manage";
    /**群用户列表**/
    public static final String GFAN_GROUP_USER = GFAN + "group_user";
    /**群成员列表**/
    public static final String GFAN_GROUP_LIST = GFAN + "group_list";

    /**
     * The value is /app/group_select_user_num. The group_ part appears only in the string, not in
     * the constant name.
     */
    public static final String GFAN_SELECT_USER_NUM = GFAN + "group_select_user_num";

    /**
     * The three nim_ keys share one naming style: /app/nim_user_list, /app/nim_contact_list and
     * /app/nim_black_list.
     */
    public static final String GFAN_NIM_USER_LIST = GFAN + "nim_user_list";
    public static final String GFAN_NIM_CONTACT_LIST = GFAN + "nim_contact_list";
    public static final String GFAN_NIM_BLACK_LIST = GFAN + "nim_black_list";

    /**
     * The value is /app/edit_circle_desc. Each of the four edit_ keys here is GFAN plus its own
     * suffix, and none depends on another.
     */
    public static final String GFAN_EDIT_CIRCLE_DESC = GFAN + "edit_circle_desc";
    public static final String GFAN_EDIT_CIRCLE_NAME = GFAN + "edit_circle_name";
    public static final String GFAN_EDIT_JOINCIRCLE_MESSAGE = GFAN + "edit_joincircle_message";
    public static final String GFAN_EDIT_ROLE_NAME = GFAN + "edit_role_name";

    /**社区个人消息**/
    public static final String GFAN_USER_MESSAGE = GFAN + "user_message";
    /**帖子评论**/
    public static final String GFAN_POST_REPLY = GFAN + "post_reply";
    /**文章点赞评论列表**/
    public static final String GFAN_MSG_LIKE_COLLECTION = GFAN + "msg_like_collection";
    /**文章评论**/
    public static final String GFAN_POST_ABOUT = GFAN + "post_about";
    public static final String GFAN_RECOMMEND_USER = GFAN + "recommend_user";
    public static final String GFAN_TIPOFF_USER = GFAN + "tipoff_user";
    /**
     * Resolves to /app/setting_user_circle.
     */
    public static final String GFAN_SETTING_USER_CIRCLE = GFAN + "setting_user_circle";
    /**
     * Resolves to /app/post_draft.
     */
    public static final String GFAN_POST_DRAFT = GFAN + "post_draft";
    public static final String GFAN_POST_RICH_EDIT = GFAN + "post_rich_edit";
    /**
     * The value is /app/post_long_edit, next to /app/post_rich_edit on the line above.
     */
    public static final String GFAN_POST_LONG_EDIT = GFAN + "post_long_edit";
    public static final String GFAN_VIDEO_EDIT = GFAN + "video_edit";

    /**
     * The value is /app/video_play, a different string from GFAN_PLAY_VIDEO's
     * /app/gfan_play_video.
     */
    public static final String GFAN_VIDEO_PLAY = GFAN + "video_play";

    public static final String GFAN_VIDEO_LIVE = GFAN + "video_live";

    /**
     * Resolves to /app/post_link.
     */
    public static final String GFAN_POST_LINK = GFAN + "post_link";

    /** 圈子相关**/
    public static final String GFAN_CIRCLE_MAIN = GFAN + "circle_main";
    /**
     * The value is /app/circle_edit, without the notice word found in the name. GFAN_CIRCLE_NOTICE
     * on the next line is /app/circle_notice.
     */
    public static final String GFAN_CIRCLE_NOTICE_EDIT = GFAN + "circle_edit";
    public static final String GFAN_CIRCLE_NOTICE = GFAN + "circle_notice";
    /**
     * The value is /app/circle_manage_set. Its _ONSET counterpart below is
     * /app/circle_manage_set_onset.
     */
    public static final String GFAN_CIRCLE_MANAGE_SET = GFAN + "circle_manage_set";
    public static final String GFAN_CIRCLE_SELECT_ROLE = GFAN + "circle_select_role";
    public static final String GFAN_CIRCLE_JOINTYPE = GFAN + "circle_jointype";
    public static final String GFAN_CIRCLE_EDIT_CATEGORY = GFAN + "circle_edit_category";
    public static final String GFAN_CIRCLE_EDIT_BASEINFO = GFAN + "circle_edit_baseinfo";
    public static final String GFAN_CIRCLE_CATEGORY_LIST = GFAN + "circle_category_list";
    public static final String GFAN_CIRCLE_EDIT_ROLE = GFAN + "circle_edit_role";
    public static final String GFAN_CIRCLE_TOPIC_LIST = GFAN + "circle_topic_list";
    /**
     * Each _ONSET key appends _onset to a base suffix, so /app/circle_topic_list becomes
     * /app/circle_topic_list_onset. The role variant's base, /app/circle_role_list, is declared
     * much later as GFAN_CIRCLE_ROLE_LIST.
     */
    public static final String GFAN_CIRCLE_TOPIC_LIST_ONSET = GFAN + "circle_topic_list_onset";
    public static final String GFAN_CIRCLE_CATEGORY_LIST_ONSET = GFAN + "circle_category_list_onset";
    public static final String GFAN_CIRCLE_ROLE_LIST_ONSET = GFAN + "circle_role_list_onset";
    public static final String GFAN_CIRCLE_MANAGE_SET_ONSET = GFAN + "circle_manage_set_onset";
    /**
     * Resolves to /app/circle_create.
     */
    public static final String GFAN_CIRCLE_CREATE = GFAN + "circle_create";


    /**
     * The value is /app/union_main even though the name says CIRCLE. GFAN_UNION, at
     * /app/union_fragment, is a different string.
     */
    public static final String GFAN_CIRCLE_UNION_MAIN = GFAN + "union_main";
    public static final String GFAN_CIRCLE_MANAGER_MAIN = GFAN + "circle_manager_main";
    public static final String GFAN_CIRCLE_MY_CONTEXT = GFAN + "circle_my_context";
    /**
     * The value is /app/circle_detail. GFAN_CIRCLE_DETAIL_REPLY_LIST below is
     * /app/gfan_circle_detail_reply_list, which does not start with this value.
     */
    public static final String GFAN_CIRCLE_DETAIL= GFAN + "circle_detail";

    /**
     * Resolves to /app/download_file.
     */
    public static final String GFAN_DOWNLOAD_FILE = GFAN + "download_file";

    /**引导**/
    public static final String GFAN_FIRSTLAUNCH_PHONE = GFAN + "firstlaunch_phone";
    public static final String GFAN_FIRSTLAUNCH_ANI = GFAN + "firstlaunch_ani";
    /**
     * Named without GFAN_ while its neighbours carry it, but the value is still
     * /app/firstlaunch_select_sex.
     */
    public static final String FIRSTLAUNCH_SELECT_SEX = GFAN + "firstlaunch_select_sex";
    public static final String GFAN_FIRSTLAUNCH_HOBBY = GFAN + "firstlaunch_hobby";
    public static final String GFAN_FIRSTLAUNCH_CIRCLE = GFAN + "firstlaunch_circle";

    public static final String GFAN_INTERACT_MANAGE = GFAN + "interact_manage";
    /**
     * Resolves to /app/a_little_infomation, spelled exactly as in the literal.
     */
    public static final String A_LITTLE_INFOMATION = GFAN + "a_little_infomation";

    /**
     * Repeats gfan_ inside the suffix, giving /app/gfan_circle_detail_reply_list.
     */
    public static final String GFAN_CIRCLE_DETAIL_REPLY_LIST = GFAN + "gfan_circle_detail_reply_list";


    public static final String GFAN_RETRIEVE_PASSWORD =GFAN + "retrieve_password";

    /**
     * The value /app/retrieve_pwd and GFAN_RETRIEVE_PASSWORD's /app/retrieve_password are two
     * distinct keys.
     */
    public static final String GFAN_RETRIEVE_PWD =GFAN + "retrieve_pwd";

    public static final String GFAN_REALNAME_VERIFY =GFAN + "realname_verify";

    /**
     * Resolves to /app/face_verify_activity.
     */
    public static final String GFAN_FACE_VERIFY_ACTIVITY =GFAN + "face_verify_activity";

    /**
     * Resolves to /app/verify_success_activity.
     */
    public static final String GFAN_VERIFY_SUCCESS_ACTIVITY =GFAN + "verify_success_activity";

    /**赠送地址**/
    public static final String GFAN_WRITE_ADDRESS = GFAN + "write_address";
    /**排序**/
    public static final String GFAN_PERSONALIZE_SORT = GFAN + "personalize_sort";

    /**************任务************************/
    /**任务详情**/
    public static final String GFAN_TASK_DETAIL = GFAN + "gfan_task_detail";

    /**************红包************************/
    public static final String GFAN_HB_RECORD_ACTIVITY = "/app/hb_record_activity";
    /**
     * GFAN_HB_RECORD_ACTIVITY above writes /app/ as a literal instead of using GFAN. It equals
     * GFAN plus hb_record_activity today, but it would not follow a change to GFAN, whereas this
     * key, /app/raffle_activity, would.
     */
    public static final String GFAN_RAFFLE_ACTIVITY = GFAN + "raffle_activity";

    /**************通知************************/
    /**主页**/
    public static final String GFAN_MSG_NOTICE = GFAN + "msg_notice";
    /**
     * The value /app/msg_notice_detail extends GFAN_MSG_NOTICE's suffix msg_notice.
     */
    public static final String GFAN_MSG_NOTICE_DETAIL = GFAN + "msg_notice_detail";
    public static final String GFAN_MSG_MALL_MSG = GFAN + "msg_mall_msg";

    /**************搜索************************/
    /**主页**/
    public static final String GFAN_SEARCH_PAGE = GFAN + "search_page";
    /**搜索结果**/
    public static final String GFAN_SEARCH_RESULT_PAGE = GFAN + "search_result_page";

    /**聊天**/
    public static final String GFAN_NIM_SESSION_LIST = GFAN + "nim_session_list";

    /**
     * Resolves to /app/nim_share.
     */
    public static final String GFAN_NIM_SHARE = GFAN + "nim_share";

    /**
     * Resolves to /app/create_topic.
     */
    public static final String GFAN_CREATE_TOPIC = GFAN + "create_topic";

    /**************圈子************************/
    public static final String GFAN_CIRCLE_ROLE_LIST = GFAN + "circle_role_list";

    /**
     * Resolves to /app/circle_role_permiss_list, with permiss spelled as in the literal.
     */
    public static final String GFAN_CIRCLE_ROLE_PERMISS_LIST = GFAN + "circle_role_permiss_list";

    /**
     * The extra space before the equals sign changes nothing; the value is
     * /app/gfan_circle_image_view_pager.
     */
    public static final String GFAN_CIRCLE_IMAGE_VIEW_PAGER  = GFAN +"gfan_circle_image_view_pager";

    /**
     * Resolves to /app/my_circle.
     */
    public static final String GFAN_MY_CIRCLE  = GFAN +"my_circle";

    /***************************个人主页*****************/
    /**
     * 我的钻石
     */
    public static final String GFAN_MINE_GOLD_DIAMOND= GFAN + "mine_gold_diamond";

    /**
     * Resolves to /app/mine_issue.
     */
    public static final String GFAN_MINE_ISSUE= GFAN + "mine_issue";




    /***************************拼团活动*****************/

    public static final String GFAN_FRAGMENT_ORDER_GROUP_LIST= GFAN + "fragment_order_group_list";

    public static final String GFAN_FRAGMENT_JD_COMMODITY_LIST= GFAN + "fragment_jd_commodity_list";

    public static final String GFAN_JD_COMMODITY_LIST= GFAN + "jd_commodity_list";

    /**
     * Resolves to /app/my_order.
     */
    public static final String GFAN_MY_ORDER= GFAN + "my_order";

    public static final String GFAN_JEWEL_RANKING= GFAN + "jewel_ranking";

    /**
     * Named without GFAN_, but the value is /app/commodity_search_main.
     */
    public static final String COMMODITY_SEARCH_MAIN= GFAN + "commodity_search_main";

    /***************************消息通知*****************/
    public static final String COMMENT_DETAIL_PAGE= GFAN + "comment_detail_page";

    /***************************折扣券、原力值*****************/

    public static final String GFAN_INCOMDE_DETAIL= GFAN + "income_detail";
    /**
     * The name reads INCOMDE, but the value is /app/recent_income. GFAN_INCOMDE_DETAIL above is
     * likewise /app/income_detail.
     */
    public static final String GFAN_RECENT_INCOMDE = GFAN + "recent_income";
    public static final String GFAN_WITHDRAW_RECORD = GFAN + "withdraw_record";
    public static final String GFAN_YUANLI_GC_ACTIVITY = GFAN + "yuanli_gc_activity";
    /**
     * The value is /app/yuanli_record_activity. Its neighbour is /app/yuanli_gc_activity.
     */
    public static final String GFAN_YUANLI_RECORD_ACTIVITY = GFAN + "yuanli_record_activity";

    /**
     * The value is /app/gfan_my_rough, with my where the name has MINE.
     */
    public static final String GFAN_MINE_ROUGH=GFAN+"gfan_my_rough";

    /*********************************淘宝客**************************/
    public static final String GFAN_FRAGMENT_TAOBAOKE= GFAN + "fragment_taobaoke";

    public static final String GFAN_FRAGMENT_TAOBAOKE_COMMODITY_LIST= GFAN + "fragment_taobaoke_commodity_list";

    public static final String GFAN_FRAGMENT_TAOBAOKE_LIKE_LIST= GFAN + "fragment_taobaoke_like_list";

    public static final String GFAN_TAOBAOKE_ORDER_DETAIL= GFAN + "taobaoke_order_detail";

    /**
     * The suffix is upper case, so the value is GFAN followed by the constant's own name. It
     * differs from the upper-case share-image key near the top, whose value ends in _SHARE_IMAGE.
     */
    public static final String GFAN_TAOBAOKE_SHARE= GFAN + "GFAN_TAOBAOKE_SHARE";

    /**
     * Resolves to /app/diamond_withdraw.
     */
    public static final String GFAN_DIAMOND_WITHDRAW= GFAN + "diamond_withdraw";

    public static final String GFAN_YOUZAN = GFAN + "youzan";

    public static final String GFAN_FRAGMENT_YOUZAN_LIST= GFAN + "fragment_youzan_list";

    /**
     * Same suffix as the fragment_ commodity-list key in this group, minus its leading fragment_,
     * so the two values differ.
     */
    public static final String GFAN_TAOBAOKE_COMMODITY_LIST=GFAN+"taobaoke_commodity_list";


    /**
     * Resolves to /app/my_product_library.
     */
    public static final String GFAN_MY_PRODUCT_LIBRARY= GFAN + "my_product_library";

    /**
     * The value /app/receipt_address is separate from GFAN_WRITE_ADDRESS's /app/write_address.
     */
    public static final String GFAN_RECEIPT_ADDRESS= GFAN + "receipt_address";
    /** 我的电话**/
    public static final String GFAN_MY_PHONE_TYPE= GFAN+"my_phone_type";

    /**
     * The value /app/personalize is a leading part of GFAN_PERSONALIZE_SORT's
     * /app/personalize_sort.
     */
    public static final String GFAN_PERSONALIZE= GFAN+"personalize";


    /**
     * Resolves to /app/trans_circle_to_user.
     */
    public static final String GFAN_TRANS_CIRCLE_TO_USER= GFAN+"trans_circle_to_user";
    /***拉人优惠券***/
    public static final String GFAN_MINE_REWARD= GFAN+"mine_reward";

    public static final String GFAN_SHOP_LIST= GFAN+"shop_list";
    /**
     * Resolves to /app/shop_collect_list.
     */
    public static final String GFAN_SHOP_COLLECT_LIST= GFAN+"shop_collect_list";
    public static final String GFAN_SHOP_SEARCH= GFAN+"shop_search";
    /**
     * The value /app/shop_web_view is distinct from both /app/web_view and
     * /app/home_webview_fragment.
     */
    public static final String GFAN_SHOP_WEB_VIEW= GFAN+"shop_web_view";


    /** 公会*/
    public static final String GFAN_OTHER_UNION= GFAN+"gfan_other_union";
    /**
     * The value is /app/gfan_mine_union, paired with /app/gfan_other_union on the line above.
     */
    public static final String GFAN_MINE_UNION= GFAN+"gfan_mine_union";
    public static final String GFAN_UNION_GIFT_ACTIVITY = GFAN + "union_gift_activity";
    /**
     * The three union_gift keys share /app/union_gift_ and differ only after it: _activity,
     * _detail_activity and _share_activity.
     */
    public static final String GFAN_UNION_GIFT_DETAIL_ACTIVITY = GFAN + "union_gift_detail_activity";
    public static final String GFAN_UNION_GIFT_SHARE_ACTIVITY = GFAN + "union_gift_share_activity";

    /**
     * Resolves to /app/new_search_main.
     */
    public static final String GFAN_NEW_SEARCH_MAIN = GFAN +"new_search_main";

    /**
     * Resolves to /app/new_circle_module_list.
     */
    public static final String GFAN_NEW_CIRCLE_MODULE_LIST = GFAN +"new_circle_module_list";

    /**
     * Resolves to /app/gfan_mine_id_verified.
     */
    public static final String GFAN_MINE_ID_VERIFIED = GFAN +"gfan_mine_id_verified";

    /********************************换频道顺序********************************/
    public static final String CHANGE_CHANNEL_ORDER = GFAN +"change_channel_order";

    /********************************团长回复********************************/
    public static final String AUTO_REPLY_MAIN = GFAN +"auto_reply_main";
    /**
     * Named without GFAN_. The value is /app/auto_reply_editoradd, which shares /app/auto_reply_
     * with AUTO_REPLY_MAIN.
     */
    public static final String AUTO_REPLY_EDITORADD = GFAN +"auto_reply_editoradd";

    /**
     * The value /app/product_circle is a leading part of the comment and publish keys that follow.
     */
    public static final String GFAN_PRODUCT_CIRCLE = GFAN +"product_circle";
    /* 好友动态详情*/
    public static final String GFAN_PRODUCT_CIRCLE_COMMENT = GFAN +"product_circle_comment";
    /* 发布信息*/
    public static final String GFAN_PRODUCT_CIRCLE_PUBLISH = GFAN +"product_circle_publish";
    /* 公众号申请*/
    public static final String GFAN_PUBLIC_CIRCLE_APPLY = GFAN +"public_circle_apply";
    /* 公众号认证状态*/
    public static final String GFAN_PUBLIC_CIRCLE_APPLY_STATUS = GFAN +"public_circle_apply_status";
    /**
     * The value is /app/public_circle_commit_apply. GFAN_PUBLIC_CIRCLE_APPLY's
     * /app/public_circle_apply is a leading part of the status key but not of this one, because
     * commit sits in the middle.
     */
    public static final String GFAN_PUBLIC_CIRCLE_COMMIT_APPLY = GFAN + "public_circle_commit_apply";

}
