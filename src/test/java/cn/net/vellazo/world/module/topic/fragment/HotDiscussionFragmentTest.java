package cn.net.vellazo.world.module.topic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.activity.NewTopicActivity;
import cn.net.vellazo.world.module.topic.mvp.HotDiscussionPresenter;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A topic open for replies shows its hot discussion under the modules; a comment shorter than
 * three characters is refused, a longer one is sent as a top-level comment on the topic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class HotDiscussionFragmentTest {

    /**
     * ButterKnife's click guard is one static flag that a posted task sets back; a test that ended
     * right after a bound click leaves it off, since the main looper's tasks are dropped between tests.
     */
    @Before
    public void clickGuardOn() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void logout() {
        UserInfoControl.logout();
    }

    @Test
    public void commentsOnTheTopic() {
        UserInfoControl.saveUserInfo(new Gson().fromJson("{\"id\":9,\"token\":\"t9\"}", UserBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicActivity.class).putExtra("topic_id", 7);
        NewTopicActivity activity = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        activity.onGetNewTopicInfoSuccess(new Gson().fromJson("{\"topic_id\":7,\"topic_name\":\"折叠屏\",\"show_replies\":1}", NewTopicBean.class));
        shadowOf(Looper.getMainLooper()).idle();

        HotDiscussionFragment discussion = (HotDiscussionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.newTopicDiscussFl);
        final Map<?, ?>[] sent = new Map<?, ?>[1];
        discussion.mPresenter = new HotDiscussionPresenter(activity) {
            @Override
            public void reply(Map<String, Object> data) {
                sent[0] = data;
            }
        };
        discussion.editPanelReplyEt.setText("好 ");
        discussion.getView().findViewById(R.id.tv_publish).performClick();
        assertNull(sent[0]);
        shadowOf(Looper.getMainLooper()).idle();

        discussion.editPanelReplyEt.setText("值得入手吗");
        discussion.getView().findViewById(R.id.tv_publish).performClick();
        assertEquals("值得入手吗", sent[0].get("content"));
        assertEquals(0, sent[0].get("pid"));
        assertEquals(7, sent[0].get("topic_id"));
    }
}
