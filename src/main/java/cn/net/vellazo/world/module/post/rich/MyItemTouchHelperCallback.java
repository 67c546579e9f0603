/*
 * Lets users reorder a RecyclerView's items by dragging, while the first two rows stay fixed and
 * swiping is disabled. getMovementFlags blocks rows 0 and 1 and records the RecyclerView. onMove
 * reorders the list passed to setList and notifies the adapter, and onSelectedChanged rebinds
 * every row when a drag ends. setList must receive the adapter's backing list before any drag
 * starts.
 */
package cn.net.vellazo.world.module.post.rich;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private RecyclerView recyclerView;
    private List list;

    public void setList(List list) {
        this.list = list;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows 0 and 1 get no drag flags; grid layouts can drag in four directions and other
        // layouts only vertically, and the swipe flags are 0 in every case.
        int adapterPosition = viewHolder.getAdapterPosition();
        Log.i("wsc", "getMovementFlags = " + adapterPosition);
        if (adapterPosition == 0 || adapterPosition == 1) {
            return makeMovementFlags(0, 0);
        }
        // Stored here for onSelectedChanged, so it is set only once a movable row has been
        // queried.
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = viewHolder1.getAdapterPosition();
        // A move that starts or ends at row 0 or 1 leaves both the list and the adapter untouched.
        if (fromPosition == 0 || toPosition == 0 || fromPosition == 1 || toPosition == 1) {
            return true;
        }
        // Adjacent swaps carry the dragged item one step at a time: moving 2 to 5 swaps (2,3),
        // (3,4) and (4,5), so the old items at 3 to 5 each move up one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        Log.i("wsc", String.format("onSelectedChanged viewHolder = %s actionState = %d", viewHolder, actionState));
        // A null holder means the drag was released, and the full refresh rebinds every row after
        // the moves.
        if (viewHolder == null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
