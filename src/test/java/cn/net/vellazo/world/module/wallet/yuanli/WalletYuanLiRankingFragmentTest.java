package cn.net.vellazo.world.module.wallet.yuanli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The yuanli ranking: the page's users are listed and the bottom bar shows the user's own rank and yuanli.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class WalletYuanLiRankingFragmentTest {

    @Test
    public void listsTheRankingAndTheUsersOwnRank() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        WalletYuanLiRankingFragment fragment = new WalletYuanLiRankingFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.onSuccessGetRanklist(new Gson().fromJson("{\"rankList\":{\"data\":[{\"uid\":7,\"name\":\"矿工甲\",\"cp_sum\":\"120\",\"is_vip\":\"1\"},"
                + "{\"uid\":8,\"name\":\"矿工乙\",\"cp_sum\":\"90\",\"is_vip\":\"0\"}]},"
                + "\"mine\":{\"seq\":\"3\",\"detail\":{\"cp_sum\":\"60\",\"is_vip\":0}}}", WalletYuanLiRankingBean.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, fragment.mAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.rlBottom.getVisibility());
        assertEquals("当前排名：3", fragment.tvMyRank.getText().toString());
        assertEquals("我的原力：60", fragment.tvMyYuanli.getText().toString());
    }
}
