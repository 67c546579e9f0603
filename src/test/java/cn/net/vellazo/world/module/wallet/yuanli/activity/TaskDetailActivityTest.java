package cn.net.vellazo.world.module.wallet.yuanli.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiCpPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRecordBean;
import cn.net.vellazo.world.widget.header.NavView;

import com.google.gson.Gson;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A way of earning yuanli (2 = games): the screen asks for the records of that kind and lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class TaskDetailActivityTest {

    @Test
    public void listsTheRecordsOfItsKind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("type", 2);
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        final Map<?, ?>[] asked = new Map<?, ?>[1];
        activity.mPresenter = new YuanLiCpPresent(activity) {
            @Override
            public void getCPlist(Map<String, Object> map) {
                asked[0] = map;
            }
        };
        activity.getData();
        assertEquals(2, asked[0].get("type"));
        assertEquals("游戏详情", ((NavView) activity.findViewById(R.id.nav_title)).getTitleTV().getText().toString());

        activity.onSuccessGetCPlist(new Gson().fromJson("{\"data\":[{\"desc\":\"玩星河30分钟\",\"cp_num\":\"5\","
                + "\"cp_period\":\"7天\",\"create_time\":\"2026-12-01\"}]}", WalletYuanLiRecordBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());
        BaseViewHolder row = activity.mAdapter.createViewHolder(activity.mRecyclerView, activity.mAdapter.getItemViewType(0));
        activity.mAdapter.bindViewHolder(row, 0);
        TextView added = row.itemView.findViewById(R.id.mYuanLiAddTv);
        assertEquals("5点", added.getText().toString());
    }
}
