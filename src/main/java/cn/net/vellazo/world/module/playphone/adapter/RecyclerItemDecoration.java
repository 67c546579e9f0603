/*
 * Item spacing for a grid of itemNum columns: every item gets itemSpace below it, and every item
 * except a row's first gets itemSpace on its left. With itemNum 3, positions 0, 3, 6 get left 0.
 */
package cn.net.vellazo.world.module.playphone.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int itemNum; //一行显示几个
    private int itemSpace; //间隔大小，用象素表示

    public RecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = itemSpace;

        // 每行第一列的左间距为0
        if (parent.getChildLayoutPosition(view) % itemNum == 0) {
            outRect.left = 0;
        } else {
            outRect.left = itemSpace;
        }
    }

}
