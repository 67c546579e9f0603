package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.login.activity.BindPhoneGetCodeActivity;
import cn.net.vellazo.world.login.activity.LoginClearEditText;
import cn.net.vellazo.world.login.activity.PhoneLoginActivity;

import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone sign-in: a malformed number is refused on the spot; once the code is sent the code screen
 * opens in phone-login mode for that number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PhoneLoginActivityTest {

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void sentCodeOpensTheCodeScreenForThatNumber() throws Exception {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        LoginClearEditText phone = activity.findViewById(R.id.login_et_phone);
        phone.setText("12345");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号不合法!", ShadowToast.getTextOfLatestToast());

        phone.setText("13700000000");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_login).performClick();
        // PreventContinuousInterceptor drops a navigation within 500 ms of the previous one
        Thread.sleep(600);
        routeFromThisApplication();
        activity.onSuccessGetVerityCode(new Gson().fromJson("{\"uidCode\":\"u1\"}", BindPhoneGetCodeBean.class));

        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(BindPhoneGetCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("phone_login", next.getStringExtra("flag"));
        assertEquals("13700000000", next.getStringExtra("mobile"));
    }

    /** ARouter starts screens from the application it was first set up with; in this sandbox that may be an earlier test's. */
    private static void routeFromThisApplication() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** ARouter runs its interceptors on its own thread, then starts the screen on the main one. */
    private static Intent nextStarted() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }
}
