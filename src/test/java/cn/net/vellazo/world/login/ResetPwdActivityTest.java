package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.login.activity.ResetPwdActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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
 * Resetting the password: two different entries are refused and the confirmation is cleared; an
 * accepted reset logs the user in and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ResetPwdActivityTest {

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void mismatchIsRefusedAndAcceptedResetLogsIn() {
        UserInfoControl.logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("userName", "13600000000").putExtra("authCode", "123456").putExtra("uid", 9);
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        EditText confirm = activity.findViewById(R.id.et_pwd_new_ok);
        ((EditText) activity.findViewById(R.id.et_pwd_new)).setText("abc12345");
        confirm.setText("abc12346");
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", confirm.getText().toString());

        BaseResponse<UserBean> reply = new Gson().fromJson(
                "{\"status\":{\"statusCode\":\"0\"},\"result\":{\"id\":9,\"token\":\"t9\",\"phone\":\"13600000000\"}}",
                new TypeToken<BaseResponse<UserBean>>() {}.getType());
        activity.onSuccessResetPwd(reply);
        assertTrue(UserInfoControl.isLogin());
        assertEquals(9, UserInfoControl.getUserId());
        assertTrue(activity.isFinishing());
    }
}
