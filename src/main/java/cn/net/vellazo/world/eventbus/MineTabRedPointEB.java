/*
 * Event whose single boolean is a public field, read directly without a getter.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 我的 tab 是否显示红点
 */
public class MineTabRedPointEB {
    public boolean isShow;

    public MineTabRedPointEB(boolean isShow) {
        this.isShow = isShow;
    }
}
