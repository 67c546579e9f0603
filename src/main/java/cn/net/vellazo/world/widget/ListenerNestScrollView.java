/*
 * A NestedScrollView subclass that adds no behavior of its own; its two constructors only pass the
 * context and XML attributes up.
 */
package cn.net.vellazo.world.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 圈子页的NestedScrollView
 */
public class ListenerNestScrollView extends NestedScrollView {

    public ListenerNestScrollView(Context context) {
        super(context);
    }

    public ListenerNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
