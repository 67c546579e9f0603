package cn.net.vellazo.world.module.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.circle.activity.VideoDetailActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The video post detail against the backend stand-in: the opened post is the first page and the
 * next post the stand-in names is fetched as the page after it; the first page has the screen, back taken by a touch at
 * the top left over it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class VideoDetailAdapterTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void pagesThroughVideoPosts() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003013");
        Backend.post(ctx, "旧视频", 0);
        int tid = Backend.post(ctx, "开箱新机", 0);
        Intent intent = new Intent(ctx, VideoDetailActivity.class).putExtra("tid", tid);
        ActivityController<VideoDetailActivity> opened = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        VideoDetailActivity activity = opened.get();
        RecyclerView pages = activity.findViewById(R.id.rv_video_detail);
        Backend.until("two pages", () -> pages.getAdapter().getItemCount() == 2);
        VideoDetailAdapter adapter = (VideoDetailAdapter) pages.getAdapter();
        assertEquals("开箱新机", adapter.getData(0).getTitle());
        assertEquals("旧视频", adapter.getData(1).getTitle());
        assertEquals("u" + adapter.getData(0).getUid(), adapter.getData(0).getNickname());
        Finger.frames(pages.getRootView(), 500);
        assertTrue("the first video whole on the screen", Finger.shownWhole(pages.getLayoutManager().findViewByPosition(0)));
        assertEquals(pages.getRootView().getHeight(), pages.getHeight()); // the videos have the screen
        SettingScreensTest.clickable();
        Finger.tap(activity.findViewById(R.id.iv_video_detail_back));
        assertTrue("back closes the videos", activity.isFinishing());
        opened.destroy(); // a detail left open reports reading after 10 s
    }
}
