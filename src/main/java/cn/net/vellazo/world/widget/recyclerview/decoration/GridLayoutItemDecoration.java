/*
 * Gives each grid item left and right offsets whose sum is the same for every column, so all
 * columns stay the same width while spacing separates them. With includeEdge the outer edges and
 * the first row's top also get spacing and every item gets rowSpacing below it; without it, only
 * rows after the first get rowSpacing on top. The column is taken as position % spanCount, which
 * assumes every item spans exactly one column.
 */
package cn.net.vellazo.world.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距：每列等宽，列与列之间留spacing，includeEdge时左右两边和首行上方也留
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final int rowSpacing;
    private final boolean includeEdge;

    public GridLayoutItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    /** rowSpacing：行与行之间的间距 */
    public GridLayoutItemDecoration(int spanCount, int spacing, int rowSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items that are not bound to an adapter position report -1 and get no offset.
        if (position < 0) return;
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 columns and a spacing of 30, the left/right pairs are 30/10, 20/20 and 10/30:
            // each sums to 40, and neighbours add up to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) outRect.top = rowSpacing;
            outRect.bottom = rowSpacing;
        } else {
            // Without the edges the pairs become 0/20, 10/10 and 20/0: each sums to 20, and the
            // gap between neighbours is still 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) outRect.top = rowSpacing;
        }
    }
}
