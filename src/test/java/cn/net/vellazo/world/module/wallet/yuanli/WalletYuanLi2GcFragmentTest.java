package cn.net.vellazo.world.module.wallet.yuanli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiGcPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLi2GcBean;
import cn.net.vellazo.world.statics.Statics;

import com.google.gson.Gson;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Mining: the yuanli turned into G coins is asked for as type 2 and listed by amount and time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WalletYuanLi2GcFragmentTest {

    @Test
    public void listsTheMinedCoins() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WalletYuanLi2GcFragment fragment = WalletYuanLi2GcFragment.newInstance(Statics.PAGE_NO_NEED_REFRESH);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        final Map<?, ?>[] asked = new Map<?, ?>[1];
        fragment.mPresenter = new YuanLiGcPresent(host.get()) {
            @Override
            public void getGclist(Map<String, Object> map) {
                asked[0] = map;
            }
        };
        fragment.getData();
        assertEquals(2, asked[0].get("type"));

        fragment.onSuccessGetGclist(new Gson().fromJson("{\"data\":[{\"gc_text\":\"+0.52 GC\",\"create_time\":\"2026-12-13 08:00\"},"
                + "{\"gc_text\":\"+0.47 GC\",\"create_time\":\"2026-12-12 08:00\"}]}", WalletYuanLi2GcBean.class));
        assertEquals(2, fragment.mAdapter.getItemCount());
        BaseViewHolder row = fragment.mAdapter.createViewHolder(fragment.mRecyclerView, fragment.mAdapter.getItemViewType(1));
        fragment.mAdapter.bindViewHolder(row, 1);
        assertEquals("+0.47 GC", ((TextView) row.itemView.findViewById(R.id.mContentTv)).getText().toString());
        assertEquals("2026-12-12 08:00", ((TextView) row.itemView.findViewById(R.id.mTimeTv)).getText().toString());
    }
}
