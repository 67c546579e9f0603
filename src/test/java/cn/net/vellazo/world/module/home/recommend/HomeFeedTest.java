/*
 * Runs the home tab inside a full MainActivity against the Backend, with users, posts and follows
 * made first through Backend calls. Its helpers reach into the layout: channels waits for the home
 * pager's four channel pages, channel selects one and returns its view, and rows reads one section
 * of a vlayout list. Pop-up ads are checked through MainAdDialog's private bean, read by
 * reflection, after HomeDialogAdManager's static instance is cleared. Touches are simulated with
 * Finger or raw MotionEvents, and the Looper is idled between them. Every wait polls until a
 * condition holds, so assertions read state only after the Backend has answered.
 */
package cn.net.vellazo.world.module.home.recommend;

import static cn.net.vellazo.world.Finger.assertApart;
import static cn.net.vellazo.world.Finger.pull;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static cn.net.vellazo.world.Finger.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.ad.MainAdDialog;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.bean.MainAdBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.RecommendUserBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.home.activity.ChangeChannelOrderActivity;
import cn.net.vellazo.world.module.home.activity.RecommendUserActivity;
import cn.net.vellazo.world.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.world.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.world.module.circle.activity.CommentActivity;
import cn.net.vellazo.world.module.home.adapter.ChangeChannelOrderAdapter;
import cn.net.vellazo.world.module.home.adapter.RecommendUserAdapter;
import cn.net.vellazo.world.module.home.recommend.child.HomeChildChannelFragment;
import cn.net.vellazo.world.module.mine.fragment.MineCentreTest;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.module.newsearch.activity.NewSearchMainActivity;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.google.gson.Gson;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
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

