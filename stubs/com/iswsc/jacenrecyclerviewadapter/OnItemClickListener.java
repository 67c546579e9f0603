// Replaces com.iswsc.jacenrecyclerviewadapter.OnItemClickListener (JacenRecyclerViewAdapter, not served).
package com.iswsc.jacenrecyclerviewadapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
