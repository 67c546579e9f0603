package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.bean.HisConcernBean;
import cn.net.vellazo.world.bean.HisConcernBottomBean;
import cn.net.vellazo.world.bean.HisConcernTopBean;
import cn.net.vellazo.world.bean.JewelRankingNewBean;

import com.google.gson.Gson;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Another user's follows: the common follows (three shown) above all follows, a further page
 * appended to the latter. The jewel ranking: my rank shown, rows typed first / second-third / rest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class FollowsAndRankingTest {

    private static String users(int from, int count) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"userId\":").append(from + i).append(",\"nickName\":\"u").append(from + i).append("\"}");
        }
        return sb.append("]").toString();
    }

    @Test
    public void showsCommonAndAllFollowsAndPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisConcernOrFansActivity.class)
                .putExtra("conncernOrFans", 1).putExtra("otherUserId", 7).putExtra("sexString", "他");
        HisConcernOrFansActivity activity = Robolectric.buildActivity(HisConcernOrFansActivity.class, intent).setup().get();
        Gson gson = new Gson();
        activity.onOkGetConcernList(gson.fromJson("{\"alikeFollowList\":" + users(1, 4) + ",\"alikeFollowCount\":4,"
                + "\"userFollowList\":" + users(10, 2) + ",\"userFollowCount\":3}", HisConcernBean.class), false);
        List<?> sections = ((JacenRecyclerViewAdapter<?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getList();
        assertEquals(2, sections.size());
        HisConcernTopBean common = (HisConcernTopBean) sections.get(0);
        assertEquals(3, common.getUserList().size());
        assertEquals(4, common.getConcernNum());
        assertEquals(7, common.getUserId());

        activity.onOkGetConcernList(gson.fromJson("{\"userFollowList\":" + users(20, 1) + "}", HisConcernBean.class), true);
        assertEquals(3, ((HisConcernBottomBean) sections.get(1)).getUserList().size());
    }

    @Test
    public void ranksRowsByPlace() {
        JewelRankingNewActivity activity = Robolectric.buildActivity(JewelRankingNewActivity.class).setup().get();
        JewelRankingNewBean ranking = new Gson().fromJson("{\"myRanking\":\"12\",\"myJewel\":\"300\",\"rankingVOList\":["
                + "{\"uid\":1,\"ranking\":1},{\"uid\":2,\"ranking\":2},{\"uid\":3,\"ranking\":3},{\"uid\":4,\"ranking\":4}]}", JewelRankingNewBean.class);
        activity.onSuccessGetJewelRankingData(ranking);
        assertEquals("我的排名：12", ((TextView) activity.findViewById(R.id.jewel_ranking_tv_my_ranking)).getText().toString());
        List<JewelRankingNewBean.RankingVOListBean> rows = ranking.getRankingVOList();
        assertEquals(0, rows.get(0).getIViewItemType());
        assertEquals(1, rows.get(2).getIViewItemType());
        assertEquals(2, rows.get(3).getIViewItemType());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
