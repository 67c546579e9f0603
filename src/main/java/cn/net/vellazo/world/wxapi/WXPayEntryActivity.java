/*
 * Handles the WeChat SDK's payment callbacks. The intent goes to IWXAPI.handleIntent, which calls
 * onReq or onResp. Only pay responses are acted on: the raw error code goes to OpenVIPService, and
 * a mapped Type is posted as a WXPayMessageEvent. Every path ends in finish.
 */
package cn.net.vellazo.world.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.net.vellazo.world.common.ThirdContacts;
import cn.net.vellazo.world.eventbus.WXPayMessageEvent;
import cn.net.vellazo.world.router.ARouterUtils;
import cn.net.vellazo.world.router.OpenVIPService;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调页：结果交给开通会员服务，并以 WXPayMessageEvent 通知我的页面，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Result kinds posted in WXPayMessageEvent; the service gets the raw errCode instead.
     */
    public enum Type {
        PAY, ERROR, CANCLE
    }

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, ThirdContacts.WECHAT_APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            // False means the intent is no SDK callback and no onResp will close the page, so it
            // closes here.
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
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types, such as a login arriving here, are ignored, but the page still
        // finishes. For a pay response, ERR_OK maps to PAY, ERR_USER_CANCEL to CANCLE, and every
        // other code (for example ERR_COMM) to ERROR.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Type type;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                type = Type.PAY;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                type = Type.CANCLE;
            } else {
                type = Type.ERROR;
            }
            // The router may hand back no service; the event is then still posted, so the page
            // listening to it still learns the result.
            OpenVIPService vipService = ARouterUtils.startService(OpenVIPService.class);
            if (vipService != null) {
                vipService.payResult(resp.errCode);
            }
            EventBus.getDefault().post(new WXPayMessageEvent(type));
        }
        finish();
    }
}
