/*
 * Opens GameTagActivity for tag "4" with an Intent and checks what the Backend returns for it. The
 * first test passes position 1 and expects the header labels to be filled and the pager to start
 * on that tab. The second test taps each of the three tabs in turn and waits for that tab's list
 * to hold two known rows. It then drags on the tab strip until the collapsing app bar stops
 * moving, and finally scrolls every expected row into view to check that none stays hidden under
 * the pinned tabs.
 */
package cn.net.vellazo.world.module.gameTag.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tag's page through the stand-in: the routed tag's name, description and counts (its games are
 * those that carry it), on the routed tab of posts, games and guilds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowARouterClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class GameTagActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheTagOnTheRoutedTab() {
        // The position extra 1 selects the second tab at start, which is titled 游戏 below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameTagActivity.class)
                .putExtra("tagId", "4").putExtra("position", 1);
        GameTagActivity activity = Robolectric.buildActivity(GameTagActivity.class, intent).setup().get();
        // Only the title is awaited; the other labels are asserted without waiting, so they must
        // already be filled once the title shows.
        Backend.until("tag shown", () -> "策略".equals(activity.titleTv.getText().toString()));
        assertEquals("运筹帷幄", activity.descTv.getText().toString());
        assertEquals("2款游戏", activity.gameNumTv.getText().toString());
        assertEquals("2个公会", activity.unionNumTv.getText().toString());
        assertEquals("2个动态", activity.dtNumTv.getText().toString());
        assertEquals("游戏", activity.viewPager.getAdapter().getPageTitle(1).toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void eachTabShowsWholeRowsUnderAnAppBarThatCollapses() {
        // No position extra here, so the pager starts at its default item; the loop below taps
        // every tab, including the first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameTagActivity.class).putExtra("tagId", "4");
        GameTagActivity activity = Robolectric.buildActivity(GameTagActivity.class, intent).setup().get();
        Backend.until("tag shown", () -> "策略".equals(activity.titleTv.getText().toString()));
        // rows[tab] holds two texts expected in that tab's list, in tab order, so rows[1] belongs
        // to the 游戏 tab.
        String[][] rows = {{"开荒攻略", "阵容推荐"}, {"星河", "远航"}, {"星河远征团", "策略研究社"}};
        for (int tab = 0; tab < 3; tab++) {
            // The tab layout's first child is the strip holding one view per tab, so its child at
            // index tab is that tab's view.
            View tabView = ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(tab);
            // Frames before the tap let the previous tab's animations finish first.
            Finger.frames(tabView.getRootView(), 500);
            Finger.tap(tabView);
            Finger.frames(tabView.getRootView(), 1000); // the pager slides to the tab's page
            assertEquals(tab, activity.viewPager.getCurrentItem());
            // The tab's fragment is taken from the pager adapter, and its view already exists once
            // the pager has slid to it.
            RecyclerView list = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
            String[] words = rows[tab];
            // words is copied into a local variable because the lambda can only capture
            // effectively final values.
            Backend.until("the rows of tab " + tab, () -> Finger.row(list, words[0]) != null && Finger.row(list, words[1]) != null);
            // The loop stops once a drag leaves the app bar's top unchanged, or after 20 drags.
            // For example, tops of 0, -100, -200, -250 and -250 end it after the fifth read.
            // Starting last at 1 makes the first pass always drag from a top of 0.
            for (int last = 1, i = 0; i < 20 && activity.newTopicAppBar.getTop() != last; i++) { // drags up on the pinned tabs fold the header away
                last = activity.newTopicAppBar.getTop();
                Finger.drag(tabView, -100);
            }
            // Only requires that the header is no longer wholly on screen, not that it has
            // scrolled fully away.
            assertFalse("the header folded away", Finger.shownWhole(activity.headerIv));
            assertTrue("the tabs stay", Finger.shownWhole(tabView));
            // Each expected row is scrolled to and must lie whole on screen below the pinned tabs,
            // not under them.
            for (String word : words) {
                View row = Finger.row(list, word);
                Finger.scrollTo(row);
                assertTrue(word, Finger.shownWhole(row));
            }
        }
    }
}
