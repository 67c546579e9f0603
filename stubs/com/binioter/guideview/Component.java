// Replaces com.binioter.guideview.Component (binioter GuideView, not served): one view of a guide overlay and
// where it goes beside the highlighted target: anchor 1 left of it, 2 above, 3 right of it, 4 below,
// 5 over it; fit position 16 aligns the start edges, 32 the end edges, 48 centres; offsets in dp.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
