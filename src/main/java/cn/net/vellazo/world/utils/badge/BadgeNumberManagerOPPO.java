/*
 * Sets the icon badge count by calling a badge content provider with the count. If that call
 * throws for any reason, it falls back to a broadcast that carries the package name and the count
 * under two extra keys.
 */
package cn.net.vellazo.world.utils.badge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * OPPO 桌面角标：新系统走 badge provider，失败时发旧系统的广播
 */
public class BadgeNumberManagerOPPO {

    public static void setBadgeNumber(Context context, int number) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", number);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
        } catch (Exception e) {
            // Reached only when the provider call threw; the broadcast is sent without checking
            // whether any receiver exists.
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("pakeageName", context.getPackageName());
            intent.putExtra("number", number);
            intent.putExtra("upgradeNumber", number);
            context.sendBroadcast(intent);
        }
    }
}
