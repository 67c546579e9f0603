package cn.net.vellazo.world.module.topic.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
 * A topic's page shows the backend's modules in order (unknown ones left out); a vote and a follow
 * are sent, shown, and read back when the page opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class NewTopicActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void votesAndFollowsOnTheTopicPage() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003002");
        NewTopicActivity activity = open();
        assertEquals("关注", activity.mFollowTv.getText().toString());
        assertEquals(2, activity.mAdapter.getData().size());
        assertEquals(6, activity.mAdapter.getData().get(0).getItemType());
        assertEquals(3, activity.mAdapter.getData().get(1).getItemType());
        assertEquals("75%", rightPercent(activity));

        activity.mRecyclerView.getChildAt(0).findViewById(R.id.iv_new_topic_vote_right).performClick();
        Backend.until("vote counted", () -> "80%".equals(rightPercent(activity)));
        activity.mFollowTv.performClick();
        Backend.until("followed", () -> "已关注".equals(activity.mFollowTv.getText().toString()));

        NewTopicActivity again = open();
        assertEquals("80%", rightPercent(again));
        assertEquals("已关注", again.mFollowTv.getText().toString());
    }

    private static NewTopicActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicActivity.class).putExtra("topic_id", 7);
        NewTopicActivity activity = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        Backend.until("topic shown", () -> "折叠屏".equals(activity.mNameTv.getText().toString()) && activity.mRecyclerView.getChildCount() > 0);
        return activity;
    }

    private static String rightPercent(NewTopicActivity activity) {
        return ((TextView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.tv_percent_right)).getText().toString();
    }
}
