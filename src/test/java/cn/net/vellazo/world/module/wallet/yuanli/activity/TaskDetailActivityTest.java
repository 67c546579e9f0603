/*
 * Signs in, lists the collectable tasks through WalletKeJinPresent with a Backend.View as its
 * view, and collects one task of type 1. It then opens TaskDetailActivity for type 1 and checks
 * that its list holds exactly that one record, with the task's name and points. The presenter and
 * the activity share state only through Backend, so the collect call must finish (awaited on
 * onSuccessGetReceive) before the activity is built. Backend.start and Backend.stop bracket the
 * whole class.
 */
package cn.net.vellazo.world.module.wallet.yuanli.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinContacts;
import cn.net.vellazo.world.module.wallet.mvp.WalletKeJinPresent;
import cn.net.vellazo.world.widget.header.NavView;

import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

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
import org.robolectric.annotation.Config;

/**
 * Tasks against the backend stand-in: the tasks done wait as stones on the mining screen; each one
 * collected (as that screen sends it) shows in the task detail of its kind with its force points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TaskDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void collectedTasksShowInTheDetailOfTheirKind() {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13200000001");
        Backend.View<WalletKeJinContacts.IView> mining = new Backend.View<>(WalletKeJinContacts.IView.class);
        WalletKeJinPresent presenter = new WalletKeJinPresent(ctx);
        presenter.attachView(mining.view);
        presenter.getReceiveList(new HashMap<>());
        // mining.await returns what the presenter passed to the named view callback, so the list
        // of ReceiveBean arrives here; three entries are expected.
        List<ReceiveBean> stones = mining.await("onSuccessGetReceiveList");
        assertEquals(3, stones.size());
        Map<String, Object> collect = new HashMap<>();
        collect.put("type", 1);
        // The second entry is collected by its task log number, and index 1 is used again below to
        // check the row's name and points, so the two must stay the same entry.
        collect.put("log", stones.get(1).getTask_log_num());
        presenter.getReceive(collect);
        mining.await("onSuccessGetReceive");

        // The type extra is 1 to match the type collected above; any other type would show a list
        // without this record.
        Intent intent = new Intent(ctx, TaskDetailActivity.class).putExtra("type", 1);
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        assertEquals("任务详情", ((NavView) activity.findViewById(R.id.nav_title)).getTitleTV().getText().toString());
        // Waiting for a non-empty adapter before asserting exactly one row keeps the count check
        // from running before the records arrive.
        Backend.until("records", () -> activity.mAdapter.getItemCount() > 0);
        assertEquals(1, activity.mAdapter.getItemCount());
        // The row is created and bound by hand from the adapter, so its views exist without a
        // layout pass of the RecyclerView.
        BaseViewHolder row = activity.mAdapter.createViewHolder(activity.mRecyclerView, activity.mAdapter.getItemViewType(0));
        activity.mAdapter.bindViewHolder(row, 0);
        assertEquals(stones.get(1).getName(), ((TextView) row.itemView.findViewById(R.id.mYuanLiWayTv)).getText().toString());
        // The points text is the task's cp_num followed by 点, so a cp_num of 10 must read 10点.
        assertEquals(stones.get(1).getCp_num() + "点", ((TextView) row.itemView.findViewById(R.id.mYuanLiAddTv)).getText().toString());
    }
}
