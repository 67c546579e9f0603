/*
 * Robolectric tests that drive the mine section's adapters through real RecyclerViews and
 * fragments, with posts, likes and sign-ins made through Backend, which runs once for the whole
 * class between the BeforeClass and AfterClass hooks. Data reaches the lists asynchronously, so
 * each test waits with Backend.until before reading rows. Rows exist only after a layout pass, so
 * every findViewByPosition or findViewHolderForAdapterPosition read follows a call to layout().
 * Adapters fed by hand are put in a bare Activity by show(), and fragments are added to a themed
 * FragmentActivity by host().
 */
package cn.net.vellazo.world.module.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.LookSignInBean;
import cn.net.vellazo.world.module.circle.listener.OnLikeListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.fragment.PraiseAFragment;
import cn.net.vellazo.world.module.mine.fragment.ReleaseFragment;
import cn.net.vellazo.world.utils.LikeManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.like.LikeButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My posts, through the stand-in: a published post is listed as public and made private from its menu, whose five
 * entries show their pictures, 删除's asking to confirm;
 * the sign-in strip marks signed days and the flagged day's line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MineAdaptersTest {

    /**
     * Runs once before any test, so posts and sign-ins made by one test stay in the backend for
     * the later ones; the tests that sign in each use a different number.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * EXACTLY specs fix the list at 720 by 1280 whatever its parent is, and the layout call makes
     * RecyclerView bind and attach the rows that fit. It is called again after data changes,
     * because an adapter update alone leaves the row views stale or absent until the next layout
     * pass.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // The activity serves only as a Context for the list, which is never added to its window,
        // so rows appear only through layout().
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout(list);
        return list;
    }

    private static void host(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup() so it is in place when the fragment's views are
        // inflated.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // commitNow runs the transaction synchronously, so the fragment's views, such as
        // mRecyclerView, exist by the time host returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void myPostIsListedAndMadePrivate() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13800000051");
        Backend.post(ctx, "第一帖", 0);

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        ReleaseFragment fragment = new ReleaseFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.mRecyclerView;
        ReleaseFmAdapter adapter = (ReleaseFmAdapter) list.getAdapter();
        // The list loads from the backend off the main flow, so this waits for the one post before
        // any row is read.
        Backend.until("my post listed", () -> adapter.getData().size() == 1);
        layout(list);
        // Without the layout on the line above, this would return null, since the row for the
        // newly arrived item has not been attached yet.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("第一帖", ((TextView) row.findViewById(R.id.mine_release_tv_title)).getText().toString());
        assertEquals("公开", ((TextView) row.findViewById(R.id.mine_release_tv_pub_or_pri)).getText().toString());

        row.findViewById(R.id.mine_release_tv_pub_or_pri).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the pop-up laid out
        // The menu opened by the tap is the most recently shown pop-up in the application.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), lock = menu.findViewById(R.id.mine_pop_update_lock);
        Finger.assertPictured(menu.findViewById(R.id.mine_pop_update_classify_icon), menu.findViewById(R.id.mine_pop_update_topic_icon),
                menu.findViewById(R.id.mine_pop_update_lock_icon), menu.findViewById(R.id.mine_pop_update_edit_icon), menu.findViewById(R.id.mine_pop_del_icon));
        assertEquals("设为私密", ((TextView) lock).getText().toString());
        lock.performClick();
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        // Waits for the reloaded data to carry is_private 1, then lays out again, because the
        // row's text changes only when the row is rebound.
        Backend.until("private after reload", () -> adapter.getData().get(0).getIs_private() == 1);
        layout(list);
        assertEquals("私密", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.mine_release_tv_pub_or_pri)).getText().toString());

        // The row is looked up again after the second layout instead of reusing the earlier row
        // reference.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.mine_release_tv_pub_or_pri).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mine_pop_del_icon));
        // The test stops at the confirmation dialog, so the post is never actually deleted.
        assertEquals("是否确定删除这条帖子~", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    /** A visibility change the stand-in refuses (the session gone meanwhile) closes the progress and says why. */
    @Test
    public void aRefusedVisibilityChangeClosesTheProgressAndSaysWhy() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13800000052");
        Backend.post(ctx, "不成私密", 0);
        ReleaseFragment fragment = new ReleaseFragment();
        host(fragment);
        ReleaseFmAdapter adapter = (ReleaseFmAdapter) fragment.mRecyclerView.getAdapter();
        Backend.until("my post listed", () -> adapter.getData().size() == 1);
        layout(fragment.mRecyclerView);
        fragment.mRecyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.mine_release_tv_pub_or_pri).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mine_pop_update_lock).performClick();
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive);
        // Logging out after the confirm dialog is open, but before OK is tapped, sends the
        // visibility request with no session, which the backend refuses.
        UserInfoControl.logout();
        ok.performClick();
        // Straight after the tap, the latest dialog is the progress dialog that the click opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Backend.until("the progress closed", () -> !progress.isShowing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** In my likes, a post whose like is taken back shows unliked when scrolled away and back. */
    @Test
    public void aLikeTakenBackStaysOffAfterScrollingAwayAndBack() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13800000053");
        // A one-element array lets the anonymous listener count successes, because it can capture
        // only effectively final locals.
        int[] liked = {0};
        OnLikeListener counted = new OnLikeListener() {
            @Override
            public void likeSuccess() {
                liked[0]++;
            }

            @Override
            public void likeFailure(String msg) {
            }
        };
        // The listener is passed through a WeakReference, and the local variable counted keeps it
        // reachable until the wait below ends.
        for (int i = 0; i < 10; i++) LikeManager.getInstance().like(Backend.post(ctx, "赞过的帖" + i, 0), new WeakReference<>(counted));
        Backend.until("ten liked", () -> liked[0] == 10);
        PraiseAFragment fragment = new PraiseAFragment();
        host(fragment);
        RecyclerView list = fragment.mRecyclerView;
        // The adapter is set only once the likes arrive, so this waits for both the adapter and
        // all ten rows.
        Backend.until("my likes listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Runs pending main-thread work so that the first row is bound before its like button is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        LikeButton like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.circle_nine_like);
        assertTrue(like.isLiked());
        Finger.tap(like);
        assertFalse(like.isLiked());

        // Drags upward until the list cannot scroll further down, with a cap of 40 drags so that a
        // list that never reaches its end cannot loop forever. With ten rows, the first row leaves
        // the screen, which the next line checks.
        for (int drags = 0; list.canScrollVertically(1) && drags < 40; drags++) Finger.drag(list, -100);
        assertTrue("scrolled away", list.findViewHolderForAdapterPosition(0) == null);
        for (int drags = 0; list.canScrollVertically(-1) && drags < 40; drags++) Finger.drag(list, 100);
        // Row 0 is bound afresh after the scroll back, so its like state has to come from the
        // data, which the earlier tap should have set to unliked.
        assertFalse("liked again", ((LikeButton) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.circle_nine_like)).isLiked());
    }

    @Test
    public void signInDayShowsRewardAndState() {
        SignInAdapter adapter = new SignInAdapter(R.layout.sign_in_item_layout);
        // Day 1 has jewel 10 and status 1, and day 2 has status 0. Only day 2 gets showLine, so
        // the line is expected to be gone on the first row and visible on the second.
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

    /** Circles named so, in this order, as the server sends them. */
    private static List<CircleOtherPeopleCircleDataBean> circles(String... names) {
        // Only the name is set on each circle, because the rows are checked by title alone.
        List<CircleOtherPeopleCircleDataBean> out = new ArrayList<>();
        for (String name : names) {
            CircleOtherPeopleCircleDataBean circle = new CircleOtherPeopleCircleDataBean();
            circle.setCircleName(name);
            out.add(circle);
        }
        return out;
    }

    /** The circle names the list's rows show, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list is laid out first. The handful of rows used here all fit in 1280 pixels.
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.user_circle_tv_title)).getText().toString());
        }
        return out;
    }

    /** A user's circles come a page at a time into an empty list, each page after the last, in the server's order. */
    @Test
    public void circlePagesFollowEachOther() {
        MineFmAdapter adapter = new MineFmAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        RecyclerView list = show(adapter);
        // The second page must come after the first, giving 圈一, 圈二, 圈三 in that order, rather than
        // replacing or coming before it.
        adapter.setData(circles("圈一", "圈二"));
        adapter.setData(circles("圈三"));
        assertEquals(Arrays.asList("圈一", "圈二", "圈三"), titles(list));
    }

    /** Circles handed to a list still empty are shown. */
    @Test
    public void circlesFillAnEmptyList() {
        MineFmAdapter adapter = new MineFmAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        RecyclerView list = show(adapter);
        // notifyData, unlike setData above, is given a list that is still empty.
        adapter.notifyData(circles("圈一"));
        assertEquals(Arrays.asList("圈一"), titles(list));
    }
}
