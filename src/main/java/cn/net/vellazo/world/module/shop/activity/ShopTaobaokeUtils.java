/*
 * Detects and extracts a share code from pasted text, opens a product link through the AlibcTrade
 * SDK with promotion parameters, writes to the clipboard, and picks a shop icon by user type.
 * hasTkl and getTkl share one compiled Pattern. openShop fills in the default pid and adzone id,
 * builds the show and promotion parameters, and prefers a coupon URL over the item URL. It then
 * clears the clipboard, logs a statistics event, and opens the URL in the given WebView. Its
 * WebViewClient watches the loaded URLs for an authorization-success path, and on a match it
 * stores a flag, posts an event and finishes the activity.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.TaoBaoKeAuth;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ShopTaobaokeUtils {
    /**
     * The lookbehind needs one of the listed symbols right before the match, and the lookahead
     * needs one right after; neither symbol is part of group 0. Between them come any single
     * character and then 7 to 12 ASCII letters or digits. Example: "xx￥aBcdefgh1￥yy" gives
     * "aBcdefgh1", where 'a' fills the dot and "Bcdefgh1" is 8 alphanumerics.
     */
    private static final String regex = "(?<=[￥$（€₤₳¢¤฿฿₵₡₫ƒ₲₭£₥₦₱〒₮₩₴₪៛﷼₢M₰₯₠₣₧ƒ]).[a-z0-9A-Z]{7,12}(?=[￥$）€₤₳¢¤฿฿₵₡₫ƒ₲₭£₥₦₱〒₮₩₴₪៛﷼₢M₰₯₠₣₧ƒ])";
    /**
     * Compiled once and shared, since a Pattern can be reused across threads; each call creates
     * its own Matcher.
     */
    private static final Pattern pattern = Pattern.compile(regex);

    /**
     * Sent as the "taokeAppkey" extra parameter and passed to the statistics call.
     */
    public static final String TAOKE_APPKEY = "YOUR_TAOKE_APPKEY";
    /**
     * Used as a fallback whenever openShop receives an empty or null pid or adzone id.
     */
    public static final String PID = "YOUR_TAOKE_PID";
    public static final String ADZONEID = "YOUR_TAOKE_ADZONEID";
    //商品详情地址
    public static final String SHOP_COMMODITY_INFO_URL = "https://activity.example/JF_activity/jf_web_2019/shop_details.html?num_iid=";

    /**
     * Returns true as soon as any substring matches, and false for null input.
     */
    public static boolean hasTkl(final String text) {
        if (text == null) {
            return false;
        }
        final Matcher matcher = ShopTaobaokeUtils.pattern.matcher(text);
        return matcher.find();
    }

    /**
     * Returns only the first match, without the enclosing symbols; both null input and no match
     * give null.
     */
    public static String getTkl(final String text) {
        if (text == null) {
            return null;
        }
        final Matcher matcher = ShopTaobaokeUtils.pattern.matcher(text);
        if (matcher.find()) {
            // matcher.group(0)即为淘口令
            return matcher.group(0);
        }
        return null;
    }

    /**
     * shopBean is dereferenced without a check, so it must be non-null. When both the coupon URL
     * and the item URL are unusable, the method returns before it touches the clipboard,
     * statistics or the SDK.
     */
    public static void openShop(final Activity activity, String pid, String adzoneId, ShopBean shopBean, final WebView shopWebView) {
        String longGoldUrl;
        // TextUtils.isEmpty treats null as empty, so both null and "" fall back to the defaults.
        if (TextUtils.isEmpty(pid)) {
            pid = PID;
        }
        if (TextUtils.isEmpty(adzoneId)) {
            adzoneId = ADZONEID;
        }
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("gfanapp");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        // Starts with empty values, which are then overwritten by the pid, adzone id and extra
        // parameters set below.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(pid);
        alibcTaokeParams.setAdzoneid(adzoneId);
        Map<String, String> exParams = new HashMap<>();
        exParams.put("taokeAppkey", TAOKE_APPKEY);
        // Only user_type 2 adds this key, and its value is the item's num_iid as a string, so 123
        // becomes "123".
        if (shopBean.getUser_type() == 2) {
            exParams.put("sellerId", shopBean.getNum_iid() + "");//卖家Id
        }
        alibcTaokeParams.setExtraParams(exParams);

        // Passed to the SDK empty.
        Map<String, String> trackParam = new HashMap<>();

        //1.首选需要查看有没有优惠券，有优惠券跳到优惠券地址
        //2.如果没有，跳普通地址
        longGoldUrl = shopBean.getItem_url();

        // The coupon URL wins only when coupons remain and the URL is non-empty; a count of 0
        // keeps the item URL even if a coupon URL is present.
        if (shopBean.getCoupon_remain_count() > 0 && !TextUtils.isEmpty(shopBean.getCoupon_click_url())) {
            longGoldUrl = shopBean.getCoupon_click_url();
        }

        if (TextUtils.isEmpty(longGoldUrl)) {

            Log.i("wsc", "jumpUrl is null");

            return;
        }
        // Replaces whatever is on the clipboard with a clip whose text is null.
        setClipboard(activity, null);
        // Reports against the activity ActivityManager considers current, not necessarily the
        // activity passed in.
        DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(), "正在跳转淘宝...", TAOKE_APPKEY, shopBean.getNum_iid(), longGoldUrl, pid, adzoneId);
        AlibcTrade.openByUrl(activity, "", longGoldUrl, shopWebView, new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.i("wsc", "shouldOverrideUrlLoading = " + url);

                        // Matches on a substring anywhere in the URL. It then caches
                        // "SP_TAOBAO_AUTHED" = "1", posts the auth event, shows a toast and
                        // finishes the activity, yet still returns the default result so loading
                        // continues.
                        if (url.contains("/auth/success")) {
                            AnalysysManager.trackTbAuth(true, true);
                            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("SP_TAOBAO_AUTHED", "1");
                            EventBus.getDefault().post(new TaoBaoKeAuth(true));
                            ToastUtil.showToast(activity, "授权成功");
                            activity.finish();
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                , new WebChromeClient()
                , alibcShowParams, alibcTaokeParams, trackParam, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        //打开电商组件，用户操作中成功信息回调。tradeResult：成功信息（有关订单）
                        AlibcLogger.i("wsc", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        //打开电商组件，用户操作中错误信息回调。code：错误码，msg：错误信息
                        AlibcLogger.e("wsc", "code=" + code + ", msg=" + msg);
                        // Only code -1 shows the SDK's message to the user; every other failure is
                        // only logged.
                        if (code == -1) {
                            Toast.makeText(
                                    // 提供一个上下文Context
                                    activity.getApplicationContext(),
                                    // 设置提示的内容
                                    msg,
                                    // 设置提示的时间
                                    Toast.LENGTH_SHORT)
                                    .show();

                        }
                    }
                });
    }

    public static void setClipboard(Context context, CharSequence text) {
        // Looks up the service through the application context. A null manager skips the write,
        // and any exception from building or setting the clip is printed and swallowed.
        ClipboardManager cm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                ClipData clipData;
                clipData = ClipData.newPlainText(null, text);
                cm.setPrimaryClip(clipData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps user_type 1 and 10 to their own drawables; every other value, including 0 and
     * negatives, falls through to the default icon.
     */
    public static int getShopIconByUserType(int user_type) {
        int shopIcon = R.drawable.icon_main_shop_taobao;
        switch (user_type) {
            case 1:
                //天猫
                shopIcon = R.drawable.icon_main_shop_tmall;
                break;
            case 10:
                //京东
                shopIcon = R.drawable.ic_small_jd;
                break;
            default:
                //淘宝
                shopIcon = R.drawable.icon_main_shop_taobao;
                break;
        }
        return shopIcon;
    }


}
