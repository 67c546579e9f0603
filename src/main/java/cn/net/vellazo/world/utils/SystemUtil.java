/*
 * Returns the brand and model strings from android.os.Build unchanged.
 */
package cn.net.vellazo.world.utils;

import android.os.Build;

/**
 * 手机厂商与型号
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
