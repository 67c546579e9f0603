package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.login.activity.AccountLoginNewActivity;
import cn.net.vellazo.world.login.activity.ChangePwdActivity;
import cn.net.vellazo.world.login.activity.RetrievePasswordActivity;
import cn.net.vellazo.world.login.activity.RetrievePwdActivity;
import cn.net.vellazo.world.login.mvp.ChangePwdContacts;
import cn.net.vellazo.world.login.mvp.AccountLoginNewContacts;
import cn.net.vellazo.world.login.mvp.AccountLoginNewPresenter;
import cn.net.vellazo.world.login.activity.ResetPwdActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.widget.header.NavView;

import android.content.Context;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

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
 * Retrieving and resetting the password against the backend stand-in, by touches from the sign-in page (every field
 * of its pages names what it takes; 确定 below the fields it sends; each back a picture that closes its page): the
 * code sent to the phone opens the reset screen; two different entries are refused and the confirmation is cleared; the
 * accepted reset logs the user in, and the new password then signs in while the old one fails;
 * changing it from the old one on the settings screen makes the newer one sign in; 找回密码 (by its route) sets it by a code
 * and shows its title with a back picture.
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

    /** Each field shown under the root names what it takes (its hint). */
    public static void assertFieldsNamed(View root) {
        if (root instanceof EditText && root.isShown()) {
            CharSequence hint = ((EditText) root).getHint();
            assertTrue(root.getResources().getResourceEntryName(root.getId()) + " names what it takes", hint != null && hint.length() > 0);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) assertFieldsNamed(((ViewGroup) root).getChildAt(i));
    }

    /** The button that sends the fields lies below them, shown whole. */
    public static void assertSentAfter(View button, View... fields) {
        Finger.assertShownApart(button);
        int[] at = new int[2], field = new int[2];
        button.getLocationInWindow(at);
        for (View f : fields) {
            f.getLocationInWindow(field);
            assertTrue(f.getResources().getResourceEntryName(f.getId()) + " above its button", field[1] + f.getHeight() <= at[1]);
        }
    }

    /** The page's title bar: its title, and a back picture that closes the page. */
    public static void assertBackBar(Activity page, String title) {
        NavView bar = page.findViewById(R.id.nav_title);
        assertEquals(title, bar.getTitleTV().getText().toString());
        assertNotNull("back shows a picture", bar.getLeftIV().getDrawable());
        Finger.assertShownApart(bar.getLeftIV(), bar.getTitleTV());
        Finger.tap(bar.getLeftIV());
        assertTrue("back closes the page", page.isFinishing());
    }

    @Test
    public void retrievedResetAndChangedPasswordsSignIn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.register(ctx, "13600000000", "old-pw-1");
        // the sign-in page: phone and code, then account and password; 忘记密码 opens the retrieve page
        AccountLoginNewActivity signIn = Robolectric.buildActivity(AccountLoginNewActivity.class).setup().get();
        assertFieldsNamed(signIn.getWindow().getDecorView());
        Finger.tap(signIn.findViewById(R.id.login_tv_account));
        assertFieldsNamed(signIn.getWindow().getDecorView());
        SettingScreensTest.readyToRoute();
        RetrievePwdActivity retrieve = Robolectric.buildActivity(RetrievePwdActivity.class,
                Backend.opened(() -> Finger.tap(signIn.findViewById(R.id.login_tv_forget_password)))).setup().get();
        assertFieldsNamed(retrieve.getWindow().getDecorView());
        ((EditText) retrieve.findViewById(R.id.login_et_phone)).setText("13600000000");
        TextView code = retrieve.findViewById(R.id.login_tv_verity);
        assertEquals("获取验证码", code.getText().toString());
        Finger.tap(code); // a touch at its place asks for the code
        Backend.until("code sent", () -> Backend.start().smsCode("13600000000") != null && !retrieve.findViewById(R.id.login_tv_verity).isEnabled());
        ((EditText) retrieve.findViewById(R.id.login_et_verity)).setText(Backend.start().smsCode("13600000000"));
        shadowOf(Looper.getMainLooper()).idle();
        SettingScreensTest.readyToRoute();
        Intent opened = Backend.opened(() -> Finger.tap(retrieve.findViewById(R.id.tv_next)));
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class, opened).setup().get();
        assertFieldsNamed(activity.getWindow().getDecorView());
        EditText password = activity.findViewById(R.id.et_pwd_new), confirm = activity.findViewById(R.id.et_pwd_new_ok);
        View sure = activity.findViewById(R.id.tv_sure);
        assertSentAfter(sure, password, confirm);
        password.setText("abc12345");
        confirm.setText("abc12346");
        Finger.tap(sure);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", confirm.getText().toString());

        confirm.setText("abc12345");
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(sure);
        Backend.until("reset", UserInfoControl::isLogin);
        assertEquals("13600000000", UserInfoControl.getPhone());
        assertTrue(activity.isFinishing());
        // the retrieve page's and the sign-in page's back show a picture and close their page
        for (Activity page : new Activity[] {retrieve, signIn}) {
            ImageView back = page.findViewById(R.id.iv_account_login_back);
            assertNotNull("back shows a picture", back.getDrawable());
            Finger.assertShownApart(back);
            Finger.tap(back);
            assertTrue("back closes the page", page.isFinishing());
        }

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

    /** 找回密码 as its route opens it (no screen links it): the fields filled in their order, then 确定, set the password. */
    @Test
    public void retrievePasswordPageSetsThePasswordByCode() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.register(ctx, "13600000001", "old-pw-2");
        SettingScreensTest.readyToRoute();
        Intent opened = Backend.opened(() -> ARouter.getInstance().build(ARouterConstants.GFAN_RETRIEVE_PASSWORD).navigation());
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class, opened).setup().get();
        assertFieldsNamed(retrieve.getWindow().getDecorView());
        EditText phone = retrieve.findViewById(R.id.retrieve_et_phone), code = retrieve.findViewById(R.id.retrieve_et_verity);
        EditText password = retrieve.findViewById(R.id.retrieve_et_new_psd), again = retrieve.findViewById(R.id.retrieve_et_new_psd_ok);
        View ok = retrieve.findViewById(R.id.retrieve_tv_ok);
        assertSentAfter(ok, phone, code, password, again);
        phone.setText("13600000001");
        Finger.tap(retrieve.findViewById(R.id.retrieve_tv_verity));
        Backend.until("code sent", () -> !retrieve.findViewById(R.id.retrieve_tv_verity).isEnabled());
        code.setText(Backend.start().smsCode("13600000001"));
        password.setText("new-pw-2");
        again.setText("new-pw-2");
        Finger.tap(ok);
        Backend.until("set", retrieve::isFinishing);
        assertEquals("找回密码成功！", ShadowToast.getTextOfLatestToast());
        Backend.View<AccountLoginNewContacts.IView> login = new Backend.View<>(AccountLoginNewContacts.IView.class);
        AccountLoginNewPresenter presenter = new AccountLoginNewPresenter(ctx);
        presenter.attachView(login.view);
        presenter.loginAccount(Backend.map("accountName", "13600000001", "password", "new-pw-2"));
        login.await("onSuccessAccountLogin");
        assertBackBar(Robolectric.buildActivity(RetrievePasswordActivity.class, opened).setup().get(), "找回密码");
    }

    /** A letter typed into the middle of a full 15-letter new password is cut back to 15 letters with a note. */
    @Test
    public void aFullPasswordTypedIntoInTheMiddleKeepsFifteen() throws Exception {
        SettingScreensTest.readyToRoute();
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.et_pwd_new);
        password.setText("abcdefghijklmno");
        password.setSelection(7);
        password.getText().insert(7, "x");
        assertEquals("abcdefgxhijklmn", password.getText().toString());
        assertEquals("最多输入15位", ShadowToast.getTextOfLatestToast());
    }
}
