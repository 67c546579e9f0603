/*
 * Adds space before every item except the first, on the left for horizontal lists and on top for
 * vertical ones, so the space only appears between neighbours.
 */
package cn.net.vellazo.world.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的间距：相邻两项之间留space（horizontal为横向列表）
 */
public class LayoutItemDecort extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean horizontal;

    public LayoutItemDecort(int space) {
        this(space, false);
    }

    public LayoutItemDecort(int space, boolean horizontal) {
        this.space = space;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This skips the first item, and also views with no adapter position (-1).
        if (position <= 0) return;
        if (horizontal) outRect.left = space;
        else outRect.top = space;
    }
}
