/*
 * Runs one Robolectric test of NoticeActivity against the backend that Backend.start brings up
 * once for the class and Backend.stop shuts down after it. The test signs a user in, builds the
 * activity and polls with Backend.until until its adapter holds two notices. It then checks rows
 * that the row helper lays out, taps the all-read control and calls allRead again directly, and
 * finally clicks a row and waits for the activity that click starts. Each step reads the adapter
 * and backend state that the step before it left behind.
 */
package cn.net.vellazo.world.module.message.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.utils.LikeManager;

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
 * The notice list against the backend stand-in: the user's notices come unread, a touch on 全部已读 in the top bar marks
 * them read on the backend and then tells that nothing is unread, and a tap opens the notice's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class NoticeActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsNoticesAndMarksAllRead() {
        LikeManager.initLikeManager();
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003001");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // Notices load asynchronously after setup, so the test polls the adapter until it holds
        // both notices instead of asserting right away.
        Backend.until("notices listed", () -> activity.mAdapter.getData().size() == 2);
        View first = row(activity.mRecyclerView, 0);
        assertEquals("系统通知", ((TextView) first.findViewById(R.id.tvCircleName)).getText().toString());
        // Row 0 still shows its unread marker here; after the tap, row 1's marker must be GONE
        // once its status becomes 1.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivMsgIcon).getVisibility());

        View allRead = activity.findViewById(R.id.msg_tv_all_read);
        assertEquals("全部已读", ((TextView) allRead).getText().toString());
        Finger.tap(allRead);
        // A status of 1 on the second notice is the sign that the backend marked the whole list
        // read.
        Backend.until("marked read", () -> activity.mAdapter.getData().get(1).getStatus() == 1);
        assertEquals(View.GONE, row(activity.mRecyclerView, 1).findViewById(R.id.ivMsgIcon).getVisibility());
        // With nothing left unread, a second allRead is expected to end in the toast 暂无未读消息.
        activity.allRead();
        Backend.until("nothing unread", () -> "暂无未读消息".equals(ShadowToast.getTextOfLatestToast()));

        row(activity.mRecyclerView, 0).performClick();
        // A one-element array holds the intent because the lambda can assign to an array element
        // but not to a local variable.
        Intent[] opened = new Intent[1];
        // Each getNextStartedActivity call removes one intent from the shadow application's queue,
        // so polling here takes the first launch that appears after the click.
        Backend.until("notice page opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("https://h5.example/notice/1", opened[0].getStringExtra("url"));
    }

    private static View row(RecyclerView list, int position) {
        // Idles the main looper so posted work runs, then measures and lays out the list at
        // exactly 720 by 1280 so child views exist; findViewByPosition returns null for a position
        // that was not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
