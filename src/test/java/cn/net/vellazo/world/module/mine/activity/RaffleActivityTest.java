/*
 * Opens the raffle page through its page link, using ARouter with the class utilities and the init
 * shadowed, against a backend shared by the class. The test signs in, waits for the adapter to
 * hold the events, and checks each row's time or state text and that the row is fully shown. A
 * touch on the first event must start a page carrying that event's url.
 */
package cn.net.vellazo.world.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.utils.RouterUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The GF raffle list (抽奖), opened by its page link from a signed-in MainActivity: the lottery events, each whole with its
 * name and its end time or state; a touch on an event opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class RaffleActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsTheEventsAndATouchOpensOne() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), "13749000063");
        // MainActivity is set up for the signed-in user before the page link is routed.
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingScreensTest.readyToRoute();
        RaffleActivity page = Robolectric.buildActivity(RaffleActivity.class,
                Backend.opened(() -> RouterUtils.getInstance().intentNoEncryptionPage("gfan://app?page=raffle_activity"))).setup().get();
        Backend.until("the events", () -> page.mAdapter.getData().size() == 3);
        // Each pair gives an event name and the exact text its time field must show: an end time,
        // or a state for events no longer open.
        String[][] events = {{"金钻抽奖：游戏手柄", "2030-06-30 20:00 截止"}, {"新年红包抽奖", "开奖中"}, {"签到满月抽奖：蓝牙耳机", "已开奖"}};
        for (String[] event : events) {
            // Finger.row finds the list row that carries the event's name; null fails the
            // assertion below.
            View row = Finger.row(page.mRecyclerView, event[0]);
            assertNotNull(event[0], row);
            assertEquals(event[1], ((TextView) row.findViewById(R.id.raffle_item_tv_time)).getText().toString());
            assertTrue(event[0] + " whole", Finger.shownWhole(row));
        }

        // Routing again right after the page opened needs the double-tap window to pass first.
        SettingScreensTest.readyToRoute();
        View open = Finger.row(page.mRecyclerView, "金钻抽奖：游戏手柄");
        // The event's page is expected under the intent extra "url".
        assertEquals("https://h5.app.example/lottery/3", Backend.opened(() -> Finger.tap(open)).getStringExtra("url"));
    }
}
