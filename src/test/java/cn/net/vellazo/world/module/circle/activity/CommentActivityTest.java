/*
 * Signs in, posts a thread with two comments, and opens its comment page through the same router
 * call a list row's comment button makes. On the phone-sized window it then checks that the
 * comment bar and both rows are whole on screen and that no view covers another. One Backend runs
 * for the whole class.
 */
package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.utils.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A post's comment page (a list row's comment button opens it) against the backend stand-in: on a phone its list fills the
 * page under its title and shows the rows, the comment bar below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class CommentActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsItsRowsOnAPhone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003037");
        int tid = Backend.post(ctx, "评论页", 0);
        Backend.comment(ctx, tid, "第一条");
        Backend.comment(ctx, tid, "第二条");
        // Backend.opened answers the Intent that the router call starts, so the page gets exactly
        // the extras the app would give it; the ARouter shadows and instrumented packages in
        // @Config are what let that call run under Robolectric.
        Intent opened = Backend.opened(() -> RouterUtils.getInstance().gotoCommmentPage(tid, 2, false));
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, opened).setup().get();
        // Two comments were made, so two rows are expected. The wait counts laid-out children, not
        // adapter items, because the checks below need the rows placed on the screen.
        Backend.until("its rows", () -> a.mRecyclerView.getChildCount() == 2);
        assertTrue(Finger.shownWhole(a.mLlInputPlace));
        assertTrue(Finger.shownWhole(a.mRecyclerView.getChildAt(0)));
        assertTrue(Finger.shownWhole(a.mRecyclerView.getChildAt(1)));
        Finger.assertNothingOnAnother(a.getWindow().getDecorView());
    }
}
