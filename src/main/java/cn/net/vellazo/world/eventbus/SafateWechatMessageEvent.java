/*
 * Wraps a WeChat SDK SendAuth.Resp, readable through getResp; the field is package-private and has
 * no setter.
 */
package cn.net.vellazo.world.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class SafateWechatMessageEvent {
    SendAuth.Resp resp;

    public SendAuth.Resp getResp() {
        return resp;
    }

    public SafateWechatMessageEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
