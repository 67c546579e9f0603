package cn.net.vellazo.world.module.game.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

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
 * A game's comments tab through the stand-in: a rated comment sent to the game's comment thread
 * (as the tab sends it) is listed when the tab loads, marked with the order it was asked in; its comment panel shows @ and
 * photo with a post page's pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GameCommentFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsTheCommentsSentToTheGame() {
        GameCommentFragment fragment = shown();

        fragment.mPresenter.commentReplyStart(new java.util.HashMap<>(Backend.map("tid", "88", "content", "好玩", "score", "5", "pid", "0")));
        Backend.until("comment sent", () -> "评论成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        fragment.getData();
        Backend.until("comment listed", () -> rows(fragment).size() == 1);
        assertEquals("好玩", ((ReplyCircleDetailBean) rows(fragment).get(0)).getContent());
        assertEquals(1, ((ReplyCircleDetailBean) rows(fragment).get(0)).getTag());
    }

    @Test
    public void panelShowsAtAndPhotoAsAPostPageDoes() {
        GameCommentFragment fragment = shown();

        Finger.tap(fragment.getView().findViewById(R.id.tv_input_place));
        ImageView at = fragment.getView().findViewById(R.id.mFaceAtIv), photo = fragment.getView().findViewById(R.id.mFaceImageIv);
        Finger.assertPictured(at, photo);
        View post = fragment.getLayoutInflater().inflate(R.layout.circle_thread_detail_nine_new, null);
        assertEquals("@'s picture", picture(post.findViewById(R.id.mFaceAtIv)), picture(at));
        assertEquals("photo's picture", picture(post.findViewById(R.id.mFaceImageIv)), picture(photo));
    }

    /** Newest first after the most liked reached their last page: a full first page, whose next page a pull still loads. */
    @Test
    public void newestPagesOnAfterTheMostLikedReachedTheirEnd() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700006667");
        for (int i = 0; i < 16; i++) Backend.comment(RuntimeEnvironment.getApplication(), 89, "评价" + i);
        GameCommentFragment fragment = shown(6, 89);
        View newest = fragment.getView().findViewById(R.id.post_new);
        assertEquals(15, rows(fragment).size());
        Finger.pullUp(fragment.getView(), fragment.mRecyclerView);
        Backend.until("the most liked's last page", () -> rows(fragment).size() == 16);

        for (int i = 0; i < 30 && !Finger.shownWhole(newest); i++) Finger.drag(fragment.mRecyclerView, 300); // back to the top
        Finger.tap(newest);
        Backend.until("the newest first page", () -> rows(fragment).size() == 15);
        Finger.pullUp(fragment.getView(), fragment.mRecyclerView);
        Backend.until("the newest next page", () -> rows(fragment).size() == 16);
    }

    /** A 60-character rating pasted in is cut to 49 characters, and the counter reads what is left. */
    @Test
    public void aLongPastedRatingIsCutAndCountedAsCut() {
        GameCommentFragment fragment = shown();
        StringBuilder sixty = new StringBuilder();
        for (int i = 0; i < 60; i++) sixty.append('好');
        fragment.contentEt.setText(sixty);
        assertEquals(49, fragment.contentEt.getText().length());
        assertEquals("49/50", fragment.numTv.getText().toString());
    }

    /** The game's comments tab, signed in, once its first page has come. */
    private static GameCommentFragment shown() {
        return shown(5, 88);
    }

    /** This game's comments tab (its comment thread tid), signed in, once its first page has come. */
    private static GameCommentFragment shown(int game, int tid) {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700006666");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        GameCommentFragment fragment = GameCommentFragment.newInstance(game, tid, null);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<?> empty = rows(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        Backend.until("the first page", () -> rows(fragment) != empty);
        return fragment;
    }

    private static String picture(ImageView view) {
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static List<?> rows(GameCommentFragment fragment) {
        return ((BaseQuickAdapter<?, ?>) fragment.mRecyclerView.getAdapter()).getData();
    }
}
