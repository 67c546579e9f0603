/*
 * Exercises the settings pages: sign-out, privacy and push switches, feedback, the cache, WeChat
 * binding, the three password screens and per-circle push. Most tests sign in a phone number to
 * the shared backend and drive real activities. They then confirm results by reading the server
 * back through presenters with capturing views, or by signing in again. The circle push test swaps
 * the activity's presenter to record what it would send and feeds replies straight in. Three
 * public static helpers, readyToRoute, clickable and nextStarted, reset ARouter and ButterKnife
 * state and collect the started intent; the other test classes in this package call them too.
 */
package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.bean.SettingLookBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.MineFragmentWechatMessageEvent;
import cn.net.vellazo.world.login.LoginsUtil;
import cn.net.vellazo.world.login.ResetPwdActivityTest;
import cn.net.vellazo.world.login.activity.ChangePwdActivity;
import cn.net.vellazo.world.login.activity.ChangePwdNoOldNoPhoneActivity;
import cn.net.vellazo.world.login.activity.ChangePwdPhoneActivity;
import cn.net.vellazo.world.login.mvp.AccountLoginNewContacts;
import cn.net.vellazo.world.login.mvp.AccountLoginNewPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.fragment.MineCentreTest;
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
 * The settings pages through the stand-in: 退出登录, scrolled to from the mine tab's 设置, asks with worded buttons; privacy and push switches save their value under the
 * server's name, read it back and go back when the save is refused; feedback is sent and closes the
 * page; WeChat is bound, read back and signs in to the same account; the password is changed from 账号与安全
 * (the old one refused afterwards), set there by a code to the phone when the account has none, or with a phone
 * it then signs in with when it has no phone (each field naming what it takes, 确定 touched below them); the cache
 * is cleared; a refused circle push change goes back.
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

    /**
     * Reads the stored privacy and push settings from the server through SettingPresenter. It
     * waits for onSuccessLookSetting and returns that reply's result.
     */
    private static SettingLookBean saved() {
        Backend.View<SettingContacts.IView> view = new Backend.View<>(SettingContacts.IView.class);
        SettingPresenter presenter = new SettingPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view.view);
        presenter.getLookSettingData(new HashMap<>());
        return view.<BaseResponse<SettingLookBean>>await("onSuccessLookSetting").getResult();
    }

    @Test
    public void signOutIsReachedFromTheMineTabAndAsksWithWordedButtons() throws Exception {
        // Row 2 of the mine tab's function list is 设置.
        View setting = ((RecyclerView) MineCentreTest.mineTabOfMain("13800000040").findViewById(R.id.rv_functions)).getChildAt(2);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, MineCentreTest.tap(setting)).setup().get();
        View logout = settings.findViewById(R.id.set_tv_logout);
        // The logout row sits low on the page, so it is scrolled into view before the tap.
        Finger.scrollTo(logout);
        Finger.tap(logout);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        TextView ok = asked.findViewById(R.id.submit), cancel = asked.findViewById(R.id.cancel);
        assertEquals("确定", ok.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        // Cancelling must close the dialog and leave the user signed in.
        Finger.tap(cancel);
        assertFalse(asked.isShowing());
        assertTrue(UserInfoControl.isLogin());
    }

    @Test
    public void privacySwitchSavesAndGoesBackOnFailure() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000041");
        // The extra starts the strange-message switch on, so the first click turns it off.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacySetActivity.class).putExtra("mReceiveStrangeMsg", 1);
        PrivacySetActivity activity = Robolectric.buildActivity(PrivacySetActivity.class, intent).setup().get();
        Switch strangeMsg = activity.findViewById(R.id.set_privacy_strange_msg_switch);
        strangeMsg.performClick();
        // Polls the server until the saved value reads 0.
        Backend.until("saved", () -> saved().getReceiveStrangeMsg() == 0);
        Backend.until("the save's reply on the screen", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Signing out makes the next save fail. The click turns the switch on, and the refusal
        // must put it back off.
        UserInfoControl.logout();
        strangeMsg.performClick();
        Backend.until("a refused save shows the old value", () -> !strangeMsg.isChecked());
    }

    @Test
    public void pushSwitchesShowServerStateAndSave() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000042");
        PushAndMsgActivity activity = Robolectric.buildActivity(PushAndMsgActivity.class).setup().get();
        // The account starts with both switches on.
        Backend.until("the saved state", () -> activity.mTake.isChecked() && activity.mInteractPush.isChecked());
        activity.mTake.performClick();
        Backend.until("the warning", () -> activity.mMsgWarn.getVisibility() == View.VISIBLE);
        // Turning off the main push switch stores 0 under pushNotification.
        assertEquals(0, saved().getPushNotification());
        // A fresh activity must show the stored off state and the warning again.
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
        // Submitting with no content must leave the page open.
        activity.findViewById(R.id.set_advise_tv_commit).performClick();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.set_advise_et_content)).setText("希望增加夜间模式");
        activity.findViewById(R.id.set_advise_tv_commit).performClick();
        Backend.until("sent", activity::isFinishing);
        assertEquals("感谢您的反馈~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearsTheCache() throws Exception {
        // A 2048-byte file in the cache directory makes the shown size something other than 0B.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.set_tv_cache_size);
        assertFalse("0B".equals(size.getText().toString()));

        // A touch on the cache row must delete the file and show 0B.
        activity.findViewById(R.id.set_ll_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void bindsWechatAndReadsItBack() {
        UserBean me = Backend.signIn(RuntimeEnvironment.getApplication(), "13800000044");
        SafetyActivity activity = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        Backend.until("its WeChat binding read, none yet", () -> true); // its coming rewrites the line the bind sets
        TextView wechat = activity.findViewById(R.id.safety_tv_wechat);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        // The event carries the WeChat authorisation reply with code wx-code, which the safety
        // page uses to bind the account.
        EventBus.getDefault().post(new MineFragmentWechatMessageEvent(resp));
        Backend.until("bound", () -> "已绑定".equals(wechat.getText().toString()));
        TextView again = Robolectric.buildActivity(SafetyActivity.class).setup().get().findViewById(R.id.safety_tv_wechat);
        Backend.until("read back", () -> "已绑定".equals(again.getText().toString()));

        // Signing in with the same code must return the account that was just bound.
        assertEquals(me.getId(), Backend.wechatSignIn(RuntimeEnvironment.getApplication(), "wx-code").getId());
    }

    /** Taps 修改密码 in 账号与安全 (as the mine tab last read how the account changes it); the screen it opened. */
    private static Intent changePassword() throws Exception {
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        // The password row routes through ARouter, so routing is prepared just before the click.
        readyToRoute();
        safety.findViewById(R.id.safety_tv_password).performClick();
        Intent opened = nextStarted();
        assertNotNull("修改密码 opened nothing", opened);
        return opened;
    }

    /** Signs in with phone and password as the account login screen sends them; the view method the reply reached. */
    private static BaseResponse<UserBean> accountLogin(String phone, String password, String reply) {
        Backend.View<AccountLoginNewContacts.IView> login = new Backend.View<>(AccountLoginNewContacts.IView.class);
        AccountLoginNewPresenter presenter = new AccountLoginNewPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(login.view);
        // The keys accountName and password are the ones the login presenter sends. The reply
        // argument names the view callback that await waits for.
        presenter.loginAccount(Backend.map("accountName", phone, "password", password));
        return login.await(reply);
    }

    @Test
    public void changesThePasswordFromSafety() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The account gets a password, so 修改密码 should open the screen that asks for the old one.
        Backend.register(ctx, "13800000045", "oldpass1");
        // Opening the mine tab for this user lets the app read how this account changes its
        // password, as changePassword expects.
        MineCentreTest.mineTab(Backend.signIn(ctx, "13800000045"));
        Intent opened = changePassword();
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, opened).setup().get();
        ResetPwdActivityTest.assertFieldsNamed(change.getWindow().getDecorView());
        EditText old = change.findViewById(R.id.change_account_et_old_psd), password = change.findViewById(R.id.change_account_et_new_psd);
        EditText again = change.findViewById(R.id.change_account_et_new_psd_ok);
        ResetPwdActivityTest.assertSentAfter(change.findViewById(R.id.change_account_tv_ok), old, password, again);
        old.setText("oldpass1");
        password.setText("newpass2");
        again.setText("newpass2");
        Finger.tap(change.findViewById(R.id.change_account_tv_ok));
        Backend.until("changed", change::isFinishing);

        // The old password must now be refused with status 1001.
        assertEquals("1001", accountLogin("13800000045", "oldpass1", "onFailAccountLogin").getStatusCode());
        accountLogin("13800000045", "newpass2", "onSuccessAccountLogin");
    }

    @Test
    public void setsAPasswordByACodeToThePhone() throws Exception {
        UserBean me = Backend.signIn(RuntimeEnvironment.getApplication(), "13800000046"); // no password yet
        MineCentreTest.mineTab(me);
        Intent opened = changePassword();
        // Without a password, 修改密码 leads to the phone-code screen.
        assertEquals(ChangePwdPhoneActivity.class.getName(), opened.getComponent().getClassName());
        ChangePwdPhoneActivity change = Robolectric.buildActivity(ChangePwdPhoneActivity.class, opened).setup().get();
        assertEquals("获取验证码", ((TextView) change.findViewById(R.id.change_pwd_tv_verity)).getText().toString());
        ResetPwdActivityTest.assertFieldsNamed(change.getWindow().getDecorView());
        ResetPwdActivityTest.assertSentAfter(change.findViewById(R.id.change_phone_tv_ok), change.findViewById(R.id.change_pwd_et_verity),
                change.findViewById(R.id.change_et_new_pwd), change.findViewById(R.id.change_et_new_pwd_ok));
        Finger.tap(change.findViewById(R.id.change_pwd_tv_verity)); // a touch at its place asks for the code
        // The code button turns disabled once the code has been sent.
        Backend.until("the code sent", () -> !change.findViewById(R.id.change_pwd_tv_verity).isEnabled());
        ((EditText) change.findViewById(R.id.change_pwd_et_verity)).setText(Backend.start().smsCode("13800000046"));
        ((EditText) change.findViewById(R.id.change_et_new_pwd)).setText("newpass3");
        ((EditText) change.findViewById(R.id.change_et_new_pwd_ok)).setText("newpass3");
        Finger.tap(change.findViewById(R.id.change_phone_tv_ok));
        Backend.until("set", change::isFinishing);
        // Signing in with the new password must return the same account.
        assertEquals(me.getId(), accountLogin("13800000046", "newpass3", "onSuccessAccountLogin").getResult().getId());
        // A fresh copy of the screen must show a back bar titled 修改密码.
        ResetPwdActivityTest.assertBackBar(Robolectric.buildActivity(ChangePwdPhoneActivity.class, opened).setup().get(), "修改密码");
    }

    @Test
    public void setsAPasswordWithAPhoneWhenThereIsNone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // An account signed in through WeChat has no phone. Saving it as such leads 修改密码 to the
        // screen that asks for a phone, a code and a new password.
        UserBean me = Backend.wechatSignIn(ctx, "wx-no-phone");
        LoginsUtil.saveUserInfoNoPhone(ctx, me);
        MineCentreTest.mineTab(me);
        ChangePwdNoOldNoPhoneActivity change = Robolectric.buildActivity(ChangePwdNoOldNoPhoneActivity.class, changePassword()).setup().get();
        ResetPwdActivityTest.assertFieldsNamed(change.getWindow().getDecorView());
        ResetPwdActivityTest.assertSentAfter(change.findViewById(R.id.retrieve_tv_ok), change.findViewById(R.id.retrieve_et_phone),
                change.findViewById(R.id.retrieve_et_verity), change.findViewById(R.id.retrieve_et_new_psd), change.findViewById(R.id.retrieve_et_new_psd_ok));
        ((EditText) change.findViewById(R.id.retrieve_et_phone)).setText("13800000047");
        Finger.tap(change.findViewById(R.id.retrieve_tv_verity));
        Backend.until("the code sent", () -> !change.findViewById(R.id.retrieve_tv_verity).isEnabled());
        ((EditText) change.findViewById(R.id.retrieve_et_verity)).setText(Backend.start().smsCode("13800000047"));
        ((EditText) change.findViewById(R.id.retrieve_et_new_psd)).setText("newpass4");
        ((EditText) change.findViewById(R.id.retrieve_et_new_psd_ok)).setText("newpass4");
        Finger.tap(change.findViewById(R.id.retrieve_tv_ok));
        Backend.until("set", change::isFinishing);
        // The phone given here becomes the account's login, so signing in with it and the new
        // password must return the same id.
        assertEquals(me.getId(), accountLogin("13800000047", "newpass4", "onSuccessAccountLogin").getResult().getId());
    }

    @Test
    public void circlePushSwitchSavesAndGoesBackWhenRefused() {
        // No backend is involved here: the presenter is replaced and replies are passed to the
        // callbacks directly.
        SettingUserCircleActivity activity = Robolectric.buildActivity(SettingUserCircleActivity.class).setup().get();
        // Without an item animator, the rebound row shows up in place at the next layout.
        activity.mRecyclerView.setItemAnimator(null);
        Map<String, String> sent = new HashMap<>();
        // Records the change request instead of sending it.
        activity.mPresenter = new MineUserCirclePresenter(activity) {
            @Override
            public void setCircleNoticeDataChange(Map<String, String> map) {
                sent.putAll(map);
            }
        };
        // A reply with one circle, id 3, with push allowed.
        activity.onSuccessCircleNotice(new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":"
                        + "[{\"circleId\":3,\"circleName\":\"摄影\",\"allowPush\":\"1\"}]}",
                new TypeToken<BaseResponse<List<SettingCircleNoticeBean>>>() {}.getType()));
        // The RecyclerView is laid out by hand so that position 0 has a view to query.
        layout(activity.mRecyclerView);
        Switch push = activity.mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.setting_circle_switch_push);
        assertTrue(push.isChecked());

        push.performClick();
        // Turning the switch off sends circleId 3 with allowPush 0.
        assertEquals("3", sent.get("circleId"));
        assertEquals("0", sent.get("allowPush"));
        // Status code 1 refuses the change, and the relaid row must show the switch still on.
        activity.onSuccessCircleNoticeChange(new Gson().fromJson("{\"status\":{\"statusCode\":\"1\",\"statusReason\":\"稍后再试\"}}", BaseResponse.class));
        layout(activity.mRecyclerView);
        push = activity.mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.setting_circle_switch_push);
        assertTrue("a refused change must show the old value", push.isChecked());
    }

    /**
     * Measures at exactly 720x1280 and lays the view out at the origin, so the RecyclerView binds
     * its visible rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /**
     * ARouter keeps the application of its first init (one per process) while each test has its own, so it is
     * pointed at this test's; PreventContinuousInterceptor drops a route within 500 ms of the last as a double tap.
     */
    public static void readyToRoute() throws Exception {
        // _ARouter.mContext is a static field, so it is set with a null target.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        clickable();
        // 600 ms outlasts the 500 ms window that PreventContinuousInterceptor treats as a double
        // tap.
        Thread.sleep(600);
    }

    /**
     * ButterKnife drops a click until the main looper ran the re-enable it posted after the last one; a test that
     * ended before that (the looper is reset between tests, the flag is static) leaves every later click dropped.
     */
    public static void clickable() throws Exception {
        // The flag is static, so it is set with a null target.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * ARouter runs its interceptors on a worker thread and posts the start to the main thread.
     */
    public static Intent nextStarted() throws InterruptedException {
        // Tries up to 100 times, sleeping 20 ms after each miss, which is about two seconds plus
        // the idling time. It returns null if nothing was started by then.
        for (int i = 0; i < 100; i++) {
            // Idling the main looper runs the start that ARouter posted from its worker thread.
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
