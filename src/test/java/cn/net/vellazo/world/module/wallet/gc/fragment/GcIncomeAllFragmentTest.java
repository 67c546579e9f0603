/*
 * Hosts the "all" and the transfer-out income fragments together for one signed-in user and waits
 * until each has loaded its own records. It then reads one row from each by binding a fresh view
 * holder.
 */
package cn.net.vellazo.world.module.wallet.gc.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.wallet.gc.statics.Constant;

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
 * Coin income details against the backend stand-in: the "all" tab lists every coin record, the
 * transfer-out tab only the coins sent out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GcIncomeAllFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void eachTabListsItsKindOfRecords() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13100000021");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // Both fragments go into the same container in one transaction, so they load at the same
        // time; the "all" fragment is built through newInstance with the detail page constant.
        GcIncomeAllFragment all = GcIncomeAllFragment.newInstance(Constant.PAGE_GC_INCOME_DETAIL);
        GcIncomeTransferOutFragment out = new GcIncomeTransferOutFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).add(android.R.id.content, out).commitNow();
        // The same user's data gives 3 records in the "all" tab and 1 in the transfer-out tab.
        Backend.until("records", () -> all.mRecyclerView.getAdapter().getItemCount() == 3 && out.mRecyclerView.getAdapter().getItemCount() == 1);

        assertEquals("+0.52", text(all.mRecyclerView, 0, R.id.mPayCountTv));
        assertEquals("-1.00", text(out.mRecyclerView, 0, R.id.mPayCountTv));
    }

    /**
     * Creates and binds a holder directly, so any position can be read whether or not it is laid
     * out, which matters because the two fragments overlap in one container. The adapter is raw,
     * hence the unchecked warning.
     */
    @SuppressWarnings("unchecked")
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
