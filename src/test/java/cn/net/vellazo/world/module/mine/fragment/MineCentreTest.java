package cn.net.vellazo.world.module.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.utils.LikeManager;

import java.lang.ref.WeakReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal centre tab, through the stand-in: the signed-in user's name, follows and fans counts,
 * the new-fans mark; the task centre's sign-in, once a day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MineCentreTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    public static void follow(int uid) {
        Backend.View<OnFollowListener> f = new Backend.View<>(OnFollowListener.class);
        LikeManager.getInstance().follow(uid, new WeakReference<>(f.view));
        f.await("onFollowSuccess");
    }

    @Test
    public void showsTheSignedInUsersCentre() {
        UserBean star = Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000002");
        follow((int) star.getId());
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000001");

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        MineFragment fragment = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View page = fragment.getView();
        TextView fans = page.findViewById(R.id.tv_fans_num);
        Backend.until("the centre shows the fan", () -> "1".equals(fans.getText().toString()));
        assertEquals(star.getName(), ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_concern_num)).getText().toString());
        Backend.until("the new-fan mark", () -> page.findViewById(R.id.iv_fans_red_point).getVisibility() == View.VISIBLE);
    }

    @Test
    public void signsInOncePerDay() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000003");
        MineTaskCenterActivity activity = Robolectric.buildActivity(MineTaskCenterActivity.class).setup().get();
        TextView days = activity.findViewById(R.id.tv_sign_day), sign = activity.findViewById(R.id.tv_sign_status);
        Backend.until("the sign-in strip", () -> days.getText().toString().contains("0/7") && sign.isEnabled());
        SettingScreensTest.clickable();
        sign.performClick();
        Backend.until("the first day signed", () -> days.getText().toString().contains("1/7"));
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isEnabled());
    }
}
