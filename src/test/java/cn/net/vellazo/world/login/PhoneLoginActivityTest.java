/*
 * Walks phone sign-in from the number screen to the code screen in one test. It first signs in
 * through Backend so an account with the number exists and its id is known. It then logs out, so
 * the final isLogin wait can be met only by the code screen. The number screen's started intent is
 * captured through SettingScreensTest. The code screen is built from that intent, and each digit
 * box gets one character of the code Backend sent.
 */
package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.login.activity.BindPhoneGetCodeActivity;
import cn.net.vellazo.world.login.activity.LoginClearEditText;
import cn.net.vellazo.world.login.activity.PhoneLoginActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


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
 * Phone sign-in against the backend stand-in: a malformed number is refused on the spot; the code
 * screen opens for that number with its account's card, and the code sent by SMS signs it in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class PhoneLoginActivityTest {

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        SettingScreensTest.clickable();
    }

    @BeforeClass
    public static void startBackend() {
        // Started once for the class before the test runs.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped after the test.
        Backend.stop();
    }

    @Test
    public void sentCodeOpensTheCodeScreenAndSignsIn() throws Exception {
        // Makes sure the account exists; its id is checked on the code screen's card and after
        // sign-in.
        long id = Backend.signIn(RuntimeEnvironment.getApplication(), "13700000000").getId();
        // Logging out means only the code screen can set the logged-in user.
        UserInfoControl.logout();
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        LoginClearEditText phone = activity.findViewById(R.id.login_et_phone);
        // A 5-digit number is refused at once by the toast, with no request or wait.
        phone.setText("12345");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号不合法!", ShadowToast.getTextOfLatestToast());

        phone.setText("13700000000");
        // Lets the new text settle before the tap reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Must come before the tap so nextStarted can return the code screen's intent.
        SettingScreensTest.readyToRoute();
        activity.findViewById(R.id.tv_login).performClick();
        Intent next = SettingScreensTest.nextStarted();
        assertNotNull(next);
        assertEquals(BindPhoneGetCodeActivity.class.getName(), next.getComponent().getClassName());
        // The "phone_login" flag marks this code screen as a sign-in, unlike the "bind_phone" flag
        // used when binding.
        assertEquals("phone_login", next.getStringExtra("flag"));

        BindPhoneGetCodeActivity code = Robolectric.buildActivity(BindPhoneGetCodeActivity.class, next).setup().get();
        // The card shows "ID:" followed by the account id, for example "ID:42" for id 42.
        assertEquals("ID:" + id, ((TextView) code.findViewById(R.id.tv_id)).getText().toString());
        ViewGroup digits = code.findViewById(R.id.verificationcodeview);
        String sms = Backend.start().smsCode("13700000000");
        // Box i gets the character at i of the SMS code.
        for (int i = 0; i < digits.getChildCount(); i++) ((EditText) digits.getChildAt(i)).setText(sms.substring(i, i + 1));
        code.findViewById(R.id.tv_get_code).performClick();
        // Waits because the sign-in completes after the tap.
        Backend.until("signed in", UserInfoControl::isLogin);
        // The signed-in user is the account found for the number at the start.
        assertEquals(id, UserInfoControl.getUserId());
    }
}
