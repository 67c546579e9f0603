package cn.net.vellazo.world.module.game.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.UserBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A game's detail through the stand-in: the header, the tabs the server lists, and a claimed gift
 * whose code shows in place of the button, also when the game is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils", qualifiers = "w360dp-h1600dp")
public class GameDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheGameAndClaimsAGift() {
        UserBean user = Backend.signIn(RuntimeEnvironment.getApplication(), "13700005555");
        GameDetailActivity activity = open();
        assertEquals("开发商：蓝鲸工作室", activity.mDevelopCompanyTv.getText().toString());
        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        assertEquals("评价", activity.mViewPager.getAdapter().getPageTitle(1).toString());
        assertEquals("3/10", ((TextView) giftRow(activity).findViewById(R.id.tv1)).getText().toString());

        giftRow(activity).findViewById(R.id.mGameGiftTv).performClick();
        Backend.until("gift code", () -> giftRow(activity).findViewById(R.id.mGameGiftCopyTv).getVisibility() == View.VISIBLE);
        assertEquals("G31-" + user.getId(), ((TextView) giftRow(activity).findViewById(R.id.mGameGiftCopyTv)).getText().toString());

        View again = giftRow(open());
        assertEquals("4/10", ((TextView) again.findViewById(R.id.tv1)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.mGameGiftTv).getVisibility());
    }

    private static GameDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("gameId", 5);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        Backend.until("game shown", () -> "星河".equals(activity.mGameNameTv.getText().toString()) && activity.mRecyclerView.getChildCount() > 0);
        return activity;
    }

    private static View giftRow(GameDetailActivity activity) {
        return ((RecyclerView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.rcv)).getChildAt(0);
    }
}
