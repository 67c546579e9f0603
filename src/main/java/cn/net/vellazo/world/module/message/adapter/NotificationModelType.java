/*
 * Integer view types that NotificationAdapter maps to its three row layouts.
 */
package cn.net.vellazo.world.module.message.adapter;

public class NotificationModelType {
    /*空值
     */
    public final static int NO_NULL = 0;

    /**
     * 审核通知
     */
    public final static int CHECK_TYPE = 1;
    /**
     * 最新通知
     */
    public final static int NEWS_TYPE = 2;
}
