package cn.net.vellazo.world.module.wakuang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.wakuang.activity.YuanLiRecordActivity;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;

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
        Backend.until("stones", () -> "3".equals(fragment.tv_task_num.getText().toString()) && fragment.tv_actual.getText().length() > 0);
        assertEquals("0", fragment.tv_actual.getText().toString());

        fragment.rlLeftContent.getAllViews().get(0).performClick();
        Backend.until("collected", () -> "2".equals(fragment.tv_task_num.getText().toString()) && "5".equals(fragment.tv_actual.getText().toString()));
        assertEquals(2, fragment.rlLeftContent.getAllViews().size());
    }

    @Test
    public void scrollingBringsTheOccupationAndTheRanking() throws Exception {
        WaKuangNewFragment other = shown("13200000023"); // another user's stone, so that the ranking has two rows
        Backend.until("the other's stones", () -> "3".equals(other.tv_task_num.getText().toString()));
        other.rlLeftContent.getAllViews().get(1).performClick();
        Backend.until("the other's collected", () -> "2".equals(other.tv_task_num.getText().toString()));
        WaKuangNewFragment fragment = shown("13200000022");
        Backend.until("stones and occupation", () -> "3".equals(fragment.tv_task_num.getText().toString())
                && fragment.tvCurrentProfession.getText().length() > 0);
        Finger.tap(fragment.rlLeftContent.getAllViews().get(0));
        Backend.until("collected", () -> "2".equals(fragment.tv_task_num.getText().toString()));

        Finger.scrollTo(fragment.tvCurrentProfession);
        Finger.scrollTo(fragment.mTvOccupationDetail);
        SettingScreensTest.readyToRoute();
        Finger.tap(fragment.mTvOccupationDetail);
        YuanLiRecordActivity records = Robolectric.buildActivity(YuanLiRecordActivity.class, SettingScreensTest.nextStarted()).setup().get();
        RecyclerView record = records.findViewById(R.id.mRecyclerView);
        Backend.until("the stone's record", () -> record.getChildCount() == 1 && record.getChildAt(0).getHeight() > 0);

        RecyclerView ranking = ((RefreshFragmentPagerAdapter) fragment.mViewPager.getAdapter()).getItem(0).getView().findViewById(R.id.mRecyclerView);
        Backend.until("the ranking", () -> ranking.getAdapter().getItemCount() >= 2);
        Finger.scrollTo(ranking);
        Finger.scrollTo(ranking.getLayoutManager().findViewByPosition(0)); // each row comes whole on the page
        Finger.scrollTo(ranking.getLayoutManager().findViewByPosition(1));
    }
}
