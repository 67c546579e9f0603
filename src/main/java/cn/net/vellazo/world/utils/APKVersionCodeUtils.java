/*
 * Reads the installed version name of the running app from the package manager, and returns an
 * empty string if looking up its own package fails.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前应用版本信息
 */
public class APKVersionCodeUtils {

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
