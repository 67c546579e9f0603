// Replaces com.iswsc.jacenrecyclerviewadapter.OnItemLongClickListener (JacenRecyclerViewAdapter, not served).
package com.iswsc.jacenrecyclerviewadapter;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View v, int position);
}
