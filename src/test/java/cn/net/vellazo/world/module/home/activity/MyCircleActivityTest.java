/*
 * Builds a state in which one user is in two circles and checks that the my_circle page lists both
 * with their member counts. User 9101 makes 滑雪圈, then user 9102 makes 潜水圈 and joins 滑雪圈, so the
 * second user is in both. MainActivity is set up, the page link is opened through RouterUtils, and
 * the captured Intent builds MyCircleActivity. The two circles are then compared by name through a
 * sorted map, so the check does not depend on the order the adapter uses.
 */
package cn.net.vellazo.world.module.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.MyCircleBean;
import cn.net.vellazo.world.module.circle.activity.CategoryListOnSetActivityTest;
import cn.net.vellazo.world.module.home.adapter.MyCircleAdapter;
import cn.net.vellazo.world.module.main.circle.MainCircleJoinFragmentTest;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.RouterUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My circles (page link my_circle) against the stand-in: from MainActivity signed in, the page lists the circle the user
 * joined and the one it made, with their members, as circles it is in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class MyCircleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsTheCirclesJoinedAndMade() throws Exception {
        // Routing is prepared before the RouterUtils call below.
        SettingScreensTest.readyToRoute();
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700009101");
        // The first user's circle id is kept so the second user can join it after switching
        // accounts.
        int skiing = CategoryListOnSetActivityTest.newCircle(ctx, "滑雪圈");
        Backend.signIn(ctx, "13700009102");
        CategoryListOnSetActivityTest.newCircle(ctx, "潜水圈");
        // After this join, 滑雪圈 has two members (its maker and the joiner) and 潜水圈 has one, its
        // maker.
        MainCircleJoinFragmentTest.join(ctx, skiing);

        // MainActivity is set up before the page link is opened; the activity itself is not used
        // again.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Backend.opened returns the Intent the link starts, which then builds the page with the
        // link's extras.
        Intent opened = Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=my_circle"));
        MyCircleActivity mine = Robolectric.buildActivity(MyCircleActivity.class, opened).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        Backend.until("my circles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A TreeMap sorts by name: 滑 (U+6ED1) sorts before 潜 (U+6F5C), so the keys always come out
        // as 滑雪圈 then 潜水圈.
        Map<String, String> members = new TreeMap<>();
        for (MyCircleBean c : ((MyCircleAdapter) list.getAdapter()).getData()) members.put(c.getCircleName(), c.getLeaguerSum());
        assertEquals(Arrays.asList("滑雪圈", "潜水圈"), Arrays.asList(members.keySet().toArray()));
        // The values follow key order: 2 members for 滑雪圈 and 1 for 潜水圈.
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(members.values().toArray()));
        Finger.assertShowsRows(list);
        // Every shown row hides its join button, since the user is already in each circle listed.
        for (int i = 0; i < list.getChildCount(); i++) assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.tv_my_circle_join).getVisibility());
    }
}
