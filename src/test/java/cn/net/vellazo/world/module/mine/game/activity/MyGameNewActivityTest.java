/*
 * Checks that the my-games page lists only those installed packages that the backend knows as
 * games. Three packages are installed on the shadow package manager and PackageUtils' cached list
 * is cleared so that they are read. UploadGameTimer's singleton is reset, MainActivity starts it,
 * and the timer's TimerTask is run directly by reflection. The UploadGameService it started then
 * runs until it stops itself. Only after that report is the page opened through its router link;
 * the test checks its rows and the detail a touch opens.
 */
package cn.net.vellazo.world.module.mine.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.game.activity.GameDetailActivity;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.service.UploadGameService;
import cn.net.vellazo.world.utils.PackageUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SunTaskUtils;
import cn.net.vellazo.world.utils.timer.UploadGameTimer;

import java.lang.reflect.Field;
import java.util.TimerTask;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * My games (我的游戏), opened by its page link from a signed-in MainActivity: the installed packages that
 * UploadGameService reported (started by the upload timer MainActivity set going) and that are games of the catalogue; a touch on a game opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class MyGameNewActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** The app's list of installed packages is read again by the next test (this one installed some). */
    @After
    public void forgetThePackages() {
        // PackageUtils caches the installed list, so it is cleared after each test and the next
        // test reads the packages afresh.
        PackageUtils.cleanList();
    }

    @Test
    public void listsTheInstalledCatalogueGames() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13749000062");
        // Three packages are installed; the page is expected to show the two named 星河 and 远航, and
        // not the third.
        for (String name : new String[]{"com.example.xinghe", "com.example.notes", "com.example.yuanhang"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = name;
            shadowOf(ctx.getPackageManager()).installPackage(app);
        }
        // Cleared after installing, so the upload reads the list that includes these packages.
        PackageUtils.cleanList();
        Field timer = UploadGameTimer.class.getDeclaredField("instance");
        timer.setAccessible(true);
        timer.set(null, null); // the timer an earlier test's start set going holds that test's app
        Robolectric.buildActivity(MainActivity.class).setup();
        // Reaches the private SunTaskUtils held by the timer and its TimerTask, then runs the task
        // on this thread instead of waiting for its period.
        timer = UploadGameTimer.class.getDeclaredField("sunTaskUtils");
        timer.setAccessible(true);
        Field task = SunTaskUtils.class.getDeclaredField("task");
        task.setAccessible(true);
        ((TimerTask) task.get(timer.get(UploadGameTimer.getInstance()))).run(); // the tick the start's timer runs 15 minutes later
        // The service is built from the Intent the backend saw started. create and startCommand
        // run its onCreate and onStartCommand with start id 1.
        ServiceController<UploadGameService> upload = Robolectric.buildService(UploadGameService.class,
                Backend.startedService(UploadGameService.class)).create().startCommand(0, 1);
        // stopSelf marks the end of the report, so the page opened next reads the reported games.
        Backend.until("the packages reported", () -> shadowOf(upload.get()).isStoppedBySelf());

        SettingScreensTest.readyToRoute();
        MyGameNewActivity page = Robolectric.buildActivity(MyGameNewActivity.class,
                Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=mine_game"))).setup().get();
        Backend.until("my games", () -> page.mAdapter.getData().size() == 3); // 我的游戏 and two games
        View xinghe = Finger.row(page.mRecyclerView, "星河");
        assertNotNull(xinghe);
        assertNotNull(Finger.row(page.mRecyclerView, "远航"));
        Finger.assertShowsRows(page.mRecyclerView);

        SettingScreensTest.readyToRoute();
        Intent detail = Backend.opened(() -> Finger.tap(xinghe.findViewById(R.id.gameNameTv)));
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the backend's id for 星河 as the gameId extra.
        assertEquals(5, detail.getIntExtra("gameId", 0));
    }
}
