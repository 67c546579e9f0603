/*
 * Sets the launcher icon's unread count by picking one device-specific strategy when the class
 * loads, based on the manufacturer string, and routing every setBadgeNumber call through it.
 * from() wraps a fresh Context holder per call, while the chosen strategy is static and shared by
 * all holders. Unrecognized manufacturers get a strategy that does nothing, and one strategy works
 * by posting a notification that carries the count.
 */
package cn.net.vellazo.world.utils.badge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.lang.reflect.Method;

import cn.net.vellazo.world.R;

/**
 * 桌面角标设置
 */

public class BadgeNumberManager {
    private static Impl IMPL;
    private Context mContext;

    static {
        // Evaluated once per process; each comparison ignores case, so a manufacturer reported in
        // any casing still selects the same strategy.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("Huawei")) {
            IMPL = new ImplHuaWei();
        } else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            IMPL = new ImplXiaoMi();
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            IMPL = new ImplVIVO();
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            IMPL = new ImplOPPO();
        } else {
            IMPL = new ImplBase();
        }
    }

    private BadgeNumberManager(Context context) {
        this.mContext = context;
    }

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager(context);
    }

    public void setBadgeNumber(int badgeNumber) {
        IMPL.setBadgeNumber(mContext, badgeNumber);
    }

    interface Impl {
        void setBadgeNumber(Context context, int badgeNumber);
    }

    /**
     * Fallback for unmatched manufacturers: calls are ignored, so no badge appears.
     */
    static class ImplBase implements Impl {
        @Override
        public void setBadgeNumber(Context context, int badgeNumber) {
        }
    }

    static class ImplOPPO implements Impl {
        @Override
        public void setBadgeNumber(Context context, int badgeNumber) {
            BadgeNumberManagerOPPO.setBadgeNumber(context, badgeNumber);
        }
    }

    static class ImplVIVO implements Impl {
        @Override
        public void setBadgeNumber(Context context, int badgeNumber) {
            BadgeNumberManagerVIVO.setBadgeNumber(context, badgeNumber);
        }
    }

    static class ImplXiaoMi implements Impl {
        @Override
        public void setBadgeNumber(Context context, int badgeNumber) {
            // Builds a placeholder notification, then reflectively sets the message count on its
            // extraNotification object; if that field or method is missing, the exception is
            // printed and the notification is still posted, without a count.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle("标题").setContentText("消息正文").setSmallIcon(R.mipmap.ic_launcher);
            Notification notification = builder.build();
            try {
                Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
                Method method = miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(miuiNotification, badgeNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posts with fixed id 0, so each call replaces the previous notification from this
            // path instead of stacking new ones.
            notificationManager.notify(0, notification);
        }
    }

    static class ImplHuaWei implements Impl {
        @Override
        public void setBadgeNumber(Context context, int badgeNumber) {
            BadgeNumberManagerHuaWei.setBadgeNumber(context, badgeNumber);
        }
    }


}
