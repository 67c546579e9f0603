/*
 * Adds long-press drag reordering to a RecyclerView whose items come from list. bindSort attaches
 * an ItemTouchHelper driven by callback. When a drag starts, onSelectedChanged records the start
 * position and calls Listener.onTouchDown, and each onMove swaps two positions in list and tells
 * the adapter. When the finger lifts, clearView refreshes every row between start and end and
 * reports the final position through onTouchUp. startPosition and endPosition carry one drag's
 * state across these callbacks.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * 排序
 */
public class SortItemUtil {

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        /*是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView只存在UP和DOWN如果是网格类型则有UP DOWN LEFT RIGHT*/
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Vertical dragging only and no swipe direction, so onSwiped is never reached and
            // stays empty.
            int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder
                target) {
            if (recyclerView == null) {
                return false;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                return false;
            }
            int fromPosition = viewHolder.getAdapterPosition();/*得到拖动ViewHolder的position*/
            // Each call swaps only the two given positions, so a drag across several rows is built
            // from successive swaps: calls for 2→3, 3→4 and 4→5 leave the dragged item at 5 and
            // shift the others up by one. list must be the data the adapter shows, or rows and
            // data drift apart.
            endPosition = target.getAdapterPosition();/*得到目标ViewHolder的position*/
            /*更新数据*/
            Collections.swap(list, fromPosition, endPosition);
            adapter.notifyItemMoved(fromPosition, endPosition);
            return true;
        }

        /*拖动覆盖*/
        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder
                target) {
            /*true 为可拖动*/
            return true;
        }

        /*手指松开*/
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // Example: start 2 and end 5 give notifyItemRangeChanged(2, 4), rebinding rows 2
                // to 5 so they match the new order; min and abs make an upward drag work the same
                // way.
                adapter.notifyItemRangeChanged(Math.min(startPosition, endPosition), Math.abs(startPosition - endPosition)
                        + 1);
            }
            // listener is called without a null check, so it must be supplied to the constructor.
            listener.onTouchUp(viewHolder.itemView, endPosition);
        }

        /*手指按下*/
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Only a non-idle selection starts a drag; the idle call that comes with release is
            // left to clearView.
            if (viewHolder == null || actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                return;
            }
            /*拖动状态*/
            startPosition = viewHolder.getAdapterPosition();
            // endPosition starts equal to the start, so a drop without movement refreshes only
            // that row and reports its own position.
            endPosition = startPosition;
            listener.onTouchDown(viewHolder.itemView);
        }

        /*是否选中Item拖放选中(长按选择)*/
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    private final Context context;
    private final RecyclerView recyclerView;
    private final Listener listener;
    private int startPosition, endPosition;
    private List list;

    public SortItemUtil(Context context, RecyclerView recyclerView, List list, Listener listener) {
        this.list = list;
        this.recyclerView = recyclerView;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Later swaps act on the new list; the already attached helper keeps working because it reads
     * this field on each move.
     */
    public void updateList(List modules) {
        this.list = modules;
    }

    public void bindSort() {
        // With no items or no view, no helper is attached, so dragging stays off until bindSort is
        // called again with a non-empty list.
        if (list == null || list.isEmpty() || recyclerView == null) {
            return;
        }
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public interface Listener {
        void onTouchDown(View view);

        void onTouchUp(View view, int endPosition);
    }

}
