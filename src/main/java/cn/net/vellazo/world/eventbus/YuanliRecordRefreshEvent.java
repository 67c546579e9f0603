/*
 * Fieldless type; its constructor just calls super.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 刷新圆梦记录界面
 */

public class YuanliRecordRefreshEvent {
    public YuanliRecordRefreshEvent() {
        super();
    }
}
