package cn.net.vellazo.world.module.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.home.recommend.HomeFeedTest;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.newcircle.NewCircleActivity;
import cn.net.vellazo.world.module.newcircle.mvp.NewCircleContacts;
import cn.net.vellazo.world.module.newcircle.mvp.NewCirclePresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.start.adapter.MainFragAdapter;
import cn.net.vellazo.world.module.webview.PublicWebViewActivity;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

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

/**
 * A little advisory (a post whose page is a web page) against the backend stand-in: a circle's list (two or more post rows
 * whole on a phone screen) opens it (and a link post's outside page, by its picture at its full height), a comment is sent
 * on it and read; on a phone it reads top to bottom; its top bar's 返回 and 分享 lie apart, 返回 taken by a touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class ALittleInfomationActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** The view under the root of this id showing this text. */
    private static View showing(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The circle 摄影 joined, the circles tab's 已加入 opens its page, whose list shows the stand-in's link post and little
     * advisory: a touch at the link post's picture opens its outside page in the web view, at the little advisory its page,
     * where a comment is sent and read.
     */
    @Test
    public void aCirclesListOpensTheLinkPostsPageAndTheLittleAdvisory() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003035");
        Backend.View<NewCircleContacts.IView> join = new Backend.View<>(NewCircleContacts.IView.class);
        NewCirclePresenter joining = new NewCirclePresenter(ctx);
        joining.attachView(join.view);
        Map<String, Object> photography = new HashMap<>();
        photography.put("id", 5);
        joining.addCircle(photography);
        join.await("onSuccessAddCircle");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Finger.tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(MainActivity.TAB_CIRCLE).getCustomView());
        View circlesTab = ((MainFragAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(MainActivity.TAB_CIRCLE).getView();
        Finger.frames(main.getWindow().getDecorView(), 1000); // the tab strip's scroll moves on as it is drawn
        View[] circle = new View[1]; // the joined page loads beside the shown one; touched once it shows them, it has no new post to refresh for
        Finger.until("摄影 among the joined", () -> (circle[0] = showing(circlesTab, R.id.mCircleNameTv, "摄影")) != null);
        Finger.tap(((XTabLayout) circlesTab.findViewById(R.id.mHomeTabLayout)).getTabAt(1).getView());
        Finger.frames(main.getWindow().getDecorView(), 1000); // the pager's page slides in as it is drawn
        SettingScreensTest.readyToRoute();
        Intent opened = Backend.opened(() -> Finger.tap((View) circle[0].getParent()));
        NewCircleActivity page = Robolectric.buildActivity(NewCircleActivity.class, opened).setup().get();
        ViewPager categories = page.findViewById(R.id.view_pager_new_circle);
        Backend.until("its categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() == 1);
        RecyclerView list = ((FragmentPagerAdapter) categories.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        Finger.until("its posts", () -> list.getChildCount() > 0);
        Finger.drag(page.getWindow().getDecorView(), -300); // the circle's header folds away over the list
        Finger.frames(page.getWindow().getDecorView(), 1000);
        int whole = 0;
        for (int i = 0; i < list.getChildCount(); i++) whole += Finger.shownWhole(list.getChildAt(i)) ? 1 : 0;
        assertTrue("two or more post rows whole on the screen: " + whole, whole >= 2);

        View picture = HomeFeedTest.row(list, R.id.circle_nine_general_tv_title, "春季摄影大赛开始报名").findViewById(R.id.circle_style_nine_rl);
        Finger.scrollTo(picture);
        View image = picture.findViewById(R.id.circle_nine_general_iv);
        assertEquals("the link post's picture at its full height", image.getLayoutParams().height, image.getHeight());
        Intent web = Backend.opened(() -> Finger.tap(picture));
        assertEquals(PublicWebViewActivity.class.getName(), web.getComponent().getClassName());
        PublicWebViewActivity outside = Robolectric.buildActivity(PublicWebViewActivity.class, web).create().get();
        // the page loaded as it is made (its resume then asks the loaded page to refresh itself)
        assertEquals("https://news.example/photo-contest", shadowOf((WebView) outside.findViewById(R.id.public_webview)).getLastLoadedUrl());

        View title = HomeFeedTest.row(list, R.id.circle_nine_general_tv_title, "三分钟看懂光圈").findViewById(R.id.circle_nine_general_tv_title);
        Finger.scrollTo(title);
        Intent little = Backend.opened(() -> Finger.tap(title));
        ActivityController<ALittleInfomationActivity> c = Robolectric.buildActivity(ALittleInfomationActivity.class, little).setup();
        ALittleInfomationActivity a = c.get();
        Backend.until("the page", () -> a.flWebView.getChildCount() == 1);
        assertEquals("https://h5.app.example/little?page=aperture", shadowOf((WebView) a.flWebView.getChildAt(0)).getLastLoadedUrl());
        a.editPanelReplyEt.setText("光圈讲得清楚");
        Finger.tap(a.findViewById(R.id.tv_publish));
        Backend.until("the comment sent", () -> a.recyclerView.getChildCount() == 1);
        c.destroy();
        ActivityController<ALittleInfomationActivity> again = Robolectric.buildActivity(ALittleInfomationActivity.class, little).setup();
        Backend.until("the comment read", () -> again.get().recyclerView.getChildCount() == 1);
        Finger.scrollTo(HomeFeedTest.row(again.get().recyclerView, R.id.item_circle_reply_content, "光圈讲得清楚"));
        again.destroy();
    }

    /** Opened by the route a list's embed_url row takes. */
    @Test
    public void readsTopToBottomOnAPhone() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003034");
        int tid = Backend.post(ctx, "小资讯", 0);
        Backend.comment(ctx, tid, "第一条");
        Backend.comment(ctx, tid, "第二条");
        Intent opened = Backend.opened(() -> RouterUtils.getInstance().gotoLettlePage(tid));
        ActivityController<ALittleInfomationActivity> c = Robolectric.buildActivity(ALittleInfomationActivity.class, opened).setup();
        ALittleInfomationActivity a = c.get();
        Backend.until("page and comments", () -> a.flWebView.getChildCount() == 1 && a.recyclerView.getChildCount() == 2);
        View bar = (View) a.editPanelReplyEt.getParent(), page = (View) a.appBarLayout.getParent();
        assertEquals(page.getWidth(), a.flWebView.getWidth()); // the page in the app bar (a web page has no height here)
        PhotoTextDetailActivityTest.collapse(a.appBarLayout);
        PhotoTextDetailActivityTest.readsTopToBottom(a, bar, a.recyclerView);
        View back = a.findViewById(R.id.photo_text_iv_back);
        Finger.assertShownApart(back, a.findViewById(R.id.photo_text_iv_share)); // 返回 and 分享 in the top bar
        SettingScreensTest.clickable();
        Finger.tap(back);
        assertTrue("back closes the page", a.isFinishing());
        c.destroy();
    }

    /**
     * The page failed to load (the stand-in down) shows its error over the page, its comment bar still at the bottom: once
     * the stand-in is back, a comment sent there is shown and the app goes on. (The page's id is a live's chat thread, which
     * keeps its id over the stand-in's restart and takes comments; a post gets a new id.)
     */
    @Test
    public void aCommentSentOnAPageThatFailedToLoadKeepsTheApp() throws Exception {
        Backend.stop();
        Intent opened = Backend.opened(() -> RouterUtils.getInstance().gotoLettlePage(300));
        ActivityController<ALittleInfomationActivity> c = Robolectric.buildActivity(ALittleInfomationActivity.class, opened).setup();
        ALittleInfomationActivity a = c.get();
        try {
            Backend.until("the load error", () -> a.findViewById(R.id.netErrorView).isShown());
        } finally {
            Backend.start();
        }
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700006301");
        a.editPanelReplyEt.setText("页面没打开也能评论");
        Throwable[] uncaught = new Throwable[1]; // on a device an error nothing catches ends the app
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        Finger.tap(a.findViewById(R.id.tv_publish));
        Backend.until("the comment sent", () -> a.recyclerView.getChildCount() == 1);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(uncaught[0]);
        c.destroy();
    }
}
