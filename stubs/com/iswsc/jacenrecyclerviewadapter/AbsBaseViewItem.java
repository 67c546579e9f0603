// Replaces com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem (JacenRecyclerViewAdapter, not served): draws
// the rows of one item type of a JacenRecyclerViewAdapter or JacenVLayoutAdapter.
package com.iswsc.jacenrecyclerviewadapter;

import android.content.Context;

import java.util.List;

public abstract class AbsBaseViewItem<T, VH extends BaseViewHolder> {
    protected Context context;
    ViewItems owner;

    public abstract int getViewHolderLayoutId();

    public abstract void onBindViewHolder(VH holder, T data, int position);

    /** The items of the adapter this row type belongs to. */
    @SuppressWarnings("unchecked")
    public List<T> getList() {
        return owner.data;
    }

    public int getItemCount() {
        return owner.data.size();
    }
}
