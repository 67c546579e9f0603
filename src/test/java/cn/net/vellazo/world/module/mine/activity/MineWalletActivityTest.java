package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The GC and 氪金 wallets' page: its tabs and its back button, each touched at its place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MineWalletActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aTouchOnTheSecondTabShowsItsWalletAndBackCloses() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13800000051");
        MineWalletActivity page = Robolectric.buildActivity(MineWalletActivity.class, new Intent().putExtra("flag", 0)).setup().get();
        ViewPager wallets = page.findViewById(R.id.mHomeViewPager);
        Finger.tap(((XTabLayout) page.findViewById(R.id.mHomeTabLayout)).getTabAt(1).getView());
        assertEquals(1, wallets.getCurrentItem());
        SettingScreensTest.clickable();
        Finger.tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }
}
