package cn.net.vellazo.world.module.game.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.common.ARouterConstants;
import cn.net.vellazo.world.module.game.activity.GameDetailActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The game page (its route's fragment) through the stand-in: under its title bar the games of the block are listed,
 * each row whole on the page, and a row's 查看 opens that game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GameFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theGamesShowWholeAndTheirEntryOpensThem() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700004011");
        SettingScreensTest.readyToRoute();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        Fragment page = (Fragment) ARouter.getInstance().build(ARouterConstants.GFAN_GAME).navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView games = page.getView().findViewById(R.id.mRecyclerView);
        Finger.until("two games", () -> games.getAdapter().getItemCount() >= 2 && games.getChildCount() > 0);

        for (int i = 0; i < 2; i++) Finger.scrollTo(games.getLayoutManager().findViewByPosition(i)); // each row whole
        TextView look = games.getLayoutManager().findViewByPosition(1).findViewById(R.id.mTvCircle);
        assertEquals("查看", look.getText().toString());
        SettingScreensTest.readyToRoute();
        assertEquals(GameDetailActivity.class.getName(), Backend.opened(() -> Finger.tap(look)).getComponent().getClassName());
    }
}
