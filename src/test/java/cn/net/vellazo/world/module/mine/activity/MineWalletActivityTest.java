/*
 * Checks MineWalletActivity under Robolectric against the Backend test server, which runs once for
 * the whole class. Each test signs in its own phone number, opens the page with the "flag" extra
 * set to 0, and touches views through Finger. A route a touch starts is read back with
 * SettingScreensTest.nextStarted, after SettingScreensTest.readyToRoute has been called before
 * that touch. The second test sets the user's auth status before the page is built, so it is in
 * place when 提现 is touched.
 */
package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.message.activity.LikeAndCollectionActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.searchnew.activity.SearchActivity;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The GC and 氪金 wallets' page: its tabs, and its back, search and message buttons shown with pictures, each
 * touched at its place; 关于GC under the GC wallet's figures, and the 氪金 wallet's header (充值, 提现) above its two
 * records, all whole on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MineWalletActivityTest {

    /**
     * Runs once before any test in this class; the matching stop in stopBackend runs once after
     * all of them.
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
    public void aTouchOnTheSecondTabShowsItsWalletAndTheHeaderSearchesShowsMessagesAndCloses() throws Exception {
        // A phone number distinct from the second test's, so each test works with its own
        // signed-in user.
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000051");
        MineWalletActivity page = Robolectric.buildActivity(MineWalletActivity.class, new Intent().putExtra("flag", 0)).setup().get();
        ViewPager wallets = page.findViewById(R.id.mHomeViewPager);
        // The tab is touched through its own view rather than by setting the pager's item, so the
        // assertion below shows that the touch itself changes the page.
        Finger.tap(((XTabLayout) page.findViewById(R.id.mHomeTabLayout)).getTabAt(1).getView());
        assertEquals(1, wallets.getCurrentItem());
        View back = page.findViewById(R.id.iv_back), search = page.findViewById(R.id.iv_main_search), msg = page.findViewById(R.id.iv_main_msg);
        Finger.assertPictured(back, search, msg);
        // Each readyToRoute is paired with exactly one tap and one nextStarted. The search and
        // message taps each get their own pair, so each nextStarted reads the intent of the tap
        // just before it.
        SettingScreensTest.readyToRoute();
        Finger.tap(search);
        assertEquals(SearchActivity.class.getName(), SettingScreensTest.nextStarted().getComponent().getClassName());
        SettingScreensTest.readyToRoute();
        Finger.tap(msg);
        assertEquals(LikeAndCollectionActivity.class.getName(), SettingScreensTest.nextStarted().getComponent().getClassName());
        SettingScreensTest.clickable();
        Finger.tap(back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theWalletsEntriesTakeATouchAndTheRecordsShowWhole() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000052");
        UserInfoControl.setUserAuthStatus(0); // not verified: 提现 asks for the identity first
        MineWalletActivity page = Robolectric.buildActivity(MineWalletActivity.class, new Intent().putExtra("flag", 0)).setup().get();
        ViewPager wallets = page.findViewById(R.id.mHomeViewPager);
        // getItem(0) is the GC wallet's fragment and getItem(1) is the 氪金 wallet's, matching the
        // tab order.
        RefreshFragmentPagerAdapter tabs = (RefreshFragmentPagerAdapter) wallets.getAdapter();

        View aboutGc = tabs.getItem(0).getView().findViewById(R.id.mTvAboutGc);
        Finger.scrollTo(aboutGc);
        SettingScreensTest.readyToRoute();
        Finger.tap(aboutGc);
        assertEquals("关于GC", SettingScreensTest.nextStarted().getStringExtra("title"));

        Finger.tap(((XTabLayout) page.findViewById(R.id.mHomeTabLayout)).getTabAt(1).getView());
        Finger.frames(wallets.getRootView(), 1000); // the pager slides the page in as it is drawn
        // Once page 1 has settled, the pager is scrolled by exactly one page width; for example, a
        // 720-pixel-wide pager ends with scrollX at 720.
        assertEquals(wallets.getWidth(), wallets.getScrollX());
        RecyclerView list = tabs.getItem(1).getView().findViewById(R.id.mRecyclerView);
        // The list's children are the header holding 充值 and 提现, followed by the two records.
        // Waiting for three children means the records have arrived from the backend.
        Finger.until("the header and two records", () -> list.getChildCount() == 3);
        // Every row, the header included, must lie fully inside the visible screen, not clipped at
        // an edge.
        for (int i = 0; i < 3; i++) assertTrue("row " + i + " whole", Finger.shownWhole(list.getChildAt(i)));

        SettingScreensTest.readyToRoute();
        Finger.tap(list.findViewById(R.id.mTvKejinRecharge));
        assertEquals("充值", SettingScreensTest.nextStarted().getStringExtra("title"));
        SettingScreensTest.readyToRoute();
        Finger.tap(list.findViewById(R.id.mTvKejinWithdraw));
        // Because auth status 0 was set before the page was built, 提现 starts IDVerifiedActivity
        // instead of a page titled 提现.
        assertEquals(IDVerifiedActivity.class.getName(), SettingScreensTest.nextStarted().getComponent().getClassName());
    }
}
