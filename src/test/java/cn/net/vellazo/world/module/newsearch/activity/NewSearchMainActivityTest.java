/*
 * Three tests drive the search screens in Robolectric, with Backend started once before the class
 * and stopped after it, and readyToRoute run before each test. findsASignedUpUserFromHintToResult
 * goes from the typed name to the hint, then to the result page, and ends in the user tab. The
 * other two tests open the result page directly from an intent carrying a keyword. Each waits
 * through Backend.until for the states it checks, because results arrive after requests. Fragments
 * are found by scanning the support fragment manager for the wanted type with a non-null view. row
 * lays a list out at 720 by 1280 so rows can be read by position.
 */
package cn.net.vellazo.world.module.newsearch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.world.Finger;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ShadowARouterClassUtils;
import cn.net.vellazo.world.ShadowARouterInit;
import cn.net.vellazo.world.backend.Backend;
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultAllFragment;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultCircleFragment;
import cn.net.vellazo.world.module.mine.activity.SettingScreensTest;
import cn.net.vellazo.world.module.newsearch.fragment.NewSearchResultUserFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Searching against the backend stand-in: typing a user's name brings it as a hint, the tapped hint
 * is kept in the history and opens the result page, whose user tab lists that user; a search that finds nothing
 * shows its empty-state text on the tab's page; 综合 shows its found circles whole and a touch on one opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowARouterClassUtils.class, ShadowARouterInit.class}, instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.alibaba.android.arouter.launcher"})
public class NewSearchMainActivityTest {

    // Every test reaches Backend through the app's own requests, so it is started once for the
    // whole class rather than per test.
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** ARouter pointed at this test's application, ButterKnife's clicks on, the last route 500 ms ago. */
    @Before
    public void readyToRoute() throws Exception {
        SettingScreensTest.readyToRoute();
    }

