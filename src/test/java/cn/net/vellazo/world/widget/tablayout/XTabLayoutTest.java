/*
 * Drives an XTabLayout bound to a ViewPager inside a Robolectric-built activity and checks that
 * binding in both directions. setUp runs before each test and rebuilds every object, so each test
 * starts on page 0 with three tabs titled A, B and C. The tests look only at the tab layout's
 * public calls and the pager's current item.
 */
package cn.net.vellazo.world.widget.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tab layout as the screens use it: setupWithViewPager over a RefreshFragmentPagerAdapter, a
 * tab tap turns the page, a page turn selects the tab, and new data rebuilds the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XTabLayoutTest {

    /**
     * An empty AppCompatActivity subclass is enough here, since the setup needs only its support
     * fragment manager and a window to hold the views.
     */
    public static class HostActivity extends AppCompatActivity {
    }

    private ViewPager pager;
    private XTabLayout tabs;
    private RefreshFragmentPagerAdapter adapter;

    @Before
    public void setUp() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        pager = new ViewPager(activity);
        pager.setId(android.view.View.generateViewId());
        tabs = new XTabLayout(activity);
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        root.addView(tabs);
        root.addView(pager);
        // Making the root the content view attaches both views to the activity before the adapter
        // and tabs are wired.
        activity.setContentView(root);
        List<Fragment> fragments = Arrays.asList(new Fragment(), new Fragment(), new Fragment());
        adapter = new RefreshFragmentPagerAdapter(activity.getSupportFragmentManager(), fragments, Arrays.asList("A", "B", "C"));
        pager.setAdapter(adapter);
        // setupWithViewPager runs after setAdapter, so the test expects the tabs to take the
        // adapter's three titles at once.
        tabs.setupWithViewPager(pager);
    }

    @Test
    public void tabsFollowTitlesAndSwitchPagesBothWays() {
        // Index 3 is one past the three titles, so getTabAt gives null instead of throwing.
        assertNull(tabs.getTabAt(3));
        assertEquals("B", tabs.getTabAt(1).getView().getText().toString());
        assertTrue(tabs.getTabAt(0).isSelected());

        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(1);
        assertTrue(tabs.getTabAt(1).isSelected());
    }

    @Test
    public void setOnTabSelectedListenerReplacesThePagerListener() {
        List<Integer> selected = new ArrayList<>();
        tabs.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                selected.add(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        // The pager's own listener is gone, so selecting tab 2 reaches only the custom one: the
        // list holds 2 and the pager stays on page 0.
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList(2), selected);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void newDataRebuildsTheTabs() {
        // Going from three pages to two, index 2 must vanish and the second title must now read Y.
        adapter.setNewData(Arrays.asList(new Fragment(), new Fragment()), Arrays.asList("X", "Y"));
        assertNull(tabs.getTabAt(2));
        assertEquals("Y", tabs.getTabAt(1).getView().getText().toString());
    }

    @Test
    public void newDataKeepsThePageShown() {
        // The refresh keeps the count at three, so index 2 stays valid and both the pager and the
        // selected tab are expected to remain on it.
        pager.setCurrentItem(2);
        adapter.setNewData(Arrays.asList(new Fragment(), new Fragment(), new Fragment()), Arrays.asList("X", "Y", "Z"));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getTabAt(2).isSelected());
    }
}
