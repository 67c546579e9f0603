package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.home.recommend.HomeFeedTest;
import cn.net.vellazo.world.module.publish.PublishActivityTest;
import cn.net.vellazo.world.module.start.MainActivity;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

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
 * A plain post's detail, opened from a list, against the backend stand-in: it and the list's rows show a readable time; on
 * a phone it reads top to bottom, opens at the comments when asked, and pages its comments.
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

    /** From MainActivity, 综合's rows, a post's page and a comment show the time as the app takes it: 刚刚 just sent, a date for posts.json's. */
    @Test
    public void rowsAndThePageShowAReadableTime() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004821");
        int tid = Backend.post(ctx, "此刻一", 5);
        Backend.post(ctx, "此刻二", 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View all = HomeFeedTest.channel(HomeFeedTest.channels(main), 3);
        Finger.frames(main.getWindow().getDecorView(), 1000); // the pager's page slides in as it is drawn
        RecyclerView list = all.findViewById(R.id.rv_home_recommend_child);
        Finger.until("综合's posts", () -> list.getChildCount() > 0);
        for (String title : Arrays.asList("此刻二", "此刻一"))
            assertEquals("刚刚", ((TextView) HomeFeedTest.row(list, R.id.tv_title, title).findViewById(R.id.tv_pubtime)).getText().toString());
        View title = HomeFeedTest.row(list, R.id.tv_title, "此刻一").findViewById(R.id.tv_title);
        Finger.scrollTo(title);
        Intent opened = Backend.opened(() -> Finger.tap(title));
        assertEquals(tid, opened.getIntExtra("circle_detail_id", 0));
        CircleDetailActivity page = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup().get();
        Backend.until("the post's time", () -> "刚刚".equals(page.tvTime.getText().toString()));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1767225600000L)), // posts.json's seconds, as a date
                ((TextView) HomeFeedTest.row(list, R.id.tv_title, "春季摄影大赛开始报名").findViewById(R.id.tv_pubtime)).getText().toString());
        View replies = HomeFeedTest.row(list, R.id.tv_title, "春季摄影大赛开始报名").findViewById(R.id.ll_reply);
        Finger.scrollTo(replies);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, Backend.opened(() -> Finger.tap(replies))).setup().get();
        Backend.until("its comment from posts.json", () -> comments.mRecyclerView.getChildCount() == 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1767229200000L)),
                ((TextView) comments.mRecyclerView.getChildAt(0).findViewById(R.id.item_circle_reply_time)).getText().toString());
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
        View page = (View) a.appBarLayout.getParent(); // the post in the app bar, then the comments under it
        for (View part : new View[] {a.tvContentTitle, a.htmlTextView, a.nineImageLayout}) {
            for (int i = 0; i < 20 && !Finger.shownWhole(part); i++) Finger.drag(page, -page.getHeight() / 3);
            assertTrue("reached " + part, Finger.shownWhole(part) && Finger.shownWhole(a.mLlInputPlace));
            Finger.assertNothingOnAnother(a.getWindow().getDecorView());
        }
        PhotoTextDetailActivityTest.collapse(a.appBarLayout);
        PhotoTextDetailActivityTest.readsTopToBottom(a, a.mLlInputPlace, a.mRecyclerView);
        c.destroy();
    }

    /** Opened to the comments (is_goto_comment): the app bar collapses, the first comment and the compact author bar show. */
    @Test
    public void opensAtTheComments() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003038");
        int tid = PhotoTextDetailActivityTest.post(ctx, "1", "去评论", "图下的字",
                "imgs", "[\"https://img.app.example/a.jpg\",\"https://img.app.example/b.jpg\"]");
        Backend.comment(ctx, tid, "第一条");
        Intent opened = PublishActivityTest.tapInUsersPosts(Backend.myPosts(ctx).get(0)).putExtra("is_goto_comment", true);
        ActivityController<CircleDetailActivity> c = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup();
        CircleDetailActivity a = c.get();
        Backend.until("post and comment", () -> a.tvContentTitle.length() > 0 && a.mRecyclerView.getChildCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app bar's collapse
        assertEquals(0, a.appBarLayout.getBottom());
        assertTrue(Finger.shownWhole(a.mRecyclerView.getChildAt(0)));
        assertTrue(Finger.shownWhole(a.mRlTopInfo));
        assertEquals(View.GONE, a.mIvTopLogo.getVisibility());
        c.destroy();
    }

    @Test
    public void pullsMoreCommentsAtTheBottom() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003035");
        int tid = Backend.post(ctx, "十六条评论", 0);
        for (int i = 1; i <= 16; i++) Backend.comment(ctx, tid, "评论" + i);
        Intent intent = new Intent(ctx, CircleDetailActivity.class).putExtra("circle_detail_id", tid);
        ActivityController<CircleDetailActivity> c = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup();
        CircleDetailActivity a = c.get();
        Backend.until("a page of comments", () -> a.tvContentTitle.length() > 0 && a.mRecyclerView.getChildCount() == 15);
        PhotoTextDetailActivityTest.collapse(a.appBarLayout);
        Finger.scrollTo(a.mRecyclerView.getChildAt(14));
        Finger.drag(a.mRefreshLayout, -a.mRefreshLayout.getHeight() / 3);
        Backend.until("the next page", () -> a.mRecyclerView.getChildCount() > 15);
        assertEquals(16, a.mRecyclerView.getChildCount());
        assertEquals("评论1", ((TextView) a.mRecyclerView.getChildAt(15).findViewById(R.id.item_circle_reply_content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer goes back
        Finger.scrollTo(a.mRecyclerView.getChildAt(15));
        Finger.drag(a.mRefreshLayout, -a.mRefreshLayout.getHeight() / 3);
        assertEquals("no more pages", RefreshState.None, a.mRefreshLayout.getState());
        c.destroy();
    }
}
