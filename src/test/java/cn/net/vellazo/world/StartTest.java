/*
 * Robolectric tests of the app's start against a local Backend that runs once for the whole class.
 * They follow the launcher intent through SplashActivity into MainActivity's tabs, and cover a
 * cached splash ad. Signed in, they check the raffle pop-up until it is spun or given up, then the
 * mine tab's red point and sign-out. Asynchronous answers are awaited with Backend.until, and
 * posted UI work runs by idling the main looper. Sign-in state lives in the shared app data, so
 * each signed-in test uses its own account numbers to start without a spin, follow or give-up from
 * another test.
 */
package cn.net.vellazo.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.bean.RafflePopWindowPresenterBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.home.recommend.HomeRecommendFragment;
import cn.net.vellazo.world.module.main.circle.MainCircleNewFragment;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.activity.SettingActivity;
import cn.net.vellazo.world.module.mine.dialog.RaffleDialog;
import cn.net.vellazo.world.module.mine.dialog.RafflePopupWindow;
import cn.net.vellazo.world.module.mine.fragment.MineCentreTest;
import cn.net.vellazo.world.module.mine.mvp.RafflePopWindowContacts;
import cn.net.vellazo.world.module.mine.mvp.RafflePopWindowPresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.SplashActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.H5UrlControl;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start as the device does it: the manifest's application (the Sophix stand-in bringing up
 * GfanApplication), the launcher SplashActivity reporting the launch, then MainActivity with its five tabs;
 * signed in, the day's raffle pop-up (until spun or given up), the mine tab's red point and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class StartTest {

    /**
     * One Backend serves every test in the class; it is stopped only after the last test.
     */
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
        // The manifest's application class is what Robolectric builds, and it must bring up
        // GfanApplication with its screen size.
        assertTrue(application instanceof SophixStubApplication);
        assertNotNull("GfanApplication was not brought up", GfanApplication.getApp());
        assertTrue(GfanApplication.screenWidth > 0 && GfanApplication.screenHeight > 0);

        // Resolved from the manifest's launcher entry; null means no activity is declared for
        // launch.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertNotNull("no launcher activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // the launch report, answered by the stand-in
        Backend.until("the launch report", () -> ShadowLog.getLogsForTag("wjh").stream()
                .anyMatch(log -> "app首次启动,请求状态: ->>>>>0".equals(log.msg)));
        // Five seconds of looper time lets the splash's delayed start of MainActivity fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("SplashActivity started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built from the intent the splash started, so MainActivity sees the same extras as on a
        // device.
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
        // Waits for the four channel pages from the backend before reading the title of page 1.
        Backend.until("home channels", () -> channels.getAdapter() != null && channels.getAdapter().getCount() == 4);
        assertEquals("精选", channels.getAdapter().getPageTitle(1).toString());
        // Selects each of the five tabs in turn. Idling lets the pager switch, and the fragment
        // must then be added and have a view.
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
        // Cached before start, so the splash finds an ad at once and shows its image and
        // countdown.
        Cfsp.getInstance().putString(SplashActivity.SP_SPLASH_AD,
                "{\"image\":\"https://img.example/ad.png\",\"url\":\"https://h5.example/ad\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView time = splash.findViewById(R.id.tv_time);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.riv_ad_image).getVisibility());
        assertEquals(View.VISIBLE, time.getVisibility());

        // the ad keeps the splash beyond the plain one-second stop
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // No started activity yet means the ad countdown still holds the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The countdown text also works as the skip button, and opens MainActivity at once.
        time.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("skip opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * A fresh MainActivity with no intent, idled once so its posted start work runs; used for
     * repeated starts in one test.
     */
    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Null both when no pop-up was ever shown and when the latest is dismissed, so callers'
     * instanceof checks are false in either case.
     */
    private static PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    @Test
    public void signedInStartOffersTheDaysRaffleUntilItIsSpun() {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000011");
        openMain();
        Backend.until("the raffle pop-up", () -> shownPopup() instanceof RafflePopupWindow);
        TextView desp = shownPopup().getContentView().findViewById(R.id.pop_raffle_tv_mc);
        assertEquals("每日金钻转盘，转一次必得金钻", desp.getText().toString());
        // Dismissed so the later check on the next start cannot see this pop-up still showing.
        shownPopup().dismiss();

        // the spin the pop-up's pan asks for wins one of its cells
        Backend.View<RafflePopWindowContacts.IView> pan = new Backend.View<>(RafflePopWindowContacts.IView.class);
        // Drives the presenter directly against a recording view, as the pop-up's pan would; type
        // 1 asks for a spin.
        RafflePopWindowPresenter presenter = new RafflePopWindowPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(pan.view);
        Map<String, Object> spin = new HashMap<>();
        spin.put("type", 1);
        presenter.getData(spin);
        // Blocks until the recorded view gets onSuccessData, then reads the reward won.
        int won = pan.<RafflePopWindowPresenterBean>await("onSuccessData").getRewards();
        // The eight amounts are the pan's cells; any other reward fails.
        assertTrue(won + " is no cell", Arrays.asList(5, 10, 20, 50, 100, 8, 15, 30).contains(won));

        // spun today: the next start offers none (its requests answered before the looper runs)
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // With io work on the trampoline, the start's raffle check is answered synchronously
        // inside openMain. The assertion below therefore sees its result rather than racing the
        // request. The finally restores the real schedulers even on failure.
        try {
            openMain();
        } finally {
            RxJavaPlugins.reset();
        }
        assertFalse(shownPopup() instanceof RafflePopupWindow);
    }

    /** The give-up question its close button asks, shown with its words and its 确定 and 取消 apart on the screen. */
    private static Dialog giveUpQuestion(PopupWindow raffle) {
        // Tapped at the button's screen place through Finger, so a button covered by another view
        // would miss.
        Finger.tap(raffle.getContentView().findViewById(R.id.pop_raffle_iv_close));
        Dialog confirm = null;
        // Earlier runs leave dialogs in the shown list; the last RaffleDialog still showing is
        // taken.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof RaffleDialog && d.isShowing()) confirm = d;
        assertNotNull("the give-up's question", confirm);
        TextView question = confirm.findViewById(R.id.title), ok = confirm.findViewById(R.id.submit), cancel = confirm.findViewById(R.id.cancel);
        // Checks that the question, 取消 and 确定 are each whole on the screen and do not overlap.
        Finger.assertShownApart(question, cancel, ok);
        assertEquals("确定放弃金钻吗？金钻可提现哟", question.getText().toString());
        assertEquals("确定", ok.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        return confirm;
    }

    /**
     * Its close button asks whether to give it up: 取消 keeps it; 确定, at their places, gives it up, five starts out of
     * five: the next start offers none.
     */
    @Test
    public void aRaffleGivenUpIsOfferedNoMore() {
        // Each run signs in a new account, ending in its run number, so every run starts with the
        // day's raffle still unspun.
        for (int run = 0; run < 5; run++) {
            Backend.signIn(RuntimeEnvironment.getApplication(), "1390000013" + run);
            openMain();
            Backend.until("the raffle pop-up", () -> shownPopup() instanceof RafflePopupWindow);
            PopupWindow raffle = shownPopup();
            Dialog kept = giveUpQuestion(raffle);
            // The first question is cancelled, so the raffle must survive before the second
            // question gives it up.
            Finger.tap(kept.findViewById(R.id.cancel));
            assertFalse("取消 closes the question", kept.isShowing());
            assertTrue("取消 keeps the raffle", raffle.isShowing());
            Dialog confirm = giveUpQuestion(raffle);
            Finger.tap(confirm.findViewById(R.id.submit));
            // Give-up is answered asynchronously, so this waits until both the raffle and the
            // question are closed.
            Backend.until("given up", () -> !raffle.isShowing() && !confirm.isShowing());

            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            try {
                openMain();
            } finally {
                RxJavaPlugins.reset();
            }
            // Names the run, since a failure may show up in only some of the five.
            assertFalse("run " + run + ": the raffle offered again", shownPopup() instanceof RafflePopupWindow);
        }
    }

    @Test
    public void mineTabShowsItsRedPointForANewFanAndSignOutReturnsToTheSignedOutMineTab() {
        // The first account signs in, a second one follows it, and then the first signs back in,
        // so it starts with one new fan.
        UserBean star = Backend.signIn(RuntimeEnvironment.getApplication(), "13900000021");
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000022");
        // The follow uses the first account's id cast to int, made while the second account is
        // signed in.
        MineCentreTest.follow((int) star.getId());
        Backend.signIn(RuntimeEnvironment.getApplication(), "13900000021");
        MainActivity main = openMain();
        TabLayout tabs = main.findViewById(R.id.tl_main);
        tabs.getTabAt(MainActivity.TAB_MINE).select();
        View redPoint = tabs.getTabAt(MainActivity.TAB_MINE).getCustomView().findViewById(R.id.iv_tab_main_red_point);
        Backend.until("the mine tab's red point", () -> redPoint.getVisibility() == View.VISIBLE);
        // Waits for the shop token to be saved, so that its clearing at sign-out shows the
        // sign-out reached the shop.
        Backend.until("signed in to the shop", () -> youzanToken() != null && !youzanToken().isEmpty());

        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        setting.get().findViewById(R.id.set_tv_logout).performClick();
        // The latest dialog is the sign-out question; its submit confirms and clears the login at
        // once.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertFalse(UserInfoControl.isLogin());
        assertTrue(setting.get().isFinishing());
        setting.pause().stop().destroy(); // the closed page goes, as on a device, before the shop's reply comes
        // Sign-out leaves empty strings, not nulls, for both the shop token and the cookie.
        Backend.until("signed out of the shop", () -> "".equals(youzanToken())
                && "".equals(ManagerFactory.getInstance().getCacheInfoManager().queryValue("SP_YOUZAN_COOKIE_VALUE")));
        // Lets MainActivity's mine tab react to the sign-out before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = ((MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(MainActivity.TAB_MINE).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_not_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_logined).getVisibility());
        // The red point goes once no one is signed in.
        assertEquals(View.GONE, redPoint.getVisibility());
    }

    /**
     * May return null before any shop sign-in, hence the null check in the wait above.
     */
    private static String youzanToken() {
        return ManagerFactory.getInstance().getCacheInfoManager().queryValue("SP_YOUZAN_ACCESS_TOKEN");
    }
}
