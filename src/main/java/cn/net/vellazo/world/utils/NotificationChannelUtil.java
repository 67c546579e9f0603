/*
 * Builds the ongoing notification a foreground service shows, in two variants that differ only in
 * their text. On Android O and later each build first registers a low-importance channel under a
 * fixed id. The title is the app's label and the icon is the launcher icon.
 */
package cn.net.vellazo.world.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.net.vellazo.world.R;

/**
 * 前台服务所需的常驻通知（API 26 起需要通知渠道）
 */
public class NotificationChannelUtil {

    private static final String CHANNEL_ID = "background_service";
    private static final String CHANNEL_NAME = "后台任务";

    public static Notification getBackgroundServiceNotification(Context context) {
        return build(context, "正在发布内容");
    }

    public static Notification getUploadService(Context context) {
        return build(context, "正在同步游戏数据");
    }

    private static Notification build(Context context, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Creating a channel whose id already exists adds no second channel, so the
                // channel is in place before the first notification without a separate setup step.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .build();
    }
}
