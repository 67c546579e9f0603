/*
 * Checks how topics are pinned to and unpinned from a circle's topic list. A circle is made
 * through another test's helper, and a topic through CreateTopicActivityTest. Each name is then
 * picked in TopicSearchActivity, whose result intent is handed back to the list with
 * receiveResult. The settings list, opened from the nav bar's right icon, removes a topic after
 * its confirm dialog. A freshly opened list or a resumed one shows what is left.
 */
package cn.net.vellazo.world.module.circle.activity;

import static cn.net.vellazo.world.Finger.assertShowsRows;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.topic.activity.CreateTopicActivity;
import cn.net.vellazo.world.module.topic.activity.CreateTopicActivityTest;
import cn.net.vellazo.world.module.topic.activity.TopicSearchActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The topics pinned to a circle against the backend stand-in, by touches where the views lie: two,
 * one of them made without a cover, are pinned from the list's add row through the topic search,
 * the list shows both, and its settings list unpins one by its remove button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class TopicListActivityTest {

    @BeforeClass
    public static void startBackend() {
        // One Backend serves both tests; each signs in its own number and makes its own circle.
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** ARouter pointed at this test's application, ButterKnife's clicks on, the last route 500 ms ago. */
    @Before
    public void readyToRoute() throws Exception {
        // Runs before each test, since both open screens by taps (the add row, the nav icon) that
        // route.
        SettingScreensTest.readyToRoute();
    }

    /** The circle's pinned topics as the interaction page opens them (the topic module's id is the one the circle's page read). */
    private static TopicListActivity topics(Context ctx, int circleId) {
        // topicModuleId is given the circle id as well; the list is opened with both extras.
        Intent intent = new Intent(ctx, TopicListActivity.class).putExtra("circleId", circleId).putExtra("topicModuleId", circleId);
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class, intent).setup().get();
        // The loading view going GONE marks the end of the first load. Callers read rows right
        // after this returns, so returning earlier could show an empty adapter.
        Backend.until("topics", () -> list.mLoadViewNl.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void twoTopicsArePinnedListedAndOneUnpinnedByTouch() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003021");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "话题圈");
        // The topic screen must finish before any search, so that its topic is saved by then.
        CreateTopicActivity made = CreateTopicActivityTest.create();
        Backend.until("made", made::isFinishing);
        TopicListActivity list = topics(ctx, circleId);
        for (String name : new String[]{"折叠屏", "长续航"}) {
            // Backend.opened runs the tap and returns the intent it started, and the search screen
            // is built from that intent.
            Intent search = Backend.opened(() -> tap(list.addTopicCLI));
            TopicSearchActivity chooser = Robolectric.buildActivity(TopicSearchActivity.class, search).setup().get();
            CreateTopicActivityTest.chosen(chooser, name);
            assertTrue(chooser.isFinishing());
            // The chooser's result goes back to the list under the same request intent, as a
            // return from the search screen would.
            shadowOf(list).receiveResult(search, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
            // Waits until the last row names the topic just picked. The first pass expects 折叠屏
            // last and the second 長续航 last, so the second pass cannot succeed on the first topic's
            // row alone.
            Backend.until("pinned " + name, () -> list.topicListRV.getAdapter().getItemCount() > 0
                    && name.equals(((TextView) list.topicListRV.getChildAt(list.topicListRV.getAdapter().getItemCount() - 1).findViewById(R.id.leftCenterTV)).getText().toString()));
        }
        assertShowsRows(list.topicListRV);
        // getChildCount counts laid-out rows, so 2 also means that both rows have views, which the
        // loop then checks.
        assertEquals(2, list.topicListRV.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue("topic row " + i, shownWhole(list.topicListRV.getChildAt(i)));

        TopicListOnSetActivity onSet = Robolectric.buildActivity(TopicListOnSetActivity.class, Backend.opened(() -> tap(list.navView.getRightIV()))).setup().get();
        assertShowsRows(onSet.topicListRV);
        View remove = onSet.topicListRV.getChildAt(0).findViewById(R.id.rightMinus);
        assertTrue("移除 shown whole", shownWhole(remove));
        tap(remove);
        // Removal asks for a confirmation in a dialog, and its submit button carries out the
        // unpin.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        // Waits for the settings adapter to drop from 2 rows to 1.
        Backend.until("unpinned", () -> onSet.topicListRV.getAdapter().getItemCount() == 1);
        // A new list is opened rather than the old one read, so the count comes from a fresh load.
        TopicListActivity again = topics(ctx, circleId);
        assertEquals(1, again.topicListRV.getAdapter().getItemCount());
        // The first row, 折叠屏, was removed, so 长续航, pinned second, is what remains.
        assertEquals("长续航", ((TextView) again.topicListRV.getChildAt(0).findViewById(R.id.leftCenterTV)).getText().toString());
    }

    /** The only pinned topic unpinned in the settings list: back on the list, no row is left of it to tap. */
    @Test
    public void theLastTopicUnpinnedLeavesNoRow() throws InterruptedException {
        Context ctx = RuntimeEnvironment.getApplication();
        Backend.signIn(ctx, "13700003862");
        int circleId = CategoryListOnSetActivityTest.newCircle(ctx, "单话题圈");
        Intent intent = new Intent(ctx, TopicListActivity.class).putExtra("circleId", circleId).putExtra("topicModuleId", circleId);
        // The controller is kept so that the list can be paused and resumed around the removal, as
        // leaving for the settings screen and coming back would.
        ActivityController<TopicListActivity> c = Robolectric.buildActivity(TopicListActivity.class, intent).setup();
        TopicListActivity list = c.get();
        Backend.until("topics", () -> list.mLoadViewNl.getVisibility() == View.GONE);
        Intent search = Backend.opened(() -> tap(list.addTopicCLI));
        TopicSearchActivity chooser = Robolectric.buildActivity(TopicSearchActivity.class, search).setup().get();
        CreateTopicActivityTest.chosen(chooser, "折叠屏");
        shadowOf(list).receiveResult(search, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Backend.until("pinned", () -> list.topicListRV.getAdapter().getItemCount() == 1);

        TopicListOnSetActivity onSet = Robolectric.buildActivity(TopicListOnSetActivity.class, Backend.opened(() -> tap(list.navView.getRightIV()))).setup().get();
        // The list is paused while the settings screen removes its only topic.
        c.pause();
        tap(onSet.topicListRV.getChildAt(0).findViewById(R.id.rightMinus));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        Backend.until("unpinned", () -> onSet.topicListRV.getAdapter().getItemCount() == 0);
        // On resume the list has to notice the removal by itself, since nothing here tells it.
        c.resume();
        // The emptied list must have no row left to tap, not a stale one.
        Backend.until("no row left", () -> list.topicListRV.getAdapter().getItemCount() == 0);
    }
}
