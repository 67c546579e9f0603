/*
 * Reflectively attaches an unread count to a caller-built notification without posting it; the
 * caller must notify afterwards, and on any reflection failure the stack trace is printed and the
 * notification is left unchanged.
 */
package cn.net.vellazo.world.utils.badge;

import android.app.Notification;

import java.lang.reflect.Method;

public class BadgeNumberManagerXiaoMi {
    public static void setBadgeNumber(Notification notification, int count) {
        try {
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            Method method = miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(miuiNotification, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