/**
 * The home tab against the stand-in: 精选 (under its banner), a channel page and 关注 list what users posted (精选's and the
 * channel's list over the whole page, a pull refreshes them, load-more pages on), the pop-up ads of home, 精选 and the 商城 tab show their pictures as wide as the
 * dialog (home's closes by its button, a touch on the others' opens their page), and the
 * channel order screen keeps a dragged order that home's tabs follow; its search bar shows and a touch on it opens search;
 * a post's row lies whole on the screen and takes its like, its replies and its opening by touches at their places;
 * 更多 on 关注's recommended users, and their last cell 查看更多 for one who follows nobody, list the users not followed, and one
 * followed there is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class HomeFeedTest {

    // The Backend runs for the whole class and is stopped after its last test.
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    // Every test signs in and builds screens against the same application context.
    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The rows of one section of a vlayout list (its delegate adapter at that index). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(View page, int list, int section) {
        // With no adapter set yet this returns an empty list, so polling lambdas can call it
        // early. Otherwise the section's adapter is cast without a check, so a wrong T fails only
        // where an element is used.
        RecyclerView rv = page.findViewById(list);
        DelegateAdapter all = (DelegateAdapter) rv.getAdapter();
        return all == null ? Collections.emptyList() : ((JacenVLayoutAdapter<T>) all.findAdapterByIndex(section)).getList();
    }

    private static List<String> titles(List<PostBean> posts) {
        // Titles keep list order, so equality checks against them also check the order.
        List<String> out = new ArrayList<>();
        for (PostBean post : posts) out.add(post.getTitle());
        return out;
    }

    public static ViewPager channels(MainActivity main) {
        // The home tab's fragment comes from MainActivity's pager adapter at TAB_HOME, and its
        // view holds the channel pager.
        MainFragAdapter tabs = (MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter();
        ViewPager channels = tabs.getItem(MainActivity.TAB_HOME).getView().findViewById(R.id.view_pager_new_home_recommend_fragment);
        // Waits until all four channel pages exist; the tests use indices 0 to 3.
        Backend.until("home channels", () -> channels.getAdapter() != null && channels.getAdapter().getCount() == 4);
        return channels;
    }

    /** The page of the channel at this tab, selected. */
    public static View channel(ViewPager channels, int index) {
        // Idling the main Looper after selecting lets the pager create and lay out that page
        // before its view is read.
        channels.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) channels.getAdapter()).getItem(index).getView();
    }

    /** The list is laid out over its whole page, rows and all. */
    public static void assertFillsPage(View page, View list) {
        // Requires the list to be as tall as the page and to have at least one row attached.
        assertEquals(page.getHeight(), list.getHeight());
        assertTrue(((RecyclerView) list).getChildCount() > 0);
    }

    /** The pop-up ad manager as a fresh start makes it (the app's one outlives earlier tests and replies they never got). */
    private static void freshAdManager() throws Exception {
        // sInstance is private and static, so it is cleared by reflection with a null target. The
        // next use then builds a new manager that asks for this start's ads.
        Field instance = HomeDialogAdManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void chosenChannelAndFollowingListThePostsNewestFirstAndPageOn() throws Exception {
        // User 43 posts 零, user 41 posts 一 and 二, and user 42 follows 41 and looks. 精选 therefore
        // shows 二, 一, 零 newest first, while 关注's card shows only the followed author's 二 and 一.
        Backend.signIn(ctx(), "13900000043");
        Backend.post(ctx(), "零", 501);
        UserBean author = Backend.signIn(ctx(), "13900000041");
        Backend.post(ctx(), "一", 501);
        Backend.post(ctx(), "二", 501);
        Backend.signIn(ctx(), "13900000042");
        MineCentreTest.follow((int) author.getId());
        // The ad manager is cleared before MainActivity is built, so the home pop-up is requested
        // by this start.
        freshAdManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home pop-up is awaited before the channels are touched.
        Backend.until("the home pop-up ad", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MainAdDialog && d.isShowing()) return true;
            return false;
        });
        ViewPager channels = channels(main);

        View chosen = channel(channels, 1);
        // Section 2 holds the posts; sections 0 and 1 hold 1 and 2 rows.
        until("精选's posts", () -> titles(rows(chosen, R.id.home_recommend_content_rv, 2)).equals(Arrays.asList("二", "一", "零")));
        assertEquals(1, rows(chosen, R.id.home_recommend_content_rv, 0).size());
        assertEquals(2, rows(chosen, R.id.home_recommend_content_rv, 1).size());
        assertFillsPage(chosen, chosen.findViewById(R.id.home_recommend_content_rv));
        assertTrue(((ViewGroup) chosen.findViewById(R.id.layout_topic_banner)).getChildAt(0).getHeight() > 0); // the banner's pictures
        View digital = channel(channels, 2);
        until("数码's posts", () -> titles(rows(digital, R.id.rv_home_recommend_child, 2)).equals(Arrays.asList("二", "一", "零")));
        assertFillsPage(digital, digital.findViewById(R.id.rv_home_recommend_child));
        View following = channel(channels, 0);
        until("关注's card", () -> rows(following, R.id.rv_home_concern, 1).size() == 1);
        // The type argument is written out because T cannot be inferred through the chained get
        // calls.
        HomeConcernBean.ThreadBean.DataBean card = HomeFeedTest.<HomeConcernBean.ThreadBean>rows(following, R.id.rv_home_concern, 1)
                .get(0).getData().get(0);
        assertEquals(author.getId(), card.getId());
        assertEquals(Arrays.asList("二", "一"), titles(card.getThread()));

        // two more posts: a refresh shows them first; 精选 keeps the followed author's next one, load-more pages the rest
        Backend.signIn(ctx(), "13900000041");
        Backend.post(ctx(), "三", 501);
        Backend.post(ctx(), "四", 501);
        Backend.signIn(ctx(), "13900000042");
        // 精选 is selected again before its pull, since the pager was left on 关注.
        channel(channels, 1);
        SmartRefreshLayout chosenRefresh = chosen.findViewById(R.id.home_recommend_srl);
        pull(chosen, chosen.findViewById(R.id.home_recommend_content_rv));
        until("精选 refreshed", () -> titles(rows(chosen, R.id.home_recommend_content_rv, 2)).equals(Arrays.asList("四", "三", "二")));
        assertEquals(Collections.singletonList("一"), titles(rows(chosen, R.id.home_recommend_content_rv, 3)));
        // The first load-more fills section 4. The second must leave it unchanged, which shows the
        // last page was already reached.
        chosenRefresh.autoLoadMore();
        List<String> rest = Arrays.asList("零", "春季摄影大赛开始报名", "三分钟看懂光圈"); // then the stand-in's older posts (posts.json)
        until("精选's next page", () -> !chosenRefresh.isLoading() && titles(rows(chosen, R.id.home_recommend_content_rv, 4)).equals(rest));
        chosenRefresh.autoLoadMore();
        until("精选's last page", () -> !chosenRefresh.isLoading());
        assertEquals(rest, titles(rows(chosen, R.id.home_recommend_content_rv, 4)));

        channel(channels, 2);
        SmartRefreshLayout digitalRefresh = digital.findViewById(R.id.srl_home_recommend_child);
        pull(digital, digital.findViewById(R.id.rv_home_recommend_child));
        // 数码 lists all five posts in section 2, and its load-more adds nothing to that section.
        until("数码 refreshed", () -> titles(rows(digital, R.id.rv_home_recommend_child, 2)).equals(Arrays.asList("四", "三", "二", "一", "零")));
        digitalRefresh.autoLoadMore();
        until("数码's next page", () -> !digitalRefresh.isLoading());
        assertEquals(Arrays.asList("四", "三", "二", "一", "零"), titles(rows(digital, R.id.rv_home_recommend_child, 2)));
    }

    @Test
    public void thePopUpAdsShowTheirPicturesAcrossTheDialogAndOpenTheirPagesOrCloseByTheButton() throws Exception {
        // The whole flow runs once for each of two users, each time with a cleared ad manager and
        // a new MainActivity.
        for (String phone : new String[]{"13900000091", "13900000092"}) {
            Backend.signIn(ctx(), phone);
            freshAdManager();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The home ad is closed by its button. The 精选 and 商城 ads below are opened by a touch
            // on their picture instead.
            Dialog home = popUpAd("https://h5.app.example/ad/gift");
            tap(home.findViewById(R.id.iv_main_insert_ad_close));
            assertFalse(home.isShowing());
            // 精选 shown again after 关注 (its first ask is dropped when it comes while home's ran), then the 商城 tab
            ViewPager channels = channels(main);
            XTabLayout tabs = ((View) channels.getParent()).findViewById(R.id.tab_new_home_recommend_fragment);
            tap(tabs.getTabAt(0).getView());
            Finger.frames(channels.getRootView(), 1000); // the pager slides to it
            Backend.until("关注 shown", () -> channels.getCurrentItem() == 0);
            tap(tabs.getTabAt(1).getView());
            opensItsPage(popUpAd("https://h5.app.example/activity/photo"));
            // The main tab at index 2 is tapped through its custom view, which brings up the 商城
            // ad.
            tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(2).getCustomView());
            opensItsPage(popUpAd("https://h5.app.example/mall"));
        }
    }

    /** The shown pop-up ad opening this page, once its picture came, apart from its close button. */
    private static Dialog popUpAd(String url) {
        // The array lets the lambda return the dialog it found. If several dialogs match, the last
        // one in the shown list wins.
        Dialog[] ad = new Dialog[1];
        Backend.until("the pop-up ad's picture for " + url, () -> {
            // A dialog matches only when it is a showing MainAdDialog whose bean URL is this one
            // and whose cover already has a drawable.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof MainAdDialog && d.isShowing() && url.equals(adBean(d).getUrl()) && ((ImageView) d.findViewById(R.id.iv_ad_cover)).getDrawable() != null) ad[0] = d;
            return ad[0] != null;
        });
        ImageView cover = ad[0].findViewById(R.id.iv_ad_cover);
        // The cover and the close button must be on screen and must not overlap.
        Finger.assertShownApart(cover, ad[0].findViewById(R.id.iv_main_insert_ad_close));
        assertEquals(cover.getRootView().getWidth(), cover.getWidth()); // the picture as wide as the dialog, at its own proportions
        // The expected height is width × intrinsic height ÷ intrinsic width in integer arithmetic.
        // For example, a 1080 px wide cover with a 600×800 picture must be 1080 × 800 / 600 = 1440
        // px tall.
        assertEquals(cover.getWidth() * cover.getDrawable().getIntrinsicHeight() / cover.getDrawable().getIntrinsicWidth(), cover.getHeight());
        return ad[0];
    }

    /** A touch on the ad's picture opens its page. */
    private static void opensItsPage(Dialog ad) throws InterruptedException {
        // The opened page gets the ad's URL in its "url" extra, and the tap also dismisses the
        // dialog.
        Intent opened = Backend.opened(() -> tap(ad.findViewById(R.id.iv_ad_cover)));
        assertEquals(adBean(ad).getUrl(), opened.getStringExtra("url"));
        assertFalse(ad.isShowing());
    }

    private static MainAdBean adBean(Dialog ad) {
        try {
            // mAdBean is private. A reflection failure becomes an AssertionError, so callers
            // inside polling lambdas need no checked exception.
            Field bean = MainAdDialog.class.getDeclaredField("mAdBean");
            bean.setAccessible(true);
            return (MainAdBean) bean.get(ad);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list's row whose view of this id shows this text, a finger dragging the list up until it comes. */
    public static View row(RecyclerView list, int id, String text) {
        // Visible children are checked before each drag, so a row already shown is returned
        // without scrolling. After 30 drags of 100 px with no match, the test fails.
        for (int drags = 0; drags < 30; drags++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(id);
                if (shown != null && text.equals(shown.getText().toString())) return list.getChildAt(i);
            }
            Finger.drag(list, -100);
        }
        throw new AssertionError("no row showing " + text);
    }

    @Test
    public void channelOrderScreenKeepsADraggedOrderThatHomeFollows() {
        // Checks that a dragged channel order is saved and followed, both by the home pager that
        // is already running and by a new order screen.
        Backend.signIn(ctx(), "13900000051");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager channels = channels(main);
        ChangeChannelOrderActivity order = Robolectric.buildActivity(ChangeChannelOrderActivity.class).setup().get();
        RecyclerView list = order.findViewById(R.id.rv_channel);
        Backend.until("the channels", () -> ((ChangeChannelOrderAdapter) list.getAdapter()).getData().size() == 4);

        // 综合 dragged in front of 数码, as a long press and a move to the left do
        shadowOf(Looper.getMainLooper()).idle();
        // ItemTouchHelper adds itself to the list as an item decoration when attached, and it is
        // taken here as the last one.
        ItemTouchHelper drag = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        // Dragging position 3 (综合) onto position 2 (数码) swaps them.
        View from = list.getLayoutManager().findViewByPosition(3), to = list.getLayoutManager().findViewByPosition(2);
        // The touch stays at the vertical middle of the dragged row for the whole gesture.
        float y = from.getTop() + from.getHeight() / 2f;
        // startDrag takes effect only while a pointer is down on the list, so the DOWN event is
        // sent first.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.getLeft() + 1, y, 0));
        drag.startDrag(list.getChildViewHolder(from));
        // Three moves at 10, 20 and 30 ms, each after 50 ms of Looper time, all 10 px left of the
        // target row's left edge, so the dragged row passes over 数码.
        for (int t = 10; t <= 30; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, to.getLeft() - 10, y, 0));
        }
        // The UP event ends the drag; the home pager is then expected to pick up the new order.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, to.getLeft() - 10, y, 0));
        until("home's tabs in the new order", () -> "综合".equals(channels.getAdapter().getPageTitle(2).toString()));

        // A new order screen must load the saved order rather than a default one.
        ChangeChannelOrderActivity again = Robolectric.buildActivity(ChangeChannelOrderActivity.class).setup().get();
        RecyclerView kept = again.findViewById(R.id.rv_channel);
        Backend.until("the kept order", () -> ((ChangeChannelOrderAdapter) kept.getAdapter()).getData().size() == 4);
        List<String> names = new ArrayList<>();
        for (HomeChannelBean c : ((ChangeChannelOrderAdapter) kept.getAdapter()).getData()) names.add(c.getName());
        assertEquals(Arrays.asList("关注", "精选", "综合", "数码"), names);
    }

    @Test
    public void searchBarSignInAndMoreColumnsShowAndOpenTheirPagesByTouch() throws Exception {
        // The search bar must be visible with a non-zero size before it is tapped.
        Backend.signIn(ctx(), "13900000071");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = (View) channels(main).getParent();
        View bar = home.findViewById(R.id.ll_search);
        assertTrue(bar.isShown() && bar.getWidth() > 0 && bar.getHeight() > 0);
        Intent opened = Backend.opened(() -> tap(bar));
        assertEquals(NewSearchMainActivity.class.getName(), opened.getComponent().getClassName());
        // The search page is told it was opened from "home".
        assertEquals("home", opened.getStringExtra("source"));
        Finger.assertPictured(home.findViewById(R.id.iv_sign_in), home.findViewById(R.id.rl_home_more_columns));
        Intent tasks = Backend.opened(() -> tap(home.findViewById(R.id.iv_sign_in)));
        assertEquals(MineTaskCenterActivity.class.getName(), tasks.getComponent().getClassName());
        // The task center is opened with mDiamond 0; the default -1 would show the extra was
        // missing.
        assertEquals(0, tasks.getIntExtra("mDiamond", -1));
        assertEquals(ChangeChannelOrderActivity.class.getName(),
                Backend.opened(() -> tap(home.findViewById(R.id.rl_home_more_columns))).getComponent().getClassName());
    }

    /** Following nobody any more, 关注 pulled to refresh no longer shows the posts of the one user it followed. */
    @Test
    public void followingRefreshedAfterTheLastUnfollowDropsThatUsersPosts() throws Exception {
        // User 71 posts 告别 and user 72 follows 71, so 关注 first shows one card.
        UserBean author = Backend.signIn(ctx(), "13900000071");
        Backend.post(ctx(), "告别", 501);
        Backend.signIn(ctx(), "13900000072");
        MineCentreTest.follow((int) author.getId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View following = channel(channels(main), 0);
        until("关注's card", () -> rows(following, R.id.rv_home_concern, 1).size() == 1);

        // The unfollow goes through LikeManager with a listener made by Backend.View. await blocks
        // until onCancelFollowSuccess is called, so the pull below comes after the unfollow has
        // finished.
        Backend.View<OnCancelFollowListener> unfollow = new Backend.View<>(OnCancelFollowListener.class);
        LikeManager.getInstance().cancelFollow((int) author.getId(), new WeakReference<>(unfollow.view));
        unfollow.await("onCancelFollowSuccess");
        pull(following, following.findViewById(R.id.rv_home_concern));
        until("关注 refreshed without the card", () -> rows(following, R.id.rv_home_concern, 1).isEmpty());
    }

    /** A channel's second sub-tab tapped while the first one's page is still coming: the list shows its posts once. */
    @Test
    public void aSubTabTappedWhileTheFirstStillLoadsListsItsPostsOnce() {
        Backend.signIn(ctx(), "13900000063");
        Backend.post(ctx(), "子栏目", 501);
        // The cached page for channel 3 is emptied, so the fragment has to load from the Backend.
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("sp_home_new_channel_cache3", ""); // no page kept
        // The channel is built from JSON with id 3, matching the cache key above, and has two
        // sub-tabs with ids 1 and 2.
        HomeChannelBean digital = new Gson().fromJson("{id:3,name:'数码',subTab:[{id:1,name:'甲'},{id:2,name:'乙'}]}", HomeChannelBean.class);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        HomeChildChannelFragment page = HomeChildChannelFragment.newInstance(digital);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Called right after commitNow, before 甲's answer, to switch to 乙's id 2.
        page.onHomeRecommendThemeChange(2); // 乙's tap, before 甲's answer
        until("乙's posts", () -> titles(rows(page.getView(), R.id.rv_home_recommend_child, 2)).contains("子栏目"));
        List<String> shown = titles(rows(page.getView(), R.id.rv_home_recommend_child, 2));
        // A LinkedHashSet keeps the first of each title in order, so the copy equals the list only
        // if no title repeats. For example, [子栏目, X, 子栏目] becomes [子栏目, X] and fails.
        assertEquals("each post once", new ArrayList<>(new LinkedHashSet<>(shown)), shown);
    }

    @Test
    public void channelTabsTappedAwayAndBackKeepHomeRunning() {
        Backend.signIn(ctx(), "13900000061");
        Backend.post(ctx(), "来回", 501);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager channels = channels(main);
        XTabLayout tabs = ((View) channels.getParent()).findViewById(R.id.tab_new_home_recommend_fragment);
        // 精选 leaves the pager's window at 综合 and comes back at 关注: its page is made anew, not re-attached
        for (String name : Arrays.asList("精选", "数码", "综合", "关注", "精选")) {
            // Every tab is checked until getTabAt returns null, and any tab whose text matches is
            // clicked.
            for (int i = 0; tabs.getTabAt(i) != null; i++) {
                if (name.equals(tabs.getTabAt(i).getView().getText().toString())) tabs.getTabAt(i).getView().performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // After the Looper is idled, the current page's title must match the tab just clicked.
            assertEquals(name, channels.getAdapter().getPageTitle(channels.getCurrentItem()).toString());
        }
        // 精选's page, made again after the round trip, must load and show the new post.
        View chosen = ((FragmentPagerAdapter) channels.getAdapter()).getItem(1).getView();
        until("精选's posts again", () -> titles(rows(chosen, R.id.home_recommend_content_rv, 2)).contains("来回"));
    }

    @Test
    public void aPostRowShowsWholeAndTakesItsTouchesAtItsPlace() throws Exception {
        // User 81 posts two threads and user 82 views them, so the like tapped below is the first
        // and its count becomes 1.
        Backend.signIn(ctx(), "13900000081");
        Backend.post(ctx(), "行一", 501);
        // The tid of 行二 is kept to check the extras of the two pages its row opens.
        int tid = Backend.post(ctx(), "行二", 501);
        Backend.signIn(ctx(), "13900000082");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View chosen = channel(channels(main), 1);
        RecyclerView list = chosen.findViewById(R.id.home_recommend_content_rv);
        until("精选's posts", () -> titles(rows(chosen, R.id.home_recommend_content_rv, 2)).containsAll(Arrays.asList("行二", "行一"))
                && Finger.row(list, "行二") != null);

        View row = Finger.row(list, "行二");
        scrollTo(row);
        // The row must lie whole on screen and be shorter than the list, so it fits entirely.
        assertTrue(shownWhole(row) && row.getHeight() < list.getHeight());
        View like = row.findViewById(R.id.iv_like), replies = row.findViewById(R.id.ll_reply), share = row.findViewById(R.id.ll_share);
        assertApart(row.findViewById(R.id.tv_title), row.findViewById(R.id.ll_circle), share, like, replies);
        assertEquals("分享", ((TextView) ((ViewGroup) share).getChildAt(0)).getText().toString());

        tap(like);
        // The count is read right after the tap, with no wait, so it must update at once.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like_count)).getText().toString());
        Intent comments = Backend.opened(() -> tap(replies));
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(tid, comments.getIntExtra("tid", 0));
        Intent post = Backend.opened(() -> tap(row.findViewById(R.id.tv_title)));
        assertEquals(CircleDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(tid, post.getIntExtra("circle_detail_id", 0));
    }

    @Test
    public void moreOnRecommendedUsersListsThoseNotFollowedAndKeepsOneFollowedThere() throws Exception {
        // i from 10 to 20 signs in eleven users, from 13900000110 to 13900000120.
        for (int i = 10; i <= 20; i++) Backend.signIn(ctx(), "139000001" + i); // eleven users: 关注 shows ten and 更多
        UserBean me = Backend.signIn(ctx(), "13900000130");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager channels = channels(main);
        tap(((XTabLayout) ((View) channels.getParent()).findViewById(R.id.tab_new_home_recommend_fragment)).getTabAt(0).getView());
        Finger.frames(channels.getRootView(), 1000); // the pager slides to it
        View following = ((FragmentPagerAdapter) channels.getAdapter()).getItem(0).getView();
        until("推荐关注's 更多", () -> following.findViewById(R.id.mMoreTv) != null && following.findViewById(R.id.mMoreTv).isShown());
        // At least 11 are expected, because other tests' users may also be listed.
        notFollowed(Backend.opened(() -> tap(following.findViewById(R.id.mMoreTv))), me, 11);
        View all = swipeTo(following.findViewById(R.id.mRecyclerView), "查看更多"); // 推荐关注's last cell, for one who follows nobody
        Intent opened = Backend.opened(() -> tap(all));
        RecyclerView users = notFollowed(opened, me, 11);
        View first = users.getLayoutManager().findViewByPosition(0);
        // The id is read before following, and the reopened page below must leave it out.
        int followed = ((RecommendUserAdapter) users.getAdapter()).getData().get(0).getId();
        tap(first.findViewById(R.id.tv_concern));
        Backend.until("followed", () -> "已关注".equals(((TextView) first.findViewById(R.id.tv_concern)).getText().toString()));
        // The reopened page needs only 10 or more users, and none of them may be the one just
        // followed.
        for (RecommendUserBean user : ((RecommendUserAdapter) notFollowed(opened, me, 10).getAdapter()).getData()) assertNotEquals(followed, user.getId());
    }

    /** The users page the intent opens, once it lists this many users or more, none of them me or followed, its rows shown. */
    private static RecyclerView notFollowed(Intent opened, UserBean me, int count) {
        // Each call builds a new activity from the same Intent, so the list is fetched again from
        // the Backend.
        RecyclerView users = Robolectric.buildActivity(RecommendUserActivity.class, opened).setup().get().findViewById(R.id.recyclerView);
        // The count is a lower bound, since users made by other tests can also appear.
        Backend.until("the users not followed", () -> users.getAdapter() != null && users.getAdapter().getItemCount() >= count);
        for (RecommendUserBean user : ((RecommendUserAdapter) users.getAdapter()).getData()) {
            assertNotEquals(me.getId(), user.getId());
            assertFalse(user.isConcerned());
        }
        Finger.assertShowsRows(users);
        return users;
    }

    /** A finger drags the row of cells to the left, 100 px at a time, holding still before it lets go, until its cell showing this text lies whole on the screen. */
    private static View swipeTo(RecyclerView cells, String text) {
        // Up to 40 swipes. Each one presses at the centre and makes ten moves 10 px apart, 16 ms
        // each, so a 1000 px wide row moves from x 500 to x 400.
        for (int drags = 0; ; drags++) {
            View cell = Finger.row(cells, text);
            if (cell != null && shownWhole(cell)) return cell;
            assertTrue("not reached by swiping: " + text, drags < 40);
            float x = cells.getWidth() / 2f, y = cells.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            cells.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                cells.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - 10 * i, y, 0));
            }
            // Holding still for 200 ms before the UP, at the last move's x, leaves no fling speed,
            // so the row moves only the dragged 100 px; the 500 ms after it lets the row settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            cells.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 100, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
