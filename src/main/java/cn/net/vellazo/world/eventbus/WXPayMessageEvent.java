/*
 * Wraps one value of the Type nested in WXPayEntryActivity, set by the constructor and replaceable
 * through setType.
 */
package cn.net.vellazo.world.eventbus;

import cn.net.vellazo.world.wxapi.WXPayEntryActivity;

public class WXPayMessageEvent {
    private WXPayEntryActivity.Type type;

    public WXPayEntryActivity.Type getType() {
        return type;
    }

    public void setType(WXPayEntryActivity.Type type) {
        this.type = type;
    }

    public WXPayMessageEvent(WXPayEntryActivity.Type type) {
        this.type = type;
    }
}
