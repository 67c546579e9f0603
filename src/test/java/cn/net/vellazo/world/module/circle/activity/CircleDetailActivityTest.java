package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.publish.PublishActivityTest;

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
 * A plain post's detail, opened from a list, against the backend stand-in: on a phone it reads top to bottom.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class CircleDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void readsTopToBottomOnAPhone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003033");
        int tid = PhotoTextDetailActivityTest.post(ctx, "1", "两张图", "图下的字",
                "imgs", "[\"https://img.app.example/a.jpg\",\"https://img.app.example/b.jpg\"]");
        Backend.comment(ctx, tid, "第一条");
        Backend.comment(ctx, tid, "第二条");
        Intent opened = PublishActivityTest.tapInUsersPosts(Backend.myPosts(ctx).get(0));
        ActivityController<CircleDetailActivity> c = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup();
        CircleDetailActivity a = c.get();
        Backend.until("post and comments", () -> a.tvContentTitle.length() > 0 && a.mRecyclerView.getChildCount() == 2);
        assertEquals(2, a.nineImageLayout.getChildCount());
        PhotoTextDetailActivityTest.readsTopToBottom(a, a.mLlInputPlace, a.tvContentTitle, a.htmlTextView, a.nineImageLayout, a.mRecyclerView);
        c.destroy();
    }

    @Test
    public void pullsMoreCommentsAtTheBottom() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003035");
        int tid = Backend.post(ctx, "十五条评论", 0);
        for (int i = 1; i <= 15; i++) Backend.comment(ctx, tid, "评论" + i);
        Intent intent = new Intent(ctx, CircleDetailActivity.class).putExtra("circle_detail_id", tid);
        ActivityController<CircleDetailActivity> c = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup();
        CircleDetailActivity a = c.get();
        Backend.until("a page of comments", () -> a.tvContentTitle.length() > 0 && a.mRecyclerView.getChildCount() == 15);
        Finger.scrollTo(a.mRecyclerView.getChildAt(14));
        Finger.drag(a.mRefreshLayout, -a.mRefreshLayout.getHeight() / 3);
        Backend.until("the next page", () -> a.mRecyclerView.getChildCount() > 15);
        c.destroy();
    }
}
