/*
 * Lays out a three-column RecyclerView of 10 by 10 items at 300 by 300, asks the decoration for
 * each child's offsets and checks the left, top, right and bottom values by column and row.
 */
package cn.net.vellazo.world.widget.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Grid spacing: every column gives up the same width, and only the edge variant pads the outer
 * sides and the first row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GridLayoutItemDecorationTest {

    /**
     * Measures and lays out the view first so getChildAt returns real children to pass to the
     * decoration; a fresh State is passed for each item.
     */
    private Rect[] offsets(GridLayoutItemDecoration decoration, int count) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 300);
        Rect[] out = new Rect[count];
        for (int i = 0; i < count; i++) {
            out[i] = new Rect();
            decoration.getItemOffsets(out[i], rv.getChildAt(i), rv, new RecyclerView.State());
        }
        return out;
    }

    @Test
    public void withoutEdgeOnlyInnerGapsAndRowSpacingBelowTheFirstRow() {
        Rect[] r = offsets(new GridLayoutItemDecoration(3, 30, false), 6);
        // Without edge, a spacing of 30 over 3 columns takes 20 px from each column: left plus
        // right is 0+20, 10+10 and 20+0.
        assertEquals(new Rect(0, 0, 20, 0), r[0]);
        assertEquals(new Rect(10, 0, 10, 0), r[1]);
        assertEquals(new Rect(20, 0, 0, 0), r[2]);
        // Item 3 is in the second row and gets 30 px on top, while the first-row items get none.
        assertEquals(new Rect(0, 30, 20, 0), r[3]);
    }

    @Test
    public void withEdgeOuterSidesAndFirstRowArePadded() {
        Rect[] r = offsets(new GridLayoutItemDecoration(3, 30, 6, true), 4);
        // With edge, each column gives up 40 px (30+10, 20+20, 10+30), the outer sides get the
        // full 30, and 6 px goes above and below the first row.
        assertEquals(new Rect(30, 6, 10, 6), r[0]);
        assertEquals(new Rect(20, 6, 20, 6), r[1]);
        assertEquals(new Rect(10, 6, 30, 6), r[2]);
        // In the second row the top is 0 and the bottom stays 6.
        assertEquals(new Rect(30, 0, 10, 6), r[3]);
    }
}
