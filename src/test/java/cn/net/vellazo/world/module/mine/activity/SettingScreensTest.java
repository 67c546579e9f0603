package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.mvp.MineUserCirclePresenter;
import cn.net.vellazo.world.module.mine.mvp.SettingContacts;
import cn.net.vellazo.world.module.mine.mvp.SettingPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings pages through the stand-in: privacy and push switches save their value under the
 * server's name, read it back and go back when the save is refused; feedback is sent and closes the
 * page; WeChat is bound and read back; the cache is cleared; a refused circle push change goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class SettingScreensTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    private static SettingLookBean saved() {
        Backend.View<SettingContacts.IView> view = new Backend.View<>(SettingContacts.IView.class);
        SettingPresenter presenter = new SettingPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view.view);
        presenter.getLookSettingData(new HashMap<>());
        return view.<BaseResponse<SettingLookBean>>await("onSuccessLookSetting").getResult();
    }

    @Test
    public void privacySwitchSavesAndGoesBackOnFailure() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000041");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacySetActivity.class).putExtra("mReceiveStrangeMsg", 1);
        PrivacySetActivity activity = Robolectric.buildActivity(PrivacySetActivity.class, intent).setup().get();
        Switch strangeMsg = activity.findViewById(R.id.set_privacy_strange_msg_switch);
        strangeMsg.performClick();
        Backend.until("saved", () -> saved().getReceiveStrangeMsg() == 0);
        Backend.until("the save's reply on the screen", () -> !ShadowDialog.getLatestDialog().isShowing());

        UserInfoControl.logout();
        strangeMsg.performClick();
        Backend.until("a refused save shows the old value", () -> !strangeMsg.isChecked());
    }

    @Test
    public void pushSwitchesShowServerStateAndSave() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000042");
        PushAndMsgActivity activity = Robolectric.buildActivity(PushAndMsgActivity.class).setup().get();
        Backend.until("the saved state", () -> activity.mTake.isChecked() && activity.mInteractPush.isChecked());
        activity.mTake.performClick();
        Backend.until("the warning", () -> activity.mMsgWarn.getVisibility() == View.VISIBLE);
        assertEquals(0, saved().getPushNotification());
        PushAndMsgActivity again = Robolectric.buildActivity(PushAndMsgActivity.class).setup().get();
        Backend.until("read back", () -> !again.mTake.isChecked() && again.mMsgWarn.getVisibility() == View.VISIBLE);

        readyToRoute();
        activity.goUserCirclePush();
        Intent opened = nextStarted();
        assertNotNull("the circle push entry opened nothing", opened);
        assertEquals(SettingUserCircleActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void adviceIsSentAndClosesThePage() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000043");
        SettingAdviseActivity activity = Robolectric.buildActivity(SettingAdviseActivity.class).setup().get();
        activity.findViewById(R.id.set_advise_tv_commit).performClick();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.set_advise_et_content)).setText("希望增加夜间模式");
        activity.findViewById(R.id.set_advise_tv_commit).performClick();
        Backend.until("sent", activity::isFinishing);
        assertEquals("感谢您的反馈~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearsTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.set_tv_cache_size);
        assertFalse("0B".equals(size.getText().toString()));

        activity.findViewById(R.id.set_ll_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void bindsWechatAndReadsItBack() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000044");
        SafetyActivity activity = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        TextView wechat = activity.findViewById(R.id.safety_tv_wechat);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        EventBus.getDefault().post(new MineFragmentWechatMessageEvent(resp));
        Backend.until("bound", () -> "已绑定".equals(wechat.getText().toString()));
        TextView again = Robolectric.buildActivity(SafetyActivity.class).setup().get().findViewById(R.id.safety_tv_wechat);
        Backend.until("read back", () -> "已绑定".equals(again.getText().toString()));
    }

    @Test
    public void circlePushSwitchSavesAndGoesBackWhenRefused() {
        SettingUserCircleActivity activity = Robolectric.buildActivity(SettingUserCircleActivity.class).setup().get();
        activity.mRecyclerView.setItemAnimator(null);
        Map<String, String> sent = new HashMap<>();
        activity.mPresenter = new MineUserCirclePresenter(activity) {
            @Override
            public void setCircleNoticeDataChange(Map<String, String> map) {
                sent.putAll(map);
            }
        };
        activity.onSuccessCircleNotice(new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":"
                        + "[{\"circleId\":3,\"circleName\":\"摄影\",\"allowPush\":\"1\"}]}",
                new TypeToken<BaseResponse<List<SettingCircleNoticeBean>>>() {}.getType()));
        layout(activity.mRecyclerView);
        Switch push = activity.mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.setting_circle_switch_push);
        assertTrue(push.isChecked());

        push.performClick();
        assertEquals("3", sent.get("circleId"));
        assertEquals("0", sent.get("allowPush"));
        activity.onSuccessCircleNoticeChange(new Gson().fromJson("{\"status\":{\"statusCode\":\"1\",\"statusReason\":\"稍后再试\"}}", BaseResponse.class));
        layout(activity.mRecyclerView);
        push = activity.mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.setting_circle_switch_push);
        assertTrue("a refused change must show the old value", push.isChecked());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /**
     * ARouter keeps the application of its first init (one per process) while each test has its own, so it is
     * pointed at this test's; PreventContinuousInterceptor drops a route within 500 ms of the last as a double tap.
     */
    static void readyToRoute() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        clickable();
        Thread.sleep(600);
    }

    /**
     * ButterKnife drops a click until the main looper ran the re-enable it posted after the last one; a test that
     * ended before that (the looper is reset between tests, the flag is static) leaves every later click dropped.
     */
    public static void clickable() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * ARouter runs its interceptors on a worker thread and posts the start to the main thread.
     */
    static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
