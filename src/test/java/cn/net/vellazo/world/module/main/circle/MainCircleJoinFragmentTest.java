/*
 * Checks the joined-circles page inside the main screen's circle tab. In each test one user makes
 * a circle and posts to it. A second user then joins it through the new-circle presenter, opens
 * the main screen on the circle tab and reads the joined page's two adapters: one of joined
 * circles, one of their posts. Later posts are made by signing the maker back in, then the joiner.
 * After that, a pull, or a tap away from and back onto the joined tab, must bring the posts in
 * newest first, with a toast giving how many were new.
 */
package cn.net.vellazo.world.module.main.circle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.MainCircleJoinBean;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;
import cn.net.vellazo.world.module.home.recommend.HomeFeedTest;
import cn.net.vellazo.world.module.newcircle.mvp.NewCircleContacts;
import cn.net.vellazo.world.module.newcircle.mvp.NewCirclePresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The circles tab's joined page through the stand-in: its top bar's buttons and page tabs lie apart on
 * the screen; a circle another user made, once joined, is listed with the post sent to it, over the
 * whole page, and a pull shows the circle's next post; posts sent to it by its maker since bring, when the page's tab is
 * touched again, the refresh with their count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MainCircleJoinFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsAJoinedCircleAndItsPosts() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700006661");
        // The first user makes the circle, so the joiner below is not its owner.
        int id = CategoryListOnSetActivityTest.newCircle(ctx, "爬山圈");
        Backend.post(ctx, "周末爬山", id);

        Backend.signIn(ctx, "13700006662");
        join(ctx, id);

        // Opens straight onto the circle tab through the tab-index extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_CIRCLE)).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_main);
        // The circle tab's fragment view holds the top bar, the page tabs and their pager.
        View circlesTab = ((MainFragAdapter) tabs.getAdapter()).getItem(MainActivity.TAB_CIRCLE).getView();
        XTabLayout pages = circlesTab.findViewById(R.id.mHomeTabLayout);
        // The three top-bar icons and the first three page tabs must not overlap one another.
        Finger.assertShownApart(circlesTab.findViewById(R.id.iv_uc_icon), circlesTab.findViewById(R.id.iv_main_search),
                circlesTab.findViewById(R.id.iv_main_msg), pages.getTabAt(0).getView(), pages.getTabAt(1).getView(), pages.getTabAt(2).getView());
        ViewPager circles = circlesTab.findViewById(R.id.mHomeViewPager);
        // Page 1 of the circle pager is the joined page.
        circles.setCurrentItem(1);
        MainCircleJoinFragment fragment = (MainCircleJoinFragment) ((FragmentPagerAdapter) circles.getAdapter()).getItem(1);
        Backend.until("joined circle and its post", () -> fragment.mCircleArticleListAdapter.getItemCount() == 1);
        assertEquals("周末爬山", fragment.mCircleArticleListAdapter.getData(0).getTitle());
        MainCircleJoinBean joined = fragment.mCircleListAdapter.getData(0);
        // One joined circle so far, the one made above.
        assertEquals(1, joined.getCircleNumber());
        assertEquals("爬山圈", joined.getSocialCirclesDtos().get(0).getCircleName());
        View list = fragment.getView().findViewById(R.id.home_recommend_content_rv);
        // The post list must cover the joined page, not just a strip of it.
        HomeFeedTest.assertFillsPage(fragment.getView(), list);

        Backend.signIn(ctx, "13700006661");
        // Posting needs the maker signed in; the joiner is signed in again before the pull so the
        // refresh is made as them.
        Backend.post(ctx, "周日下山", id);
        Backend.signIn(ctx, "13700006662");
        Finger.pull(fragment.getView(), list);
        Backend.until("the pull's new post", () -> fragment.mCircleArticleListAdapter.getItemCount() == 2);
        // The newer post comes first: index 0 after the pull, with the older one at 1.
        assertEquals("周日下山", fragment.mCircleArticleListAdapter.getData(0).getTitle());
    }

    @Test
    public void aSecondPageLeavesTheCountOfNewPostsRight() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700006665");
        int id = CategoryListOnSetActivityTest.newCircle(ctx, "跑步圈");
        // Sixteen posts are one more than the first page of 15 waited for below, so exactly one
        // post is left for the second page.
        for (int i = 1; i <= 16; i++) Backend.post(ctx, "晨跑" + i, id);
        Backend.signIn(ctx, "13700006666");
        join(ctx, id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_CIRCLE)).setup().get();
        View circlesTab = ((MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(MainActivity.TAB_CIRCLE).getView();
        XTabLayout pages = circlesTab.findViewById(R.id.mHomeTabLayout);
        MainCircleJoinFragment fragment = (MainCircleJoinFragment) ((FragmentPagerAdapter) ((ViewPager) circlesTab.findViewById(R.id.mHomeViewPager)).getAdapter()).getItem(1);
        Backend.until("the first page", () -> fragment.mCircleArticleListAdapter.getItemCount() == 15);
        Finger.frames(main.getWindow().getDecorView(), 1000); // the tab strip's scroll moves on as it is drawn
        Finger.tap(pages.getTabAt(1).getView());
        Finger.frames(main.getWindow().getDecorView(), 1000);
        View list = fragment.getView().findViewById(R.id.home_recommend_content_rv);
        // Drags the list up while only the first page is shown, repeating on each check until the
        // second page's one post arrives: 15 + 1 = 16.
        Backend.until("the second page", () -> {
            if (fragment.mCircleArticleListAdapter.getItemCount() == 15) Finger.drag(list, -200);
            return fragment.mCircleArticleListAdapter.getItemCount() == 16;
        });

        Backend.signIn(ctx, "13700006665");
        // One new post after the list holds 16, so the toast must count 1, not the posts loaded by
        // paging.
        Backend.post(ctx, "夜跑", id);
        Backend.signIn(ctx, "13700006666");
        Finger.frames(main.getWindow().getDecorView(), 1000); // the tab strip's scroll moves on as it is drawn
        // Touching another page tab and then the joined tab again is what brings the refresh.
        Finger.tap(pages.getTabAt(2).getView());
        Finger.frames(main.getWindow().getDecorView(), 1000);
        Finger.tap(pages.getTabAt(1).getView());
        Finger.until("the refresh with the new post", () -> "夜跑".equals(fragment.mCircleArticleListAdapter.getData(0).getTitle()));
        assertEquals("更新了1条内容", ShadowToast.getTextOfLatestToast());
    }

    /** The signed-in user joins the circle as its page's join button sends it. */
    public static void join(Context ctx, int id) {
        // Backend.View supplies the page's view interface, so the call can await the presenter's
        // success callback.
        Backend.View<NewCircleContacts.IView> page = new Backend.View<>(NewCircleContacts.IView.class);
        NewCirclePresenter join = new NewCirclePresenter(ctx);
        join.attachView(page.view);
        Map<String, Object> circle = new HashMap<>();
        // The circle goes in by its id alone.
        circle.put("id", id);
        join.addCircle(circle);
        // Returns only once the join has succeeded, so the caller's next screen sees the circle as
        // joined.
        page.await("onSuccessAddCircle");
    }

    @Test
    public void newPostsInAJoinedCircleBringItsRefreshWithTheirCount() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700006663");
        int id = CategoryListOnSetActivityTest.newCircle(ctx, "钓鱼圈");
        Backend.post(ctx, "水库夜钓", id);
        Backend.signIn(ctx, "13700006664");
        join(ctx, id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ctx, MainActivity.class).putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_CIRCLE)).setup().get();
        View circlesTab = ((MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(MainActivity.TAB_CIRCLE).getView();
        XTabLayout pages = circlesTab.findViewById(R.id.mHomeTabLayout);
        MainCircleJoinFragment fragment = (MainCircleJoinFragment) ((FragmentPagerAdapter) ((ViewPager) circlesTab.findViewById(R.id.mHomeViewPager)).getAdapter()).getItem(1);
        // Before any tab tap, the page holds the single post made before joining.
        Backend.until("the joined circle's post", () -> fragment.mCircleArticleListAdapter.getItemCount() == 1);
        Finger.frames(main.getWindow().getDecorView(), 1000); // the tab strip's scroll moves on as it is drawn
        Finger.tap(pages.getTabAt(1).getView());
        Finger.frames(main.getWindow().getDecorView(), 1000);
        // Touching the joined tab with nothing new must leave one post, neither adding nor
        // repeating any.
        Backend.until("no new post yet", () -> fragment.mCircleArticleListAdapter.getItemCount() == 1);

        Backend.signIn(ctx, "13700006663");
        // Two posts are made while the joiner is away from the page, so the refresh must bring
        // both.
        Backend.post(ctx, "湖边路亚", id);
        Backend.post(ctx, "溪流垂钓", id);
        Backend.signIn(ctx, "13700006664");
        Finger.tap(pages.getTabAt(2).getView());
        Finger.frames(main.getWindow().getDecorView(), 1000); // the tab strip's scroll moves on as it is drawn
        Finger.tap(pages.getTabAt(1).getView());
        Finger.until("the refresh with the two new posts", () -> fragment.mCircleArticleListAdapter.getItemCount() == 3);
        // Two new posts: 3 in the list minus the 1 already there.
        assertEquals("更新了2条内容", ShadowToast.getTextOfLatestToast());
        // The post made last comes first.
        assertEquals("溪流垂钓", fragment.mCircleArticleListAdapter.getData(0).getTitle());
    }
}
