/*
 * Exercises the shop tab of MainActivity and the pages it leads to, under Robolectric against a
 * test backend started once for the class. Most tests overwrite a cache key through
 * ManagerFactory's cache manager before opening a page, so what shows comes from the backend and
 * not from an earlier test; one test instead seeds an old cached page to check that it is
 * replaced. Pages are reached the way a user reaches them: tab taps, router links, copied
 * clipboard text and the JD shop service. Backend.opened catches the Intent each one starts, and
 * the activity is then built by hand. Tests that stop the backend restart it in a finally block so
 * the tests after them find it running.
 */
package cn.net.vellazo.world.module.shop.fragment;

import static cn.net.vellazo.world.Finger.frames;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.activity.YouzanWebViewActivity;
import cn.net.vellazo.world.module.mine.mvp.YouzanContacts;
import cn.net.vellazo.world.module.mine.mvp.YouzanPresenter;
import cn.net.vellazo.world.module.newsearch.activity.kt.ShopSearchActivity;
import cn.net.vellazo.world.module.post.pop.TaoBaoKeDiscountsDialog;
import cn.net.vellazo.world.module.shop.activity.ShopJdListActivity;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.webview.PublicWebViewActivity;
import cn.net.vellazo.world.module.webview.ShopWebViewActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.router.JdShopService;
import cn.net.vellazo.world.utils.RouterUtils;

