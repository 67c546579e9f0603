// Replaces com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter (not served): the JacenRecyclerViewAdapter
// rows as one block of a vlayout DelegateAdapter, laid out by the LayoutHelper it is given.
package com.iswsc.jacenrecyclerviewadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class JacenVLayoutAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    final ViewItems<T> items;
    private final LayoutHelper layoutHelper;

    public JacenVLayoutAdapter(Context context, List<T> data, LayoutHelper layoutHelper, AbsBaseViewItem... viewItems) {
        this(context, data, layoutHelper, null, viewItems);
    }

    public JacenVLayoutAdapter(Context context, List<T> data, LayoutHelper layoutHelper, int[] itemTypes, AbsBaseViewItem... viewItems) {
        this.layoutHelper = layoutHelper;
        items = new ViewItems<>(this, true, context, data, itemTypes, viewItems);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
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

    public void setStartItemType(int startItemType) {
        items.startItemType = startItemType;
    }

    public void setClickListener(OnItemClickListener listener) {
        items.clickListener = listener;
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
