/*
 * Checks how a guild looks to a user who did not make it. One user creates the guild and posts
 * twice to it, then a second user signs in and opens the guild page with the route's extras. The
 * test waits for the header name and the pager adapter, checks that the title bar's controls and
 * the header do not overlap, and drags the header up to bring the posts under the tabs. It then
 * taps 创建公会 and back to see that each touch lands.
 */
package cn.net.vellazo.world.module.union.activity;

import static cn.net.vellazo.world.Finger.assertShownApart;
import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.drag;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.createAGuild.activity.CreateAGuildActivity;
import cn.net.vellazo.world.module.createAGuild.mvp.CreateAGuildPresenterTest;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Another guild's page as its route opens it (the guild's id and name): its title bar with 返回 and 创建公会
 * over the guild's header, and the guild's posts coming up under the tabs, each row whole; each button takes its touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class OtherUnionActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheGuildAndItsPostsAndTakesItsButtonsTouches() throws Exception {
        // Bound clicks pass through a static guard flag that an earlier test can leave off, so it
        // is turned on before any tap.
        SettingScreensTest.clickable();
        Context ctx = RuntimeEnvironment.getApplication();
        // The creator makes the guild and both posts. The later sign-in switches the viewer, so
        // the page is shown as someone else's guild.
        Backend.signIn(ctx, "13700004461");
        int guild = CreateAGuildPresenterTest.create(ctx, "山野公会");
        Backend.post(ctx, "周末徒步", guild);
        Backend.post(ctx, "露营装备", guild);
        Backend.signIn(ctx, "13700004462");

        // The extra keys are passed exactly as spelled, socailtyId and socailtyName.
        Intent intent = new Intent(ctx, OtherUnionActivity.class).putExtra("socailtyId", guild).putExtra("socailtyName", "山野公会");
        OtherUnionActivity activity = Robolectric.buildActivity(OtherUnionActivity.class, intent).setup().get();
        // Both must hold before the layout checks. The name shows the detail has arrived, and the
        // adapter shows the tabs exist, which the posts lookup below needs.
        Backend.until("the guild", () -> "山野公会".equals(activity.mUnionNameTv.getText().toString()) && activity.mViewPager.getAdapter() != null);
        View back = activity.findViewById(R.id.iv_uc_icon), create = activity.findViewById(R.id.mTvLookInfo);
        assertShownApart(back, activity.mTvSocailtyName, create, activity.mUnionNameTv, activity.mUnionAttentionTv);

        // The first tab's fragment holds the posts list. Its view must already exist, or getView()
        // returns null here.
        RecyclerView posts = ((FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Two items match the two posts made by the creator above.
        Backend.until("its posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 2);
        drag(activity.mUnionNameTv, -300); // the header scrolls up under the title bar, the posts come up under the tabs
        assertShownApart(back, create, activity.mXTabLayout);
        assertShowsRows(posts);
        assertEquals("both posts' rows on the screen", 2, posts.getChildCount());
        // Each of the two rows must lie whole on the screen after the drag, not just be attached.
        for (int i = 0; i < 2; i++) assertTrue("post row " + i + " whole", shownWhole(posts.getChildAt(i)));

        // Backend.opened returns the Intent the tap starts, so the target class can be checked
        // from its component.
        Intent created = Backend.opened(() -> tap(create));
        assertEquals(CreateAGuildActivity.class.getName(), created.getComponent().getClassName());
        // The back control finishes the activity, so isFinishing shows that the tap landed.
        tap(back);
        assertTrue(activity.isFinishing());
    }
}
