/*
 * Drives the user report screen through its layout and its commit button. It signs in, opens the
 * screen for user id 5 through its "uid" extra, waits for Backend to deliver the reasons, and
 * checks that the rows and the other-reason input are laid out whole. It then commits twice, once
 * before a reason is chosen and once after. That order matters: the first commit must leave the
 * screen open, so the later close can only come from the chosen reason.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Reporting a user against the backend stand-in: the reasons it lists are shown whole, nothing goes
 * without one, and a reason chosen by a touch on its row is sent and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TipOffUserActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Backend is started once for the class and stopped after its last test, so every test
        // here shares it.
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
        // The reasons arrive asynchronously; waiting for exactly three rows is what makes
        // getChildAt(0) to getChildAt(2) below valid.
        Backend.until("reasons", () -> activity.rvTipoffInfoList.getAdapter().getItemCount() == 3);
        assertShowsRows(activity.rvTipoffInfoList);
        // Kept before any tap so that the same row view is later tapped and checked.
        View second = activity.rvTipoffInfoList.getChildAt(1);
        for (int i = 0; i < 3; i++) assertTrue("reason " + i, shownWhole(activity.rvTipoffInfoList.getChildAt(i)));
        assertTrue(shownWhole(activity.cliInputOtherReason));
        assertTrue(((TextView) second.findViewById(cn.net.vellazo.world.R.id.leftCenterTV)).getText().toString().contains("辱骂他人"));

        tap(activity.tvCommit);
        // A commit with no reason checked must not finish the activity.
        assertFalse("nothing chosen, nothing sent", activity.isFinishing());
        tap(second);
        // The tap went to the whole row, yet it must tick that row's checkbox.
        assertTrue(((android.widget.CheckBox) activity.rvTipoffInfoList.getChildAt(1).findViewById(cn.net.vellazo.world.R.id.leftCheckbox)).isChecked());
        tap(activity.tvCommit);
        // Finishing happens only after the report round trip, so this waits instead of asserting
        // at once.
        Backend.until("reported", activity::isFinishing);
        assertEquals(View.GONE, activity.rlOther.getVisibility());
    }
}
