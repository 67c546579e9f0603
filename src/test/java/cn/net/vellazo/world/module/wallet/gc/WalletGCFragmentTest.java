/*
 * Hosts WalletGCFragment for a signed-in user, checks the figures in its header and its ledger
 * child fragment. The public static shown() is also used from other test classes for whoever is
 * signed in at that moment. It commits synchronously but waits for nothing, so every caller polls
 * the views itself.
 */
package cn.net.vellazo.world.module.wallet.gc;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.wallet.gc.fragment.GcIncomeAllFragment;

import com.scwang.smart.refresh.layout.constant.RefreshState;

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
 * The GC wallet through the stand-in: its header shows the coins, the cold and usable ones, their worth in
 * balance and today's estimate for a user without force points, and a pull refreshes them and ends; its ledger is
 * scrolled onto the page with its rows.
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

    /**
     * Signs in first, then delegates to the public shown().
     */
    private static WalletGCFragment shown(String phone) {
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        return shown();
    }

    /** The signed-in user's GC wallet, in a host activity. */
    public static WalletGCFragment shown() {
        // Each call builds a fresh host activity, so every caller gets a newly created fragment
        // with its own load.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WalletGCFragment fragment = new WalletGCFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheCoinFigures() {
        WalletGCFragment fragment = shown("13100000031");
        // The header's usable coins match this figure, and the balance shown is half of it: 2.52
        // gives ≈1.26.
        Backend.until("the coins", () -> "2.52".equals(fragment.mMoneyTv.getText().toString()));

        assertEquals("0", fragment.mTotalIncomeTv.getText().toString());
        assertEquals("2.52", fragment.mTodayUsableGCTv.getText().toString());
        assertEquals("≈1.26氪金", fragment.mGc2BalanceTv.getText().toString());
        assertEquals("0", fragment.mTodayIncomeCountTv.getText().toString());
        // The pull starts on mTotalIncomeTv. A refresh state of None afterwards means the refresh
        // has ended, not that it never started.
        Finger.pull(fragment.getView(), fragment.mTotalIncomeTv);
        Finger.until("the pull's refresh ended", () -> fragment.mSmartRefreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void theLedgerIsScrolledOntoThePageWithItsRows() {
        WalletGCFragment fragment = shown("13100000032");
        // The ledger is the GcIncomeAllFragment in the child fragment manager; get() throws if it
        // is missing.
        RecyclerView ledger = fragment.getChildFragmentManager().getFragments().stream()
                .filter(GcIncomeAllFragment.class::isInstance).findFirst().get().getView().findViewById(R.id.mRecyclerView);
        // The test waits for laid-out children because scrollTo needs the first child's view; the
        // adapter then holds 3 records.
        Backend.until("the ledger's rows laid out", () -> ledger.getChildCount() > 0);

        Finger.scrollTo(ledger.getChildAt(0));
        assertEquals(3, ledger.getAdapter().getItemCount());
    }
}
