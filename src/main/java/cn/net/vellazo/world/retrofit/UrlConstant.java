/*
 * Collects fixed web page and API addresses opened by the app. Most are built by appending a path
 * to one gateway address; a few point at separate document or info hosts. These are compile-time
 * constants, so they do not follow the environment chosen in HttpDomains.initConfig.
 */
package cn.net.vellazo.world.retrofit;

/**
 * Some constants share a path, such as BAG_URL and MY_BACKPACK, and KEJIN_WITHDRWA sits under
 * html/ rather than h5/.
 */
public class UrlConstant {

    /**
     * The trailing slash means each appended path starts without one; GAME_DETAIL_LIST ends in
     * game_id= so that callers can append the id.
     */
    private static final String HOST_ADDRESS_URL = "https://gateway.example/";


    /**
     * 游戏列表
     */
    public static final String GAME_DETAIL_LIST = HOST_ADDRESS_URL + "api/v1/game/info?game_id=";
    /**
     * 游戏详情
     */
    public static final String GAME_DETAIL = HOST_ADDRESS_URL + "h5/#/pages/game_center/game_center";
    /**
     * 签到url
     */
    public static final String SIGN_URL = HOST_ADDRESS_URL + "h5/#/pages/sign_in/sign_in";
    /**
     * 任务列表
     */
    public static final String TASK_LIST = HOST_ADDRESS_URL + "h5/#/pages/task_list/task_list";
    /**
     * VIP详情
     */
    public static final String VIP_URL = HOST_ADDRESS_URL + "h5/#/pages/vip/vip";
    /**
     * VIP详情
     */
    public static final String VIP_DETAIL_URL = HOST_ADDRESS_URL + "h5/#/pages/vipEquity/vipEquity";
    /**
     * 我的食用buff,用户经验信息
     */
    public static final String BAG_URL = HOST_ADDRESS_URL + "h5/#/pages/my_backpack/my_backpack";

    /**
     * 经验一区
     */
    public static final String EXP_URL = HOST_ADDRESS_URL + "h5/#/pages/upgrade/upgrade";
    /**
     * Like most page constants here, this uses an h5/#/ route. The part after # is not sent in the
     * HTTP request, so all these pages load the same document from the server and differ only in
     * their fragment.
     */
    public static final String INVAITE_FRIEND = HOST_ADDRESS_URL + "h5/#/pages/person_two/person_two";

    /**
     * 求助反馈
     */
    public static final String HELP_URL = HOST_ADDRESS_URL + "h5/#/pages/help/help";
    /**
     * 推广授权
     */
    public static final String PROMOTER_URL = HOST_ADDRESS_URL + "h5/#/pages/extension_agent/extension_agent";
    /**
     * 推广大使
     */
    public static final String UP_CP_URL = HOST_ADDRESS_URL + "h5/#/pages/promotion_force/promotion_force";
    /**
     * 群聊
     */
    public static final String GROUP_URL = HOST_ADDRESS_URL + "h5/#/pages/who_regiment/who_regiment";
    /**
     * 实名认证流程说明
     */
    public static final String REALNAME_URL = "https://mp.weixin.qq.com/s/ZUD7qqUKgFpqqh8bX_jAZw";
    /**
     * 发布，积分转账h5
     */
    public static final String TRANSFER_ACCOUNTS = HOST_ADDRESS_URL + "h5/app_h5/html/transfer_accounts.html";
    /**
     * 发布，积分转账图表h5
     */
    public static final String TRANSFER_ECHARTS = HOST_ADDRESS_URL + "h5/app_h5/html/echarts.html";
    /**
     * 发布，积分转账GC商品h5
     */
    public static final String TRANSFER_GOODS = HOST_ADDRESS_URL + "h5/app_h5/html/goods.html";
    /**
     * 柯金充值
     */
    public static final String KEJIN_RECHARGE = HOST_ADDRESS_URL + "h5/app_h5/html/recharge.html";
    /**
     * 摇钱树
     */
    public static final String KEJIN_WITHDRWA = HOST_ADDRESS_URL + "html/withdraw.html";

    /**
     * GC商城
     */
    public static final String GC_GOODS = HOST_ADDRESS_URL + "h5/#/pages/gc_mall_app/gc_mall_app";

    /**
     * 关于柯金
     */
    public static final String ABOUT_KEJIN = "https://info.example/index/project.html";


    /**
     * 期货合约
     */
    public static final String CONTRACT_URL = HOST_ADDRESS_URL + "h5/#/pages/contract/contract";


    /**
     * 积分兑换
     */
    public static final String MY_BACKPACK = HOST_ADDRESS_URL + "h5/#/pages/my_backpack/my_backpack";

    /**
     * 兼职日常，积分日常
     */
    public static final String JIFENG_PARTTIME = HOST_ADDRESS_URL + "h5/#/pages/part_time_job/part_time_job";

    /**
     * 注册协议
     */
    public static final String APP_REGISTRATION_URL = "https://docs.example/activity/app_docs/user_registration_protocol.html";

    /**
     * 隐私政策
     */
    public static final String APP_POLICY_URL = "https://docs.example/activity/app_docs/privacy_policy.html";


    /**
     * app下载地址链接
     */
    public static final String APP_DOWNLOAD_URL = "https://gateway.example/h5/#/pages/app_download/app_download";

}
