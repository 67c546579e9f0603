package cn.net.vellazo.world.module.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.mvp.NewTopicPresenter;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A topic's page shows its modules in the order the server gives (unknown ones left out), and a
 * vote on one side is sent and counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class NewTopicActivityTest {

    @After
    public void logout() {
        UserInfoControl.logout();
    }

    @Test
    public void showsTheTopicModulesAndVotes() {
        UserInfoControl.saveUserInfo(new Gson().fromJson("{\"id\":9,\"token\":\"t9\"}", UserBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTopicActivity.class).putExtra("topic_id", 7);
        NewTopicActivity activity = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        final Map<?, ?>[] sent = new Map<?, ?>[1];
        activity.mPresenter = new NewTopicPresenter(activity) {
            @Override
            public void vote(Map<String, Object> data) {
                sent[0] = data;
            }
        };
        NewTopicBean topic = new Gson().fromJson("{\"topic_id\":7,\"topic_name\":\"折叠屏\",\"followed\":0,\"top_list\":["
                + "{\"view_mode\":\"TP02\",\"vote_id\":3,\"item_list\":[{\"item_id\":11,\"title\":\"值得买\",\"votes\":1},"
                + "{\"item_id\":12,\"title\":\"再等等\",\"votes\":3}]},"
                + "{\"view_mode\":\"TP99\"},"
                + "{\"view_mode\":\"TP06\",\"title\":\"相关帖子\",\"content_list\":[{\"title\":\"上手一周\",\"url\":\"https://app.example/go?p=t1\"}]}]}",
                NewTopicBean.class);
        activity.onGetNewTopicInfoSuccess(topic);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("折叠屏", activity.mNameTv.getText().toString());
        assertEquals("关注", activity.mFollowTv.getText().toString());
        assertEquals(2, activity.mAdapter.getData().size());
        assertEquals(6, activity.mAdapter.getData().get(0).getItemType());
        assertEquals(3, activity.mAdapter.getData().get(1).getItemType());

        View vote = activity.mRecyclerView.getChildAt(0);
        assertEquals("75%", ((TextView) vote.findViewById(R.id.tv_percent_right)).getText().toString());
        vote.findViewById(R.id.iv_new_topic_vote_right).performClick();
        assertEquals(7, sent[0].get("topic_id"));
        assertEquals(3, sent[0].get("vote_id"));
        assertEquals(Arrays.asList(12), sent[0].get("item_ids"));

        activity.onVoteSuccess();
        assertEquals("80%", ((TextView) vote.findViewById(R.id.tv_percent_right)).getText().toString());
    }
}
