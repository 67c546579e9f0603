package cn.net.vellazo.world.module.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicSquareItemBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.mvp.TopicSquarePresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The topic square lists topics; following one sends its id and shows the new state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TopicSquareActivityTest {

    @After
    public void logout() {
        UserInfoControl.logout();
    }

    @Test
    public void followsATopicFromTheSquare() {
        UserInfoControl.saveUserInfo(new Gson().fromJson("{\"id\":9,\"token\":\"t9\"}", UserBean.class));
        TopicSquareActivity activity = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        activity.mRecyclerView.setItemAnimator(null);
        final Map<?, ?>[] sent = new Map<?, ?>[1];
        final int[] row = {-1};
        activity.mPresenter = new TopicSquarePresenter(activity) {
            @Override
            public void concernTopic(Map<String, Object> params, int position, View v) {
                sent[0] = params;
                row[0] = position;
            }
        };
        BaseResponse<List<TopicSquareItemBean>> response = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":["
                + "{\"topic_id\":7,\"topic_name\":\"折叠屏\",\"topic_desc\":\"聊聊折叠屏\",\"followed\":0},"
                + "{\"topic_id\":8,\"topic_name\":\"快充\",\"followed\":1}]}",
                new TypeToken<BaseResponse<List<TopicSquareItemBean>>>() {}.getType());
        activity.onOkGetTopicList(response);
        shadowOf(Looper.getMainLooper()).idle();

        View first = activity.mRecyclerView.getChildAt(0);
        assertEquals("折叠屏", ((TextView) first.findViewById(R.id.topic_name)).getText().toString());
        TextView follow = first.findViewById(R.id.concernBtn);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertEquals(7, sent[0].get("topic_id"));
        assertEquals(1, sent[0].get("follow"));
        assertEquals(0, row[0]);

        activity.onOkConcernTopic(0, 1, follow);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已关注", ((TextView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.concernBtn)).getText().toString());
    }
}
