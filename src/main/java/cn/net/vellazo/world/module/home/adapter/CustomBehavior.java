/*
 * An AppBarLayout behavior that stops a running app-bar fling as soon as nested content sends a
 * pre-scroll, so the fling and the new scroll do not fight. Only the XML constructor creates and
 * installs the scroller. With the no-argument constructor mScroller stays null and pre-scroll
 * falls straight through to the parent. Touch handling is wrapped so that an
 * IllegalArgumentException from the parent does not propagate.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

/**
 * 通过反射把自建的 OverScroller 设置给父类 HeaderBehavior，以便在嵌套预滚动时终止 AppBarLayout 的惯性滑动。
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    private OverScroller mScroller;

    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    private void getParentScroller(Context context) {
        // The guard makes repeated calls keep the first scroller.
        if (mScroller != null) return;
        mScroller = new OverScroller(context);
        try {
            // Going up two superclasses from this class reaches the class that declares mScroller.
            // Any reflection error is swallowed; the scroller then exists only here and aborting
            // it does not touch the parent's fling.
            Field field = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, mScroller);
        } catch (Exception e) {
        }

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {

        if (mScroller != null) {
            // computeScrollOffset is true while an animation is running. Aborting it ends the
            // fling before the parent applies this pre-scroll.
            if (mScroller.computeScrollOffset()) {
                mScroller.abortAnimation();
            }
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);


    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        try {
            // The exception is logged and the event is reported as not handled.
            return super.onTouchEvent(parent, child, ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }


}
