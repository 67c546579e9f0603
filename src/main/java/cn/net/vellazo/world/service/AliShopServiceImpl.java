/*
 * Opens a Taobao item, shop or plain link for the current foreground Activity, or shows a discount
 * dialog for an item. The jump methods pass the same gates in order: a logged-in user, a network
 * connection, then a cached authorization flag equal to "1". If a gate fails, the method opens
 * login, shows a toast, or shows TaoBaoAuthDialog, and then stops. Once the gates pass, a ShopBean
 * is filled either directly or from a server lookup (commodity info by id, or shop info by seller
 * id). jump then shows a ShopJumpPopupWindow and, two seconds later, hands the bean with its pid
 * and adzoneId to ShopTaobaokeUtils.openShop.
 */
package cn.net.vellazo.world.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CommodityInfo;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.bean.ShopInfoBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.pop.ShopJumpPopupWindow;
import cn.net.vellazo.world.module.post.pop.TaoBaoAuthDialog;
import cn.net.vellazo.world.module.post.pop.TaoBaoKeDiscountsDialog;
import cn.net.vellazo.world.module.shop.activity.ShopTaobaokeUtils;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.router.AliShopService;
import cn.net.vellazo.world.utils.HttpRequest;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.taobao.TaobaoOneKeyAuthUtil;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state. Every dialog, toast and jump in one call uses the Activity read at the
 * start of that call, even if the foreground changes while a request is running.
 */
public class AliShopServiceImpl implements AliShopService {
    /**
     * Sent as appKey with every commodity and shop lookup, and passed to each statistics event
     * that follows such a lookup.
     */
    private static final String KEY = "YOUR_TAOBAO_APP_KEY";
    /**
     * Page opened by the discount dialog's gotoTaobao; num_iid and the user id are appended to it
     * as query parameters.
     */
    private static final String URL_SHOP_DETAILS = "https://app.example/JF_activity/jf_web_2019/shop_details.html";

