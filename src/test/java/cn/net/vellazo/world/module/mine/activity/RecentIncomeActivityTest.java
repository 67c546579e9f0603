/*
 * Checks the seven-day income chart, reached through its page link. The test makes today's two
 * gains through the backend: an exchange, and a gold receipt for an order through OrderPresenter.
 * It then opens the page and waits until the chart is visible and its last day's value reads 900.
 * Drawing the chart onto a Canvas that records drawText calls yields every label in order. These
 * are compared with a date and value for each of the six days before today, then 今天 and 900.
 */
package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.mvp.OrderContacts;
import cn.net.vellazo.world.module.mine.mvp.OrderPresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.RouterUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Recent income (近七日收益), opened by its page link from a signed-in MainActivity: the chart of the jewels the user
 * gained on each of the last 7 days, each day under its date (today under 今天).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class RecentIncomeActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** Today's two gains (a G-coin exchange of 300 jewels, an order's 600) are today's 900; the six days before gained nothing. */
    @Test
    public void chartsTheGainsOfEachOfTheLastSevenDays() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13749000061");
        // First of today's two gains.
        Backend.withdraw(ctx, 30);
        Backend.View<OrderContacts.IView> orders = new Backend.View<>(OrderContacts.IView.class);
        OrderPresenter collect = new OrderPresenter(ctx);
        collect.attachView(orders.view);
        Map<String, Object> order = new HashMap<>();
        order.put("id", 1013);
        order.put("orderSource", 1);
        // Second gain: order 1013 from source 1, collected through the presenter. Waiting for
        // onOkReceiveGold makes sure it is stored before the chart is read.
        collect.receiveGold(order, 1013);
        orders.await("onOkReceiveGold");

        Robolectric.buildActivity(MainActivity.class).setup();
        SettingScreensTest.readyToRoute();
        RecentIncomeActivity page = Robolectric.buildActivity(RecentIncomeActivity.class,
                Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=recent_income"))).setup().get();
        // data1 holds one value per day, oldest first, so index 6 is today.
        Backend.until("the chart", () -> page.chartLl.getVisibility() == View.VISIBLE && "900".equals(page.data1[6]));
        assertTrue("the chart shows", page.mChartView.isShown() && page.mChartView.getHeight() > 0);
        List<String> drawn = new ArrayList<>();
        // The overridden drawText records each label's text instead of drawing it. The bitmap only
        // gives the Canvas the chart's size.
        page.mChartView.draw(new Canvas(Bitmap.createBitmap(page.mChartView.getWidth(), page.mChartView.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        List<String> expected = new ArrayList<>();
        // Counts from six days back down to one. Each day adds its MM-dd date and then its value
        // "0"; 86400000 ms is one day.
        for (int daysAgo = 6; daysAgo > 0; daysAgo--) {
            expected.add(new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
            expected.add("0");
        }
        expected.add("今天");
        expected.add("900");
        // The chart must draw exactly a label and then a value for each day, oldest first, with no
        // other text.
        assertEquals(expected, drawn);
    }
}
