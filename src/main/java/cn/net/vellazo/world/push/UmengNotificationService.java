package cn.net.vellazo.world.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

/**
 * Receives Umeng messages and forwards the raw body to MyNotificationService under the "UmengMsg"
 * key, which that service reads.
 */
public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        String pushMessage = intent.getStringExtra("body");
        Intent intent1 = new Intent();
        intent1.setClass(context, MyNotificationService.class);
        intent1.putExtra("UmengMsg", pushMessage);
        context.startService(intent1);
    }

}
