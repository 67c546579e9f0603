package cn.net.vellazo.world.module.playphone.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.MainCircleBean;
import cn.net.vellazo.world.eventbus.DeleteCircleEB;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The followed circles page: the header row stays first, the circles follow it, a pinned circle
 * moves up under the header and a deleted one leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MainCircleFragmentTest {

    @Test
    public void listsPinsAndDropsFollowedCircles() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        MainCircleFragment fragment = new MainCircleFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        List<MainCircleBean.CircleBean> circles = new Gson().fromJson("[{\"id\":3,\"circleName\":\"摄影\",\"name\":\"已关注2个圈子\"},"
                + "{\"id\":4,\"circleName\":\"骑行\",\"threadTtile\":\"周末环湖\"}]", new TypeToken<List<MainCircleBean.CircleBean>>() {}.getType());
        fragment.showAttentionCircleList(circles, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.mAttentionCircleAdapter.getItemCount());
        assertEquals("已关注2个圈子", fragment.mAttentionCircleAdapter.getData(0).getCircleCountTips());
        TextView name = fragment.mAttentionCircleRecyclerView.getChildAt(2).findViewById(R.id.mCircleNameTV);
        assertEquals("骑行", name.getText().toString());

        fragment.setLeaguerTopSuccess(4);
        assertEquals(4, fragment.mAttentionCircleAdapter.getData(1).getId());
        assertEquals("0", fragment.mAttentionCircleAdapter.getData(1).getLeaguerTop());

        EventBus.getDefault().post(new DeleteCircleEB(3));
        assertEquals(2, fragment.mAttentionCircleAdapter.getItemCount());
        assertEquals(4, fragment.mAttentionCircleAdapter.getData(1).getId());
    }
}
