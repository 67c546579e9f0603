package cn.net.vellazo.world.module.gameTag.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.gameTag.bean.GameTagBean;
import cn.net.vellazo.world.module.gameTag.mvp.GameTagPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tag's page: asks for the routed tag, shows its name and counts, and opens on the routed tab of
 * posts, games and guilds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GameTagActivityTest {

    @Test
    public void showsTheTagOnTheRoutedTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameTagActivity.class)
                .putExtra("tagId", "12").putExtra("position", 1);
        GameTagActivity activity = Robolectric.buildActivity(GameTagActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals("游戏", activity.viewPager.getAdapter().getPageTitle(1).toString());
        assertEquals(1, activity.viewPager.getCurrentItem());

        final Map<?, ?>[] sent = new Map<?, ?>[1];
        activity.mPresenter = new GameTagPresenter(activity) {
            @Override
            public void getData(Map<String, String> params) {
                sent[0] = params;
            }
        };
        activity.getData();
        assertEquals("12", sent[0].get("tag_id"));

        BaseResponse<GameTagBean> response = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":{"
                + "\"tag_id\":\"12\",\"tag_name\":\"策略\",\"tag_desc\":\"运筹帷幄\",\"game_count\":\"8\","
                + "\"sociaty_count\":\"2\",\"thread_count\":\"31\"}}", new TypeToken<BaseResponse<GameTagBean>>() {}.getType());
        activity.onRefreshSuccess(response);
        assertEquals("策略", activity.titleTv.getText().toString());
        assertEquals("运筹帷幄", activity.descTv.getText().toString());
        assertEquals("8款游戏", activity.gameNumTv.getText().toString());
        assertEquals("2个公会", activity.unionNumTv.getText().toString());
        assertEquals("31个动态", activity.dtNumTv.getText().toString());
    }
}
