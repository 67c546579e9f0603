/*
 * Reports whether another package is installed by asking the package manager for its info; a
 * NameNotFoundException means it is absent and returns false.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 其他应用是否已安装
 */
public class AppUtils {

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
