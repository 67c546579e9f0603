/*
 * Lets a WebView inside a scrolling container keep horizontal swipes when its page can scroll
 * sideways. It decides at each touch down whether the parent may intercept.
 */
package cn.net.vellazo.world.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 放在可滑动容器里的WebView：页面自身能横向滑动时不让外层拦截触摸
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The choice is made once per gesture; a page that cannot scroll either way leaves the
        // parent free to intercept.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(1) || canScrollHorizontally(-1));
        }
        return super.onTouchEvent(event);
    }
}
