/*
 * Signs a user in, opens the topic square, waits for its four topics, follows the first and then
 * opens a second square to check that the follow was kept. The backend is started once for the
 * class and stopped at the end, after the signed-in user is logged out. followText reads the
 * follow label of the first laid-out row, so each call comes after a wait for at least one child.
 */
package cn.net.vellazo.world.module.topic.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;

/**
 * The topic square lists the backend's topics; following one is sent, shown, and still shown when
 * the square is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TopicSquareActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Logging out before the stop means no signed-in user is carried into the next test class.
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void followsATopicFromTheSquare() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003001");
        TopicSquareActivity activity = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        // With no item animator, a changed row is rebound at once, so child 0 is read as bound and
        // not partway through an animation.
        activity.mRecyclerView.setItemAnimator(null);
        // Both counts are needed. The adapter can hold all four topics before the RecyclerView has
        // laid out a child, and getChildAt(0) would then be null.
        Backend.until("topics listed", () -> activity.mRecyclerView.getAdapter().getItemCount() == 4 && activity.mRecyclerView.getChildCount() > 0);
        View first = activity.mRecyclerView.getChildAt(0);
        assertEquals("折叠屏", ((TextView) first.findViewById(R.id.topic_name)).getText().toString());
        assertEquals("关注", ((TextView) first.findViewById(R.id.concernBtn)).getText().toString());

        // The click only sends the follow. The label changes after the response, so the test waits
        // instead of asserting at once.
        first.findViewById(R.id.concernBtn).performClick();
        Backend.until("followed", () -> "已关注".equals(followText(activity)));

        // A fresh activity loads the list again, so 已关注 here shows the follow was stored and is
        // not just the first screen's local state.
        TopicSquareActivity again = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        Backend.until("listed again", () -> again.mRecyclerView.getAdapter().getItemCount() == 4 && again.mRecyclerView.getChildCount() > 0);
        assertEquals("已关注", followText(again));
    }

    /**
     * Callers must have waited for a laid-out child, or getChildAt(0) returns null and this
     * throws.
     */
    private static String followText(TopicSquareActivity activity) {
        return ((TextView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.concernBtn)).getText().toString();
    }
}
