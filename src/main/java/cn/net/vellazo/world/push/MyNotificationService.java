/*
 * Turns one push payload into something the user sees. The JSON arrives in the "UmengMsg" extra
 * and is parsed into a PushBaseBean. If the body has a custom PushBean, a type 0 push is shown as
 * an in-app popup through PushUtils and other types are ignored. If there is no custom PushBean, a
 * system notification is built from the body's title and text, and tapping it opens MainActivity.
 */
package cn.net.vellazo.world.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PushBaseBean;
import cn.net.vellazo.world.bean.PushBean;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.push.pop.PushUtils;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;

public class MyNotificationService extends Service {

    public MyNotificationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Returns the base class result on every path. That includes the early exits for a null
     * intent, an empty message, or JSON that yields no bean or no body.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String msg = intent.getStringExtra("UmengMsg");
        LogUtils.i("pushMessage==" + msg);
        if (TextUtils.isEmpty(msg)) {
            return super.onStartCommand(intent, flags, startId);
        }
        PushBaseBean pushBaseBean = JsonUtils.fromJson(msg, PushBaseBean.class);
        // JsonUtils.fromJson can give null here, and a payload without a body has nothing to show,
        // so both cases end the command.
        if (pushBaseBean == null || pushBaseBean.body == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (pushBaseBean.body.custom != null) {
            PushBean pushBean = pushBaseBean.body.custom;
            if (pushBean.type == 0) {    //普通推送 出现窗口
                PushUtils.showMessage(pushBean);
            }

        } else {
            PushBaseBean.BodyBean pushBean = pushBaseBean.body;

            // The id is the current time in whole seconds cast to int, for example 1,234,567,890.
            // Two pushes within the same second share an id, so the second replaces the first.
            int notificationId = (int) (System.currentTimeMillis() / 1000);
            String CHANNEL_ID = "default";

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // On Android O and later a notification needs an existing channel. Creating "default"
            // again on each push keeps the same channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "默认通知", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // The custom layout puts the push title and text into their text views, with the
            // launcher icon as the image.
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.push_notification);
            //设置通知标题
            remoteViews.setTextViewText(R.id.notification_title, pushBean.title);
            //设置通知内容
            remoteViews.setTextViewText(R.id.notification_text, pushBean.text);
            //设置通知图标
            remoteViews.setImageViewResource(R.id.notification_large_icon1, R.mipmap.ic_launcher);

            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 and flags 0 are used for every notification, so they all resolve to
            // the same PendingIntent for MainActivity.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
            // setAutoCancel removes the notification once it is tapped.
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setCustomContentView(remoteViews)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .build();
            notificationManager.notify(notificationId, notification);
        }


        return super.onStartCommand(intent, flags, startId);
    }
}
