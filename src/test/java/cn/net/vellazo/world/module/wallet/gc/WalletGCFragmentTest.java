package cn.net.vellazo.world.module.wallet.gc;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;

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
 * The GC wallet's header through the stand-in: the coins, the cold and usable ones, their worth in
 * balance and today's estimate for a user without force points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WalletGCFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheCoinFigures() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13100000031");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WalletGCFragment fragment = new WalletGCFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.until("the coins", () -> "1.52".equals(fragment.mMoneyTv.getText().toString()));

        assertEquals("0", fragment.mTotalIncomeTv.getText().toString());
        assertEquals("1.52", fragment.mTodayUsableGCTv.getText().toString());
        assertEquals("≈0.76氪金", fragment.mGc2BalanceTv.getText().toString());
        assertEquals("0", fragment.mTodayIncomeCountTv.getText().toString());
    }
}
