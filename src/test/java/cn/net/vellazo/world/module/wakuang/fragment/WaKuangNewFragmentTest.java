package cn.net.vellazo.world.module.wakuang.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Mining against the backend stand-in: the screen shows the stones waiting to be collected; tapping
 * one collects it, leaves one stone less and adds its force points to the wallet shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WaKuangNewFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void tappingAStoneCollectsItsForce() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13200000021");
        // a verified user (the mine screens set this from the user's info)
        UserInfoControl.setUserAuthStatus(1);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WaKuangNewFragment fragment = new WaKuangNewFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.until("stones", () -> "3".equals(fragment.tv_task_num.getText().toString()) && fragment.tv_actual.getText().length() > 0);
        assertEquals("0", fragment.tv_actual.getText().toString());

        fragment.rlLeftContent.getAllViews().get(0).performClick();
        Backend.until("collected", () -> "2".equals(fragment.tv_task_num.getText().toString()) && "5".equals(fragment.tv_actual.getText().toString()));
        assertEquals(2, fragment.rlLeftContent.getAllViews().size());
    }
}
