package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.utils.RouterUtils;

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
 * A little advisory (a post whose page is a web page) against the backend stand-in: on a phone it reads top to bottom;
 * its top bar's 返回 and 分享 lie apart, 返回 taken by a touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class ALittleInfomationActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** Opened by the route a list's embed_url row takes (the stand-in makes no embed_url posts for a list to show). */
    @Test
    public void readsTopToBottomOnAPhone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003034");
        int tid = Backend.post(ctx, "小资讯", 0);
        Backend.comment(ctx, tid, "第一条");
        Backend.comment(ctx, tid, "第二条");
        Intent opened = Backend.opened(() -> RouterUtils.getInstance().gotoLettlePage(tid));
        ActivityController<ALittleInfomationActivity> c = Robolectric.buildActivity(ALittleInfomationActivity.class, opened).setup();
        ALittleInfomationActivity a = c.get();
        Backend.until("page and comments", () -> a.flWebView.getChildCount() == 1 && a.recyclerView.getChildCount() == 2);
        View bar = (View) a.editPanelReplyEt.getParent(), page = (View) a.appBarLayout.getParent();
        assertEquals(page.getWidth(), a.flWebView.getWidth()); // the page in the app bar (a web page has no height here)
        PhotoTextDetailActivityTest.collapse(a.appBarLayout);
        PhotoTextDetailActivityTest.readsTopToBottom(a, bar, a.recyclerView);
        View back = a.findViewById(R.id.photo_text_iv_back);
        Finger.assertShownApart(back, a.findViewById(R.id.photo_text_iv_share)); // 返回 and 分享 in the top bar
        SettingScreensTest.clickable();
        Finger.tap(back);
        assertTrue("back closes the page", a.isFinishing());
        c.destroy();
    }
}
