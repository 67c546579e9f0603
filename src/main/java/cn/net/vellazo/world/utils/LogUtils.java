/*
 * Wraps android.util.Log for info and error output; each method writes only while the public
 * static isDebug flag is true and uses the fixed tag when none is given. A null message is logged
 * as the text "null".
 */
package cn.net.vellazo.world.utils;

import android.util.Log;

/**
 * 日志输出，默认 tag 为 "gfan"
 */
public class LogUtils {

    public static boolean isDebug = true;
    private static final String TAG = "gfan";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(e), e);
        }
    }
}
