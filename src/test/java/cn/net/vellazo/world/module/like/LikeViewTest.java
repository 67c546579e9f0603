/*
 * Drives a LikeView against the test backend. Each test signs in a new number, posts once and
 * binds the view to that post's id. It attaches a Backend.View to the presenter so the test can
 * wait for each request to finish before reading the post's admire count back from the server. The
 * first test likes and then dislikes; the second taps like twice.
 */
package cn.net.vellazo.world.module.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.like.mvp.LikeContacts;
import cn.net.vellazo.world.module.mine.UserInfoControl;

import com.like.LikeButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Liking a post: the count goes up at once and the like is kept by the backend; disliking
 * afterwards drops the count, clears the like, and the post's count read back follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class LikeViewTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Signs out before stopping, so this class's session does not outlast the backend.
        UserInfoControl.logout();
        Backend.stop();
    }

    @Test
    public void likesThenDislikesAPost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Backend.signIn(activity, "13700003005");
        Backend.post(activity, "可以点赞的帖子", 0);
        // The user has just posted once, so their first post is the one just made.
        int tid = Backend.myPosts(activity).get(0).getTid();

        LikeView likeView = new LikeView(activity);
        Backend.View<LikeContacts.IView> sent = new Backend.View<>(LikeContacts.IView.class);
        likeView.mPresenter.attachView(sent.view);
        // The counts start at zero, so the texts checked below are offsets from zero; the post id
        // goes in as a string.
        likeView.setParseNum(0, 0, 0, String.valueOf(tid));
        TextView count = likeView.findViewById(R.id.circlePraiseNumTv);
        LikeButton like = likeView.findViewById(R.id.circleLikeLb);

        like.performClick();
        // The text changes before any reply is awaited, so the count is updated on the tap itself.
        assertEquals("1", count.getText().toString());
        // Without this wait, the read-back could run before the like reaches the server and still
        // see 0.
        sent.await("like");
        assertEquals(1, Backend.myPosts(activity).get(0).getAdmire_count());

        likeView.findViewById(R.id.circleUnLikeLb).performClick();
        // From 1, the dislike removes the like and counts itself, so 1 - 1 - 1 = -1, on screen and
        // on the server alike.
        assertEquals("-1", count.getText().toString());
        assertFalse(like.isLiked());
        sent.await("unlike");
        assertEquals(-1, Backend.myPosts(activity).get(0).getAdmire_count());
    }

    @Test
    public void aSecondTapOnLikeUndoesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Backend.signIn(activity, "13700003006");
        Backend.post(activity, "点两次赞的帖子", 0);
        int tid = Backend.myPosts(activity).get(0).getTid();

        LikeView likeView = new LikeView(activity);
        Backend.View<LikeContacts.IView> sent = new Backend.View<>(LikeContacts.IView.class);
        likeView.mPresenter.attachView(sent.view);
        likeView.setParseNum(0, 0, 0, String.valueOf(tid));
        TextView count = likeView.findViewById(R.id.circlePraiseNumTv);
        LikeButton like = likeView.findViewById(R.id.circleLikeLb);

        like.performClick();
        sent.await("like");
        like.performClick();
        assertEquals("0", count.getText().toString());
        assertFalse(like.isLiked());
        // The undo is awaited under the same name as the like, and the server ends back at 0.
        sent.await("like");
        assertEquals(0, Backend.myPosts(activity).get(0).getAdmire_count());
    }
}
