/*
 * Each test reaches a bound number by driving real screens, then proves the binding by signing in
 * with that number through Backend and comparing user ids. The shared bind helper goes from the
 * number screen to the code screen. It polls the application's started-activity queue for the next
 * intent, builds the code screen from it, and fills the digit boxes from the code Backend issued
 * for the number. Tests prepare the user themselves as a temporary record, a saved user without a
 * phone, or both, and log out first where a leftover sign-in would satisfy the checks too early.
 */
package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.login.activity.BindPhoneActivity;
import cn.net.vellazo.world.login.activity.BindPhoneGetCodeActivity;
import cn.net.vellazo.world.login.activity.BindPhoneNewActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SafetyActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a phone after a WeChat sign-in without one, against the backend stand-in: the user is
 * held only as a temporary record until the code sent to the number binds it; then it is the
 * logged-in user with that number, and the number signs in to the same account. After a restart
 * (no temporary record) the signed-in user binds one from 账号与安全; 绑定手机 binds one by its fields and 绑定.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class BindPhoneGetCodeActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class; every test's codes and sign-ins go through it.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped once after the last test.
        Backend.stop();
    }

    /** From the number screen (opened by this intent) through the code sent to the number. */
    private static void bind(Intent opened, String phone) throws Exception {
        // The number screen is built from the caller's intent, so both a plain start and the one
        // routed from the safety screen are covered.
        BindPhoneNewActivity bind = Robolectric.buildActivity(BindPhoneNewActivity.class, opened).setup().get();
        ((EditText) bind.findViewById(R.id.login_et_phone)).setText(phone);
        // Idling lets the text change settle before the next tap reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Needed before the tap so the started intent can be captured.
        SettingScreensTest.readyToRoute();
        bind.findViewById(R.id.tv_next).performClick();
        // A one-element array lets the lambda store the intent it polls, since a lambda cannot
        // assign a local.
        Intent[] next = new Intent[1];
        // Polls because the code screen is started only after the request returns.
        Backend.until("code screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The "bind_phone" flag marks the code screen as opened for binding.
        assertEquals("bind_phone", next[0].getStringExtra("flag"));

        BindPhoneGetCodeActivity code = Robolectric.buildActivity(BindPhoneGetCodeActivity.class, next[0]).setup().get();
        ViewGroup digits = code.findViewById(R.id.verificationcodeview);
        String sms = Backend.start().smsCode(phone);
        // Box i gets the character at i of the code. The code must have at least as many
        // characters as there are boxes, or substring throws.
        for (int i = 0; i < digits.getChildCount(); i++) ((EditText) digits.getChildAt(i)).setText(sms.substring(i, i + 1));
        // Tapping this sends the filled code.
        code.findViewById(R.id.tv_get_code).performClick();
        // Done once the saved user's phone equals the number.
        Backend.until("bound", () -> phone.equals(UserInfoControl.getPhone()));
    }

    @Test
    public void codeBindsTheNumberToTheTemporaryUser() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Logging out means only the binding can make isLogin true.
        UserInfoControl.logout();
        UserBean signedIn = Backend.wechatSignIn(ctx, "wx-bind-1");
        // The WeChat user is kept only as the temporary record, not as the logged-in user.
        LoginsUtil.saveUserInfoTemp(signedIn);
        // While only the temporary record exists, no one counts as logged in.
        assertFalse(UserInfoControl.isLogin());

        bind(new Intent(ctx, BindPhoneNewActivity.class), "13900000000");
        assertTrue(UserInfoControl.isLogin());
        // Binding keeps the WeChat account's id; no new user is made.
        assertEquals(signedIn.getId(), UserInfoControl.getUserId());
        // A sign-in by the new number reaches that same account.
        assertEquals(signedIn.getId(), Backend.signIn(ctx, "13900000000").getId());
    }

    @Test
    public void bindsANumberFromSafetyAfterARestart() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        UserInfoControl.logout();
        UserBean signedIn = Backend.wechatSignIn(ctx, "wx-bind-2");
        // signed in without a number; a restart keeps the saved user, not the temporary record
        LoginsUtil.saveUserInfoNoPhone(ctx, signedIn);
        // With the temporary record cleared, binding can only rely on the saved user.
        LoginsUtil.clearUserInfoTemp();

        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        // Needed before tapping the phone row so nextStarted can return the screen it opens.
        SettingScreensTest.readyToRoute();
        safety.findViewById(R.id.safety_ll_phone).performClick();
        bind(SettingScreensTest.nextStarted(), "13900000001");
        // The number now signs in to the account saved before the restart.
        assertEquals(signedIn.getId(), Backend.signIn(ctx, "13900000001").getId());
    }

    /** 绑定手机 (BindPhoneActivity, which no screen opens): its fields filled in their order, then 绑定, bind the number. */
    @Test
    public void bindPhonePageBindsTheNumberByItsCode() throws Exception {
        // Called inside the test because this class runs no setup before each test.
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        UserBean me = Backend.wechatSignIn(ctx, "wx-bind-3");
        LoginsUtil.saveUserInfoNoPhone(ctx, me);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // Each shown EditText must carry a non-empty hint.
        ResetPwdActivityTest.assertFieldsNamed(bind.getWindow().getDecorView());
        EditText phone = bind.findViewById(R.id.bind_et_phone), code = bind.findViewById(R.id.bind_et_verity);
        // The bind button must sit below both fields.
        ResetPwdActivityTest.assertSentAfter(bind.findViewById(R.id.bind_tv_ok), phone, code);
        phone.setText("13900000002");
        Finger.tap(bind.findViewById(R.id.bind_tv_verity));
        // The code button turning off is taken as the sign that the code was sent.
        Backend.until("the code sent", () -> !bind.findViewById(R.id.bind_tv_verity).isEnabled());
        code.setText(Backend.start().smsCode("13900000002"));
        Finger.tap(bind.findViewById(R.id.bind_tv_ok));
        // The page closing is waited on as the end of the bind; the id check after it confirms
        // which account got the number.
        Backend.until("bound", bind::isFinishing);
        assertEquals(me.getId(), Backend.signIn(ctx, "13900000002").getId());
    }

    /** The complete code with its last digit deleted again: the button asks for the code and binds nothing. */
    @Test
    public void codeWithADigitDeletedIsNotSent() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        UserInfoControl.logout();
        // Only a temporary WeChat user exists, so isLogin stays false unless a bind succeeds.
        LoginsUtil.saveUserInfoTemp(Backend.wechatSignIn(ctx, "wx-bind-4"));
        BindPhoneNewActivity bind = Robolectric.buildActivity(BindPhoneNewActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.login_et_phone)).setText("13900000003");
        shadowOf(Looper.getMainLooper()).idle();
        SettingScreensTest.readyToRoute();
        bind.findViewById(R.id.tv_next).performClick();
        Intent[] next = new Intent[1];
        Backend.until("code screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        BindPhoneGetCodeActivity code = Robolectric.buildActivity(BindPhoneGetCodeActivity.class, next[0]).setup().get();
        ViewGroup digits = code.findViewById(R.id.verificationcodeview);
        String sms = Backend.start().smsCode("13900000003");
        for (int i = 0; i < digits.getChildCount(); i++) ((EditText) digits.getChildAt(i)).setText(sms.substring(i, i + 1));
        ((EditText) digits.getChildAt(digits.getChildCount() - 1)).setText("");
        code.findViewById(R.id.tv_get_code).performClick();
        // The condition is true at once, so this only passes through Backend.until before the
        // toast is read.
        Backend.until("the tap answered", () -> true);
        // The button answers with a request for the code.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No user was signed in by the short code.
        assertFalse(UserInfoControl.isLogin());
    }
}
