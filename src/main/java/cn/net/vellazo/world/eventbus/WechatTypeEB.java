/*
 * Wraps one WXEntryActivity.Type value, set by the constructor and replaceable through setType.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.wxapi.WXEntryActivity;

public class WechatTypeEB {
    private WXEntryActivity.Type type;

    public WXEntryActivity.Type getType() {
        return type;
    }

    public void setType(WXEntryActivity.Type type) {
        this.type = type;
    }

    public WechatTypeEB(WXEntryActivity.Type type) {
        this.type = type;
    }
}
