/*
 * Singleton that starts DownLoadService and binds to it, then stores the service object once the
 * connection reports it.
 */
package cn.net.vellazo.world.utils.update.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 下载文件控制中心
 */

public class DownLoadControl {

    private static DownLoadControl control;
    private Context context;
    private DownLoadService downService;

    public static DownLoadControl getInstance(Context context) {
        if (control == null) {
            control = new DownLoadControl(context);
        }
        return control;
    }

    private DownLoadControl(Context context) {
        this.context = context;

        //启动下载任务
        if (downService == null) {
            // downService is always null in a fresh instance, so this branch always runs.
            Intent intent = new Intent(context, DownLoadService.class);
            context.startService(new Intent(context, DownLoadService.class));
            // serviceConn is a field initializer, which Java runs before the constructor body, so
            // it is already set when bindService uses it.
            context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 服务操作类
     */
    private ServiceConnection serviceConn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            downService = ((DownLoadService.DownLoadBinder) service).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };


}
