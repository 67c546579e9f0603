/*
 * Runs two Robolectric tests of the message screens against the backend started once for the
 * class. In the first, user A publishes a post, user B comments on it and likes it through
 * LikeManager, and B's ReplyFragment, hosted in a bare FragmentActivity, must show the reply and
 * open the post. Signing back in as A, the test checks the unread counts through MsgPresenter at
 * each stage: before anything is read, after 全部已读 on the NotificationFragment inside
 * MainActivity's messages tab, and after the like list is opened. The second test likes a picture
 * post and a video post and checks how LikeAndCollectionActivity shows each. Backend.signIn
 * decides whose data each later call sees, so the order of sign-ins matters throughout.
 */
package cn.net.vellazo.world.module.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.circle.activity.PhotoTextDetailActivityTest;
import cn.net.vellazo.world.module.circle.listener.OnLikeListener;
import cn.net.vellazo.world.module.message.activity.LikeAndCollectionActivity;
import cn.net.vellazo.world.module.message.mvp.MsgContacs;
import cn.net.vellazo.world.module.message.mvp.MsgPresenter;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.mine.fragment.MineCentreTest;
import cn.net.vellazo.world.module.mine.fragment.ReplyFragment;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.utils.LikeManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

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
 * B comments on A's post and likes it, through the stand-in: B's reply row opens the post; A's counts
 * give the unread comment and like; MainActivity's messages tab shows the comment notice's row, 全部已读 (touched at
 * its place) clears it, the comment notice opens the post and the like list shows B's like, after which nothing is unread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class NotificationFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void othersCommentAndLikeReachTheAuthor() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        LikeManager.initLikeManager();
        // The post is published under A's number; the first entry of myPosts supplies the tid that
        // every later step checks against.
        Backend.publish(ctx, "13700003101", "我的新帖");
        int tid = Backend.myPosts(ctx).get(0).getTid();
        // From here B is signed in, so the comment and the like are sent as B; b's id is kept to
        // identify the like later.
        UserBean b = Backend.signIn(ctx, "13700003102");
        Backend.comment(ctx, tid, "写得真好");
        // Backend.View builds an OnLikeListener whose calls are recorded, and await blocks until
        // likeSuccess arrives, so the like is on the backend before anything reads the counts.
        Backend.View<OnLikeListener> liked = new Backend.View<>(OnLikeListener.class);
        LikeManager.getInstance().like(tid, new WeakReference<>(liked.view));
        liked.await("likeSuccess");

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup because it has to be in place before the activity creates
        // its views; commitNow then adds ReplyFragment synchronously.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        ReplyFragment replies = new ReplyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, replies).commitNow();
        // B has exactly one reply, the comment just made, and its row must open the post.
        Backend.until("my reply", () -> replies.mAdapter.getData().size() == 1);
        opensPost(row(replies.mRecyclerView, 0), tid);

        Backend.signIn(ctx, "13700003101");
        // The counts go from (2, 1) here to (1, 0) after 全部已读 and to (0, 0) once the like list is
        // opened, so the comment counts in both figures and the like only among messages.
        assertCounts(2, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineCentreTest.tab(main, 3); // 消息
        // NotificationFragment is taken as the first child fragment of the page at index 3 of
        // MainFragAdapter, the messages tab selected just above.
        NotificationFragment notices = (NotificationFragment) ((MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter())
                .getItem(3).getChildFragmentManager().getFragments().get(0);
        Backend.until("the comment notice", () -> notices.mAdapter.getData().size() == 1);
        // Status 0 is unread here; the wait after the tap expects it to become 1.
        assertEquals(0, notices.mAdapter.getData().get(0).getStatus());
        Finger.frames(main.getWindow().getDecorView(), 500);
        assertTrue("the notice's row on the screen", notices.mRecyclerView.getChildCount() == 1 && Finger.shownWhole(notices.mRecyclerView.getChildAt(0)));
        TextView allRead = notices.getView().findViewById(R.id.notification_tv_all_read);
        assertEquals("全部已读", allRead.getText().toString());
        SettingScreensTest.clickable();
        Finger.tap(allRead);
        Backend.until("marked read", () -> notices.mAdapter.getData().get(0).getStatus() == 1);
        assertCounts(1, 0);
        opensPost(row(notices.mRecyclerView, 0), tid);

        // Opening A's like list is the step the final assertCounts relies on to bring the message
        // count from 1 to 0.
        LikeAndCollectionActivity likes = Robolectric.buildActivity(LikeAndCollectionActivity.class).setup().get();
        // The like row is matched on its sender id equal to B's id from signIn, so a like from any
        // other user would not satisfy the wait.
        Backend.until("B's like", () -> likes.mAdapter.getData().size() == 1 && likes.mAdapter.getData().get(0).getSendUserId() == b.getId());
        LikeAndCollectionBean like = likes.mAdapter.getData().get(0);
        assertEquals("赞了你的帖子", like.getMessageTitle());
        assertEquals("我的新帖", like.getOldMessage());
        assertCounts(0, 0);
    }

    /** Likes on a picture post and a video post list as picture rows with the post's picture; only the video's carries the play icon. */
    @Test
    public void likesOnPictureAndVideoPostsShowThePost() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        LikeManager.initLikeManager();
        Backend.signIn(ctx, "13700003103");
        // The trailing key and value pairs give each post its media: a JSON array under imgs for
        // the picture post, and video_url plus video_thumb for the video post; the expected like
        // icons are the cat image and the video thumb.
        int[] tids = {PhotoTextDetailActivityTest.post(ctx, "1", "一只猫", "猫", "imgs", "[\"https://img.app.example/cat.jpg\"]"),
                PhotoTextDetailActivityTest.post(ctx, "1", "开箱", "视频", "video_url", "https://img.app.example/box.mp4", "video_thumb", "https://img.app.example/box.jpg")};
        Backend.signIn(ctx, "13700003104");
        // Each like waits for likeSuccess before the next one starts, so both are on the backend
        // before the author signs back in.
        for (int tid : tids) {
            Backend.View<OnLikeListener> liked = new Backend.View<>(OnLikeListener.class);
            LikeManager.getInstance().like(tid, new WeakReference<>(liked.view));
            liked.await("likeSuccess");
        }
        Backend.signIn(ctx, "13700003103");
        LikeAndCollectionActivity likes = Robolectric.buildActivity(LikeAndCollectionActivity.class).setup().get();
        Backend.until("both likes", () -> likes.mAdapter.getData().size() == 2);
        // The two rows may come in either order, so each row's icon URL is keyed to what it
        // showed: play when the video marker is shown, an empty string otherwise.
        Map<String, String> icons = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            View row = row(likes.mRecyclerView, i);
            assertTrue(row.findViewById(R.id.msg_iv_icon_pictrue).isShown());
            icons.put(likes.mAdapter.getData().get(i).getIcon(), row.findViewById(R.id.msg_iv_vedio_icon).isShown() ? "play" : "");
        }
        assertEquals("", icons.get("https://img.app.example/cat.jpg"));
        assertEquals("play", icons.get("https://img.app.example/box.jpg"));
    }

    private static void assertCounts(int messages, int comments) {
        // Builds a MsgPresenter on a recorded IView, asks for the counts with empty parameters and
        // waits for onSuccessMessagesCount; the counts are those of whichever user is signed in at
        // the time of the call.
        Backend.View<MsgContacs.IView> view = new Backend.View<>(MsgContacs.IView.class);
        MsgPresenter presenter = new MsgPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(view.view);
        presenter.getMessagesCount(new HashMap<>());
        MsgCountBean count = view.<BaseResponse<MsgCountBean>>await("onSuccessMessagesCount").getResult();
        assertEquals(messages, count.getMessageCount());
        assertEquals(comments, count.getCommentCount());
    }

    /** Taps the row and checks that the post's page opened (a route that carries its tid). */
    private static void opensPost(View row, int tid) throws Exception {
        // Backend.opened returns the intent the row's click started; the check passes if any extra
        // equals the tid as an Integer, whatever its key, so a tid stored as a long or a string
        // would not match.
        Intent opened = Backend.opened(row::performClick);
        Bundle extras = opened.getExtras();
        assertTrue(opened + " is not post " + tid, extras.keySet().stream().anyMatch(k -> Integer.valueOf(tid).equals(extras.get(k))));
    }

    private static View row(RecyclerView list, int position) {
        // Idles the main looper, then lays the list out at exactly 720 by 1280 so the row at this
        // position exists; null if it was not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
