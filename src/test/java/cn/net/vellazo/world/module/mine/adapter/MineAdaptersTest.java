package cn.net.vellazo.world.module.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.world.bean.LookSignInBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My posts list a row per post whose lock label the owner sets and whose tap reports the post;
 * the sign-in strip marks signed days and the flagged day's line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MineAdaptersTest {

    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void releaseRowShowsPostAndReportsLockTap() {
        ReleaseFmAdapter adapter = new ReleaseFmAdapter(R.layout.mine_release_adapter_item);
        adapter.setIReleaseFmAdapterInit((tv, isPrivate) -> tv.setText(isPrivate == 0 ? "公开" : "私密"));
        int[] tapped = new int[3];
        adapter.setIAdapterUpdatePostPubOrProClickListener((id, position, isPrivate) -> {
            tapped[0] = id;
            tapped[1] = position;
            tapped[2] = isPrivate;
        });
        List<CircleOtherPeppleFmPostBean> posts = new Gson().fromJson(
                "[{\"tid\":5,\"title\":\"第一帖\",\"circle_name\":\"星河\",\"is_private\":0},{\"tid\":9,\"title\":\"第二帖\",\"is_private\":1}]",
                new TypeToken<List<CircleOtherPeppleFmPostBean>>() {}.getType());
        adapter.setNewData(posts);
        RecyclerView list = show(adapter);

        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("第二帖", ((TextView) second.findViewById(R.id.mine_release_tv_title)).getText().toString());
        TextView lock = second.findViewById(R.id.mine_release_tv_pub_or_pri);
        assertEquals("私密", lock.getText().toString());
        lock.performClick();
        assertEquals(9, tapped[0]);
        assertEquals(1, tapped[1]);
        assertEquals(1, tapped[2]);
    }

    @Test
    public void signInDayShowsRewardAndState() {
        SignInAdapter adapter = new SignInAdapter(R.layout.sign_in_item_layout);
        List<LookSignInBean.SignInVosBean> days = new Gson().fromJson(
                "[{\"dayNum\":1,\"jewel\":10,\"status\":1},{\"dayNum\":2,\"jewel\":20,\"status\":0}]",
                new TypeToken<List<LookSignInBean.SignInVosBean>>() {}.getType());
        days.get(1).setShowLine(true);
        adapter.setNewData(days);
        RecyclerView list = show(adapter);

        View first = list.getLayoutManager().findViewByPosition(0);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("+10", ((TextView) first.findViewById(R.id.tv_sign_jewel)).getText().toString());
        assertTrue(first.findViewById(R.id.iv_sign_status).isSelected());
        assertEquals(View.GONE, first.findViewById(R.id.view_sign_line).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.view_sign_line).getVisibility());
    }
}