import cn.google.zxing.activity.CaptureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The shop tab's goods lists against the backend stand-in: 精选 shows its banner, loads more without repeats and, started again
 * (its cached page shown, then the next asked), lists each goods once; 猜你喜欢 lists goods on its first open (nothing
 * cached) and a row opens the shop web view on its goods; the Youzan list comes in the order asked and
 * loading more adds no goods twice. The tab's search bar, 教程, cart and scan open their pages by a touch at their
 * place (the cart's with one title bar, the web page right under it); the 有赞 page shows its goods under the banner and sort tabs, and a drag up folds the banner away, a goods card then
 * whole under the sort tabs and opened by a touch, a card with an old price showing it and not the badge. A copied Taobao code the stand-in knows shows its goods, whose 查看优惠
 * opens their page; an unknown one shows 猜你想找. The category and JD lists, opened by their links, show their goods to the
 * screen's end after a load error's 重试, and a JD card opens its item page; a JD list's link asking price desc or asc lists its goods in that order.
 * Opening a JD shop opens the promotion link the server gives, or its coupon link when that request fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class ShopGoodsListsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void chosenLoadsMoreWithoutRepeatsAndListsEachOnceWhenStartedAgain() {
        // Overwrites any 精选 page cached by an earlier test, so the first start below loads from
        // the backend.
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("sp_main_shop_list0", "");
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005011");
        // Two passes: the first with nothing cached, the second over the page the first pass left
        // behind. Each must end with the same three titles.
        for (int start = 0; start < 2; start++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager tabs = main.findViewById(R.id.vp_main);
            // Item 2 of the main pager is the shop tab, which is why getItem(2) is cast to
            // MainShopFragment.
            tabs.setCurrentItem(2);
            MainShopFragment shop = (MainShopFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(2);
            // Waits for three channels with 精选 first, since item 0 is read as the 精选 fragment
            // next.
            Backend.until("the shop's channels", () -> shop.mainShopAdapter.getCount() == 3 && "精选".equals(shop.mainShopAdapter.getPageTitle(0)));
            shop.vpMainShop.setCurrentItem(0);
            MainShopTaobaoKeFragment chosen = (MainShopTaobaoKeFragment) shop.mainShopAdapter.getItem(0);
            // At least 3 rather than exactly 3, because more pages may still be on their way; the
            // exact list is checked after the last page.
            Backend.until("精选's goods", () -> chosen.mShopAdapter != null && chosen.mShopAdapter.getItemCount() >= 3);
            Backend.until("精选's banner", () -> chosen.mBannerAdapter.getItemCount() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            // After the looper idles, a banner child with nonzero height shows its pictures were
            // laid out.
            assertTrue(((ViewGroup) chosen.getView().findViewById(R.id.mBanner)).getChildAt(0).getHeight() > 0); // its pictures
            // at the list's end, as long as it loads more
            Backend.until("精选's last page", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return chosen.mSmartRefreshLayout.getState() == RefreshState.None && !chosen.mSmartRefreshLayout.autoLoadMore();
            });
            List<String> titles = new ArrayList<>();
            for (ShopBean goods : chosen.mShopAdapter.getList()) titles.add(goods.getTitle());
            // An exact check of order and length: a goods repeated from a later page, or from the
            // cache plus the network, would make the list longer than three.
            assertEquals(Arrays.asList("机械键盘", "无线鼠标", "游戏手柄"), titles);
        }
    }

    @Test
    public void chosenOpenedOverAnOldCachedPageShowsTheGoodsItGetsNow() {
        // Seeds a one-item page, so a count of 1 would mean the cached page is still showing.
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("sp_main_shop_list0", "[{\"num_iid\": 900103, \"title\": \"游戏手柄\", \"zk_final_price\": \"89.00\"}]");
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(2).getCustomView()); // 商城
        MainShopFragment shop = (MainShopFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(2);
        Backend.until("the shop's channels", () -> shop.mainShopAdapter.getCount() == 3 && "精选".equals(shop.mainShopAdapter.getPageTitle(0)));
        MainShopTaobaoKeFragment chosen = (MainShopTaobaoKeFragment) shop.mainShopAdapter.getItem(0);
        // Exactly 3 proves the backend's goods replaced the single cached item.
        Backend.until("精选's goods as they are now, not the cached page", () -> chosen.mShopAdapter != null && chosen.mShopAdapter.getItemCount() == 3);
    }

    @Test
    public void youLikeListsGoodsOnFirstOpenAndOpensOne() throws Exception {
        // Overwrites this fragment's cached list, so its first open has to fetch.
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("SP_TAOBAOKE_YOU_LIKE_LIST_DATA", "");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        // A bare FragmentActivity hosts the fragment. The app theme is set before setup so the
        // fragment's views inflate with the app's attributes.
        host.setup();
        MainShopTaobaoKeYouLikeFragment fragment = new MainShopTaobaoKeYouLikeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.until("goods listed", () -> fragment.mShopAdapter.getItemCount() == 3);
        // Equal heights mean the refresh layout fills the fragment's view, with no footer or
        // spinner left under it.
        assertEquals("the list has the page, no idle spinner or bar under it", fragment.getView().getHeight(), fragment.mSmartRefreshLayout.getHeight());

        // row settles and lays out the list first, so position 0 has a view to click.
        Intent opened = Backend.opened(row(fragment.mRecyclerView, 0)::performClick);
        assertEquals(ShopWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.shop.example/detail/101", opened.getStringExtra("url"));
        // The goods also travels whole as a Parcelable under shopBean.
        assertEquals("机械键盘", ((ShopBean) opened.getParcelableExtra("shopBean")).getTitle());
    }

    @Test
    public void youzanPagesComeInTheOrderAskedWithoutRepeats() {
        // Backend.View supplies the view interface, and its callbacks can be awaited by name, so
        // the presenter runs with no screen.
        Backend.View<YouzanContacts.IView> shop = new Backend.View<>(YouzanContacts.IView.class);
        YouzanPresenter presenter = new YouzanPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(shop.view);
        // The first request (false) asks price:asc; its reply comes through onOkGetShopList.
        presenter.getShopList(false, "price:asc");
        assertEquals(Arrays.asList("星球马克杯", "星球帆布包", "星球周边T恤"), titles(shop.<YouzanListBean>await("onOkGetShopList")));
        // true asks the next page, whose reply comes through onLoadSuccess. It must be empty, so
        // no goods from the first page come back.
        presenter.getShopList(true, "price:asc");
        assertEquals(new ArrayList<>(), titles(shop.<BaseResponse<YouzanListBean>>await("onLoadSuccess").getResult()));
    }

    @Test
    public void shopTabControlsOpenTheirPagesByTouch() throws Exception {
        MainShopFragment shop = youzanTab("13700005021");
        View page = shop.getView();
        assertEquals(ShopSearchActivity.class.getName(), Backend.opened(() -> tap(page.findViewById(R.id.rl_search))).getComponent().getClassName());
        Intent course = Backend.opened(() -> tap(page.findViewById(R.id.mTipsTv)));
        assertEquals(PublicWebViewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("https://activity.example/course.html", course.getStringExtra("url"));
        Intent cart = Backend.opened(() -> tap(page.findViewById(R.id.iv_main_publish)));
        assertEquals(YouzanWebViewActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(cart.getStringExtra("url").contains("/wsctrade/cart"));
        // The cart page is built from its Intent so its layout can be checked: the web view's top
        // must equal the bar's bottom.
        YouzanWebViewActivity cartPage = Robolectric.buildActivity(YouzanWebViewActivity.class, cart).setup().get();
        Finger.assertPictured(cartPage.findViewById(R.id.iv_left1));
        View bar = cartPage.findViewById(R.id.nav_title1);
        assertEquals("one title bar, the web page right under it", top(bar) + bar.getHeight(), top(cartPage.findViewById(R.id.view)));
        tap(cartPage.findViewById(R.id.iv_left1));
        assertTrue("back closes the cart", cartPage.isFinishing());
        Finger.assertPictured(page.findViewById(R.id.iv_scan));
        assertEquals(CaptureActivity.class.getName(), Backend.opened(() -> tap(page.findViewById(R.id.iv_scan))).getComponent().getClassName());
    }

    @Test
    public void youzanListsItsGoodsUnderTheBannerAndADragCollapsesTheBanner() throws Exception {
        YouzanFragment youzan = (YouzanFragment) youzanTab("13700005022").mainShopAdapter.getItem(2);
        // nextPage 2 means the presenter's requested page arrived, not just a cached list, so the
        // layout checked below shows loaded goods.
        Backend.until("有赞's goods", () -> youzan.rvProductsList.getAdapter().getItemCount() == 3 && nextPage(youzan) == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // bottom is the fragment view's lower edge in window coordinates; each part checked next
        // must start above it.
        int bottom = top(youzan.getView()) + youzan.getView().getHeight();
        assertTrue(youzan.bannerYouzan.isShown() && youzan.bannerYouzan.getHeight() > 0);
        assertTrue(youzan.llProductOrder.isShown() && top(youzan.llProductOrder) >= top(youzan.bannerYouzan) + youzan.bannerYouzan.getHeight()
                && top(youzan.llProductOrder) + youzan.llProductOrder.getHeight() <= bottom);
        assertTrue(top(youzan.rvProductsList) >= top(youzan.llProductOrder) + youzan.llProductOrder.getHeight() && top(youzan.rvProductsList) < bottom);
        assertTrue(youzan.rvProductsList.getHeight() > 0 && youzan.rvProductsList.getChildCount() > 0);

        // a finger drags the goods up from the middle of their part on the page
        View list = youzan.rvProductsList;
        // The finger starts half way between the list's top and the page bottom, centred across
        // the list.
        float x = list.getWidth() / 2f, y = (top(list) + bottom) / 2f;
        long down = SystemClock.uptimeMillis();
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 px, 16 ms apart, drag the finger 300 px up; the up event lands at that
        // same point.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 300, 0));
        // One second lets any fling and the app bar come to rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(youzan.appbarYouzan.getTotalScrollRange() > 0);
        // An app bar top of minus its full scroll range means the banner is fully folded; a range
        // of 400 puts the top at -400.
        assertEquals(-youzan.appbarYouzan.getTotalScrollRange(), youzan.appbarYouzan.getTop());
        // With the banner folded, the sort tabs sit at the fragment's top.
        assertEquals(top(youzan.getView()), top(youzan.llProductOrder));
        // the banner folded away, a goods card lies whole under the sort tabs, and a touch on it opens its goods
        View card = null;
        // Takes the first child that Finger.shownWhole accepts and skips cards cut off at the
        // edges.
        for (int i = 0; card == null && i < youzan.rvProductsList.getChildCount(); i++) {
            if (Finger.shownWhole(youzan.rvProductsList.getChildAt(i))) card = youzan.rvProductsList.getChildAt(i);
        }
        // Copied into an effectively final local so the lambda can use it.
        View whole = card;
        assertTrue(whole != null);
        assertEquals(YouzanWebViewActivity.class.getName(), Backend.opened(() -> tap(whole)).getComponent().getClassName());
    }

    @Test
    public void youzanGoodsWithAnOldPriceShowItWithoutTheBadge() {
        YouzanFragment youzan = (YouzanFragment) youzanTab("13700005024").mainShopAdapter.getItem(2);
        Backend.until("有赞's goods", () -> youzan.rvProductsList.getAdapter().getItemCount() == 3 && nextPage(youzan) == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The first card's goods has an old price, so its origin price must be visible and the
        // badge hidden.
        View card = youzan.rvProductsList.getChildAt(0);
        assertEquals("the old price, not the badge", Arrays.asList(true, false),
                Arrays.asList(card.findViewById(R.id.tv_origin_price).isShown(), card.findViewById(R.id.iv_gfan_price).isShown()));
    }

    @Test
    public void youzanLoadingMoreThatFailsStopsItsSpinner() throws Exception {
        YouzanFragment youzan = (YouzanFragment) youzanTab("13700005023").mainShopAdapter.getItem(2);
        Backend.until("有赞's goods", () -> youzan.rvProductsList.getAdapter().getItemCount() == 3 && nextPage(youzan) == 2);
        // Toasts are counted before the failure, so only a toast that comes after it counts.
        int toasts = ShadowToast.shownToastCount();
        // With the backend stopped, loading more fails. The finally block restarts it for the
        // tests that follow and for the class teardown.
        Backend.stop();
        try {
            Finger.pullUp(youzan.getView(), youzan.rvProductsList);
            // Done when a new toast has shown and the refresh layout is back to None, so its
            // spinner has stopped.
            Finger.until("the failed load ends", () -> ShadowToast.shownToastCount() > toasts && youzan.refreshLayout.getState() == RefreshState.None);
        } finally {
            Backend.start();
        }
    }

    @Test
    public void aCopiedTaobaoCodeShowsItsGoodsAndAnUnknownOneASearch() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005031");
        // The code is already on the clipboard when MainActivity starts, and the dialog is
        // expected from that start.
        copy("【机械键盘】￥Kb7Qx2Lm9￥ 打开淘宝");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog goods = codeDialog();
        // Price, Taobao price, coupon and diamond reward, read from the dialog's four fields in
        // that order.
        assertEquals(Arrays.asList("¥179.00", "淘宝价¥199.00", "20元", "返18金钻"), Arrays.asList(text(goods, R.id.tv_price),
                text(goods, R.id.tv_origin_price), text(goods, R.id.tv_quan), text(goods, R.id.tv_diamond)));
        Intent opened = Backend.opened(() -> tap(goods.findViewById(R.id.mTklDiscountsTv)));
        assertEquals(ShopWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The goods page's URL carries the goods id 900101.
        assertTrue(opened.getStringExtra("url").contains("num_iid=900101"));

        copy("【不知道】￥Zq9Yw8Xv7￥");
        // Pausing and resuming MainActivity brings up a dialog for the new clipboard code, one the
        // backend does not know.
        main.pause().resume();
        // codeDialog keeps the last TaoBaoKeDiscountsDialog still showing, which is the one for
        // the second code.
        assertEquals("猜你想找", text(codeDialog(), R.id.mTitleTv));
    }

    @Test
    public void goodsListsShowTheirGoodsToTheScreensEndAfterARetryAndAJdCardOpensItsPage() throws Exception {
        View card = null;
        // The same steps run first for the category list, then for the JD list; each link picks
        // its activity through the router.
        for (String link : new String[]{"gfan://app?page=shop_list&categoryId=7&title=数码", "gfan://app?page=jd_commodity_list&eliteId=7&title=京东"}) {
            // Each list caches under its own key ending in id 7; it is overwritten so a cached
            // page cannot hide the error.
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(link.contains("jd") ? "sp_main_shop_jd_list7" : "sp_main_shop_list7", "");
            Backend.signIn(RuntimeEnvironment.getApplication(), "13700005041");
            // The backend is stopped before the page opens, so its first load fails and shows the
            // error band.
            Backend.stop();
            Intent intent = Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage(link));
            Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            View band = page.findViewById(R.id.low_cover), list = page.findViewById(R.id.smart_refresh_layout);
            Backend.until("the load error", () -> band.findViewById(R.id.netErrorView).isShown());
            Backend.start();
            // Once the backend is restarted, the test signs in again before tapping 重试.
            Backend.signIn(RuntimeEnvironment.getApplication(), "13700005041");
            tap(band.findViewById(R.id.retryBtn));
            RecyclerView goods = page.findViewById(R.id.recycler_view);
            Backend.until("the goods", () -> goods.getAdapter().getItemCount() == 3);
            frames(page.getWindow().getDecorView(), 500);
            assertEquals(View.GONE, band.getVisibility());
            View screen = page.findViewById(android.R.id.content);
            // The list's bottom must equal the content's bottom, so with the band gone the list
            // runs to the screen's end.
            assertEquals(top(screen) + screen.getHeight(), top(list) + list.getHeight());
            // Each pass overwrites card, so only the JD list's first card is left for the tap
            // below.
            card = goods.getChildAt(0);
        }
        View jd = card;
        assertTrue(Finger.shownWhole(jd));
        Intent opened = Backend.opened(() -> tap(jd));
        assertEquals(PublicWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.shop.example/item/101", opened.getStringExtra("url"));
    }

    @Test
    public void aJdListOpenedByALinkListsItsGoodsInThePriceOrderItAsks() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005051");
        // Each pair holds the sort asked in the link and the three prices expected in that order,
        // in the bracketed form that List.toString gives.
        for (String[] asked : new String[][]{{"desc", "[京东价¥199.00, 京东价¥159.00, 京东价¥89.00]"}, {"asc", "[京东价¥89.00, 京东价¥159.00, 京东价¥199.00]"}}) {
            // Overwritten on each pass, so the asc pass cannot show the desc page cached before
            // it.
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("sp_main_shop_jd_list61", "");
            Intent intent = Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=jd_commodity_list&eliteId=61&sort=" + asked[0] + "&sortName=price&title=京东"));
            Activity page = Robolectric.buildActivity(ShopJdListActivity.class, intent).setup().get();
            RecyclerView goods = page.findViewById(R.id.recycler_view);
            Backend.until("the goods", () -> goods.getAdapter().getItemCount() == 3);
            frames(page.getWindow().getDecorView(), 500);
            List<String> prices = new ArrayList<>();
            // Reads positions 0 to 2 in list order, after the frames above have laid them out.
            for (int i = 0; i < 3; i++) prices.add(((TextView) goods.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_origin_price)).getText().toString());
            assertEquals(asked[1], prices.toString());
        }
    }

    @Test
    public void openingAJdShopOpensThePromotionLinkTheServerGives() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005061");
        Intent opened = jdShopOpened();
        assertEquals(PublicWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://union-click.jd.example/101", opened.getStringExtra("url"));
    }

    @Test
    public void openingAJdShopWhoseLinkRequestFailsOpensItsCouponLink() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005062");
        // With the backend down, the promotion-link request fails, and the coupon link given to
        // openJdShop is opened instead.
        Backend.stop();
        try {
            assertEquals("https://coupon.jd.example/7", jdShopOpened().getStringExtra("url"));
        } finally {
            Backend.start();
        }
    }

    /** The page that opening a JD shop (coupon link https://coupon.jd.example/7, goods 101) over a screen starts, its loading dialog closed. */
    private static Intent jdShopOpened() throws InterruptedException {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        // A themed FragmentActivity is set up as the screen the JD shop opens over.
        host.setup();
        return Backend.opened(() -> {
            ARouter.getInstance().navigation(JdShopService.class).openJdShop("https://coupon.jd.example/7", "101");
            // Polls 100 ms at a time until the latest dialog no longer shows, so the Intent caught
            // is the one started after the request ended.
            Backend.until("the loading dialog closed", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return !ShadowDialog.getLatestDialog().isShowing();
            });
        });
    }

    private static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip with no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** The dialog a copied code showed last, once one shows. */
    private static Dialog codeDialog() {
        // A one-element array lets the lambda store the dialog it finds.
        Dialog[] shown = new Dialog[1];
        Backend.until("the code's dialog", () -> {
            // Keeps the last matching dialog that is still showing.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof TaoBaoKeDiscountsDialog && d.isShowing()) shown[0] = d;
            return shown[0] != null;
        });
        return shown[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The shop tab of a signed-in MainActivity once its channels came (none cached), 有赞 chosen by a touch at its tab. */
    private static MainShopFragment youzanTab(String phone) {
        // Overwrites the cached shop channels, so the three channels come from the backend.
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("SP_SHOP_NAVIGATION_DATA", "");
        Backend.signIn(RuntimeEnvironment.getApplication(), phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(2).getCustomView()); // 商城
        MainShopFragment shop = (MainShopFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(2);
        // 有赞 must be channel 2, the page this helper goes on to pick.
        Backend.until("the shop's channels", () -> shop.mainShopAdapter.getCount() == 3 && "有赞".equals(shop.mainShopAdapter.getPageTitle(2)));
        frames(screen, 1000);
        // Frames run before and after the tap so the tabs can settle; the assert confirms the
        // pager moved.
        tap(shop.xtabRoot.getTabAt(2).getView());
        frames(screen, 1000);
        assertEquals(2, shop.vpMainShop.getCurrentItem());
        return shop;
    }

    /** The page the Youzan presenter asks next: 2 once the page it asked for came (a cached list comes at once and moves nothing). */
    private static int nextPage(YouzanFragment youzan) {
        try {
            // mPageIndex is private in RxLoadPresenter, so it is read by reflection from the
            // fragment's presenter.
            Field page = BaseMvp.RxLoadPresenter.class.getDeclaredField("mPageIndex");
            page.setAccessible(true);
            return page.getInt(youzan.mPresenter);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static int top(View view) {
        int[] at = new int[2];
        // Index 1 of the location array holds the view's y position in the window.
        view.getLocationInWindow(at);
        return at[1];
    }

    private static List<String> titles(YouzanListBean goods) {
        List<String> out = new ArrayList<>();
        for (YouzanListBean.ProductListBean.ItemsBean item : goods.getProductList().getItems()) out.add(item.getTitle());
        return out;
    }

    private static View row(RecyclerView list, int position) {
        // Runs pending main-thread work, then lays the list out at 720x1280 so findViewByPosition
        // has a view to return.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
