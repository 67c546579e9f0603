// Replaces com.iswsc.jacenrecyclerviewadapter.BaseViewHolder (JacenRecyclerViewAdapter, not served):
// a RecyclerView holder that caches its views by id and reports clicks on its row with the row's position.
package com.iswsc.jacenrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final SparseArray<View> views = new SparseArray<>();
    ViewItems owner;
    int boundPosition = RecyclerView.NO_POSITION;
    private OnItemClickListener clickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Inside a vlayout block the adapter position is the whole list's, so the bound block position is used. */
    int itemPosition() {
        return owner != null && owner.vlayout ? boundPosition : getAdapterPosition();
    }

    /** Reports a click on this row (or on a view of it) to this holder's listener, else the adapter's. */
    @Override
    public void onClick(View v) {
        OnItemClickListener listener = clickListener != null ? clickListener : owner == null ? null : owner.clickListener;
        int position = itemPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemClick(v, position);
    }

    public void setClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public BaseViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public BaseViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }
}
