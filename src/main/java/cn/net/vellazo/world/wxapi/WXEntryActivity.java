/*
 * Turns the WeChat SDK's callback intents into EventBus events and then closes. onCreate builds
 * the IWXAPI and passes the launch intent to handle. onNewIntent passes any later intent the same
 * way. IWXAPI.handleIntent calls back onReq or onResp on this activity. Each path ends in finish,
 * so the page never stays open after a callback or an intent the SDK does not take.
 */
package cn.net.vellazo.world.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.net.vellazo.world.common.ThirdContacts;
import cn.net.vellazo.world.eventbus.AccountLoginWechatMessageEvent;
import cn.net.vellazo.world.eventbus.LoginWechatMessageEvent;
import cn.net.vellazo.world.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.world.eventbus.SafateWechatMessageEvent;
import cn.net.vellazo.world.eventbus.WechatTypeEB;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录、分享的回调页：把结果转成 EventBus 事件后立即关闭。
 * 登录成功时授权结果发给各个登录入口，由各页面自己判断是否处理
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Outcomes carried by WechatTypeEB for everything except a successful login. SHARE stands for
     * any successful response that is not an auth response.
     */
    public enum Type {
        SHARE, FAIL, CANCLE
    }

    /**
     * Set in onCreate before the first handle call. onNewIntent relies on it already being there.
     */
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, ThirdContacts.WECHAT_APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the callback being handled, as the activity may be reused
        // for a later intent.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            // A false return means the intent is no SDK callback, so neither onReq nor onResp will
            // run; closing here stops the page from staying open with nothing left to finish it.
            if (!mApi.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat to the app are not served; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only success splits by response kind. A cancelled or failed login posts the same
        // WechatTypeEB as a failed share, so subscribers cannot tell the two apart.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp instanceof SendAuth.Resp) {
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                // One event per receiving page type, all with the same auth response, so each
                // subscriber decides for itself whether the login is its own.
                EventBus.getDefault().post(new LoginWechatMessageEvent(authResp));
                EventBus.getDefault().post(new AccountLoginWechatMessageEvent(authResp));
                EventBus.getDefault().post(new MineFragmentWechatMessageEvent(authResp));
                EventBus.getDefault().post(new SafateWechatMessageEvent(authResp));
            } else {
                EventBus.getDefault().post(new WechatTypeEB(Type.SHARE));
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            EventBus.getDefault().post(new WechatTypeEB(Type.CANCLE));
        } else {
            EventBus.getDefault().post(new WechatTypeEB(Type.FAIL));
        }
        finish();
    }
}
