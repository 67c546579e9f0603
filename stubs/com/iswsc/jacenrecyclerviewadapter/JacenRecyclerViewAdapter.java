// Replaces com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter (not served): a RecyclerView adapter
// whose rows are drawn by AbsBaseViewItems, one per item type (IViewItem.getIViewItemType()).
package com.iswsc.jacenrecyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class JacenRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    final ViewItems<T> items;

    public JacenRecyclerViewAdapter(Context context, List<T> data, AbsBaseViewItem... viewItems) {
        this(context, data, null, viewItems);
    }

    public JacenRecyclerViewAdapter(Context context, List<T> data, int[] itemTypes, AbsBaseViewItem... viewItems) {
        items = new ViewItems<>(this, false, context, data, itemTypes, viewItems);
    }

    public List<T> getList() {
        return items.data;
    }

    public T getData(int position) {
        return items.data.get(position);
    }

    public void updateList(List<T> list) {
        items.updateList(list);
    }

    public void addData(T item) {
        items.addData(item);
    }

    public void addData(T item, int position) {
        items.addData(item, position);
    }

    public void addData(List<T> list, int position) {
        items.addData(list, position);
    }

    public void updateData(T item, int position) {
        items.updateData(item, position);
    }

    public void removeData(int position) {
        items.removeData(position);
    }

    public void setClickListener(OnItemClickListener listener) {
        items.clickListener = listener;
    }

    public void removeDataNoAnim(int position) {
        items.removeDataNoAnim(position);
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        items.longClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return items.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        items.onBindViewHolder(holder, position);
    }
}
