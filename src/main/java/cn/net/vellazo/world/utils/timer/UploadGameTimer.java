/*
 * Runs a single repeating task, every 15 minutes, that restarts UploadGameService with an
 * "INTENT_DATA" extra, but only while the app is in the foreground.
 */
package cn.net.vellazo.world.utils.timer;

import android.content.Context;
import android.os.Bundle;

import cn.net.vellazo.world.service.UploadGameService;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.SunTaskUtils;
import cn.net.vellazo.world.utils.Utils;

import java.util.TimerTask;

public class UploadGameTimer {
    private static UploadGameTimer instance;

    public static UploadGameTimer getInstance() {
        if (instance == null) {
            synchronized (UploadGameTimer.class) {
                if (instance == null) {
                    instance = new UploadGameTimer();
                }
            }
        }
        return instance;
    }

    /**
     * 60 × 15 × 1000 = 900000 ms, the period handed to SunTaskUtils.
     */
    int timePost = 60*15*1000;//post 15分钟
    SunTaskUtils sunTaskUtils;

    public void startTask(Context context) {
        // The null check means only the first call starts a timer; later calls, even with another
        // context, are ignored, and the first context stays captured.
        if (sunTaskUtils == null) {
            sunTaskUtils = new SunTaskUtils(timePost, new TimerTask() {

                @Override
                public void run() {
                    if (Utils.isAppOnForeground(context)) {

                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_DATA", "上传游戏");
                        // On each tick the service is stopped and then started again with the same
                        // bundle.
                        JacenUtils.stopService(context, UploadGameService.class, "", bundle);
                        JacenUtils.intentService(context, UploadGameService.class, "", bundle);
                    }
                }
            });
            sunTaskUtils.start();
        }


    }
}
