/*
 * Measures FlowLayout at a fixed width with children of known size to check where lines break,
 * then drives TagFlowLayout through a recording TagAdapter to check clicks, single and zero
 * selection limits, default selection and rebuilding on notifyDataChanged. Tag views come back
 * wrapped: the later tests reach the adapter's TextView as the first child of each layout child.
 */
package cn.net.vellazo.world.widget.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Where the flow layout breaks its lines, and how the tag layout turns adapter data into tags,
 * clicks and selections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {

    private static final int EXACT = View.MeasureSpec.EXACTLY;

    /**
     * Fixes the view's size both by its minimum and by its layout params, and uses
     * MarginLayoutParams so tests can set margins on it.
     */
    private View child(int width, int height) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setMinimumWidth(width);
        v.setMinimumHeight(height);
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        return v;
    }

    /**
     * Gives an exact width and an unspecified height so the layout picks its own height from its
     * lines, then lays it out at that size; child positions read by the tests exist only after
     * layout.
     */
    private void layout(FlowLayout flow, int width) {
        flow.measure(View.MeasureSpec.makeMeasureSpec(width, EXACT), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
    }

    @Test
    public void breaksLineWhenNextChildDoesNotFit() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.addView(child(40, 10));
        flow.addView(child(60, 20));
        flow.addView(child(1, 15));
        layout(flow, 100);
        // 40 + 60 fills the 100 px exactly; the third child starts a second line at the left.
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
        // The measured height 35 is the first line's tallest child, 20, plus the second line's 15.
        assertEquals(35, flow.getMeasuredHeight());
    }

    @Test
    public void marginsAndPaddingCountTowardsTheLine() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setPadding(5, 0, 5, 0);
        View first = child(40, 10);
        ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).rightMargin = 10;
        flow.addView(first);
        flow.addView(child(41, 10));
        layout(flow, 100);
        // 5 + 40 + 10 + 41 > 100 - 5: the second child wraps to x = padding.
        assertEquals(5, flow.getChildAt(1).getLeft());
        // Top 10 is the height of the first line's only child.
        assertEquals(10, flow.getChildAt(1).getTop());
    }

    @Test
    public void childWiderThanTheLineGetsALineOfItsOwn() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.addView(child(150, 10));
        flow.addView(child(10, 10));
        // The 150 px child is wider than the 100 px line yet stays on the first line, and the next
        // child starts a new line at top 10.
        layout(flow, 100);
        assertEquals(0, flow.getChildAt(0).getTop());
        assertEquals(10, flow.getChildAt(1).getTop());
    }

    /**
     * Records selection callbacks as "+position" and "-position" in call order, so tests can check
     * the exact sequence of selects and unselects.
     */
    private static class Recording extends TagAdapter<String> {
        final List<String> events = new ArrayList<>();

        Recording(List<String> data) {
            super(data);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = new TextView(parent.getContext());
            tv.setText(s);
            return tv;
        }

        @Override
        public void onSelected(int position, View view) {
            events.add("+" + position);
        }

        @Override
        public void unSelected(int position, View view) {
            events.add("-" + position);
        }
    }

    @Test
    public void tagClickReportsPositionAndSingleSelectionMovesToTheNewTag() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        Recording adapter = new Recording(new ArrayList<>(Arrays.asList("a", "b", "c")));
        List<Integer> clicked = new ArrayList<>();
        layout.setMaxSelectCount(1);
        layout.setAdapter(adapter);
        // add returns true, so the lambda always returns false; the events checked below show the
        // click still selects the tag.
        layout.setOnTagClickListener((view, position, parent) -> clicked.add(position) && false);
        assertEquals(3, layout.getChildCount());

        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();

        assertEquals(Arrays.asList(0, 2), clicked);
        // With a maximum of one, tapping tag 2 after tag 0 unselects 0 before selecting 2, giving
        // +0, -0, +2.
        assertEquals(Arrays.asList("+0", "-0", "+2"), adapter.events);
        assertFalse(layout.getChildAt(0).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
    }

    @Test
    public void zeroMaxSelectsNothingAndDefaultSelectsTheGivenTag() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        Recording adapter = new Recording(new ArrayList<>(Arrays.asList("a", "b")));
        layout.setAdapter(adapter);
        // Here the limit is set after the adapter, and a limit of zero lets a click select
        // nothing, so no callback fires.
        layout.setMaxSelectCount(0);
        layout.getChildAt(1).performClick();
        assertTrue(adapter.events.isEmpty());

        layout.setMaxSelectCount(1);
        // Once the limit is back to one, setDefault selects tag 1 and reports it through
        // onSelected.
        layout.setDefault(1);
        assertEquals(Arrays.asList("+1"), adapter.events);
    }

    @Test
    public void aTagsOwnClickListenerStays() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        List<String> own = new ArrayList<>();
        layout.setAdapter(new TagAdapter<String>(new ArrayList<>(Arrays.asList("topic"))) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setOnClickListener(v -> own.add(s));
                return tv;
            }
        });
        ((ViewGroup) layout.getChildAt(0)).getChildAt(0).performClick();
        // The click goes to the TextView inside the first tag, and its own listener still runs
        // after the layout wrapped it.
        assertEquals(Arrays.asList("topic"), own);
    }

    @Test
    public void notifyDataChangedRebuildsTheTags() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        List<String> data = new ArrayList<>(Arrays.asList("a"));
        Recording adapter = new Recording(data);
        layout.setAdapter(adapter);
        // The adapter keeps the list it was given, so adding to that list and then calling
        // notifyDataChanged is enough for the layout to rebuild two tags.
        data.add("b");
        adapter.notifyDataChanged();
        assertEquals(2, layout.getChildCount());
        assertEquals("b", ((TextView) ((ViewGroup) layout.getChildAt(1)).getChildAt(0)).getText().toString());
    }
}
