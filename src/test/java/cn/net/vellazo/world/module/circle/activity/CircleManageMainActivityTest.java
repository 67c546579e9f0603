/*
 * Exercises a circle's page (NewCircleActivity) and the management screen it opens, in Robolectric
 * against a backend started once for the class. The shared steps are page(), which waits for a
 * given member-count text, and manage(), which taps the page's more button and builds the activity
 * that tap started. The member test runs two accounts in turn over one circle: the second joins,
 * posts, switches notifications off and leaves, then the owner reopens it. Because of this, its
 * steps rely on the ones before them. The other tests check a pinned post in the header, the
 * owner's powers carried in the management intent, and the layout and category tabs of a circle
 * the backend already has.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.drag;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.newcircle.NewCircleActivity;
import cn.net.vellazo.world.module.newcircle.UnionNewCircleActivityTest;
import cn.net.vellazo.world.module.searchnew.activity.SearchActivity;
import cn.net.vellazo.world.share.ShareDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A circle's page and its management screen against the backend stand-in: another user joins the
 * circle from its page under a chosen name, its management screen counts that member's posts,
 * turns notifications off and leaves the circle; its owner still manages it. The page's header,
 * tabs and the chosen category's posts lie on the screen, taps reaching them where they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class CircleManageMainActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // The member test raises the user's auth status to 1 so that sharing works. Resetting it
        // to 0 once the class ends keeps that value out of later test classes.
        UserInfoControl.setUserAuthStatus(0);
        Backend.stop();
    }

    /** ButterKnife re-enables clicks by a post; a looper reset between earlier tests can drop it and leave clicks off. */
    @Before
    public void clicksEnabled() throws Exception {
        SettingScreensTest.clickable();
    }

    /** The circle's page, once it shows the member count. */
    private static NewCircleActivity page(Context ctx, int circleId, String number) {
        Intent intent = new Intent(ctx, NewCircleActivity.class).putExtra("circleId", circleId);
        NewCircleActivity page = Robolectric.buildActivity(NewCircleActivity.class, intent).setup().get();
        // The count text is the sign that the page has loaded. For example, a freshly created
        // circle with only its owner shows "1圈友已加入 >", so passing that text waits for the first
        // load.
        Backend.until(number, () -> number.equals(((TextView) page.findViewById(R.id.tv_new_circle_add_number)).getText().toString()));
        return page;
    }

    /** The management screen the page's more button, once shown whole with its picture, opens. */
    private static CircleManageMainActivity manage(NewCircleActivity page) {
        ImageView more = page.findViewById(R.id.iv_new_circle_more);
        Backend.until("the more button", more::isShown);
        // The button must show its picture and lie whole on screen before it is tapped, so the tap
        // lands on a visible button.
        assertTrue("the more button shows its picture", more.getDrawable() != null && shownWhole(more));
        tap(more);
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes each intent as it returns it, so the intent that ended
        // the wait is kept in a one-element array that the lambda can write to. Reading it again
        // would return a later intent or null.
        Backend.until("management opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(CircleManageMainActivity.class, opened[0]).setup().get();
    }

    @Test
    public void aMemberJoinsCountsPostsSwitchesNotificationsAndLeaves() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003008");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "管理圈");

        // The first account created the circle and owns it. From here on, the second account is
        // the visitor who joins.
        Backend.signIn(ctx, "13700003009");
        NewCircleActivity page = page(ctx, circleId, "1圈友已加入 >");
        tap(page.findViewById(R.id.tv_add_circle));
        // Joining opens a dialog about the name the member shows under, and confirming it as
        // offered completes the join. The count rising from 1 to 2 shows that the join was stored.
        Dialog names = ShadowDialog.getLatestDialog();
        names.findViewById(R.id.tv_user_info_confirm).performClick();
        Backend.until("joined", () -> "2圈友已加入 >".equals(((TextView) page.findViewById(R.id.tv_new_circle_add_number)).getText().toString()));
        // The post is made after the join, so the management screen's content count below is 1 for
        // this member.
        Backend.post(ctx, "圈内帖", circleId);

        CircleManageMainActivity activity = manage(page);
        Backend.until("post count", () -> "1".equals(activity.tvContentNumber.getText().toString()));
        // For a member who is not the owner, the settings and public-apply rows stay hidden. The
        // owner later sees rlPublicApply shown.
        assertEquals(View.GONE, activity.manageSettingRL.getVisibility());
        assertEquals(View.GONE, activity.rlPublicApply.getVisibility());
        // Notifications start on. One click flips the switch, and the status text reaching 已关闭
        // shows that the change went through.
        assertTrue(activity.notificationSwitch.isChecked());
        activity.notificationSwitch.performClick();
        Backend.until("switched", () -> "已关闭".equals(activity.tvNotification.getText().toString()));

        assertEquals("", ((TextView) activity.findViewById(R.id.rightTv)).getText().toString());
        Finger.assertPictured(activity.findViewById(R.id.iv_right1));
        tap(activity.findViewById(R.id.iv_right1)); // the title bar's leave icon, at its middle (the empty right text beside it)
        View leave = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_drop_out_tv);
        assertTrue("the leave icon's touch asks to leave", leave != null && leave.isShown());
        leave.performClick();
        // Leaving finishes the management screen and shows a success toast. The page still open
        // beneath it drops back to one member.
        Backend.until("left", activity::isFinishing);
        assertEquals("成功退出", ShadowToast.getTextOfLatestToast());
        Backend.until("left the page", () -> "1圈友已加入 >".equals(((TextView) page.findViewById(R.id.tv_new_circle_add_number)).getText().toString()));

        Thread.sleep(500); // PreventContinuousInterceptor drops a navigation within 500 ms of the last
        Backend.signIn(ctx, "13700003008");
        // The owner reopens the page, and the count is 1 again because the visitor has left.
        NewCircleActivity own = page(ctx, circleId, "1圈友已加入 >");
        CircleManageMainActivity owner = manage(own);
        // The management screen's starting intent carries a CircleManagerBean. For the owner,
        // isCircleUser is true and the public-apply row is visible.
        assertTrue(owner.getIntent().<CircleManagerBean>getParcelableExtra("circlemanageBean").isCircleUser());
        assertEquals(View.VISIBLE, owner.rlPublicApply.getVisibility());

        // the page's back, search and share show their pictures: search opens the circles' search, share the share dialog, back closes the page
        View back = own.findViewById(R.id.iv_new_circle_back), search = own.findViewById(R.id.iv_new_circle_search), share = own.findViewById(R.id.iv_new_circle_share);
        Finger.assertPictured(back, search, share);
        Bitmap manage = ((BitmapDrawable) ((ImageView) own.findViewById(R.id.iv_new_circle_more)).getDrawable()).getBitmap(), seek = ((BitmapDrawable) ((ImageView) search).getDrawable()).getBitmap();
        // The centre pixels of the more and search pictures must differ, so the two buttons cannot
        // be showing the same image.
        assertNotEquals("管理 and search show pictures of different colours", manage.getPixel(manage.getWidth() / 2, manage.getHeight() / 2), seek.getPixel(seek.getWidth() / 2, seek.getHeight() / 2));
        // The search intent is captured rather than built, and the assertions check the class it
        // targets and the type extra it carries.
        Intent searching = Backend.opened(() -> tap(search));
        assertEquals(SearchActivity.class.getName(), searching.getComponent().getClassName());
        assertEquals(4, searching.getIntExtra("type", 0));
        UserInfoControl.setUserAuthStatus(1); // identity verified: share shares
        tap(share);
        Dialog shared = ShadowDialog.getLatestDialog();
        assertTrue("the share dialog", shared instanceof ShareDialog && shared.isShowing());
        // The share dialog is dismissed before back is tapped, leaving the page in front for that
        // tap. Afterwards the page must be finishing.
        shared.dismiss();
        tap(back);
        assertTrue("the page closed", own.isFinishing());
    }

    /** A visitor joins a circle without a notice whose owner pinned its one post meanwhile: the header, rebuilt on joining, shows the post and opens it. */
    @Test
    public void theHeaderShowsTheCirclesOnePinnedPost() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700006001");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "置顶圈");
        int tid = Backend.post(ctx, "帖一", circleId);
        Backend.signIn(ctx, "13700006002");
        // The visitor's page is opened before the owner pins the post, so its header is first
        // built without that post. Only the rebuild on joining can show it.
        NewCircleActivity page = page(ctx, circleId, "1圈友已加入 >");
        Backend.signIn(ctx, "13700006001");
        UnionNewCircleActivityTest.pin(ctx, circleId, tid);
        Backend.signIn(ctx, "13700006002");
        tap(page.findViewById(R.id.tv_add_circle));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_info_confirm).performClick();
        ViewGroup header = page.findViewById(R.id.up_new_circle);
        // Finger.row must find a header row showing 帖一. Tapping the header must then start a
        // screen whose circle_detail_id equals the id Backend.post returned.
        Backend.until("帖一 in the header", () -> header.isShown() && Finger.row(header, "帖一") != null);
        assertEquals(tid, Backend.opened(() -> tap(header)).getIntExtra("circle_detail_id", 0));
    }

    /** The owner's powers reach the management screen with their names. */
    @Test
    public void theOwnersPowersReachTheManagementScreenWithTheirNames() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003011");
        CircleManageMainActivity owner = manage(page(ctx, CategoryListOnSetActivityTest.newCircle(ctx, "权限圈"), "1圈友已加入 >"));
        // The owner's bean, passed in the management intent, must list as its first power one
        // named 删除帖子.
        assertEquals("删除帖子", owner.getIntent().<CircleManagerBean>getParcelableExtra("circlemanageBean").getPowersBeanList().get(0).getPowerName());
    }

    @Test
    public void aCirclesPageShowsItsHeaderTabsAndTheTappedCategorysPosts() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003010");
        Backend.post(ctx, "新机评测", 6); // 数码, its categories 评测 and 问答
        Intent intent = new Intent(ctx, NewCircleActivity.class).putExtra("circleId", 6);
        NewCircleActivity page = Robolectric.buildActivity(NewCircleActivity.class, intent).setup().get();
        ViewPager categories = page.findViewById(R.id.view_pager_new_circle);
        // The test waits until the pager has exactly two category pages and the name label reads
        // 数码, and only then measures any positions.
        Backend.until("categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2
                && "数码".equals(((TextView) page.findViewById(R.id.tv_new_circle_name)).getText().toString()));
        // The tab layout's first child holds one view per tab, so its children 0 and 1 are the two
        // category tabs that are checked for overlap.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_new_circle)).getChildAt(0);
        assertShownApart(page.findViewById(R.id.iv_new_circle_back), page.findViewById(R.id.iv_new_circle_more), page.findViewById(R.id.iv_new_circle_search),
                page.findViewById(R.id.iv_new_circle_share), page.findViewById(R.id.tv_new_circle_name), page.findViewById(R.id.tv_new_circle_desc),
                page.findViewById(R.id.tv_new_circle_add_number), page.findViewById(R.id.tv_add_circle), tabs.getChildAt(0), tabs.getChildAt(1));
        // The first category's list is the recyclerView inside the view of the fragment that
        // getItem(0) returns. The test waits for it to fill, since Backend.post placed a post in
        // this circle.
        RecyclerView first = ((FragmentPagerAdapter) categories.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        Backend.until("评测's posts", () -> first.getAdapter() != null && first.getAdapter().getItemCount() > 0);
        drag(page.findViewById(R.id.tv_new_circle_desc), -300); // the header scrolls up, the posts come up under the tabs
        // After the drag, the two tabs and the first list must still lie apart on screen, with the
        // posts below the tabs.
        assertShownApart(tabs.getChildAt(0), tabs.getChildAt(1), first);

        // Tapping the second tab moves the pager to position 1. That page's list loads on its own,
        // and it must fill and show its rows.
        tap(tabs.getChildAt(1));
        Backend.until("问答", () -> categories.getCurrentItem() == 1);
        RecyclerView posts = ((FragmentPagerAdapter) categories.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        Backend.until("its posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        assertShowsRows(posts);
    }
}
