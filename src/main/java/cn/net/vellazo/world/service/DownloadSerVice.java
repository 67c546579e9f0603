package cn.net.vellazo.world.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import cn.net.vellazo.world.utils.Downloader;

/**
 * Installs a downloaded APK once DownloadManager reports that the download id from the latest
 * start command has completed.
 */
public class DownloadSerVice extends Service {


    private DownLoadBroadcast downLoadBroadcast;
    private long downloadId;
    private String downloadName;
    private Handler handler;


    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is registered once for each service instance, and onDestroy unregisters it.
        registerBroadcast();
        handler = new Handler(Looper.getMainLooper());

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            // Each start overwrites the id and name, so only the most recent download is watched.
            // A missing extra gives -1, which never passes the check below.
            downloadId = intent.getLongExtra("INTENT_DATE_ID", -1);
            downloadName = intent.getStringExtra("INTENT_DATE_NAME");
        }


        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
    }


    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long downId = intent.getLongExtra("extra_download_id", -1);
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // Completion broadcasts for other downloads are ignored. Both ids must be
                    // present and equal.
                    if (downloadId != -1 && downId != -1 && downloadId == downId) {
                        // Installs only when a name was supplied and Downloader reports that file
                        // as loaded.
                        if (!TextUtils.isEmpty(downloadName) && Downloader.isApkLoaded(downloadName)) {
                            Downloader.installApk(context, downloadName);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    private void registerBroadcast() {
        downLoadBroadcast = new DownLoadBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        registerReceiver(downLoadBroadcast, filter);
    }


    private void unregisterBroadcast() {
        // Checking for null and then clearing the field stops a second call from unregistering the
        // same receiver twice.
        if (null != downLoadBroadcast) {
            unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }


}
