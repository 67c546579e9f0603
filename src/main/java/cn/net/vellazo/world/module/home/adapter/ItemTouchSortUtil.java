/*
 * Adds long-press drag reordering to a RecyclerView: bindSort attaches an ItemTouchHelper driven
 * by the callback field, and that callback swaps entries of the held list while a row moves. The
 * callback records the start position when a drag begins and the end position on each move and at
 * release. At release it refreshes the rows in between and reports the final position through
 * Listener. Swiping is disabled, and grid layouts can drag in four directions.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import cn.net.vellazo.world.R;

import java.util.Collections;
import java.util.List;

public class ItemTouchSortUtil {

    /**
     * Reassigned by updateList; onMove reorders in place whichever list this holds when the drag
     * happens.
     */
    private List list;
    private final Context context;
    private final RecyclerView recyclerView;
    private final Listener listener;

    public ItemTouchSortUtil(Context context, RecyclerView recyclerView, List list, Listener listener) {
        this.list = list;
        this.recyclerView = recyclerView;
        this.context = context;
        this.listener = listener;
    }

    public void updateList(List list) {
        this.list = list;
    }

    /**
     * Dragging stays off when the list is null or empty or there is no RecyclerView; each call
     * that passes attaches a new helper.
     */
    public void bindSort() {
        if (list != null && !list.isEmpty() && recyclerView != null) {
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        int startPosition;
        int endPosition;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            // Grid layouts drag left, right, up and down; any other layout manager drags only
            // vertically.
            if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }else{
                dragFlags = ItemTouchHelper.UP|ItemTouchHelper.DOWN;
            }
            int swipeFlags = 0;
            Log.w("lscxd", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            //这里返回true表示允许滑动
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (recyclerView == null) return false;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) return false;
            int fromPosition = viewHolder.getAdapterPosition();
            endPosition = target.getAdapterPosition();
            //已置顶或已默认的不允许移动
            Log.w("lscxd", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + endPosition);
            // Rows 0 and 1 are never reordered, as source or target: true is returned with no swap
            // and no notifyItemMoved.
            if (fromPosition == 0 || fromPosition == 1) {
                return true;
            }
            if (endPosition == 0 || endPosition == 1) {
                return true;
            }
            // Adjacent swaps carry the dragged entry to the target and shift the rest by one, e.g.
            // moving 2 to 5 swaps (2,3), (3,4), (4,5).
            if (fromPosition < endPosition) {
                for (int j = fromPosition; j < endPosition; j++) {
                    Collections.swap(list, j, j + 1);
                }
            } else {
                for (int j = fromPosition; j > endPosition; j--) {
                    Collections.swap(list, j, j - 1);
                }
            }
            endPosition = target.getAdapterPosition();
            adapter.notifyItemMoved(fromPosition, endPosition);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            Log.w("lscxd", "{onSelectedChanged}actionState=" + actionState);
            // On drag start it records the start position, notifies the listener, vibrates for 70
            // ms and marks the row pressed, with the down background on tv_channel_name.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                startPosition = viewHolder.getAdapterPosition();
                listener.onTouchDown(viewHolder.itemView);
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(70);
                viewHolder.itemView.setPressed(true);
                viewHolder.itemView.findViewById(R.id.tv_channel_name).setBackgroundResource(R.drawable.bg_channel_down);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            Log.w("lscxd", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
            viewHolder.itemView.setPressed(false);
            // Refreshes the inclusive span between start and end, e.g. start 2 and end 5 give
            // notifyItemRangeChanged(2, 4), then reports the final position.
            endPosition = viewHolder.getAdapterPosition();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(Math.min(startPosition, endPosition), Math.abs(startPosition - endPosition) + 1);
            }
            listener.onTouchUp(viewHolder.itemView, endPosition);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };

    /**
     * Drag start passes the pressed row; drag end passes the row and its final adapter position.
     */
    public interface Listener {
        void onTouchDown(View itemView);

        void onTouchUp(View itemView, int position);
    }
}
