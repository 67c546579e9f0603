/*
 * Starts a WeChat payment from the order fields in a MemberPayBean, which come back from a payment
 * request. The same app id string is used to create the API, register it and fill the request.
 */
package cn.net.vellazo.world.pay;

import android.widget.Toast;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.bean.MemberPayBean;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付控制类
 *
 */
public class WXPayControl {

    /**
     * Copies the bean's prepay id, package, nonce, timestamp and sign into a PayReq. It sends the
     * request only when the WeChat client is installed, and otherwise shows a short toast.
     */
    public static void startWechatPay(MemberPayBean wxPayBean) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(GfanApplication.getApp(), "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = wxPayBean.getPrepayId();
        request.packageValue = wxPayBean.getPackageName();
        request.nonceStr = wxPayBean.getNonceStr();
        // PayReq wants the timestamp as a string, so the bean's value is converted with
        // String.valueOf.
        request.timeStamp = String.valueOf(wxPayBean.getTimeStamp());
        request.sign = wxPayBean.getSign();
        if (msgApi.isWXAppInstalled()) {
            msgApi.sendReq(request);
        } else {
            Toast.makeText(GfanApplication.getApp(), "请安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }

}
