package cn.net.vellazo.world.module.gameTag.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tag's page through the stand-in: the routed tag's name, description and counts (its games are
 * those that carry it), on the routed tab of posts, games and guilds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GameTagActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheTagOnTheRoutedTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameTagActivity.class)
                .putExtra("tagId", "4").putExtra("position", 1);
        GameTagActivity activity = Robolectric.buildActivity(GameTagActivity.class, intent).setup().get();
        Backend.until("tag shown", () -> "策略".equals(activity.titleTv.getText().toString()));
        assertEquals("运筹帷幄", activity.descTv.getText().toString());
        assertEquals("2款游戏", activity.gameNumTv.getText().toString());
        assertEquals("1个公会", activity.unionNumTv.getText().toString());
        assertEquals("2个动态", activity.dtNumTv.getText().toString());
        assertEquals("游戏", activity.viewPager.getAdapter().getPageTitle(1).toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
    }
}
