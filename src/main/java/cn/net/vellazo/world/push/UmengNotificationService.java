/*
 * Receives each push message and forwards its "body" string to MyNotificationService as the
 * "UmengMsg" extra. All parsing and display happen in that service.
 */
package cn.net.vellazo.world.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        String pushMessage = intent.getStringExtra("body");
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(context, MyNotificationService.class);
        serviceIntent.putExtra("UmengMsg", pushMessage);
        context.startService(serviceIntent);
    }

}
