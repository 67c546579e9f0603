// Replaces com.google.android.flexbox.FlexboxLayoutManager (Google flexbox-layout, AndroidX only; not served):
// the app only asks whether an item's layout params are a flexbox item's and then lets it grow into its
// line's free space; no list of the app is laid out with this manager, so only its LayoutParams exist.
package com.google.android.flexbox;

import android.support.v7.widget.RecyclerView;

public class FlexboxLayoutManager {
    public static class LayoutParams extends RecyclerView.LayoutParams {
        private float flexGrow;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /** The share of its line's free space this item takes. */
        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}
