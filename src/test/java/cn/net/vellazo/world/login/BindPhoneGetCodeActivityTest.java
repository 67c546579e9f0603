package cn.net.vellazo.world.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.login.activity.BindPhoneGetCodeActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Binding a phone after a WeChat sign-in without one: the user is held only as a temporary record
 * until the bind succeeds, then becomes the logged-in user with the bound number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class BindPhoneGetCodeActivityTest {

    @Test
    public void bindingMakesTheTemporaryUserTheLoggedInOne() {
        UserInfoControl.logout();
        LoginsUtil.saveUserInfoTemp(new Gson().fromJson("{\"id\":7,\"token\":\"t7\"}", UserBean.class));
        assertFalse(UserInfoControl.isLogin());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneGetCodeActivity.class)
                .putExtra("flag", "bind_phone").putExtra("mobile", "13900000000");
        BindPhoneGetCodeActivity activity = Robolectric.buildActivity(BindPhoneGetCodeActivity.class, intent).setup().get();
        activity.onSuccessBindPhone(new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"}}", BaseResponse.class));

        assertTrue(UserInfoControl.isLogin());
        assertEquals(7, UserInfoControl.getUserId());
        assertEquals("13900000000", UserInfoControl.getPhone());
        assertNull(LoginsUtil.getUserInfoTemp());
        assertTrue(activity.isFinishing());
    }
}
