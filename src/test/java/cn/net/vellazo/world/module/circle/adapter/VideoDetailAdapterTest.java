package cn.net.vellazo.world.module.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.PostBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A video post page shows its player set to the post's video, its title and author, and the
 * "go and see" button only when asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class VideoDetailAdapterTest {

    @Test
    public void bindsTheVideoPostOnItsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PostBean post = new Gson().fromJson("{\"tid\":5,\"title\":\"开箱新机\",\"nickname\":\"阿明\","
                + "\"video_info\":{\"video_url\":\"https://video.example/a.mp4\",\"thumb_url\":\"https://img.example/a.jpg\"}}", PostBean.class);
        VideoDetailAdapter adapter = new VideoDetailAdapter(activity);
        adapter.setShowGoToSee(true);
        RecyclerView pager = new RecyclerView(activity);
        pager.setLayoutManager(new LinearLayoutManager(activity));
        pager.setAdapter(adapter);
        activity.setContentView(pager);
        adapter.addNewData(post);
        shadowOf(Looper.getMainLooper()).idle();

        View page = pager.getChildAt(0);
        assertNotNull(page);
        VideoDetailAdapter.VideoDetailViewHolder holder = (VideoDetailAdapter.VideoDetailViewHolder) pager.getChildViewHolder(page);
        assertEquals("https://video.example/a.mp4", holder.gsyVideoPlayer.getPlayUrl());
        assertEquals("开箱新机", ((TextView) page.findViewById(R.id.tv_video_detail_title)).getText().toString());
        assertEquals("阿明", ((TextView) page.findViewById(R.id.tv_video_detail_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_video_detail_go_to_see).getVisibility());
        assertSame(post, adapter.getData(0));
    }
}
