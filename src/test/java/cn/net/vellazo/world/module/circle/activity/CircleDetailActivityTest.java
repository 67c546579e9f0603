/*
 * Exercises the circle post detail screen and the per-post 管理 dialog against Backend, started once
 * for the class and stopped after it. Most tests build a circle with managedCircle, then call rows
 * to build a new circle page for each check, so each check reads the list as Backend now answers
 * it. manage, act and labels chain together: manage taps 管理 and returns the dialog's action list,
 * act taps one action and waits for its toast, labels reads the actions and dismisses the dialog.
 * Sign-ins switch the acting user between steps, and that order decides which actions appear.
 */
package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleAdapter;
import cn.net.vellazo.world.module.circle.adapter.CircleStyleItem;
import cn.net.vellazo.world.module.circle.dialog.mvp.PostManagerContacts;
import cn.net.vellazo.world.module.circle.dialog.mvp.PostManagerPresenter;
import cn.net.vellazo.world.module.home.recommend.HomeFeedTest;
import cn.net.vellazo.world.module.main.circle.MainCircleJoinFragmentTest;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.newcircle.NewCircleActivity;
import cn.net.vellazo.world.module.newcircle.NewCircleModuleActivity;
import cn.net.vellazo.world.module.newcircle.adapter.ModuleThreadAdapter;
import cn.net.vellazo.world.module.publish.PublishActivityTest;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.topic.activity.CreateTopicActivity;
import cn.net.vellazo.world.module.topic.activity.TopicSearchActivity;
import cn.net.vellazo.world.module.topic.activity.TopicSquareActivity;
import cn.net.vellazo.world.widget.header.NavView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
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
 * A plain post's detail, opened from a list, against the backend stand-in: it and the list's rows show a readable time; on
 * a phone it reads top to bottom, opens at the comments when asked, and pages its comments. A post's 管理 in a circle's list
 * and on its page: shown by the user's role, each action's result where the app shows it and undone by its cancel, 转为话题
 * making a topic; the page's 热门帖子 and its 更多.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class CircleDetailActivityTest {

    // One Backend serves all tests in this class, so data made by one test stays for the tests
    // that run after it.
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** ARouter pointed at this test's application, ButterKnife's clicks on, the last route 500 ms ago. */
    @Before
    public void readyToRoute() throws Exception {
        // Routing setup comes first; the EventBus reset below only clears subscribers.
        SettingScreensTest.readyToRoute();
        // a fresh EventBus: pages that earlier tests left open would answer this test's events with toasts
        // (about circles this test's backend lacks) that overwrite the app's one shared toast
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static defaultInstance set to null, the next EventBus.getDefault() call builds
        // a new bus, so no subscriber registered by earlier pages receives this test's events.
        bus.set(null, null);
    }

    /** The owner's circle, its categories 一区 and 二区 of style 九宫格 (rows with 管理), and a member's posts 帖一 then 帖二; answers its id. */
    private static int managedCircle(Context ctx, String owner, String member) {
        // The owner signs in first, so newCircle makes a circle owned by this user.
        Backend.signIn(ctx, owner);
        int id = CategoryListOnSetActivityTest.newCircle(ctx, "管理圈");
        for (String name : new String[]{"一区", "二区"}) {
            CategoryActivity edit = Robolectric.buildActivity(CategoryActivity.class, new Intent(ctx, CategoryActivity.class).putExtra("circleId", id)).setup().get();
            // The category name and style are set only after the roles list has an adapter, once
            // the editor has loaded what it needs.
            Backend.until("styles and roles", () -> edit.permissRV.getAdapter() != null);
            edit.categoryNameET.setText(name);
            edit.categoryViewPager.setCurrentItem(2); // 九宫格
            // Saving goes through the nav bar's right text, and the wait lasts until the editor
            // finishes.
            edit.categoryNavView.getRightTv().performClick();
            Backend.until("saved", edit::isFinishing);
        }
        // The member signs in and joins before posting, so both posts are the member's own;
        // managementShowsByRole relies on that for the author's actions.
        Backend.signIn(ctx, member);
        MainCircleJoinFragmentTest.join(ctx, id);
        // 帖一 is posted before 帖二, so a newest-first list shows 帖二 above 帖一, the order most rows
        // calls below expect.
        Backend.post(ctx, "帖一", id);
        Backend.post(ctx, "帖二", id);
        return id;
    }

    /** The circle's page opened anew, its header scrolled up, the category's page (0 the first) turned to; answers its list once it shows these titles. */
    private static RecyclerView rows(Context ctx, int circleId, int category, String... titles) {
        NewCircleActivity page = Robolectric.buildActivity(NewCircleActivity.class, new Intent(ctx, NewCircleActivity.class).putExtra("circleId", circleId)).setup().get();
        ViewPager categories = page.findViewById(R.id.view_pager_new_circle);
        // Waits for exactly the two categories managedCircle made.
        Backend.until("categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        RecyclerView first = ((FragmentPagerAdapter) categories.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // The first category's page is shown first, so its list is waited for before the header is
        // dragged and the pager turned.
        Finger.until("the first category's posts", () -> first.getAdapter() != null);
        Finger.drag(page.findViewById(R.id.tv_new_circle_desc), -300); // the header scrolls up, the posts come up under the tabs
        // The page is turned in code rather than by a tab tap, then polled until the pager reports
        // it.
        categories.setCurrentItem(category);
        Finger.until("category " + category, () -> categories.getCurrentItem() == category);
        Finger.frames(page.getWindow().getDecorView(), 1000); // the pager's page slides in as it is drawn
        RecyclerView list = ((FragmentPagerAdapter) categories.getAdapter()).getItem(category).getView().findViewById(R.id.recyclerView);
        // The titles must match exactly and in order, so a call also checks that a post is absent;
        // for example, rows(ctx, id, 0, "帖一") passes only once 帖二 has left the list.
        Finger.until(Arrays.toString(titles), () -> titles(list).equals(Arrays.asList(titles)));
        return list;
    }

    /** The titles of the list's rows, in order. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Titles come from the adapter's data, not from laid-out views, so rows scrolled off
        // screen still count; a list without an adapter gives an empty list, and the polling in
        // rows keeps waiting.
        for (CircleStyleItem row : list.getAdapter() == null ? new ArrayList<CircleStyleItem>() : ((CircleStyleAdapter) list.getAdapter()).getData())
            out.add(row.getCategoryBean().getTitle());
        return out;
    }

    /** The row that shows the title, brought into the list's view. */
    private static View row(RecyclerView list, String title) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(titles(list).indexOf(title), 0);
        Finger.until("the row " + title, () -> Finger.row(list, title) != null);
        return Finger.row(list, title);
    }

    /** A tap on 管理 of the row that shows the title; answers the actions the dialog it opens offers. */
    private static RecyclerView manage(RecyclerView list, String title) {
        // Finds the row first, so its 管理 is the one inside that row and not in another post's row.
        return manage(row(list, title).findViewById(R.id.rl_circle_detail_manager));
    }

    /** A tap on this 管理; answers the actions the dialog it opens offers. */
    private static RecyclerView manage(View manage) {
        // Scrolling first makes the tap land on a view that is on screen.
        Finger.scrollTo(manage);
        Finger.tap(manage);
        // The latest dialog is the one this tap just opened.
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.rv_post_manager_dialog);
        // A few frames let the action list lay out its rows, so child counts and row lookups see
        // them.
        Finger.frames(actions.getRootView(), 100);
        return actions;
    }

    /** A tap on 管理 of the row that shows the title, then on the action; waits for the toast that tells its result. */
    private static void act(RecyclerView list, String title, String action, String result) {
        // The action row is found by its label text within the dialog's list.
        Finger.tap(Finger.row(manage(list, title), action));
        // The app shows results through one shared toast, so the wait compares the latest toast's
        // text with the expected result.
        Backend.until(result, () -> result.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<String> labels(RecyclerView actions) {
        List<String> out = new ArrayList<>();
        // Reads only laid-out children, in order, so the list equals the actions in the order the
        // dialog shows them.
        for (int i = 0; i < actions.getChildCount(); i++) out.add(((TextView) actions.getChildAt(i).findViewById(R.id.tv_share_item)).getText().toString());
        // Dismissed so the dialog no longer lies over the page for the taps that follow.
        ShadowDialog.getLatestDialog().dismiss();
        return out;
    }

    @Test
    public void managementShowsByRole() {
        Context ctx = RuntimeEnvironment.getApplication();
        // managedCircle ends signed in as the member, so the first check below runs as 帖一's
        // author.
        int id = managedCircle(ctx, "13700005401", "13700005402");
        assertEquals("the author's own actions", Arrays.asList("编辑帖子", "设为私密", "复制ID", "删除"), labels(manage(rows(ctx, id, 0, "帖二", "帖一"), "帖一")));
        // A third user who joins but wrote neither post sees 管理 on no row.
        Backend.signIn(ctx, "13700005403");
        MainCircleJoinFragmentTest.join(ctx, id);
        RecyclerView other = rows(ctx, id, 0, "帖二", "帖一");
        for (String title : titles(other)) assertEquals(View.GONE, row(other, title).findViewById(R.id.rl_circle_detail_manager).getVisibility());
        // Back as the owner, who gets the circle-wide actions on any member's post.
        Backend.signIn(ctx, "13700005401");
        RecyclerView owner = rows(ctx, id, 0, "帖二", "帖一");
        assertTrue(row(owner, "帖二").findViewById(R.id.rl_circle_detail_manager).isShown());
        assertEquals(Arrays.asList("全局置顶", "版块置顶", "移动版块", "修改话题", "转为话题", "推荐到首页", "加精", "删除", "推荐到热门"), labels(manage(owner, "帖一")));
    }

    /**
     * 热门帖子 on the circle's page: no 更多 while its card holds every post recommended to it; with 17, 更多 opens the module page
     * listing 15, a pull-up the other 2 (each row with its author and time), a further one nothing; a row opens its post, the back
     * at the top closes the page.
     */
    @Test
    public void hotPostsShowMoreWhenMoreAreRecommended() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // After this the member is still signed in, so 帖三 and 帖四 are also the member's posts.
        int id = managedCircle(ctx, "13700005411", "13700005412");
        Backend.post(ctx, "帖三", id);
        Backend.post(ctx, "帖四", id);
        Backend.signIn(ctx, "13700005411");
        // Newest first, matching the list order on the circle's page.
        List<String> all = new ArrayList<>(Arrays.asList("帖四", "帖三", "帖二", "帖一"));
        RecyclerView list = rows(ctx, id, 0, all.toArray(new String[0]));
        RecyclerView modules = ((NewCircleActivity) list.getContext()).findViewById(R.id.rv_new_circle);
        // subList(1, 4) takes indexes 1 to 3, that is 帖三, 帖二 and 帖一, so three posts are
        // recommended before 更多 is checked.
        for (String title : all.subList(1, 4)) act(list, title, "推荐到热门", "推荐成功");
        Backend.until("热门帖子", () -> Finger.row(modules, "热门帖子") != null);
        // With three recommended, the card holds them all and 更多 stays GONE.
        assertEquals("更多 with as many as the card shows", View.GONE, Finger.row(modules, "热门帖子").findViewById(R.id.tv_item_list_more).getVisibility());
        // The fourth recommendation makes 更多 appear.
        act(list, "帖四", "推荐到热门", "推荐成功");
        Backend.until("更多", () -> Finger.row(modules, "热门帖子").findViewById(R.id.tv_item_list_more).getVisibility() == View.VISIBLE);
        // The author's name is taken from the sign-in reply, to compare with each row's user name
        // later.
        String author = Backend.signIn(ctx, "13700005412").getName();
        List<Integer> tids = new ArrayList<>();
        // Runs 13 times, for 帖5 through 帖17; each title is inserted at index 0, so all stays
        // newest first and ends with 17 titles, 帖17 first.
        for (int i = 5; i <= 17; i++) {
            all.add(0, "帖" + i);
            tids.add(Backend.post(ctx, "帖" + i, id));
        }
        Backend.signIn(ctx, "13700005411");
        Backend.View<PostManagerContacts.IView> dialog = new Backend.View<>(PostManagerContacts.IView.class);
        PostManagerPresenter recommend = new PostManagerPresenter(ctx);
        recommend.attachView(dialog.view);
        // Each recommendation waits for its success callback before the next one is sent, so all
        // 13 are in place before 更多 is tapped.
        for (int tid : tids) { // as 管理's 推荐到热门 sends it
            // Ids go as strings and moduleType as "0", the values this map carries here.
            recommend.recommendToCircleMain(new HashMap<>(Backend.map("circleId", "" + id, "contentId", "" + tid, "moduleType", "0")));
            dialog.await("onRecommendCircleMainSuccess");
        }
        View more = Finger.row(modules, "热门帖子").findViewById(R.id.tv_item_list_more);
        Finger.scrollTo(more);
        NewCircleModuleActivity page = Robolectric.buildActivity(NewCircleModuleActivity.class, Backend.opened(() -> Finger.tap(more))).setup().get();
        RecyclerView hot = page.findViewById(R.id.recyclerView);
        // The first page holds 15 of the 17 posts.
        Backend.until("the first page", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 15);
        Finger.pullUp(page.getWindow().getDecorView(), hot);
        // The pull-up loads the remaining 2, bringing the count to all.size(), 17.
        Backend.until("the next page", () -> hot.getAdapter().getItemCount() == all.size());
        Finger.pullUp(page.getWindow().getDecorView(), hot);
        // An always-true condition only gives Backend a turn to answer a further pull-up; the
        // count check at 717 then shows nothing was added.
        Backend.until("nothing more asked", () -> true);
        hot.scrollToPosition(0);
        for (String title : all) {
            // At most 10 drags of 100 pixels per title; a row already laid out needs none.
            for (int drags = 0; Finger.row(hot, title) == null && drags < 10; drags++) Finger.drag(hot, -100); // a finger brings its row up
            View row = Finger.row(hot, title);
            Finger.scrollTo(row);
            assertEquals(author, ((TextView) row.findViewById(R.id.circle_style_tv_user_name)).getText().toString());
            // The time label must read 刚刚 or a number of minutes before 更新, since every post was
            // made moments ago.
            assertTrue(((TextView) row.findViewById(R.id.circle_style_tv_time)).getText().toString().matches("(刚刚|\\d+分钟前)更新"));
        }
        List<String> shown = new ArrayList<>();
        for (CircleModuleitemBen item : ((ModuleThreadAdapter) hot.getAdapter()).getData()) shown.add(item.getName());
        assertEquals("the 17 stay, newest first", all, shown);
        View row = Finger.row(hot, "帖一");
        // Tapping a row opens that post's detail; the test checks it shows 帖一's title.
        CircleDetailActivity post = Robolectric.buildActivity(CircleDetailActivity.class, Backend.opened(() -> Finger.tap(row))).setup().get();
        Backend.until("the post", () -> "帖一".equals(post.tvContentTitle.getText().toString()));
        View back = page.findViewById(R.id.iv_back);
        int[] backAt = new int[2], listAt = new int[2];
        back.getLocationInWindow(backAt);
        hot.getLocationInWindow(listAt);
        Finger.assertShownApart(back, hot);
        // Compares window y positions: the back button's top must lie above the list's top.
        assertTrue("the back above the list", backAt[1] < listAt[1]);
        Finger.tap(back);
        assertTrue("back closes the page", page.isFinishing());
    }

    /** The post's page opened by a tap on its row's title, once it shows the post. */
    private static CircleDetailActivity page(RecyclerView list, String title) throws Exception {
        // The title view inside the row is tapped, the part of the row that opens the post.
        View open = row(list, title).findViewById(R.id.tv_circle_detail_content_title);
        Finger.scrollTo(open);
        CircleDetailActivity page = Robolectric.buildActivity(CircleDetailActivity.class, Backend.opened(() -> Finger.tap(open))).setup().get();
        // Any non-empty title means the post has loaded.
        Backend.until("the post", () -> page.tvContentTitle.length() > 0);
        return page;
    }

    /** On a member's post page from the circle's list: the owner's 管理 in the top bar, its actions, 加精 done there; none for another member. */
    @Test
    public void thePostPageShowsManagementByRole() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        int id = managedCircle(ctx, "13700005408", "13700005409");
        // The owner signs in after managedCircle, which left the member signed in.
        Backend.signIn(ctx, "13700005408");
        View manager = page(rows(ctx, id, 0, "帖二", "帖一"), "帖一").mTvTopManager;
        assertTrue(Finger.shownWhole(manager));
        assertEquals(Arrays.asList("全局置顶", "版块置顶", "移动版块", "修改话题", "转为话题", "推荐到首页", "加精", "删除", "推荐到热门"), labels(manage(manager)));
        // labels dismissed the dialog, so 管理 is tapped again to reach 加精.
        Finger.tap(Finger.row(manage(manager), "加精"));
        Backend.until("加精华成功", () -> "加精华成功".equals(ShadowToast.getTextOfLatestToast()));
        // Another member joins and opens the same post; for them 管理 in the top bar is GONE.
        Backend.signIn(ctx, "13700005410");
        MainCircleJoinFragmentTest.join(ctx, id);
        assertEquals(View.GONE, page(rows(ctx, id, 0, "帖二", "帖一"), "帖一").mTvTopManager.getVisibility());
    }

    @Test
    public void eachActionShowsItsResultAndItsCancelUndoesIt() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        int id = managedCircle(ctx, "13700005404", "13700005405");
        // Still signed in as the member, who wrote 帖二 and so can make it private.
        act(rows(ctx, id, 0, "帖二", "帖一"), "帖二", "设为私密", "设为私密成功"); // the author's
        Backend.signIn(ctx, "13700005404");
        // The owner's list then shows only 帖一, because rows matches titles exactly.
        rows(ctx, id, 0, "帖一");
        Backend.signIn(ctx, "13700005405");
        // The author sees 设为公开 on their own private post, and using it brings 帖二 back to the
        // owner's list.
        act(rows(ctx, id, 0, "帖二", "帖一"), "帖二", "设为公开", "设为公开成功");
        Backend.signIn(ctx, "13700005404");
        act(rows(ctx, id, 0, "帖二", "帖一"), "帖一", "全局置顶", "设置全局置顶成功");
        // While globally pinned, 帖一 heads the list in the second category too; the cancel is done
        // there.
        act(rows(ctx, id, 1, "帖一", "帖二"), "帖一", "取消全局置顶", "取消全局置顶成功");
        act(rows(ctx, id, 0, "帖二", "帖一"), "帖一", "版块置顶", "设置分类置顶成功");
        // While pinned in its category, 帖一 heads the first category's list.
        act(rows(ctx, id, 0, "帖一", "帖二"), "帖一", "取消版块置顶", "取消分类置顶成功");
        act(rows(ctx, id, 0, "帖二", "帖一"), "帖一", "加精", "加精华成功");
        RecyclerView digest = rows(ctx, id, 0, "帖二", "帖一");
        // Finger.row finds a child showing 精 among the row's tags.
        assertTrue(Finger.row((ViewGroup) row(digest, "帖一").findViewById(R.id.ll_tag), "精") != null);
        act(digest, "帖一", "取消加精", "取消精华成功");
        // After 取消加精 the row's tag container has no children at all.
        assertEquals(0, ((ViewGroup) row(rows(ctx, id, 0, "帖二", "帖一"), "帖一").findViewById(R.id.ll_tag)).getChildCount());

        // 修改话题 opens TopicSearchActivity; tapping 快充 there changes the post's topic.
        Intent search = Backend.opened(() -> Finger.tap(Finger.row(manage(rows(ctx, id, 0, "帖二", "帖一"), "帖一"), "修改话题")));
        RecyclerView topics = Robolectric.buildActivity(TopicSearchActivity.class, search).setup().get().findViewById(R.id.topic_search_rv);
        Backend.until("topics", () -> Finger.row(topics, "快充") != null);
        Finger.tap(Finger.row(topics, "快充"));
        Backend.until("topic changed", () -> "成功修改话题".equals(ShadowToast.getTextOfLatestToast()));
        // The reopened list shows the new topic wrapped in # signs.
        assertEquals("#快充#", ((TextView) row(rows(ctx, id, 0, "帖二", "帖一"), "帖一").findViewById(R.id.tv_circle_detail_topic)).getText().toString());

        RecyclerView moved = rows(ctx, id, 0, "帖二", "帖一");
        Finger.tap(Finger.row(manage(moved, "帖一"), "移动版块"));
        // The move dialog lists the circle's categories as tags, filled in once Backend answers.
        View sorts = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sort_edit_tag);
        Backend.until("categories to choose", () -> Finger.row((ViewGroup) sorts, "二区") != null);
        Finger.tap(Finger.row((ViewGroup) sorts, "二区"));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sort_edit_tv_confirm));
        Backend.until("moved", () -> "成功修改分类".equals(ShadowToast.getTextOfLatestToast()));
        // After the move, the first category lists only 帖二.
        rows(ctx, id, 0, "帖二");
        RecyclerView second = rows(ctx, id, 1, "帖二", "帖一");

        act(second, "帖一", "推荐到热门", "推荐成功");
        NewCircleActivity page = (NewCircleActivity) second.getContext();
        RecyclerView modules = page.findViewById(R.id.rv_new_circle);
        // The hot card appears on the circle page's module list together with a row for 帖一.
        Backend.until("热门帖子", () -> Finger.row(modules, "热门帖子") != null && Finger.row(modules, "帖一") != null);
        act(second, "帖一", "取消推荐", "取消推荐成功");
        // Cancelling the only recommendation removes the whole 热门帖子 card.
        Backend.until("no hot posts", () -> Finger.row(modules, "热门帖子") == null);

        act(second, "帖一", "推荐到首页", "推荐到首页成功");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Channel 1 of the home screen shows the home recommendations; polling waits until 帖一 is
        // the first of them.
        View chosen = HomeFeedTest.channel(HomeFeedTest.channels(main), 1);
        Finger.until("最新推荐", () -> {
            List<PostBean> recommended = HomeFeedTest.rows(chosen, R.id.home_recommend_content_rv, 2);
            return !recommended.isEmpty() && "帖一".equals(recommended.get(0).getTitle());
        });

        act(rows(ctx, id, 1, "帖二", "帖一"), "帖一", "删除", "删除成功");
        // After deletion the second category lists only 帖二.
        rows(ctx, id, 1, "帖二");
    }

    @Test
    public void aPostMadeATopicIsListedInTheSquare() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        int id = managedCircle(ctx, "13700005406", "13700005407");
        Backend.signIn(ctx, "13700005406");
        // 转为话题 opens CreateTopicActivity for this post; its nav bar's right text creates the
        // topic.
        Intent opened = Backend.opened(() -> Finger.tap(Finger.row(manage(rows(ctx, id, 0, "帖二", "帖一"), "帖一"), "转为话题")));
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class, opened).setup().get();
        Finger.tap(((NavView) create.findViewById(R.id.nav_title)).getRightTv());
        Backend.until("made", create::isFinishing);
        TopicSquareActivity square = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        // Waits for exactly 5 items in the square, which includes topics Backend already holds.
        Backend.until("listed", () -> square.mRecyclerView.getAdapter() != null && square.mRecyclerView.getAdapter().getItemCount() == 5);
        // The square's last position is 4, and scrolling there makes the row for 帖一 lay out so it
        // can be found.
        square.mRecyclerView.scrollToPosition(4);
        Backend.until("shown", () -> Finger.row(square.mRecyclerView, "帖一") != null);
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
        // Both posts just made show 刚刚 as their publish time in the 综合 list.
        for (String title : Arrays.asList("此刻二", "此刻一"))
            assertEquals("刚刚", ((TextView) HomeFeedTest.row(list, R.id.tv_title, title).findViewById(R.id.tv_pubtime)).getText().toString());
        View title = HomeFeedTest.row(list, R.id.tv_title, "此刻一").findViewById(R.id.tv_title);
        Finger.scrollTo(title);
        Intent opened = Backend.opened(() -> Finger.tap(title));
        // The tap's intent carries the post id under circle_detail_id, equal to the id
        // Backend.post returned.
        assertEquals(tid, opened.getIntExtra("circle_detail_id", 0));
        CircleDetailActivity page = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup().get();
        Backend.until("the post's time", () -> "刚刚".equals(page.tvTime.getText().toString()));
        // The expected date is built with SimpleDateFormat in the JVM's default time zone rather
        // than written out as text.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1767225600000L)), // posts.json's seconds, as a date
                ((TextView) HomeFeedTest.row(list, R.id.tv_title, "春季摄影大赛开始报名").findViewById(R.id.tv_pubtime)).getText().toString());
        View replies = HomeFeedTest.row(list, R.id.tv_title, "春季摄影大赛开始报名").findViewById(R.id.ll_reply);
        Finger.scrollTo(replies);
        // Tapping the reply area of a row from posts.json opens its comments screen.
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, Backend.opened(() -> Finger.tap(replies))).setup().get();
        Backend.until("its comment from posts.json", () -> comments.mRecyclerView.getChildCount() == 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1767229200000L)),
                ((TextView) comments.mRecyclerView.getChildAt(0).findViewById(R.id.item_circle_reply_time)).getText().toString());
    }

    @Test
    public void readsTopToBottomOnAPhone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003033");
        // A post with two images, so the nine-image layout has two children to reach while
        // scrolling.
        int tid = PhotoTextDetailActivityTest.post(ctx, "1", "两张图", "图下的字",
                "imgs", "[\"https://img.app.example/a.jpg\",\"https://img.app.example/b.jpg\"]");
        Backend.comment(ctx, tid, "第一条");
        Backend.comment(ctx, tid, "第二条");
        // Opens the post as a tap in the user's own posts list does.
        Intent opened = PublishActivityTest.tapInUsersPosts(Backend.myPosts(ctx).get(0));
        ActivityController<CircleDetailActivity> c = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup();
        CircleDetailActivity a = c.get();
        Backend.until("post and comments", () -> a.tvContentTitle.length() > 0 && a.mRecyclerView.getChildCount() == 2);
        assertEquals(2, a.nineImageLayout.getChildCount());
        View page = (View) a.appBarLayout.getParent(); // the post in the app bar, then the comments under it
        for (View part : new View[] {a.tvContentTitle, a.htmlTextView, a.nineImageLayout}) {
            // Drags up by a third of the page height, at most 20 times, until the part is shown
            // whole.
            for (int i = 0; i < 20 && !Finger.shownWhole(part); i++) Finger.drag(page, -page.getHeight() / 3);
            // The input bar must stay shown whole at every stop, not only at the end.
            assertTrue("reached " + part, Finger.shownWhole(part) && Finger.shownWhole(a.mLlInputPlace));
            // At each stop, no shown view may lie over another.
            Finger.assertNothingOnAnother(a.getWindow().getDecorView());
        }
        PhotoTextDetailActivityTest.collapse(a.appBarLayout);
        PhotoTextDetailActivityTest.readsTopToBottom(a, a.mLlInputPlace, a.mRecyclerView);
        PhotoTextDetailActivityTest.backAndShareWork(a);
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
        // is_goto_comment asks the page to open at its comments.
        Intent opened = PublishActivityTest.tapInUsersPosts(Backend.myPosts(ctx).get(0)).putExtra("is_goto_comment", true);
        ActivityController<CircleDetailActivity> c = Robolectric.buildActivity(CircleDetailActivity.class, opened).setup();
        CircleDetailActivity a = c.get();
        Backend.until("post and comment", () -> a.tvContentTitle.length() > 0 && a.mRecyclerView.getChildCount() == 1);
        // Runs the main looper for one second so the app bar's collapse animation completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app bar's collapse
        // A bottom of 0 means the app bar has fully collapsed.
        assertEquals(0, a.appBarLayout.getBottom());
        assertTrue(Finger.shownWhole(a.mRecyclerView.getChildAt(0)));
        assertTrue(Finger.shownWhole(a.mRlTopInfo));
        // In the compact top bar the logo is GONE, while the author info shows whole.
        assertEquals(View.GONE, a.mIvTopLogo.getVisibility());
        c.destroy();
    }

    @Test
    public void pullsMoreCommentsAtTheBottom() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003035");
        int tid = Backend.post(ctx, "十六条评论", 0);
        // 16 comments, one more than the first page's 15, so exactly one comment is left for the
        // second page.
        for (int i = 1; i <= 16; i++) Backend.comment(ctx, tid, "评论" + i);
        Intent intent = new Intent(ctx, CircleDetailActivity.class).putExtra("circle_detail_id", tid);
        ActivityController<CircleDetailActivity> c = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup();
        CircleDetailActivity a = c.get();
        Backend.until("a page of comments", () -> a.tvContentTitle.length() > 0 && a.mRecyclerView.getChildCount() == 15);
        PhotoTextDetailActivityTest.collapse(a.appBarLayout);
        // Index 14 is the last row of the first page; scrolling it into view puts the list at its
        // end before the pull.
        Finger.scrollTo(a.mRecyclerView.getChildAt(14));
        Finger.drag(a.mRefreshLayout, -a.mRefreshLayout.getHeight() / 3);
        Backend.until("the next page", () -> a.mRecyclerView.getChildCount() > 15);
        assertEquals(16, a.mRecyclerView.getChildCount());
        // Comments run newest first, so page one holds 评论16 down to 评论2 and the second page adds
        // 评论1 at index 15.
        assertEquals("评论1", ((TextView) a.mRecyclerView.getChildAt(15).findViewById(R.id.item_circle_reply_content)).getText().toString());
        // One second lets the load footer return before the second pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer goes back
        Finger.scrollTo(a.mRecyclerView.getChildAt(15));
        Finger.drag(a.mRefreshLayout, -a.mRefreshLayout.getHeight() / 3);
        // After the last page, a further pull leaves the refresh layout in None, so no load has
        // started.
        assertEquals("no more pages", RefreshState.None, a.mRefreshLayout.getState());
        c.destroy();
    }
}
