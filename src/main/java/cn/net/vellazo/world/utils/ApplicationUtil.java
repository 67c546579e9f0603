/*
 * Returns this app's user-visible label, as the package manager resolves it from the application
 * info.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;

/**
 * 本应用的显示名称
 */
public class ApplicationUtil {

    public static String getName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
