/*
 * Handles a tap on an offline push message. The push body JSON is handed to a Handler, which
 * parses it into a PushInfoBean. The Handler then opens MainActivity with the extra url in a new
 * task and closes this activity.
 */
package cn.net.vellazo.world.push;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PushInfoBean;
import cn.net.vellazo.world.eventbus.OnNewMessageEvent;
import cn.net.vellazo.world.module.start.MainActivity;

import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

import org.greenrobot.eventbus.EventBus;

public class MipushActivity extends UmengNotifyClickActivity {

    /**
     * Never used by the code shown here.
     */
    private static String TAG = MipushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    /**
     * Each push delivered here does two things: it posts a message to the handler for parsing and
     * navigation, and it tells EventBus subscribers about the new message.
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");

        // The body travels as the message's obj. The handler was created while the activity was
        // being built, so parsing and startActivity run on that thread rather than the one that
        // called onMessage.
        Message message= Message.obtain();
        message.obj=body;
        handler.sendMessage(message);
        // This is posted right after the message is queued, so subscribers are usually notified
        // before MainActivity starts.
        EventBus.getDefault().post(new OnNewMessageEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
    /**
     * Parses the push JSON into PushInfoBean and forwards its extra url to MainActivity. Any
     * failure, such as a null body or missing extra, is caught and printed, and MainActivity is
     * then opened without a url before this activity closes.
     */
    private Handler handler =new Handler(){

        @Override
        public void handleMessage(Message msg) {
            try {
                String body = (String) msg.obj;
                Log.i("lscxd","body==="+body);
                Gson gson = new Gson();
                PushInfoBean pushInfoBean = new PushInfoBean();
                // A null or empty body makes fromJson return null. The next line then throws, and
                // the catch block opens MainActivity without a url.
                pushInfoBean = gson.fromJson(body, PushInfoBean.class);
                String url = pushInfoBean.getExtra().getUrl();
                String badge = pushInfoBean.getExtra().getBadge();
                Intent target_intent = new Intent(MipushActivity.this, MainActivity.class);
                target_intent.putExtra("url", url);
                Log.i("lscxd","badge==="+badge);
                if (TextUtils.isEmpty(badge)) {
                } else {
                }
                // NEW_TASK is set on the intent before the activity closes itself with finish().
                target_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(target_intent);
                finish();
            }catch (Exception e){
                e.printStackTrace();
                Intent fallback_intent = new Intent(MipushActivity.this, MainActivity.class);
                fallback_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(fallback_intent);
                finish();
            }
        }
    };

}
