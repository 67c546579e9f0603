/*
 * Checks the app's statistics reporting under Robolectric against a backend started once for the
 * class. It reports the first launch and a click through DataStatisticsManager, then sets
 * DataStatistics params with no details. After each call it waits for the expected status line in
 * the "wjh" log, so each step is seen answered before the next begins.
 */
package cn.net.vellazo.world.module.statistics;

import android.content.Context;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;

import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The statistics the app reports, through the stand-in: the launch and a click are taken (the
 * presenter logs the status it got back), a report without its details is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class DataStatisticsManagerTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void reportsLaunchAndClicks() {
        Context ctx = RuntimeEnvironment.getApplication();
        DataStatisticsManager.firstStartTime(ctx);
        Backend.until("launch taken", () -> logged("app首次启动,请求状态: ->>>>>0"));
        // The click's details go as a HashMap built from Backend.map's circleId entry.
        DataStatisticsManager.clickTimeStatustucs(ctx, "chick_circle_detail", new HashMap<>(Backend.map("circleId", "3")));
        Backend.until("click taken", () -> logged("数据统计: ->>>>>0"));
        // A null details map must be answered with status 1000, not 0.
        DataStatistics.getInstance().setParams("chick_circle_detail", null);
        Backend.until("empty report refused", () -> logged("数据统计: ->>>>>1000"));
    }

    /**
     * Matches a whole message exactly among every line logged under this tag so far.
     */
    private static boolean logged(String line) {
        return ShadowLog.getLogsForTag("wjh").stream().anyMatch(l -> line.equals(l.msg));
    }
}
