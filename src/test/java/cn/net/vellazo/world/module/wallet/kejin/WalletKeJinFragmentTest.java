/*
 * Hosts WalletKeJinFragment for a signed-in user, waits until its list holds the header and the
 * records, then reads single rows by binding holders outside the layout.
 */
package cn.net.vellazo.world.module.wallet.kejin;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
 * The wallet against the backend stand-in: the header shows the balance the records add up to,
 * and the records follow it, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WalletKeJinFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheBalanceAndItsRecords() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13100000011");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WalletKeJinFragment fragment = new WalletKeJinFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The adapter is read after commitNow and then polled; its 3 items are the balance header
        // at 0 followed by two records.
        RecyclerView.Adapter adapter = fragment.mRecyclerView.getAdapter();
        Backend.until("wallet and records", () -> adapter.getItemCount() == 3);

        // Position 0 is the header with the balance, and positions 1 and 2 are records, the first
        // of them a ￥10.00 credit.
        assertEquals("6.5", text(fragment.mRecyclerView, 0, R.id.mUserMoneyCountTv));
        assertEquals("￥+10.00", text(fragment.mRecyclerView, 1, R.id.mPayCountTv));
        assertEquals("兑换道具", text(fragment.mRecyclerView, 2, R.id.mContentTv));
    }

    /**
     * Package-private; binds a new holder for the position instead of reading a laid-out row, so
     * rows that are off screen can be read too.
     */
    @SuppressWarnings("unchecked")
    static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