    /**
     * Empty; none of the other methods here rely on anything set up in init.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 跳转店铺和商品
     * 需要判断用户是否登录 未登录先登录
     * 需要判断是否授权 未授权先授权
     *
     * @param user_type 为2时按type=2请求商品信息，否则type=1
     * @param num_iid  为0时直接用jumpUrl跳转
     * @param jumpUrl  跳转链接
     */
    @Override
    public void openAliShop(long user_type, long num_iid, String jumpUrl) {
        // Only both inputs being empty leads here. The statistics event is recorded before any
        // login or network check, so an empty request never sends the user to login.
        if (num_iid == 0 && TextUtils.isEmpty(jumpUrl)) {
            Log.i("wsc", " num_iid == 0 jumpUrl == null 这是要干什么？");
            DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(), "num_iid == 0 jumpUrl == null 这是要干什么？",
                    "", 0, "", "", "");
            return;
        }
        // A null or finishing Activity turns the whole call into a silent no-op.
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (null != activity && !activity.isFinishing()) {
            //1.先判断是否登录 未登录先 打开登录页
            if (!UserInfoControl.isLogin()) {
                // Returns without retrying; the jump must be triggered again after the user logs
                // in.
                RouterUtils.getInstance().launchLogin();
                return;
            }
            //2.判断是否联网
            if (!NetUtils.isNetworkConnected(activity)) {
                ToastUtil.showToast(activity, "请检查网络连接");
                return;
            }
//        3.判断是否授权 未授权先授权
            if (!TextUtils.equals("1", ManagerFactory.getInstance().getCacheInfoManager().queryValue("SP_TAOBAO_AUTHED"))) {
                TaoBaoAuthDialog dialog = new TaoBaoAuthDialog(activity);
                dialog.setAuthListener(() -> {
                    // One-key auth starts only when the user accepts the dialog. On first-step
                    // success, the Alibaba login session's userid and the returned nick are
                    // committed to the server.
                    TaobaoOneKeyAuthUtil.getInstance().auth(new TaobaoOneKeyAuthUtil.LoginListener() {
                        @Override
                        public void authFirstStepOk(String authCode, String userNick) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("openId", AlibcLogin.getInstance().getSession().userid);
                            params.put("userNick", userNick);
                            HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance().getApi(ApiService.class).commitTaobaoAuth(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    if (baseResponse.isSuccess()) {
                                        // An accepted commit opens the authorization web view with
                                        // a null url; nothing in this method resumes the item jump
                                        // afterwards.
                                        RouterUtils.getInstance().launchTaoBaoKeWebView("淘宝授权", null, true);
                                    } else {
                                        // A rejected commit shows the server's error text and asks
                                        // the auth helper to change the Taobao account, the same
                                        // as a transport failure below.
                                        ToastUtil.showLongToast(activity, baseResponse.getErrorMsg());
                                        TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                                    }
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    ToastUtil.showLongToast(activity, errorMsg);
                                    TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                                }
                            });
                        }

                        // Empty: a failed first step has no follow-up here.
                        @Override
                        public void authFirstStepNotOk() {

                        }
                    });
                    // Runs right after auth is started; the commit request's callbacks never touch
                    // this dialog.
                    dialog.dismiss();
                });
                dialog.show();
                // Every unauthorized case stops here, so the lookup below only runs when the
                // cached flag is already "1".
                return;
            }
            // On the num_iid 0 path, jump runs inside this runnable, so its popup and Handler are
            // created on the UI thread.
            activity.runOnUiThread(() -> {
                ShopBean bean = new ShopBean();
                bean.setUser_type(user_type);
                bean.setNum_iid(num_iid);
                bean.setItem_url(jumpUrl);
                //商品id是0 表示用传进来的item_url跳转相应tb或tm 。
                if (num_iid == 0) {
                    // Empty pid and adzoneId go to openShop, and item_url is the caller's raw
                    // jumpUrl.
                    jump(activity, "", "", bean);
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("appKey", KEY);
                params.put("id", num_iid + "");
                // Example: user_type 2 sends type "2"; 0, 1 or any other value sends type "1".
                params.put("type", user_type == 2 ? "2" : "1");
                HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance().getApi(ApiService.class).getCommodityInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<CommodityInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommodityInfo> baseResponse) {
                        String pid = "";
                        String adzoneId = "";
                        if (baseResponse.isSuccess()) {
                            CommodityInfo commodityInfo = baseResponse.getResult();
                            String itemUrl = commodityInfo.getItem_url();
                            // The coupon link replaces the item link only when at least one coupon
                            // remains and the link is non-empty. Example: remain count 0 with a
                            // link keeps item_url, and remain count 3 with an empty link also
                            // keeps item_url.
                            if (commodityInfo.getCoupon_remain_count() > 0 && !TextUtils.isEmpty(commodityInfo.getCoupon_click_url())) {
                                itemUrl = commodityInfo.getCoupon_click_url();
                            }
                            // Overwrites the caller's jumpUrl. If the server returns an empty
                            // item_url and no coupon applies, jump shows nothing.
                            bean.setItem_url(itemUrl);
                            pid = commodityInfo.getPid();
                            adzoneId = commodityInfo.getAdzoneId();
                            DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(),
                                    "商品信息获取正常 正在跳转淘宝"
                                    , KEY, num_iid, itemUrl, commodityInfo.getPid(),
                                    commodityInfo.getAdzoneId());
                        } else {
                            // On a non-success response the bean keeps the caller's jumpUrl and
                            // pid and adzoneId stay empty, so the jump below still uses the
                            // original link.
                            DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(),
                                    "商品信息获取失败"
                                    , KEY, num_iid, jumpUrl, "", "");
                        }
                        // Reached from both branches, so every answered request leads to a jump
                        // attempt.
                        jump(activity, pid, adzoneId, bean);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A transport failure also falls back to the caller's jumpUrl, with empty
                        // pid and adzoneId.
                        jump(activity, "", "", bean);
                        DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(),
                                "商品信息获取失败 ="+errorMsg, KEY, num_iid, jumpUrl, "", "");
                    }
                });
            });
        }

    }

    /**
     * Opens a shop by seller id behind the same three gates, without the empty-input check, so an
     * id of 0 still sends a lookup with sellerId "0".
     */
    @Override
    public void openAliShop(long num_iid) {
        // Same foreground Activity rule as the item variant: null or finishing means nothing
        // happens.
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (null != activity && !activity.isFinishing()) {
            //1.先判断是否登录 未登录先 打开登录页
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            //2.判断是否联网
            if (!NetUtils.isNetworkConnected(activity)) {
                ToastUtil.showToast(activity, "请检查网络连接");
                return;
            }
//        3.判断是否授权 未授权先授权
            if (!TextUtils.equals("1", ManagerFactory.getInstance().getCacheInfoManager().queryValue("SP_TAOBAO_AUTHED"))) {
                // Identical authorization flow to the item variant; after the dialog is shown, the
                // method returns without making the shop lookup.
                TaoBaoAuthDialog dialog = new TaoBaoAuthDialog(activity);
                dialog.setAuthListener(() -> {
                    TaobaoOneKeyAuthUtil.getInstance().auth(new TaobaoOneKeyAuthUtil.LoginListener() {
                        @Override
                        public void authFirstStepOk(String authCode, String userNick) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("openId", AlibcLogin.getInstance().getSession().userid);
                            params.put("userNick", userNick);
                            HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance().getApi(ApiService.class).commitTaobaoAuth(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    if (baseResponse.isSuccess()) {
                                        RouterUtils.getInstance().launchTaoBaoKeWebView("淘宝授权", null, true);
                                    } else {
                                        ToastUtil.showLongToast(activity, baseResponse.getErrorMsg());
                                        TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                                    }
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    ToastUtil.showLongToast(activity, errorMsg);
                                    TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                                }
                            });
                        }

                        @Override
                        public void authFirstStepNotOk() {

                        }
                    });
                    dialog.dismiss();
                });
                dialog.show();
                return;
            }
            ShopBean bean = new ShopBean();
            /**
             *   店铺用user_type=2标识
             */
            bean.setUser_type(2L);
            // The seller id is stored in num_iid; only the sellerId parameter below identifies the
            // shop to the server.
            bean.setNum_iid(num_iid);
