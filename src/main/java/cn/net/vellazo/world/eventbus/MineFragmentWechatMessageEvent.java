/*
 * Holds a WeChat SendAuth.Resp passed to the constructor; getResp hands back that same reference.
 */
package cn.net.vellazo.world.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class MineFragmentWechatMessageEvent {
    SendAuth.Resp resp;

    public SendAuth.Resp getResp() {
        return resp;
    }

    public MineFragmentWechatMessageEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
