/*
 * Exercises the mining fragment. Each test signs in a phone of its own and hosts a fresh
 * WaKuangNewFragment through shown(). The count of waiting stones is read from tv_task_num, and a
 * stone is collected by clicking its view in rlLeftContent; every step waits with Backend.until or
 * Finger.until before reading views. stonesOf chains three screens: it collects two stones, opens
 * the GC wallet through WalletGCFragmentTest.shown, taps its estimate text and builds
 * MyYsActivity1 from the intent that tap started. Every navigation here pairs
 * SettingScreensTest.readyToRoute before the tap with nextStarted after it.
 */
package cn.net.vellazo.world.module.wakuang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.mine.myys.activity.MyYsActivity1;
import cn.net.vellazo.world.module.mine.myys.fragment.MyYsCurrentFragment;
import cn.net.vellazo.world.module.wakuang.activity.YuanLiRecordActivity;
import cn.net.vellazo.world.module.wallet.gc.WalletGCFragmentTest;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
 * Mining against the backend stand-in: the screen shows the stones waiting to be collected; tapping
 * one collects it, leaves one stone less and adds its force points to the wallet shown. Scrolled, the page
 * brings its occupation texts, whose 原力记录 opens the records listing the stone, and then the ranking, each of its rows whole.
 * The stones collected list on 原石 (the GC wallet's 今日预计收益), where 启用 makes one the user's own in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WaKuangNewFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * Signs in, marks the user verified, then hosts the fragment in a themed activity with a
     * synchronous commit. It returns without waiting for any data.
     */
    private static WaKuangNewFragment shown(String phone) {
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        // a verified user (the mine screens set this from the user's info)
        UserInfoControl.setUserAuthStatus(1);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WaKuangNewFragment fragment = new WaKuangNewFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void tappingAStoneCollectsItsForce() {
        WaKuangNewFragment fragment = shown("13200000021");
        // Waiting for both the count and a non-empty force text means the "0" checked next is the
        // loaded figure and not an empty view.
        Backend.until("stones", () -> "3".equals(fragment.tv_task_num.getText().toString()) && fragment.tv_actual.getText().length() > 0);
        assertEquals("0", fragment.tv_actual.getText().toString());

        // Collecting one stone moves the count from 3 to 2 and the shown force from 0 to 5, so
        // this user's first stone is worth 5 points.
        fragment.rlLeftContent.getAllViews().get(0).performClick();
        Backend.until("collected", () -> "2".equals(fragment.tv_task_num.getText().toString()) && "5".equals(fragment.tv_actual.getText().toString()));
        // The collected stone's view leaves rlLeftContent, going from 3 views to 2.
        assertEquals(2, fragment.rlLeftContent.getAllViews().size());
    }

    @Test
    public void scrollingBringsTheOccupationAndTheRanking() throws Exception {
        // The other user collects the stone at index 1, so two users have force before the ranking
        // is read.
        WaKuangNewFragment other = shown("13200000023"); // another user's stone, so that the ranking has two rows
        Backend.until("the other's stones", () -> "3".equals(other.tv_task_num.getText().toString()));
        other.rlLeftContent.getAllViews().get(1).performClick();
        Backend.until("the other's collected", () -> "2".equals(other.tv_task_num.getText().toString()));
        WaKuangNewFragment fragment = shown("13200000022");
        Backend.until("stones and occupation", () -> "3".equals(fragment.tv_task_num.getText().toString())
                && fragment.tvCurrentProfession.getText().length() > 0);
        // The signed-in user collects a stone too, which gives it a stone in its records and a row
        // of its own in the ranking.
        Finger.tap(fragment.rlLeftContent.getAllViews().get(0));
        Backend.until("collected", () -> "2".equals(fragment.tv_task_num.getText().toString()));

        // The page is scrolled in two steps, first to the occupation text and then to the 原力记录
        // link below it.
        Finger.scrollTo(fragment.tvCurrentProfession);
        Finger.scrollTo(fragment.mTvOccupationDetail);
        // Prepares routing for the tap below; nextStarted then returns the intent that tap
        // started, and the records activity is built from it.
        SettingScreensTest.readyToRoute();
        Finger.tap(fragment.mTvOccupationDetail);
        YuanLiRecordActivity records = Robolectric.buildActivity(YuanLiRecordActivity.class, SettingScreensTest.nextStarted()).setup().get();
        RecyclerView record = records.findViewById(R.id.mRecyclerView);
        // Exactly one record row, with a non-zero height, matches the one stone this user
        // collected.
        Backend.until("the stone's record", () -> record.getChildCount() == 1 && record.getChildAt(0).getHeight() > 0);

        // The ranking is the first page of mViewPager's RefreshFragmentPagerAdapter, and its
        // RecyclerView is looked up in that page's view.
        RecyclerView ranking = ((RefreshFragmentPagerAdapter) fragment.mViewPager.getAdapter()).getItem(0).getView().findViewById(R.id.mRecyclerView);
        // At least 2, because both users collected before the ranking loaded.
        Backend.until("the ranking", () -> ranking.getAdapter().getItemCount() >= 2);
        Finger.scrollTo(ranking);
        Finger.scrollTo(ranking.getLayoutManager().findViewByPosition(0)); // each row comes whole on the page
        Finger.scrollTo(ranking.getLayoutManager().findViewByPosition(1));
    }

    /**
     * The user's 原石 page, from the GC wallet's 今日预计收益, once two of the stones are collected in mining; left and
     * shown again once drawn, as the stones' first answer can come before the pager has made the tab that lists them.
     */
    private static MyYsActivity1 stonesOf(String phone) throws Exception {
        // Two stones are collected, taking the count from 3 to 2 to 1. Index 0 is tapped both
        // times because each collected view leaves the list.
        WaKuangNewFragment mining = shown(phone);
        Backend.until("stones", () -> "3".equals(mining.tv_task_num.getText().toString()));
        Finger.tap(mining.rlLeftContent.getAllViews().get(0));
        Backend.until("one collected", () -> "2".equals(mining.tv_task_num.getText().toString()));
        Finger.tap(mining.rlLeftContent.getAllViews().get(0));
        Backend.until("two collected", () -> "1".equals(mining.tv_task_num.getText().toString()));
        TextView today = WalletGCFragmentTest.shown().getView().findViewById(R.id.mTodayIncomeTv);
        // The wallet text is tapped only once it shows the estimate label, since the tap is what
        // opens 原石.
        Backend.until("the wallet", () -> today.getText().toString().startsWith("今日预计收益"));
        SettingScreensTest.readyToRoute();
        Finger.tap(today);
        // The page is built from the intent the tap started, so it gets the extras that the
        // wallet's navigation put there.
        ActivityController<MyYsActivity1> page = Robolectric.buildActivity(MyYsActivity1.class, SettingScreensTest.nextStarted()).setup();
        Finger.frames(page.get().getWindow().getDecorView(), 100);
        return page.pause().resume().get();
    }

    /**
     * Casts the found view, so an id that is not a TextView throws ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(MyYsActivity1 page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    /**
     * Returns the list of the first MyYsCurrentFragment among the page's fragments; get() throws
     * NoSuchElementException if the pager has not created that fragment yet.
     */
    private static RecyclerView stoneRows(MyYsActivity1 page) {
        return page.getSupportFragmentManager().getFragments().stream()
                .filter(MyYsCurrentFragment.class::isInstance).findFirst().get().getView().findViewById(R.id.mRecyclerView);
    }

    @Test
    public void startingAStoneOnTheStonesPageMakesItTheUsersOneInUse() throws Exception {
        // The flag is set before any page is built, so the pages built below read it.
        Cfsp.getInstance().putBoolean(CfSpUtils.SP_GUIDE_IS_FIRST, true); // users past the first-run guide, whose mask would take the taps
        MyYsActivity1 page = stonesOf("13200000024");
        RecyclerView list = stoneRows(page);
        // "无" in ysCurrentValueTv is the value before any stone is in use, and both rows must be
        // fully visible before they are tapped.
        Finger.until("the two stones, each shown whole", () -> list.getChildCount() == 2 && "无".equals(text(page, R.id.ysCurrentValueTv))
                && Finger.shownWhole(list.getChildAt(0)) && Finger.shownWhole(list.getChildAt(1)));
        View first = list.getChildAt(0), second = list.getChildAt(1);
        Finger.assertShownApart(page.findViewById(R.id.ysCurrentTv), page.findViewById(R.id.ysYlTv), page.findViewById(R.id.ysYlDayTv), first, second);
        assertEquals("当前原石 每日原力 剩余天数", text(page, R.id.ysCurrentTv) + " " + text(page, R.id.ysYlTv) + " " + text(page, R.id.ysYlDayTv));
        SmartRefreshLayout refresh = page.findViewById(R.id.mSmartRefreshLayout);
        // The pull runs before any taps, and the wait below checks that the rows are fully visible
        // again once the refresh state is back to None.
        Finger.pull(page.getWindow().getDecorView(), list); // the content comes back under the header when the pull ends
        Finger.until("the pull ended, both rows whole again", () -> refresh.getState() == RefreshState.None
                && Finger.shownWhole(list.getChildAt(0)) && Finger.shownWhole(list.getChildAt(1)));
        // The second row holds the older stone and the first row the newer one. Their names are
        // captured now, because the rows are rebound after each change.
        String older = text(second, R.id.nameTv), newer = text(first, R.id.nameTv);

        // With no stone in use yet, enabling goes straight through, without the confirmation popup
        // that switching to another stone raises below.
        Finger.tap(second.findViewById(R.id.allGetGcTv));
        Finger.until("the older in use", () -> older.equals(text(page, R.id.ysCurrentValueTv)) && "使用中".equals(text(list.getChildAt(1), R.id.allGetGcTv)));
        // The header shows 30 remaining days, and its daily force value is the end of the in-use
        // row's description.
        assertEquals("30", text(page, R.id.ysYlDayValueTv));
        assertTrue(text(list.getChildAt(1), R.id.descTv).endsWith(text(page, R.id.ysYlValueTv)));
        assertEquals("启用", text(list.getChildAt(0), R.id.allGetGcTv));

        // A stone is already in use, so this tap asks for confirmation first; cancelling must
        // leave everything as it was.
        Finger.tap(list.getChildAt(0).findViewById(R.id.allGetGcTv));
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ask.isShowing());
        assertEquals("是否启用此原石", text(ask.getContentView(), R.id.mContentTV));
        Finger.assertShownApart(ask.getContentView().findViewById(R.id.mDiamondCancleTV), ask.getContentView().findViewById(R.id.mDiamondSureTV));
        assertEquals("取消 确定", text(ask.getContentView(), R.id.mDiamondCancleTV) + " " + text(ask.getContentView(), R.id.mDiamondSureTV));
        Finger.tap(ask.getContentView().findViewById(R.id.mDiamondCancleTV));
        // The frames let the cancel settle before the check that the popup is closed and the older
        // stone is still in use.
        Finger.frames(list.getRootView(), 1000);
        assertTrue(!ask.isShowing() && older.equals(text(page, R.id.ysCurrentValueTv)) && "启用".equals(text(list.getChildAt(0), R.id.allGetGcTv)));

        Finger.tap(list.getChildAt(0).findViewById(R.id.allGetGcTv));
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // After confirming, the newer stone is in use and the older one shows 启用 again, so only
        // one stone is in use at a time.
        Finger.tap(again.getContentView().findViewById(R.id.mDiamondSureTV));
        Finger.until("the newer in use", () -> newer.equals(text(page, R.id.ysCurrentValueTv)) && "使用中".equals(text(list.getChildAt(0), R.id.allGetGcTv)));
        assertEquals("启用", text(list.getChildAt(1), R.id.allGetGcTv));

        // A second user goes through the same two collections but enables nothing, so both of its
        // rows still offer 启用.
        MyYsActivity1 other = stonesOf("13200000025"); // another user's stones: none in use
        RecyclerView his = stoneRows(other);
        Finger.until("his two stones", () -> his.getChildCount() == 2 && "无".equals(text(other, R.id.ysCurrentValueTv)));
        assertEquals("启用 启用", text(his.getChildAt(0), R.id.allGetGcTv) + " " + text(his.getChildAt(1), R.id.allGetGcTv));

        // the GC wallets: the first user's 今日预计收益 plain, the other's still the link, which opens 原石
        Backend.signIn(RuntimeEnvironment.getApplication(), "13200000024");
        TextView inUse = WalletGCFragmentTest.shown().getView().findViewById(R.id.mTodayIncomeTv);
        Backend.until("his wallet", () -> inUse.getText().toString().startsWith("今日预计收益"));
        // This is an exact match, so the "(次日更新)" suffix that the other user's wallet shows below
        // is absent when a stone is in use.
        assertEquals("今日预计收益", inUse.getText().toString());
        Backend.signIn(RuntimeEnvironment.getApplication(), "13200000025");
        TextView none = WalletGCFragmentTest.shown().getView().findViewById(R.id.mTodayIncomeTv);
        Backend.until("the other's wallet", () -> none.getText().toString().startsWith("今日预计收益"));
        assertEquals("今日预计收益(次日更新)", none.getText().toString());
        SettingScreensTest.readyToRoute();
        Finger.tap(none);
        // Only the started intent's target class is compared; the page itself is not built this
        // time.
        assertEquals(MyYsActivity1.class.getName(), SettingScreensTest.nextStarted().getComponent().getClassName());
    }
}
