package cn.net.vellazo.world.module.game.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.game.mvp.GameDetailPresent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A game's detail: the header, the download button's state, the tabs the server lists (comments
 * yes, unknown modes no) and claiming a gift, whose code then shows in place of the button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils", qualifiers = "w360dp-h1600dp")
public class GameDetailActivityTest {

    @Test
    public void showsTheGameAndClaimsAGift() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class)
                .putExtra("gameId", 5).putExtra("position", 1);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        final int[] claimed = {0, -1};
        activity.mPresenter = new GameDetailPresent(activity) {
            @Override
            public void getGameGift(int giftId, int position, GameDetailBean.TopListBean.GiftListBean gift) {
                claimed[0] = giftId;
                claimed[1] = position;
            }
        };
        GameDetailBean game = new Gson().fromJson("{\"id\":5,\"game_name\":\"星河\",\"dev_name\":\"蓝鲸工作室\","
                + "\"issuer_name\":\"远帆\",\"description\":\"太空策略\",\"dev_speak\":\"感谢支持\",\"game_download_url\":\"https://dl.example/xinghe.apk\",\"version_code\":3,"
                + "\"platform_type\":1,\"package_name\":\"com.example.xinghe\",\"content_tag_list\":[{\"tag_id\":\"4\",\"tag_name\":\"策略\"}],"
                + "\"top_list\":[{\"title\":\"礼包\",\"view_mode\":\"GM02\",\"gift_list\":[{\"id\":31,\"title\":\"新手礼包\","
                + "\"description\":\"金币x100\",\"current_count\":3,\"total_count\":10,\"status\":0}]}],"
                + "\"content_list\":[{\"title\":\"评价\",\"view_mode\":\"GM03\",\"tid\":88},{\"title\":\"攻略\",\"view_mode\":\"GM09\"}]}",
                GameDetailBean.class);
        activity.showGameDetail(game);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("星河", activity.mGameNameTv.getText().toString());
        assertEquals("开发商：蓝鲸工作室", activity.mDevelopCompanyTv.getText().toString());
        assertEquals("下载", activity.mContributionTv.getText().toString());
        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        assertEquals("评价", activity.mViewPager.getAdapter().getPageTitle(1).toString());
        assertEquals(1, activity.mViewPager.getCurrentItem());

        RecyclerView gifts = activity.mRecyclerView.getChildAt(0).findViewById(R.id.rcv);
        View giftRow = gifts.getChildAt(0);
        assertEquals("新手礼包", ((TextView) giftRow.findViewById(R.id.mGameTimeTv)).getText().toString());
        assertEquals("3/10", ((TextView) giftRow.findViewById(R.id.tv1)).getText().toString());
        giftRow.findViewById(R.id.mGameGiftTv).performClick();
        assertEquals(31, claimed[0]);
        assertEquals(0, claimed[1]);

        GameDetailBean.TopListBean.GiftListBean reply = new Gson().fromJson(
                "{\"id\":31,\"novice\":\"XH-2026\",\"status\":1,\"current_count\":4}", GameDetailBean.TopListBean.GiftListBean.class);
        activity.showGameGift(reply, 0, game.getTop_list().get(0).getGift_list().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        giftRow = ((RecyclerView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.rcv)).getChildAt(0);
        TextView code = giftRow.findViewById(R.id.mGameGiftCopyTv);
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals("XH-2026", code.getText().toString());
        assertEquals(View.GONE, giftRow.findViewById(R.id.mGameGiftTv).getVisibility());
    }
}
