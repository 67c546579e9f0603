package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.eventbus.TipOffUserCheckBoxEB;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Reporting a user against the backend stand-in: the reasons it lists are shown, nothing goes without
 * one, and a chosen reason is sent and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TipOffUserActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void sendsTheChosenReasonForTheUser() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipOffUserActivity.class).putExtra("uid", 5);
        TipOffUserActivity activity = Robolectric.buildActivity(TipOffUserActivity.class, intent).setup().get();
        Backend.until("reasons", () -> activity.rvTipoffInfoList.getAdapter().getItemCount() == 3);
        activity.rvTipoffInfoList.measure(0, 0);
        activity.rvTipoffInfoList.layout(0, 0, 720, 1280);
        View second = activity.rvTipoffInfoList.getChildAt(1);
        assertTrue(((TextView) second.findViewById(cn.net.vellazo.world.R.id.leftCenterTV)).getText().toString().contains("辱骂他人"));

        activity.toCommit();
        assertFalse("nothing chosen, nothing sent", activity.isFinishing());
        EventBus.getDefault().post(new TipOffUserCheckBoxEB(1));
        activity.toCommit();
        Backend.until("reported", activity::isFinishing);
        assertEquals(View.GONE, activity.rlOther.getVisibility());
    }
}
