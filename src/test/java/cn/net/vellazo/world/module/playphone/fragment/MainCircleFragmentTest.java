/*
 * Drives the followed-circles fragment against Backend. One account creates a circle, then a
 * second account joins it and may create a guild, and the fragment's adapter is polled until its
 * rows match. Index 0 of the adapter is the header row, so each count is the number of circles
 * plus one: two circles give 3 rows. Each test empties the page's cached list in Cfsp for the
 * signed-in user before opening it, because the page shows that list first. open() hosts a fresh
 * fragment in a bare FragmentActivity for each check.
 */
package cn.net.vellazo.world.module.playphone.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.main.circle.MainCircleJoinFragmentTest;
import cn.net.vellazo.world.module.main.circle.activity.MainCircleJoinedActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.playphone.mvp.MainCircleContacts;
import cn.net.vellazo.world.module.playphone.mvp.MainCirclePresenter;
import cn.net.vellazo.world.utils.Cfsp;

import java.util.Collections;
import java.util.HashMap;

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
 * The followed circles page through the stand-in: the header row first, then the user's circles (his guild, plain ones); a
 * pinned one moves up under the header and stays there when the page opens again, a deleted one
 * is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MainCircleFragmentTest {

    /**
     * Backend runs once for the whole class; each test signs in its own account numbers, so their
     * circles do not mix.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsPinsAndDropsFollowedCircles() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The circle is made under one account, then the test switches to another account that
        // joins it.
        Backend.signIn(ctx, "13700003333");
        int a = CategoryListOnSetActivityTest.newCircle(ctx, "摄影圈");
        Backend.signIn(ctx, "13700003331");
        // the page shows its cached list first: drop one that another test's user of the same id left
        Cfsp.getInstance().putString("main_circle_" + UserInfoControl.getUserId(), "");
        MainCircleJoinFragmentTest.join(ctx, a);
        int b = CreateAGuildPresenterTest.create(ctx, "骑行公会");
        MainCircleFragment fragment = open();
        // The id check on index 2 proves the order as well as the count: header at 0, the joined
        // circle at 1, the guild at 2.
        Backend.until("circles", () -> fragment.mAttentionCircleAdapter.getItemCount() == 3 && fragment.mAttentionCircleAdapter.getData(2).getId() == b);
        assertEquals("摄影圈", fragment.mAttentionCircleAdapter.getData(1).getCircleName());

        // Pinning the guild should move it from index 2 to index 1, directly under the header.
        fragment.mPresenter.setLeaguerTop(b);
        Backend.until("pinned", () -> fragment.mAttentionCircleAdapter.getData(1).getId() == b);
        // Deleting circle a leaves the header and the guild, so the count falls from 3 to 2.
        fragment.mPresenter.delCircle(a);
        Backend.until("deleted", () -> fragment.mAttentionCircleAdapter.getItemCount() == 2);

        // A second fragment loads the list anew; the guild must still sit at index 1 after the
        // deletion and the pin.
        MainCircleFragment again = open();
        Backend.until("reopened", () -> again.mAttentionCircleAdapter.getItemCount() == 2 && again.mAttentionCircleAdapter.getData(1).getId() == b);
        assertEquals("0", again.mAttentionCircleAdapter.getData(1).getLeaguerTop());
    }

    /** The only followed circle left elsewhere: a pull leaves the header row alone. */
    @Test
    public void aPullAfterLeavingTheLastCircleShowsNone() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003064");
        int a = CategoryListOnSetActivityTest.newCircle(ctx, "登山圈");
        Backend.signIn(ctx, "13700003065");
        Cfsp.getInstance().putString("main_circle_" + UserInfoControl.getUserId(), "");
        MainCircleJoinFragmentTest.join(ctx, a);
        MainCircleFragment fragment = open();
        Backend.until("circles", () -> fragment.mAttentionCircleAdapter.getItemCount() == 2);

        // A separate presenter with a recording view leaves the circle outside the fragment, so
        // the fragment only learns of it through the pull below.
        Backend.View<MainCircleContacts.IView> page = new Backend.View<>(MainCircleContacts.IView.class);
        MainCirclePresenter elsewhere = new MainCirclePresenter(ctx);
        elsewhere.attachView(page.view);
        elsewhere.deleteCircleUser(new HashMap<>(Collections.singletonMap("id", a)), a);
        // Waiting for the view's success call ensures the backend has changed before the pull asks
        // again.
        page.await("deleteCircleUserSuccess");
        // The pull is a drag gesture on the list inside the window's decor view, which triggers
        // the fragment's refresh.
        Finger.pull(fragment.getActivity().getWindow().getDecorView(), fragment.mAttentionCircleRecyclerView);
        // With its only circle gone, only the header remains: 2 rows become 1.
        Backend.until("none left", () -> fragment.mAttentionCircleAdapter.getItemCount() == 1);
    }

    /** The joined circles page (查看更多 on the circles tab) holds this list under its title, its rows with height. */
    @Test
    public void theJoinedCirclesPageListsThem() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003334");
        int circle = CategoryListOnSetActivityTest.newCircle(ctx, "观鸟圈");
        Backend.signIn(ctx, "13700003332");
        Cfsp.getInstance().putString("main_circle_" + UserInfoControl.getUserId(), "");
        CreateAGuildPresenterTest.create(ctx, "读书公会");
        MainCircleJoinFragmentTest.join(ctx, circle);
        // The joined-circles page inflates the fragment from its own layout, so it is looked up by
        // id rather than added by open().
        MainCircleJoinedActivity page = Robolectric.buildActivity(MainCircleJoinedActivity.class).setup().get();
        MainCircleFragment list = (MainCircleFragment) page.getSupportFragmentManager().findFragmentById(R.id.main_circle_joined_fragment);
        // The guild, the joined circle and the header make three rows.
        Backend.until("circles", () -> list.mAttentionCircleAdapter.getItemCount() == 3);
        Finger.assertShowsRows(list.mAttentionCircleRecyclerView);
        // assertApart checks that the page title and the list do not overlap on screen.
        Finger.assertApart(page.findViewById(R.id.nav_title), list.mAttentionCircleRecyclerView);
    }

    /**
     * The theme is set before setup because the views inflated during setup read it; commitNow
     * adds the fragment synchronously, so its fields exist when the fragment is returned.
     */
    private static MainCircleFragment open() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        MainCircleFragment fragment = new MainCircleFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