//        获取shopid 转换成店铺链接 后   直接jump 进入中间页
            Map<String, String> params = new HashMap<>();
            params.put("appKey", KEY);
            //店铺id
            params.put("sellerId", num_iid + "");

            HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance().getApi(ApiService.class).getTaobaokeShopInfoBySellerId(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<ShopInfoBean>>() {
                @Override
                public void onSuccess(BaseResponse<ShopInfoBean> baseResponse) {
                    String pid = "";
                    String adzoneId = "";
                    if (baseResponse.isSuccess()) {
                        ShopInfoBean shopInfoBean = baseResponse.getResult();
                        // The shop's clickUrl becomes item_url with no coupon check, unlike the
                        // item lookups.
                        String clickUrl = shopInfoBean.getClickUrl();
                        bean.setItem_url(clickUrl);
                        pid = shopInfoBean.getPid();
                        adzoneId = shopInfoBean.getAdzoneId();
                        DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(),
                                "店铺信息获取正常 正在跳转淘宝"
                                , KEY, num_iid, clickUrl, shopInfoBean.getPid(),
                                shopInfoBean.getAdzoneId());
                    } else {
                        // No link was obtained, so null is logged as the url, and pid and adzoneId
                        // stay empty for the jump below.
                        DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(),
                                "店铺信息获取失败"
                                , KEY, num_iid, null, "", "");
                    }

                    jump(activity, pid, adzoneId, bean);
                }

                @Override
                public void onFailure(String errorMsg) {
                    // Jumps with empty pid and adzoneId before logging the failure text.
                    jump(activity, "", "", bean);
                    DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(),
                            "店铺信息获取失败 ="+errorMsg, KEY, num_iid, null, "", "");

                }
            });

            jump(activity, null, null, bean);
        }

    }

    /**
     * 商品id为0时直接展示优惠弹窗，否则先获取商品信息，成功后展示带商品详情跳转的弹窗，失败时按商品id为0处理
     */
    @Override
    public void openAliShop(long num_iid, String tklTitle, String tklImage) {
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        // Unlike the other entries, this method has no login, network or authorization gate.
        if (null == activity || activity.isFinishing()) return;
        activity.runOnUiThread(() -> {
            // Id 0 shows the discount dialog at once. Its gotoTaobao only dismisses the dialog,
            // and searchMore opens search results for the title it reports.
            if (num_iid == 0) {
                TaoBaoKeDiscountsDialog dialog = new TaoBaoKeDiscountsDialog(activity, num_iid, tklTitle, tklImage);
                dialog.setClickListener(new TaoBaoKeDiscountsDialog.ClickListener() {
                    @Override
                    public void searchMore(String title) {
                        // The "shop" type and 0 are the same for the search button in both
                        // dialogs.
                        RouterUtils.getInstance().gotoNewSearchResultPage(title, "shop", 0);
                        dialog.dismiss();
                    }

                    @Override
                    public void gotoTaobao(long num_iid) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }
            ShopBean bean = new ShopBean();
            bean.setUser_type(0L);
            bean.setNum_iid(num_iid);
            Map<String, String> params = new HashMap<>();
            params.put("appKey", KEY);
            params.put("id", num_iid + "");
            // No type parameter is sent here, unlike in the user_type variant.
            HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance().getApi(ApiService.class).getCommodityInfo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<CommodityInfo>>() {
                @Override
                public void onSuccess(BaseResponse<CommodityInfo> baseResponse) {
                    String pid = "";
                    String adzoneId = "";
                    if (baseResponse.isSuccess()) {
                        CommodityInfo commodityInfo = baseResponse.getResult();
                        String itemUrl = commodityInfo.getItem_url();
                        if (commodityInfo.getCoupon_remain_count() > 0 && !TextUtils.isEmpty(commodityInfo.getCoupon_click_url())) {
                            itemUrl = commodityInfo.getCoupon_click_url();
                        }
                        bean.setItem_url(itemUrl);
                        pid = commodityInfo.getPid();
                        adzoneId = commodityInfo.getAdzoneId();
                        // Shown only after a successful lookup. Here gotoTaobao opens the details
                        // page for the id the dialog reports.
                        TaoBaoKeDiscountsDialog dialog = new TaoBaoKeDiscountsDialog(activity, num_iid, tklTitle, tklImage);
                        dialog.setClickListener(new TaoBaoKeDiscountsDialog.ClickListener() {
                            @Override
                            public void searchMore(String title) {
                                RouterUtils.getInstance().gotoNewSearchResultPage(title, "shop", 0);
                                dialog.dismiss();
                            }

                            @Override
                            public void gotoTaobao(long num_iid) {
                                dialog.dismiss();
                                // Example: num_iid 123 and user id 45 give the details page with
                                // ?num_iid=123&uid=45 appended.
                                RouterUtils.getInstance().launchTaoBaoKeWebView("商品详情", URL_SHOP_DETAILS + "?num_iid=" + num_iid + "&uid=" + UserInfoControl.getUserId());
                            }
                        });
                        dialog.show();
                    } else {
                        // Re-entering with id 0 reads the current Activity again and shows the
                        // plain dialog. The 0 branch returns before any request, so the recursion
                        // ends there.
                        openAliShop(0L, tklTitle, tklImage);
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    // A transport failure takes the same id 0 fallback as a non-success response.
                    openAliShop(0L, tklTitle, tklImage);
                }
            });

        });
    }

    /**
     * Opens a ready-made link with no lookup, after the same empty check and the same three gates
     * as the item variant.
     */
    @Override
    public void openAliShopSingle(String jumpUrl) {
        if (TextUtils.isEmpty(jumpUrl)) {
            Log.i("wsc", " num_iid == 0 jumpUrl == null 这是要干什么？");
            DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(), "num_iid == 0 jumpUrl == null 这是要干什么？",
                    "", 0, "", "", "");
            return;
        }

        // Same foreground Activity rule: null or finishing means nothing happens.
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (null != activity && !activity.isFinishing()) {
            //1.先判断是否登录 未登录先 打开登录页
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            //2.判断是否联网
            if (!NetUtils.isNetworkConnected(activity)) {
                ToastUtil.showToast(activity, "请检查网络连接");
                return;
            }
//        3.判断是否授权 未授权先授权
            if (!TextUtils.equals("1", ManagerFactory.getInstance().getCacheInfoManager().queryValue("SP_TAOBAO_AUTHED"))) {
                // Identical authorization flow; an unauthorized user never reaches the jump below
                // on this call.
                TaoBaoAuthDialog dialog = new TaoBaoAuthDialog(activity);
                dialog.setAuthListener(() -> {
                    TaobaoOneKeyAuthUtil.getInstance().auth(new TaobaoOneKeyAuthUtil.LoginListener() {
                        @Override
                        public void authFirstStepOk(String authCode, String userNick) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("openId", AlibcLogin.getInstance().getSession().userid);
                            params.put("userNick", userNick);
                            HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance().getApi(ApiService.class).commitTaobaoAuth(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    if (baseResponse.isSuccess()) {
                                        RouterUtils.getInstance().launchTaoBaoKeWebView("淘宝授权", null, true);
                                    } else {
                                        ToastUtil.showLongToast(activity, baseResponse.getErrorMsg());
                                        TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                                    }
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    ToastUtil.showLongToast(activity, errorMsg);
                                    TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                                }
                            });
                        }

                        @Override
                        public void authFirstStepNotOk() {

                        }
                    });
                    dialog.dismiss();
                });
                dialog.show();
                return;
            }
            ShopBean bean = new ShopBean();
            // Only item_url is set; user_type and num_iid keep ShopBean's defaults.
            bean.setItem_url(jumpUrl);
            // pid and adzoneId reach openShop as null, not empty. jump runs on whatever thread
            // called this method, since it is not posted to the UI thread here.
            jump(activity, null, null, bean);
        }
    }

    /**
     * Does nothing when item_url is null or empty. Otherwise it shows a centred popup over the
     * Activity's content view and, 2000 ms later, calls openShop and dismisses the popup. new
     * Handler() binds to the calling thread's Looper; without one, the constructor throws and the
     * outer catch swallows the error, so nothing opens.
     */
    final void jump(Activity activity, String pid, String adzoneId, ShopBean bean) {
        try {
            if (!TextUtils.isEmpty(bean.getItem_url())) {
                ShopJumpPopupWindow shopJumpPopupWindow = new ShopJumpPopupWindow(activity);
                // Caught separately so that a popup that cannot be shown still lets the delayed
                // openShop run.
                try {
                    // android.R.id.content is the root content container, so the popup is centred
                    // over the Activity's whole content area.
                    shopJumpPopupWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The delayed action keeps references to the Activity and popup for two seconds
                // and runs even if the Activity finishes during that time.
                new Handler().postDelayed(() -> {
                    // openShop runs before the popup is dismissed; if it throws, the dismiss on
                    // the next line is skipped.
                    ShopTaobaokeUtils.openShop(activity, pid, adzoneId, bean, null);
                    shopJumpPopupWindow.dismiss();
                }, 2000);

            }
        } catch (Exception e) {
            // Any exception here, from popup construction or Handler creation, is only printed;
            // the caller gets no signal that the jump failed.
            e.printStackTrace();
        }
    }

}
