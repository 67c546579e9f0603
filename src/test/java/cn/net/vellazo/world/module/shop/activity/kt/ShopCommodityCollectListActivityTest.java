/*
 * Checks the collected-goods list of a signed-in user under Robolectric, against the test backend
 * that runs for the whole class. Three goods load and the list sits directly under the nav bar. A
 * row click opens ShopWebViewActivity with that goods' detail URL. Then manage mode is switched on
 * from the bar's right text, the second row is picked and deleted, and a newly built activity
 * lists the two that remain. The row helper settles the main looper and forces a 720x1280 layout,
 * so the layout manager has a view for the position asked.
 */
package cn.net.vellazo.world.module.shop.activity.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.webview.ShopWebViewActivity;
import cn.net.vellazo.world.widget.header.NavView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The collected goods against the backend stand-in: listed, a row opens the shop web view on its goods,
 * right under the bar once loaded, one picked in manage mode and deleted, and the list opened again shows the rest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class ShopCommodityCollectListActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void deletedGoodsStayDeleted() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13700003004");
        ShopCommodityCollectListActivity activity = Robolectric.buildActivity(ShopCommodityCollectListActivity.class).setup().get();
        // Three goods come back for this user; every later count is measured against it.
        Backend.until("goods listed", () -> activity.getMShopAdapter().getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        View bar = activity.findViewById(R.id.nav_title);
        int[] barAt = new int[2], listAt = new int[2];
        bar.getLocationInWindow(barAt);
        list.getLocationInWindow(listAt);
        // getLocationInWindow puts x at index 0 and y at index 1. The list's top must equal the
        // bar's bottom: a bar at y 50 with height 100 needs the list at y 150.
        assertEquals("a loading band left between the bar and the list", barAt[1] + bar.getHeight(), listAt[1]);
        // Position 1 is the second goods, and the detail URL ends in its id, 102.
        Intent opened = Backend.opened(row(list, 1)::performClick);
        assertEquals(ShopWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.shop.example/detail/102", opened.getStringExtra("url"));
        ((NavView) activity.findViewById(R.id.nav_title)).getRightTv().performClick();
        // In manage mode row 1 is still 无线鼠标, so the click below picks that goods instead of
        // opening it.
        assertTrue(((TextView) row(list, 1).findViewById(R.id.mShopTitleTv)).getText().toString().contains("无线鼠标"));
        row(list, 1).performClick();
        TextView delete = activity.findViewById(R.id.mShopDeleteTv);
        // Delete is enabled only after a row has been picked.
        assertTrue(delete.isEnabled());
        delete.performClick();
        // The adapter count falls to two once the delete comes back.
        Backend.until("deleted", () -> activity.getMShopAdapter().getItemCount() == 2);

        // A new activity loads from the backend again, showing the delete was stored and not only
        // dropped from the adapter. With 无线鼠标 gone, 游戏手柄 moves up to position 1.
        ShopCommodityCollectListActivity again = Robolectric.buildActivity(ShopCommodityCollectListActivity.class).setup().get();
        Backend.until("rest listed", () -> again.getMShopAdapter().getItemCount() == 2);
        RecyclerView rest = again.findViewById(R.id.mRecyclerView);
        assertTrue(((TextView) row(rest, 1).findViewById(R.id.mShopTitleTv)).getText().toString().contains("游戏手柄"));
    }

    private static View row(RecyclerView list, int position) {
        // Runs pending main-thread work, such as adapter updates, before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // findViewByPosition returns null for a position with no laid-out view, which is why the
        // list is measured and laid out just before.
        return list.getLayoutManager().findViewByPosition(position);
    }
}
