package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.login.activity.LoginNewActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * WeChat sign-in from the login screen: every way in is refused before the agreement is ticked; the
 * server's user is then saved as the logged-in user and the login screen closes.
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

    @Test
    public void wechatReplySavesTheUserAndClosesLogin() {
        UserInfoControl.logout();
        LoginNewActivity activity = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        activity.findViewById(R.id.login_tv_user_phone_login).performClick();
        TextView refusal = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("您还未同意示例隐私协议和用户服务协议", refusal.getText().toString());
        ((CheckBox) activity.findViewById(R.id.check_box)).setChecked(true);

        BaseResponse<UserBean> reply = new Gson().fromJson(
                "{\"status\":{\"statusCode\":\"0\"},\"result\":{\"id\":42,\"token\":\"t42\",\"phone\":\"13800000000\"}}",
                new TypeToken<BaseResponse<UserBean>>() {}.getType());
        activity.onSuccessWechatLogin(reply);

        assertTrue(UserInfoControl.isLogin());
        assertEquals(42, UserInfoControl.getUserId());
        assertEquals("13800000000", UserInfoControl.getPhone());
        assertNull(LoginsUtil.getUserInfoTemp());
        assertTrue(activity.isFinishing());
    }
}
