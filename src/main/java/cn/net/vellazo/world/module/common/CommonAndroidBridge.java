/*
 * Receives JSON messages from web pages and turns them into native actions. These are opening an
 * image browser, navigating to app screens through RouterUtils, launching PublicWebViewActivity
 * with a page-specific integer, or finishing the hosting activity. performProcess is the only
 * method exposed to JavaScript; it reads "method" to pick the action and "data" for its arguments.
 */
package cn.net.vellazo.world.module.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.net.vellazo.world.bean.ImagesBean;
import cn.net.vellazo.world.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.world.module.webview.PublicWebViewActivity;
import cn.net.vellazo.world.utils.RouterUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description: Js注入使用的原生方法</p>
 */
public class CommonAndroidBridge {

    /**
     * Several branches cast this to Activity, so the bridge must be built with an Activity
     * context. Otherwise those branches throw ClassCastException, which the JSONException handler
     * does not catch.
     */
    private Context mContext;

    public CommonAndroidBridge(Context context) {
        this.mContext = context;
    }

    /**
     * Expects a string such as {"method":"gotoPage","data":{"page":"qrCode","url":"u"}}. A missing
     * method or data field throws JSONException, and the call then only prints the stack trace.
     */
    @JavascriptInterface
    public void performProcess(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            String functionName = obj.getString("method");
            // The image-browser method name includes a trailing colon, so "photoBrowser" without
            // it matches no branch.
            if ("photoBrowser:".equals(functionName)) {
                String imagesJson = obj.getJSONObject("data").toString();
                Gson gson = new Gson();
                ImagesBean imagesBean = gson.fromJson(imagesJson, ImagesBean.class);
                DownLoadImgActivity.launch(mContext, imagesBean);
            } else if ("gotoPage".equals(functionName)) {
                JSONObject dataJson = obj.getJSONObject("data");
                Log.e("ls", "shareClick_data===" + dataJson);
                // optString yields an empty string when "page" is absent, which matches no branch,
                // so a missing or unknown page is ignored.
                String page = dataJson.optString("page");

                if ("awardRecord".equals(page)) {//去领取奖励
                    RouterUtils.getInstance().goToUserGbList(1);

                } else if ("otherLottery".equals(page)) {//返回抽奖主页
                    ((Activity) mContext).finish();
                } else if ("qrCode".equals(page)) {//抽奖二维码
                    String url = dataJson.optString("url");
                    PublicWebViewActivity.launch(mContext, url, 9);

                } else if ("gotoGCoinExchange".equals(page)) {//去兑换GCoin
                    String url = dataJson.optString("url");
                    PublicWebViewActivity.launch(mContext, url, 7);

                } else if ("gotoAccount".equals(page)) {//金币中心
                    RouterUtils.getInstance().goToUserGbList(1);

                } else if ("gotoTaskCenter".equals(page)) {// 跳转到任务中心

                    RouterUtils.getInstance().intentMainPage(3);

                    ((Activity) mContext).finish();

                } else if ("joinPersonRecord".equals(page)) {// 众筹参加记录
                    String url = dataJson.optString("url");
                    PublicWebViewActivity.launch(mContext, url, 14);

                } else if ("address".equals(page)) {// 地址管理
                    String url = dataJson.optString("url");
                    PublicWebViewActivity.launch(mContext, url, 4);

                } else if ("address_list".equals(page)) {

                    // The address list page also takes a second URL, add_url, passed to the
                    // four-argument launch; missing keys arrive as empty strings.
                    String url = dataJson.optString("url");
                    String add_url = dataJson.optString("add_url");
                    PublicWebViewActivity.launch(mContext, url, add_url, 10);

                } else if ("save_address".equals(page)) {

                    ((Activity) mContext).finish();

                } else if ("edit_address".equals(page)) {
                    String url = dataJson.optString("url");
                    PublicWebViewActivity.launch(mContext, url, 6);

                } else if ("jumpModule".equals(page)) {
                    String url = dataJson.optString("url");
                    RouterUtils.getInstance().intentPage(url);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void getData(String data) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
