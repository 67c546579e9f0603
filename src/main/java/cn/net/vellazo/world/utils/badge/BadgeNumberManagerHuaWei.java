/*
 * Sets the app icon badge count through a launcher settings content provider. It passes the
 * package name, the launcher activity class and the count in a Bundle. launcherClassName finds
 * that class from the package's launch intent, and the broadcast-based badge helper in this
 * package reuses it.
 */
package cn.net.vellazo.world.utils.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 华为桌面角标：通过桌面的 settings provider 设置
 */
public class BadgeNumberManagerHuaWei {

    public static void setBadgeNumber(Context context, int number) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcherClassName(context));
            extra.putInt("badgenumber", number);
            // Any failure here is caught and only printed, for example when the device's launcher
            // has no such provider, so on other launchers the call leaves only a stack trace.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the class name of the activity the launcher starts for this package, or an empty
     * string when the package has no launch intent or the intent has no component.
     */
    static String launcherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? "" : component.getClassName();
    }
}
