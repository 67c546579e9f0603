/*
 * Shows one status-bar notification per active package download and keeps it in step with that
 * package's PackInfo. As a manager listener, it rebuilds its map on each list change: existing
 * notifications are cancelled and a new DownNotify is made for each bean. Each DownNotify listens
 * to its PackInfo. It rewrites the text for waiting, downloading or paused states and cancels
 * itself for any other status. Dismissing a notification sends a broadcast carrying the package
 * name, which the receiver uses to cancel that entry.
 */
package cn.net.vellazo.world.utils.update.packManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackDownNotification extends BroadcastReceiver implements PackDownManager.Listener {

    private final String DOWN_NOTIFY_DELETE = "gm3.broadcast.DOWN_NOTIFY_DELETE";
    private final String DOWN_NOTIFY_OPEN = "gm3.broadcast.DOWN_NOTIFY_OPEN";
    private NotificationManager notificationManager;
    private Map<String, DownNotify> notifyMap;
    private int notifyId;

    protected PackDownNotification() {
        // Ids start at 100 and only ever increase, so a rebuilt notification gets a new id.
        notifyId = 100;
        // Registered once per action on the application context, so this receiver handles both
        // broadcasts.
        GfanApplication.getApp().registerReceiver(this, new IntentFilter(DOWN_NOTIFY_DELETE));
        GfanApplication.getApp().registerReceiver(this, new IntentFilter(DOWN_NOTIFY_OPEN));
        notificationManager = (NotificationManager) GfanApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // addListener calls onDowningData right away, so notifyMap exists before any delete
        // broadcast can reach onReceive.
        PackDownManager.getInstance().addListener(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DOWN_NOTIFY_DELETE.equals(action)) {
            DownNotify downNotify = notifyMap.get(intent.getStringExtra("packName"));
            if (downNotify != null) {
                downNotify.cancle();
            }
        }else if (DOWN_NOTIFY_OPEN.equals(action)){
        }
    }

    @Override
    public void onDowningData(List<PackDownBean> downBeanList) {
        if (notifyMap == null) {
            notifyMap = new HashMap<>();
        }
        for (Map.Entry<String, DownNotify> entry : notifyMap.entrySet()) {
            DownNotify downNotify = entry.getValue();
            // cancle also detaches each entry from its PackInfo, so old DownNotify objects stop
            // posting updates before the map is cleared.
            downNotify.cancle();
        }
        notifyMap.clear();
        for (PackDownBean downBean : downBeanList) {
            notifyMap.put(downBean.getPackName(), new DownNotify(downBean));
        }
    }

    class DownNotify implements PackInfo.Listener {
        private int id;
        private Notification.Builder builder;
        private PackInfo packInfo;
        private PackDownBean packDownBean;

        public DownNotify(PackDownBean downBean) {
            // The id is also the request code of the delete PendingIntent. Each package therefore
            // keeps its own intent and packName extra, which FLAG_UPDATE_CURRENT would otherwise
            // overwrite under a shared code.
            this.id = notifyId++;
            this.packDownBean = downBean;
            PendingIntent contentIntent = PendingIntent.getBroadcast
                    (GfanApplication.getApp(), 0, new Intent(DOWN_NOTIFY_OPEN), PendingIntent.FLAG_UPDATE_CURRENT);
            Intent intent = new Intent(DOWN_NOTIFY_DELETE);
            intent.putExtra("packName", downBean.getPackName());
            builder = new Notification.Builder(GfanApplication.getApp())
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(downBean.getAppName())
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(PendingIntent.getBroadcast(GfanApplication.getApp(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            packInfo = PackManager.getInstance().getPackInfo(downBean.getPackName());
            // PackInfo.addListener calls onPackInfo at once, so the notification is posted here
            // when the package is already in a download state.
            packInfo.addListener(this);
        }

        @Override
        public void onPackInfo(PackInfo packInfo) {
            switch (packInfo.getPackStatus()) {
                case downWaiting:
                    builder.setContentText("等待中...");
                    break;
                case downing:
                    builder.setContentText("下载进度 " + packInfo.getDownBean().getDownProgress() + "％");
                    break;
                case downPaused:
                    builder.setContentText("下载进度 " + packInfo.getDownBean().getDownProgress() + "％  已暂停");
                    break;
                default:
                    // Any status outside the three download states (unDown, setup, launch,
                    // upGrade) removes the notification and stops listening.
                    cancle();
                    return;
            }
            notificationManager.notify(id, builder.getNotification());
        }

        protected void cancle() {
            packInfo.removeListener(this);
            notificationManager.cancel(id);
        }
    }
}
