/*
 * One test opens the shop search page three times through open, and each opening waits for the two
 * hot tags before it returns. The steps depend on their order. The first opening searches 青轴键盘,
 * which stores the word in the commodity history. The second opening touches a hot tag, then that
 * stored history entry. The third opening deletes the history and checks that it is empty both on
 * screen and in SearchRecordUtils.
 */
package cn.net.vellazo.world.module.newsearch.activity.kt;

import static cn.net.vellazo.world.Finger.frames;
import static cn.net.vellazo.world.Finger.row;
import static cn.net.vellazo.world.Finger.scrollTo;
import static cn.net.vellazo.world.Finger.shownWhole;
import static cn.net.vellazo.world.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The shop's search page on a phone screen: a word typed in the input and 搜索 touched opens the shop's results
 * for it and keeps it in the history; the page, which scrolls under its search bar, shows the stand-in's hot tags
 * (a touch opens the tag's page) and the history (a touch searches it again, the delete button empties it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class ShopSearchActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void searchesByTouchAndReachesTheTagsAndHistory() throws Exception {
        // The commodity history starts empty, so later the word searched here is its only history
        // tag.
        SearchRecordUtils.clearCommoditySearchRecord();
        ShopSearchActivity page = open();
        EditText input = page.findViewById(R.id.mSearchContentEt);
        TextView search = page.findViewById(R.id.mSearchTv);
        assertEquals("搜索", search.getText().toString());
        // Both controls must be fully on screen before they are touched.
        assertTrue(shownWhole(input) && shownWhole(search));
        tap(input);
        assertTrue(input.hasFocus());
        input.setText("青轴键盘");
        Intent results = Backend.opened(() -> tap(search));
        assertEquals("青轴键盘", results.getStringExtra("keyword"));
        assertEquals("shop", results.getStringExtra("source"));
        // The search finishes this page, so a new one is opened to reach the tags.
        assertTrue(page.isFinishing());

        page = open();
        View hot = row(page.findViewById(R.id.mSearchHotTagList), "机械键盘");
        assertNotNull("the tag 机械键盘", hot);
        scrollTo(hot);
        View tapped = hot;
        assertEquals("https://h5.shop.example/item/101", Backend.opened(() -> tap(tapped)).getStringExtra("url"));

        // This tag exists only because the first search stored the word.
        View history = row(page.findViewById(R.id.mSearchHistoryTagList), "青轴键盘");
        assertNotNull("the tag 青轴键盘", history);
        scrollTo(history);
        assertEquals("青轴键盘", Backend.opened(() -> tap(history)).getStringExtra("keyword"));

        // A fresh page is opened for the delete step, and it still lists the stored word.
        page = open();
        View delete = page.findViewById(R.id.mSearchHistoryDeleteIv);
        scrollTo(delete);
        tap(delete);
        assertEquals(View.GONE, page.findViewById(R.id.mSearchHistoryLL).getVisibility());
        // Either a null or an empty record counts as cleared.
        assertTrue(SearchRecordUtils.getCommoditySearchRecord() == null || SearchRecordUtils.getCommoditySearchRecord().isEmpty());
    }

    // Builds the page and waits until the hot tag list has the two tags Backend serves, then runs
    // 500 of frames on the decor view before handing the page back.
    private static ShopSearchActivity open() {
        ShopSearchActivity page = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        ViewGroup hot = page.findViewById(R.id.mSearchHotTagList);
        Backend.until("hot tags", () -> hot.getChildCount() == 2);
        frames(page.getWindow().getDecorView(), 500);
        return page;
    }
}
