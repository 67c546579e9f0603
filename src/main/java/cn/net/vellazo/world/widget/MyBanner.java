/*
 * Keeps a parent container from taking horizontal swipes on the banner. On touch down it blocks
 * parent interception. Once a move turns out to be mainly vertical, it hands the gesture back so
 * the outer list or refresh layout can scroll.
 */
package cn.net.vellazo.world.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.youth.banner.Banner;

/**
 * 放在列表/下拉刷新里的轮播图：横向滑动时不让外层拦截，纵向滑动交还外层
 */
public class MyBanner extends Banner {

    /**
     * Minimum travel in pixels before a move can count as a vertical drag.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 8: dx=5, dy=20 lets the parent intercept, while dx=30,
                // dy=20 keeps the banner in control.
                float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
                if (dy > mTouchSlop && dy > dx) getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
