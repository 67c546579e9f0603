package cn.net.vellazo.world.module.shop.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.mvp.YouzanContacts;
import cn.net.vellazo.world.module.mine.mvp.YouzanPresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.webview.ShopWebViewActivity;

import com.scwang.smart.refresh.layout.constant.RefreshState;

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

/**
 * The shop tab's goods lists against the backend stand-in: 精选 loads more without repeats and, started again
 * (its cached page shown, then the next asked), lists each goods once; 猜你喜欢 lists goods on its first open (nothing
 * cached) and a row opens the shop web view on its goods; the Youzan list comes in the order asked and
 * loading more adds no goods twice.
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
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("sp_main_shop_list0", "");
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700005011");
        for (int start = 0; start < 2; start++) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager tabs = main.findViewById(R.id.vp_main);
            tabs.setCurrentItem(2);
            MainShopFragment shop = (MainShopFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(2);
            Backend.until("the shop's channels", () -> shop.mainShopAdapter.getCount() == 3 && "精选".equals(shop.mainShopAdapter.getPageTitle(0)));
            shop.vpMainShop.setCurrentItem(0);
            MainShopTaobaoKeFragment chosen = (MainShopTaobaoKeFragment) shop.mainShopAdapter.getItem(0);
            Backend.until("精选's goods", () -> chosen.mShopAdapter != null && chosen.mShopAdapter.getItemCount() >= 3);
            // at the list's end, as long as it loads more
            Backend.until("精选's last page", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return chosen.mSmartRefreshLayout.getState() == RefreshState.None && !chosen.mSmartRefreshLayout.autoLoadMore();
            });
            List<String> titles = new ArrayList<>();
            for (ShopBean goods : chosen.mShopAdapter.getList()) titles.add(goods.getTitle());
            assertEquals(Arrays.asList("机械键盘", "无线鼠标", "游戏手柄"), titles);
        }
    }

    @Test
    public void youLikeListsGoodsOnFirstOpenAndOpensOne() throws Exception {
        ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate("SP_TAOBAOKE_YOU_LIKE_LIST_DATA", "");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        MainShopTaobaoKeYouLikeFragment fragment = new MainShopTaobaoKeYouLikeFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.until("goods listed", () -> fragment.mShopAdapter.getItemCount() == 3);

        Intent opened = Backend.opened(row(fragment.mRecyclerView, 0)::performClick);
        assertEquals(ShopWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.shop.example/detail/101", opened.getStringExtra("url"));
        assertEquals("机械键盘", ((ShopBean) opened.getParcelableExtra("shopBean")).getTitle());
    }

    @Test
    public void youzanPagesComeInTheOrderAskedWithoutRepeats() {
        Backend.View<YouzanContacts.IView> shop = new Backend.View<>(YouzanContacts.IView.class);
        YouzanPresenter presenter = new YouzanPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(shop.view);
        presenter.getShopList(false, "price:asc");
        assertEquals(Arrays.asList("星球马克杯", "星球帆布包", "星球周边T恤"), titles(shop.<YouzanListBean>await("onOkGetShopList")));
        presenter.getShopList(true, "price:asc");
        assertEquals(new ArrayList<>(), titles(shop.<BaseResponse<YouzanListBean>>await("onLoadSuccess").getResult()));
    }

    private static List<String> titles(YouzanListBean goods) {
        List<String> out = new ArrayList<>();
        for (YouzanListBean.ProductListBean.ItemsBean item : goods.getProductList().getItems()) out.add(item.getTitle());
        return out;
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