    @Test
    public void findsASignedUpUserFromHintToResult() {
        // The signed-in user's own name is the keyword, so the search has a match known in
        // advance.
        String name = Backend.signIn(RuntimeEnvironment.getApplication(), "13700003003").getName();
        // The history is emptied first, so that entry 0 checked after the click can only be the
        // tapped hint.
        SearchRecordUtils.clearSearchRecord();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchMainActivity.class).putExtra("source", "home");
        NewSearchMainActivity activity = Robolectric.buildActivity(NewSearchMainActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_new_search_main)).setText(name);
        RecyclerView fuzzy = activity.findViewById(R.id.rv_new_search_main_fuzzy);
        Backend.until("hints shown", () -> fuzzy.getVisibility() == View.VISIBLE);
        View hint = row(fuzzy, 0);
        assertEquals(name, ((TextView) hint.findViewById(R.id.tv_item_new_search_main_fuzzy)).getText().toString());
        // The click both writes the search record and starts the result activity; the record is
        // checked at once, but the started activity has to be waited for.
        hint.performClick();
        assertEquals(name, SearchRecordUtils.getSearchRecord().get(0));
        // A one-slot array lets the lambda keep the intent it finds, since getNextStartedActivity
        // hands each intent out once and a lambda can only capture effectively final locals.
        Intent[] opened = new Intent[1];
        Backend.until("result page opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(NewSearchResultActivity.class.getName(), opened[0].getComponent().getClassName());

        // Robolectric does not start the next activity itself, so it is built from the captured
        // intent to carry the same extras.
        NewSearchResultActivity result = Robolectric.buildActivity(NewSearchResultActivity.class, opened[0]).setup().get();
        ((android.support.v4.view.ViewPager) result.findViewById(R.id.view_pager_new_search_result)).setCurrentItem(3);
        Fragment[] users = new Fragment[1];
        // A fragment can sit in the manager before its view exists, so only one with a view is
        // accepted.
        Backend.until("user tab", () -> (users[0] = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewSearchResultUserFragment && f.getView() != null).findFirst().orElse(null)) != null);
        RecyclerView list = users[0].getView().findViewById(R.id.rv_search_result);
        // A count above 0 means the user search has returned and its rows are bound.
        Backend.until("user listed", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(name, ((TextView) row(list, 0).findViewById(R.id.tv_item_new_search_result_circle_name)).getText().toString());
    }

    @Test
    public void anEmptySearchShowsItsEmptyStateText() {
        // The keyword is one the search should find nothing for, so the circle tab ends in its
        // empty state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchResultActivity.class)
                .putExtra("keyword", "查无此物").putExtra("source", "home");
        NewSearchResultActivity result = Robolectric.buildActivity(NewSearchResultActivity.class, intent).setup().get();
        ViewGroup tabs = result.findViewById(R.id.tab_new_search_result);
        // The main looper is idled so the tab layout has its tabs before one is touched.
        shadowOf(Looper.getMainLooper()).idle();
        // The tab layout's first child holds the tab views, and child 1 is the second tab.
        Finger.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // 圈子
        Finger.frames(tabs.getRootView(), 1000);
        Fragment[] circles = new Fragment[1];
        Backend.until("circle tab", () -> (circles[0] = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewSearchResultCircleFragment && f.getView() != null).findFirst().orElse(null)) != null);
        TextView prompt = circles[0].getView().findViewById(R.id.promptText);
        // Both the visibility and the text are required, because the text can already be set while
        // the prompt is still hidden.
        Backend.until("the empty state", () -> prompt.isShown() && "暂无结果".equals(prompt.getText().toString()));
        // Idling again lets the last layout pass run, so the window positions read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        // Each array receives x at index 0 and y at index 1, and only y is compared.
        int[] at = new int[2], page = new int[2];
        prompt.getLocationInWindow(at);
        circles[0].getView().getLocationInWindow(page);
        // The prompt must lie vertically inside the fragment's page; for example, with the page at
        // y 200 and 1000 high, a prompt at 600 and 50 high passes because 600 >= 200 and 650 <=
        // 1200.
        assertTrue(prompt.getHeight() > 0 && at[1] >= page[1] && at[1] + prompt.getHeight() <= page[1] + circles[0].getView().getHeight());
    }

    // Returns the view shown at position, or null when that position is not laid out.
    private static View row(RecyclerView list, int position) {
        // Pending adapter updates posted to the main looper are applied first, otherwise the
        // layout would miss new rows.
        shadowOf(Looper.getMainLooper()).idle();
        // Exact specs of 720 by 1280 give the list a phone-sized frame, so its layout manager
        // binds the first rows that findViewByPosition then returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void allTabShowsTheFoundCirclesWholeAndOpensOneByTouch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchResultActivity.class)
                .putExtra("keyword", "数码").putExtra("source", "home");
        NewSearchResultActivity result = Robolectric.buildActivity(NewSearchResultActivity.class, intent).setup().get();
        Fragment[] all = new Fragment[1];
        Backend.until("综合", () -> (all[0] = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewSearchResultAllFragment && f.getView() != null).findFirst().orElse(null)) != null);
        RecyclerView list = all[0].getView().findViewById(R.id.rv_search_result);
        // Exactly 2 children in the first section's inner list means both found circles are bound
        // before their size and position are checked.
        Finger.until("the found circles", () -> list.getChildCount() > 0
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_item_new_home_circle_topic)).getChildCount() == 2);
        View section = list.getChildAt(0);
        RecyclerView circles = section.findViewById(R.id.rv_item_new_home_circle_topic);
        // The section has to be fully shown and no taller than the list, so it is seen whole
        // without scrolling.
        assertTrue(Finger.shownWhole(section) && section.getHeight() <= list.getHeight());
        assertEquals("数码", ((TextView) circles.getChildAt(0).findViewById(R.id.tv_item_new_search_result_circle_name)).getText().toString());
        // The square label and both circle rows must not overlap on screen.
        Finger.assertApart(section.findViewById(R.id.tv_item_new_home_circle_topic_square), circles.getChildAt(0), circles.getChildAt(1));

        // Backend.opened runs the touch and returns the intent it opened, which is the second
        // circle's page.
        Intent opened = Backend.opened(() -> Finger.tap(circles.getChildAt(1)));
        // The default of 0 makes a missing circleId fail rather than pass.
        assertEquals(32, opened.getIntExtra("circleId", 0)); // 数码控
    }
}
