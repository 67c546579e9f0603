package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.login.activity.ChangePwdActivity;
import cn.net.vellazo.world.login.activity.RetrievePwdActivity;
import cn.net.vellazo.world.login.mvp.ChangePwdContacts;
import cn.net.vellazo.world.login.mvp.AccountLoginNewContacts;
import cn.net.vellazo.world.login.mvp.AccountLoginNewPresenter;
import cn.net.vellazo.world.login.activity.ResetPwdActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Retrieving and resetting the password against the backend stand-in: the code sent to the phone
 * opens the reset screen; two different entries are refused and the confirmation is cleared; the
 * accepted reset logs the user in, and the new password then signs in while the old one fails;
 * changing it from the old one on the settings screen makes the newer one sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ResetPwdActivityTest {

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        SettingScreensTest.clickable();
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void retrievedResetAndChangedPasswordsSignIn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.register(ctx, "13600000000", "old-pw-1");
        RetrievePwdActivity retrieve = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
        ((EditText) retrieve.findViewById(R.id.login_et_phone)).setText("13600000000");
        TextView code = retrieve.findViewById(R.id.login_tv_verity);
        assertEquals("获取验证码", code.getText().toString());
        Finger.tap(code); // a touch at its place asks for the code
        Backend.until("code sent", () -> Backend.start().smsCode("13600000000") != null && !retrieve.findViewById(R.id.login_tv_verity).isEnabled());
        ((EditText) retrieve.findViewById(R.id.login_et_verity)).setText(Backend.start().smsCode("13600000000"));
        shadowOf(Looper.getMainLooper()).idle();
        Field arouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        arouter.setAccessible(true);
        arouter.set(null, ctx);
        // PreventContinuousInterceptor drops a navigation within 500 ms of the previous one
        Thread.sleep(600);
        retrieve.findViewById(R.id.tv_next).performClick();
        Intent[] intent = new Intent[1];
        Backend.until("reset screen", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class, intent[0]).setup().get();
        EditText confirm = activity.findViewById(R.id.et_pwd_new_ok);
        ((EditText) activity.findViewById(R.id.et_pwd_new)).setText("abc12345");
        confirm.setText("abc12346");
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", confirm.getText().toString());

        confirm.setText("abc12345");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_sure).performClick();
        Backend.until("reset", UserInfoControl::isLogin);
        assertEquals("13600000000", UserInfoControl.getPhone());
        assertTrue(activity.isFinishing());

        Backend.View<AccountLoginNewContacts.IView> login = new Backend.View<>(AccountLoginNewContacts.IView.class);
        AccountLoginNewPresenter presenter = new AccountLoginNewPresenter(ctx);
        presenter.attachView(login.view);
        presenter.loginAccount(Backend.map("accountName", "13600000000", "password", "old-pw-1"));
        login.await("onFailAccountLogin");
        presenter.loginAccount(Backend.map("accountName", "13600000000", "password", "abc12345"));
        login.await("onSuccessAccountLogin");

        // changing it on the settings screen (old and new) makes the newer one the password
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        Backend.View<ChangePwdContacts.IView> changed = new Backend.View<>(ChangePwdContacts.IView.class);
        change.mPresenter.attachView(changed.view);
        ((EditText) change.findViewById(R.id.change_account_et_old_psd)).setText("abc12345");
        ((EditText) change.findViewById(R.id.change_account_et_new_psd)).setText("xyz67890");
        ((EditText) change.findViewById(R.id.change_account_et_new_psd_ok)).setText("xyz67890");
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.change_account_tv_ok).performClick();
        changed.await("onSuccessChangePsd");
        presenter.loginAccount(Backend.map("accountName", "13600000000", "password", "xyz67890"));
        login.await("onSuccessAccountLogin");
    }
}
