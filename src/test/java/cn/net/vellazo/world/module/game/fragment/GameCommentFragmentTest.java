package cn.net.vellazo.world.module.game.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.module.game.mvp.GameCommentPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A game's comments tab: loading asks for page one of the game's comments, hottest first (the
 * tab it opens on), and the reply fills the list with its first row marked with that order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GameCommentFragmentTest {

    @Test
    public void loadsTheHottestComments() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        GameCommentFragment fragment = GameCommentFragment.newInstance(5, 88, null);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        final List<Map<String, String>> asked = new ArrayList<>();
        fragment.mPresenter = new GameCommentPresenter(host.get()) {
            @Override
            public void getComment(Map<String, String> map) {
                asked.add(map);
            }
        };
        fragment.getData();
        assertEquals(1, asked.size());
        assertEquals("5", asked.get(0).get("game_id"));
        assertEquals("1", asked.get(0).get("page_no"));
        assertEquals("1", asked.get(0).get("order_by"));

        BaseResponse<List<ReplyCircleDetailBean>> reply = new Gson().fromJson("{\"status\":{\"statusCode\":\"0\"},\"result\":["
                + "{\"pid\":1,\"content\":\"好玩\"},{\"pid\":2,\"content\":\"画面不错\"}]}",
                new TypeToken<BaseResponse<List<ReplyCircleDetailBean>>>() {}.getType());
        fragment.onSuccessGetComment(reply);
        shadowOf(Looper.getMainLooper()).idle();
        List<?> rows = ((BaseQuickAdapter<?, ?>) fragment.mRecyclerView.getAdapter()).getData();
        assertEquals(2, rows.size());
        assertEquals("好玩", ((ReplyCircleDetailBean) rows.get(0)).getContent());
        assertEquals(1, ((ReplyCircleDetailBean) rows.get(0)).getTag());
    }
}
