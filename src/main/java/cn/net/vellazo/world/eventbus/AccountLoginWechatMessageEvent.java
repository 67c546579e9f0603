/*
 * Wraps a SendAuth.Resp from the WeChat SDK, keeping the reference it is given and exposing it
 * through getResp.
 */
package cn.net.vellazo.world.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class AccountLoginWechatMessageEvent {
    SendAuth.Resp resp;

    public SendAuth.Resp getResp() {
        return resp;
    }

    public AccountLoginWechatMessageEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
