package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.eventbus.AccountLoginWechatMessageEvent;
import cn.net.vellazo.world.login.activity.LoginNewActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * WeChat sign-in from the login screen against the backend stand-in: every way in is refused before
 * the agreement is ticked; the code WeChat hands back signs in its account (made the first time,
 * the same one the next time), which is saved as the logged-in user and, having no phone yet, held
 * for the phone binding; the login screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, LoginNewActivityTest.NullTextToast.class}, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class LoginNewActivityTest {

    /** ToastUtil.showGfanToast makes its custom-view toast with null text, as the platform allows; Robolectric's own shadow does not. */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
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
    public void wechatReplySavesTheUserAndClosesLogin() {
        UserInfoControl.logout();
        LoginNewActivity activity = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        activity.findViewById(R.id.login_tv_user_phone_login).performClick();
        TextView refusal = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("您还未同意示例隐私协议和用户服务协议", refusal.getText().toString());
        ((CheckBox) activity.findViewById(R.id.check_box)).setChecked(true);

        long first = signInWith("wx-code-7");
        assertTrue(first > 0);
        // no phone yet: held for the phone binding that opens next
        assertEquals(first, LoginsUtil.getUserInfoTemp().getId());
        assertTrue(activity.isFinishing());
        UserInfoControl.logout();
        Robolectric.buildActivity(LoginNewActivity.class).setup();
        assertEquals(first, signInWith("wx-code-7"));
    }

    /** What WXEntryActivity posts once WeChat grants the sign-in. */
    private static long signInWith(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        EventBus.getDefault().post(new AccountLoginWechatMessageEvent(resp));
        Backend.until("signed in", UserInfoControl::isLogin);
        return UserInfoControl.getUserId();
    }
}
