/*
 * Seeds three posts whose titles all hold the key word 圈内搜: two in circle 5 and one in circle 6.
 * It then follows a page link carrying that key word and circle id 5 through RouterUtils, captures
 * the started intent and builds the result page from it. The 综合 list is read first, then the 文章
 * tab is tapped and its list read. Each list must show both circle-5 posts and leave out the
 * circle-6 post.
 */
package cn.net.vellazo.world.module.circle.search;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.circle.search.fragment.CircleSearchArticleFragment;
import cn.net.vellazo.world.module.circle.search.fragment.CircleSearchSynFragment;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.search.activity.SearchResultActivityTest;
import cn.net.vellazo.world.module.start.MainActivity;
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
 * A search inside a circle (its result page opened by its page link; no screen opens it) against the backend stand-in:
 * 综合 and 文章 list that circle's posts holding the words, not another circle's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class CircleSearchResultActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsTheCirclesMatchingPostsAndNoOtherCircles() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700004811");
        // Two posts go to circle 5, the one the link searches, and one goes to circle 6.
        Backend.post(ctx, "圈内搜之一", 5);
        Backend.post(ctx, "圈内搜之二", 5);
        Backend.post(ctx, "圈内搜之三", 6);
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingScreensTest.readyToRoute();
        // RouterUtils resolves the page link; Backend.opened returns the intent it started.
        Intent opened = Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=circle_search_result&keyWord=圈内搜&circleId=5"));
        CircleSearchResultActivity page = Robolectric.buildActivity(CircleSearchResultActivity.class, opened).setup().get();

        RecyclerView all = SearchResultActivityTest.list(page, CircleSearchSynFragment.class);
        // Waits for both matching rows by title rather than for a row count, since results arrive
        // asynchronously.
        Finger.until("综合's posts", () -> Finger.row(all, "圈内搜之一") != null && Finger.row(all, "圈内搜之二") != null);
        // The circle-6 post also holds the key word, so its absence shows that the search stays
        // within circle 5.
        assertNull(Finger.row(all, "圈内搜之三"));

        Finger.frames(page.getWindow().getDecorView(), 1000); // the tab strip's scroll moves on as it is drawn
        // The 文章 tab is found by its text inside the tab strip's first child and tapped where it
        // lies, after the frames above have laid the strip out.
        Finger.tap(Finger.row((ViewGroup) ((ViewGroup) page.findViewById(R.id.xTabLayout)).getChildAt(0), "文章"));
        RecyclerView articles = SearchResultActivityTest.list(page, CircleSearchArticleFragment.class);
        Finger.until("文章's posts", () -> Finger.row(articles, "圈内搜之一") != null && Finger.row(articles, "圈内搜之二") != null);
        // The same exclusion as for 综合, now on the 文章 list.
        assertNull(Finger.row(articles, "圈内搜之三"));
    }
}
