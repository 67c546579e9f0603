package cn.net.vellazo.world.module.topic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.topic.activity.NewTopicActivity;
import cn.net.vellazo.world.module.topic.adapter.TopicHotDisMultiItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A topic open for replies shows its hot discussion under the modules; a comment shorter than
 * three characters is refused, a longer one is sent, shown as the writer's own, and shown to
 * another reader as someone else's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class HotDiscussionFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        UserInfoControl.logout();
        Backend.stop();
    }

    /**
     * ButterKnife's click guard is one static flag that a posted task sets back; a test that ended
     * right after a bound click leaves it off, since the main looper's tasks are dropped between tests.
     */
    @Before
    public void clickGuardOn() throws Exception {
        SettingScreensTest.clickable();
    }

    @Test
    public void commentsOnTheTopic() {
        UserBean writer = Backend.signIn(RuntimeEnvironment.getApplication(), "13700003003");
        HotDiscussionFragment discussion = open();
        discussion.editPanelReplyEt.setText("好 ");
        discussion.getView().findViewById(R.id.tv_publish).performClick();
        Backend.until("guard back", () -> true);
        assertEquals(0, discussion.mAdapter.getData().size());

        discussion.editPanelReplyEt.setText("值得入手吗");
        discussion.getView().findViewById(R.id.tv_publish).performClick();
        Backend.until("reply shown", () -> discussion.mAdapter.getData().size() == 1);
        assertEquals(TopicHotDisMultiItem.OWN_COM, discussion.mAdapter.getData().get(0).getItemType());

        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003004");
        HotDiscussionFragment other = open();
        Backend.until("replies read", () -> other.mAdapter.getData().size() == 1);
        TopicHotDisMultiItem read = other.mAdapter.getData().get(0);
        assertEquals(TopicHotDisMultiItem.OTHER_COM, read.getItemType());
        assertEquals("值得入手吗", read.topicHotDiscussionBean.getContent());
        assertEquals(writer.getUsername(), read.topicHotDiscussionBean.getNickname());
    }

    private static HotDiscussionFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicActivity.class).putExtra("topic_id", 7);
        NewTopicActivity activity = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        Backend.until("discussion opened", () -> activity.getSupportFragmentManager().findFragmentById(R.id.newTopicDiscussFl) != null);
        HotDiscussionFragment f = (HotDiscussionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.newTopicDiscussFl);
        assertTrue(f.getView() != null);
        return f;
    }
}
