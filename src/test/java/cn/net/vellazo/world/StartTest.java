package cn.net.vellazo.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.home.recommend.HomeRecommendFragment;
import cn.net.vellazo.world.module.main.circle.MainCircleNewFragment;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.SplashActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.H5UrlControl;

import java.time.Duration;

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
 * The start as the device does it: the manifest's application (the Sophix stand-in bringing up
 * GfanApplication), the launcher SplashActivity, then MainActivity with its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class StartTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void startsFromTheLauncherThroughSplashToMainWithItsTabs() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof SophixStubApplication);
        assertNotNull("GfanApplication was not brought up", GfanApplication.getApp());
        assertTrue(GfanApplication.screenWidth > 0 && GfanApplication.screenHeight > 0);

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull("no launcher activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("SplashActivity started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.vp_main);
        TabLayout tabs = main.findViewById(R.id.tl_main);
        MainFragAdapter adapter = (MainFragAdapter) pager.getAdapter();
        assertEquals(5, adapter.getCount());
        assertEquals(5, tabs.getTabCount());
        assertTrue(adapter.getItem(0) instanceof HomeRecommendFragment);
        assertTrue(adapter.getItem(1) instanceof MainCircleNewFragment);
        // the stand-in's answers: the H5 URL list saved, the home channels shown as tabs
        Backend.until("H5 URL list", () -> H5UrlControl.getH5UrlBeanInfo() != null);
        assertEquals("https://h5.app.example/task/list", H5UrlControl.getH5UrlBeanInfo().getTask_list_url());
        ViewPager channels = adapter.getItem(0).getView().findViewById(R.id.view_pager_new_home_recommend_fragment);
        Backend.until("home channels", () -> channels.getAdapter() != null && channels.getAdapter().getCount() == 3);
        assertEquals("精选", channels.getAdapter().getPageTitle(1).toString());
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = adapter.getItem(i);
            assertEquals(i, main.getCurrentItme());
            assertTrue(tab.getClass().getSimpleName() + " is not shown", tab.isAdded() && tab.getView() != null);
        }
    }

    @Test
    public void cachedSplashAdCountsDownAndSkipOpensMain() {
        Cfsp.getInstance().putString(SplashActivity.SP_SPLASH_AD,
                "{\"image\":\"https://img.example/ad.png\",\"url\":\"https://h5.example/ad\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView time = splash.findViewById(R.id.tv_time);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.riv_ad_image).getVisibility());
        assertEquals(View.VISIBLE, time.getVisibility());

        // the ad keeps the splash beyond the plain one-second stop
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());

        time.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("skip opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
