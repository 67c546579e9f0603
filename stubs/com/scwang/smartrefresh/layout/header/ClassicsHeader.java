// Replaces com.scwang.smartrefresh.layout.header.ClassicsHeader (SmartRefreshLayout 1.x, not served):
// the served 2.0.5 com.scwang.smart.refresh.header.ClassicsHeader under its 1.x name.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
