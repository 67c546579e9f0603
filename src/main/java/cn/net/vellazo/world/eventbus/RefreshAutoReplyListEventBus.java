/*
 * Has no fields; its explicit empty constructor does nothing.
 */
package cn.net.vellazo.world.eventbus;

/**
 * 刷新自动化回复列表
 */
public class RefreshAutoReplyListEventBus {
    public RefreshAutoReplyListEventBus(){

    }
}
