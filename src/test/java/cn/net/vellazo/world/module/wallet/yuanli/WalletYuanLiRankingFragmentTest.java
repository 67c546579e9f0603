/*
 * Checks the force ranking. Two users collect stones through WalletKeJinPresent, the same calls
 * the mining screen makes, before WalletYuanLiRankingFragment is hosted. The second user is still
 * signed in when the ranking loads, so the bottom bar shows that user's rank and force. collect()
 * returns the collected points, so the assertions compare the ranking against sums the test
 * computed itself. The second test only checks that the ranking tab of WalletYuanLiFragment can be
 * scrolled into view with laid-out rows.
 */
package cn.net.vellazo.world.module.wallet.yuanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinContacts;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinPresent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * The force ranking against the backend stand-in: two users collect stones (as the mining screen
 * sends it); the ranking lists both by their force and shows the second user's own place; on the
 * force page it is scrolled onto the page with its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WalletYuanLiRankingFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void ranksUsersByTheForceTheyCollected() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13200000011");
        // The first user collects 3 stones and the second user 1, which puts the first user ahead
        // in the ranking.
        int first = collect(ctx, 3);
        Backend.signIn(ctx, "13200000012");
        int mine = collect(ctx, 1);

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WalletYuanLiRankingFragment fragment = new WalletYuanLiRankingFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work posted to the main looper after commitNow before the polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.until("ranking", () -> fragment.mAdapter.getItemCount() > 0);

        assertEquals(2, fragment.mAdapter.getItemCount());
        // Row 0 carries the first user's summed points, so the ranking is ordered by force
        // collected.
        assertEquals(String.valueOf(first), fragment.mAdapter.getList().get(0).getCp_sum());
        assertEquals(View.VISIBLE, fragment.rlBottom.getVisibility());
        assertEquals("当前排名：2", fragment.tvMyRank.getText().toString());
        assertEquals("我的原力：" + mine, fragment.tvMyYuanli.getText().toString());
    }

    @Test
    public void theForcePageScrollsTheRankingOntoThePage() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13200000013");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WalletYuanLiFragment page = new WalletYuanLiFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The ranking tab is the pager adapter's first item. Its own adapter can still be null
        // right after the commit, hence the null check before counting.
        WalletYuanLiRankingFragment tab = (WalletYuanLiRankingFragment) page.mAdapter.getItem(0);
        Backend.until("the ranking", () -> tab.mAdapter != null && tab.mAdapter.getItemCount() > 0);

        Finger.scrollTo(tab.mRecyclerView);
        // A first child with a height above zero shows the rows are laid out once the tab has been
        // scrolled into view.
        assertTrue(tab.mRecyclerView.getChildCount() > 0 && tab.mRecyclerView.getChildAt(0).getHeight() > 0);
    }

    /** Collects the first n stones waiting for the signed-in user; returns their force points. */
    private static int collect(Context ctx, int n) {
        Backend.View<WalletKeJinContacts.IView> mining = new Backend.View<>(WalletKeJinContacts.IView.class);
        WalletKeJinPresent presenter = new WalletKeJinPresent(ctx);
        presenter.attachView(mining.view);
        // An empty parameter map asks for the whole waiting list; subList below throws if it holds
        // fewer than n stones.
        presenter.getReceiveList(new HashMap<>());
        List<ReceiveBean> stones = mining.await("onSuccessGetReceiveList");
        int sum = 0;
        for (ReceiveBean stone : stones.subList(0, n)) {
            Map<String, Object> map = new HashMap<>();
            // Each collect request sends type 1 and the stone's task log number, the same fields
            // as the mining screen's request.
            map.put("type", 1);
            map.put("log", stone.getTask_log_num());
            presenter.getReceive(map);
            // Each collect waits for its success callback before the next one is sent, so the
            // requests never overlap.
            mining.await("onSuccessGetReceive");
            // The stone's points arrive as text and are parsed, so a non-integer value throws
            // NumberFormatException.
            sum += Integer.parseInt(stone.getCp_num());
        }
        return sum;
    }
}
