package cn.net.vellazo.world.module.game.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * "All games" of a block of the game page: the block travels to the screen in the route's parcel,
 * every game of it is listed (not only the shown count) and a row opens that game's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GameAllActivityTest {

    @Test
    public void listsTheWholeBlockAndOpensAGame() throws Exception {
        GameDetailBean block = new Gson().fromJson("{\"show_count\":2,\"total_count\":3,\"game_list\":["
                + "{\"id\":11,\"game_name\":\"星河\",\"summary\":\"太空策略\",\"score_peoples\":12,\"game_score\":8.5},"
                + "{\"id\":12,\"game_name\":\"远航\"},{\"id\":13,\"game_name\":\"归途\"}]}", GameDetailBean.class);
        block.setGameType("新游推荐");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameAllActivity.class).putExtra("data", block);

        GameAllActivity activity = Robolectric.buildActivity(GameAllActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.Adapter adapter = activity.mRecyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, activity.data.getShow_count());
        RecyclerView.ViewHolder first = adapter.createViewHolder(activity.mRecyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        assertEquals("星河", ((TextView) first.itemView.findViewById(R.id.mGameNameTv)).getText().toString());
        assertEquals("12人评论", ((TextView) first.itemView.findViewById(R.id.mTvScoreNum)).getText().toString());

        activity.mRecyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder last = activity.mRecyclerView.findViewHolderForAdapterPosition(2);
        // ARouter keeps the application of its first init in the sandbox while each test has its own,
        // so it is pointed at this test's; PreventContinuousInterceptor drops a route within 500 ms of
        // the last one (a previous test's) as a double tap.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Thread.sleep(600);
        last.itemView.performClick();
        Intent started = null;
        // ARouter runs its interceptors on its own thread, then starts the screen on the main one.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(GameDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(13, started.getIntExtra("gameId", 0));
    }
}
