package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.login.activity.BindPhoneGetCodeActivity;
import cn.net.vellazo.world.login.activity.BindPhoneNewActivity;
import cn.net.vellazo.world.login.mvp.LoginNewContacts;
import cn.net.vellazo.world.login.mvp.LoginNewPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Binding a phone after a WeChat sign-in without one, against the backend stand-in: the user is
 * held only as a temporary record until the code sent to the number binds it; then it is the
 * logged-in user with that number, and the number signs in to the same account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class BindPhoneGetCodeActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void codeBindsTheNumberToTheTemporaryUser() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        UserInfoControl.logout();
        Backend.View<LoginNewContacts.IView> wechat = new Backend.View<>(LoginNewContacts.IView.class);
        LoginNewPresenter presenter = new LoginNewPresenter(ctx);
        presenter.attachView(wechat.view);
        presenter.loginWechat(Backend.map("code", "wx-bind-1"));
        BaseResponse<UserBean> signedIn = wechat.await("onSuccessWechatLogin");
        LoginsUtil.saveUserInfoTemp(signedIn.getResult());
        assertFalse(UserInfoControl.isLogin());

        BindPhoneNewActivity bind = Robolectric.buildActivity(BindPhoneNewActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.login_et_phone)).setText("13900000000");
        shadowOf(Looper.getMainLooper()).idle();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, ctx);
        // PreventContinuousInterceptor drops a navigation within 500 ms of the previous one
        Thread.sleep(600);
        bind.findViewById(R.id.tv_next).performClick();
        Intent[] next = new Intent[1];
        Backend.until("code screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("bind_phone", next[0].getStringExtra("flag"));

        BindPhoneGetCodeActivity code = Robolectric.buildActivity(BindPhoneGetCodeActivity.class, next[0]).setup().get();
        ViewGroup digits = code.findViewById(R.id.verificationcodeview);
        String sms = Backend.start().smsCode("13900000000");
        for (int i = 0; i < digits.getChildCount(); i++) ((EditText) digits.getChildAt(i)).setText(sms.substring(i, i + 1));
        code.findViewById(R.id.tv_get_code).performClick();
        Backend.until("bound", UserInfoControl::isLogin);
        assertEquals(signedIn.getResult().getId(), UserInfoControl.getUserId());
        assertEquals("13900000000", UserInfoControl.getPhone());
        assertNull(LoginsUtil.getUserInfoTemp());
        assertEquals(signedIn.getResult().getId(), Backend.signIn(ctx, "13900000000").getId());
    }
}
