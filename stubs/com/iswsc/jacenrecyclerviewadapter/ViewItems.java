// Part of the stand-in for com.iswsc.jacenrecyclerviewadapter (not served): the data and row logic shared by
// JacenRecyclerViewAdapter and JacenVLayoutAdapter.
package com.iswsc.jacenrecyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class ViewItems<T> {
    private final RecyclerView.Adapter<BaseViewHolder> adapter;
    final boolean vlayout;
    private final int[] itemTypes;
    private final AbsBaseViewItem[] viewItems;
    List<T> data;
    int startItemType;
    OnItemClickListener clickListener;
    OnItemLongClickListener longClickListener;

    ViewItems(RecyclerView.Adapter<BaseViewHolder> adapter, boolean vlayout, Context context, List<T> data,
              int[] itemTypes, AbsBaseViewItem[] viewItems) {
        this.adapter = adapter;
        this.vlayout = vlayout;
        this.data = data == null ? new ArrayList<T>() : data;
        this.viewItems = viewItems;
        if (itemTypes == null) {
            itemTypes = new int[viewItems.length];
            for (int i = 0; i < itemTypes.length; i++) itemTypes[i] = i;
        }
        this.itemTypes = itemTypes;
        for (AbsBaseViewItem item : viewItems) {
            item.context = context;
            item.owner = this;
        }
    }

    void updateList(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        adapter.notifyDataSetChanged();
    }

    void addData(T item) {
        addData(item, data.size());
    }

    void addData(T item, int position) {
        data.add(position, item);
        adapter.notifyItemInserted(position);
        adapter.notifyItemRangeChanged(position, data.size() - position);
    }

    void addData(List<T> list, int position) {
        if (list == null || list.isEmpty()) return;
        data.addAll(position, list);
        adapter.notifyItemRangeInserted(position, list.size());
        adapter.notifyItemRangeChanged(position, data.size() - position);
    }

    /** Replaces the item at the position; at the end of the list (a block still empty) adds it. */
    void updateData(T item, int position) {
        if (position == data.size()) {
            addData(item, position);
            return;
        }
        data.set(position, item);
        adapter.notifyItemChanged(position);
    }

    void removeData(int position) {
        data.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, data.size() - position);
    }

    void removeDataNoAnim(int position) {
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** The row type is the start type plus the index of the AbsBaseViewItem for the item's own type. */
    int getItemViewType(int position) {
        T item = data.get(position);
        int type = item instanceof IViewItem ? ((IViewItem) item).getIViewItemType() : itemTypes[0];
        for (int i = 0; i < itemTypes.length; i++) {
            if (itemTypes[i] == type) return startItemType + i;
        }
        return startItemType;
    }

    BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbsBaseViewItem viewItem = viewItems[viewType - startItemType];
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewItem.getViewHolderLayoutId(), parent, false));
        holder.owner = this;
        holder.itemView.setOnClickListener(holder);
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.itemPosition();
            if (longClickListener == null || position == RecyclerView.NO_POSITION) return false;
            longClickListener.onItemLongClick(v, position);
            return true;
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.boundPosition = position;
        // The holder's own type is the one a vlayout DelegateAdapter maps to its global types, so the
        // row's type is read from the data again.
        viewItems[getItemViewType(position) - startItemType].onBindViewHolder(holder, data.get(position), position);
    }
}
