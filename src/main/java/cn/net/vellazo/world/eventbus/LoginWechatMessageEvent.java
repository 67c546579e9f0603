/*
 * Wraps a WeChat SendAuth.Resp given at construction and returns it from getResp.
 */
package cn.net.vellazo.world.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginWechatMessageEvent {
    SendAuth.Resp resp;

    public SendAuth.Resp getResp() {
        return resp;
    }

    public LoginWechatMessageEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
