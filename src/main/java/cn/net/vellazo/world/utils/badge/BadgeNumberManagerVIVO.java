/*
 * Sets the icon badge count by broadcasting the package name, the launcher activity class from
 * BadgeNumberManagerHuaWei.launcherClassName, and the count; unlike the provider-based helpers, no
 * exception is caught here.
 */
package cn.net.vellazo.world.utils.badge;

import android.content.Context;
import android.content.Intent;

/**
 * vivo 桌面角标：发给桌面的广播
 */
public class BadgeNumberManagerVIVO {

    public static void setBadgeNumber(Context context, int number) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", BadgeNumberManagerHuaWei.launcherClassName(context));
        intent.putExtra("notificationNum", number);
        context.sendBroadcast(intent);
    }
}
