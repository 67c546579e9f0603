/*
 * Static helpers for click debouncing and for starting and stopping services. Both service methods
 * build the same explicit Intent with an action and optional extras, so stopService targets the
 * class that intentService started.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * 防连击与启动/停止 Service
 */
public class JacenUtils {

    private static final long DEFAULT_INTERVAL = 500;
    /**
     * One value shared by every caller, so a click anywhere counts as fast if it comes within the
     * interval of any other click.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * 距上次点击不足 interval 毫秒时返回 true
     */
    public static boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        // The timestamp updates even on a fast click, so with the 500 ms default, taps every 400
        // ms keep counting as fast.
        lastClickTime = now;
        return fast;
    }

    /**
     * 启动 Service；API 26 起以前台服务启动（各 Service 在 onStartCommand 中调用 startForeground）
     */
    public static void intentService(Context context, Class<?> cls, String action, Bundle bundle) {
        Intent intent = buildIntent(context, cls, action, bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopService(Context context, Class<?> cls, String action, Bundle bundle) {
        context.stopService(buildIntent(context, cls, action, bundle));
    }

    private static Intent buildIntent(Context context, Class<?> cls, String action, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
