/*
 * Holds two tests of the account login screen that share one Backend for the class. Before each
 * test, SettingScreensTest.clickable runs so taps register. The account-mode test registers a
 * user, then fills the account and password fields one at a time to show login turns on only with
 * both. The phone-mode test logs out first, asks for a code and reads it back from Backend by
 * number. Both tests tick the agreement box before tapping login and wait on UserInfoControl
 * through Backend.until.
 */
package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.login.activity.AccountLoginNewActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import android.widget.CheckBox;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Account sign-in against the backend stand-in: switching to the account mode shows the password
 * form, login is offered only with both fields filled, and the account made with that password
 * becomes the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class AccountLoginNewActivityTest {

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        SettingScreensTest.clickable();
    }

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, so both tests share its accounts and codes.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped once after both tests.
        Backend.stop();
    }

    @Test
    public void accountModeNeedsBothFieldsAndSavesTheUser() {
        // Registers the account with this password so the account-mode login can succeed.
        Backend.register(RuntimeEnvironment.getApplication(), "13500000001", "secret1");
        AccountLoginNewActivity activity = Robolectric.buildActivity(AccountLoginNewActivity.class).setup().get();
        activity.findViewById(R.id.login_tv_account).performClick();
        // Idling the main looper lets the mode switch finish before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_account_psd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_phone_verity).getVisibility());

        TextView login = activity.findViewById(R.id.login_tv_login);
        ((EditText) activity.findViewById(R.id.login_et_account)).setText("13500000001");
        // With only the account filled, login stays off.
        assertFalse(login.isEnabled());
        ((EditText) activity.findViewById(R.id.login_et_password)).setText("secret1");
        assertTrue(login.isEnabled());

        ((CheckBox) activity.findViewById(R.id.check_box)).setChecked(true);
        // The agreement box is ticked first, then the click sends the login.
        login.performClick();
        // Waits until UserInfoControl reports a user, since the sign-in completes after the click.
        Backend.until("signed in", UserInfoControl::isLogin);
        assertTrue(UserInfoControl.isLogin());
        assertEquals("13500000001", UserInfoControl.getPhone());
        // A successful login also closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** Phone mode: the number corrected after the code was typed leaves login offered, and it signs in. */
    @Test
    public void phoneModeSignsInAfterTheNumberIsCorrected() {
        // Logging out makes isLogin false, so only this sign-in can satisfy the wait below.
        UserInfoControl.logout();
        AccountLoginNewActivity activity = Robolectric.buildActivity(AccountLoginNewActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.login_et_phone);
        phone.setText("13500000002");
        activity.findViewById(R.id.login_tv_verity).performClick();
        // The code button turning off is taken as the sign that the request went through.
        Backend.until("the code sent", () -> !activity.findViewById(R.id.login_tv_verity).isEnabled());
        ((EditText) activity.findViewById(R.id.login_et_verity)).setText(Backend.start().smsCode("13500000002"));
        // Removes the last character of "13500000002" (index 10), leaving "1350000000". The append
        // then restores "13500000002", so the number changes after the code was typed but ends the
        // same.
        phone.getText().delete(10, 11);
        phone.append("2");

        TextView login = activity.findViewById(R.id.login_tv_login);
        // Login must still be offered after the number was edited.
        assertTrue(login.isEnabled());
        ((CheckBox) activity.findViewById(R.id.check_box)).setChecked(true);
        login.performClick();
        Backend.until("signed in", UserInfoControl::isLogin);
        // The signed-in phone is the corrected number.
        assertEquals("13500000002", UserInfoControl.getPhone());
    }
}
