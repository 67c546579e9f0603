/*
 * Puts the activity's content inside a frame so a rightward drag from the left edge can close the
 * activity. bindActivity moves the DecorView's first child into this layout and then adds this
 * layout to the DecorView. onInterceptTouchEvent records the down point and time, and takes over a
 * gesture that qualifies as an edge swipe by setting mSliding. onTouchEvent then moves the content
 * with the finger. On release it either slides the content off to the right and finishes the
 * activity, or animates it back to 0.
 */
package cn.net.vellazo.world.widget.slideing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右滑关闭页面：包住Activity的内容，从左边缘向右拖过一半宽度（或快速滑动）时关闭页面
 */
@SuppressLint("ViewConstructor")
public class SlidingLayout extends FrameLayout {

    private final int mTouchSlop;
    private final int mEdgeSize;
    private Activity mActivity;
    private View mContentView;
    private boolean mCanScrollFinish = true;
    private float mDownX, mDownY;
    private long mDownTime;
    private boolean mSliding;

    public SlidingLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The 24 dp edge zone in pixels, for example 72 px at density 3.
        mEdgeSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    /** 把Activity的内容（DecorView的子View）放进本布局 */
    public void bindActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mContentView = decorView.getChildAt(0);
        // The content view must leave the DecorView before addView, because a view can have only
        // one parent and addView throws IllegalStateException otherwise.
        decorView.removeView(mContentView);
        addView(mContentView);
        decorView.addView(this);
    }

    public void setCanScrollFinish(boolean canScrollFinish) {
        mCanScrollFinish = canScrollFinish;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Before bindActivity, or while finishing is disabled, no gesture is taken over and
        // children get every touch.
        if (!mCanScrollFinish || mContentView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownTime = ev.getEventTime();
                mSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // The gesture is taken over only when three things hold: it started inside the
                // edge zone, it moved right by more than the touch slop, and it moved less
                // vertically than horizontally (under 45 degrees). For example, a start at x=30
                // with edge 72, then dx=20 against slop 16 and dy=10, qualifies.
                if (mDownX < mEdgeSize && dx > mTouchSlop && Math.abs(ev.getY() - mDownY) < dx) {
                    mSliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When no edge swipe was claimed, the event gets normal FrameLayout handling.
        if (!mSliding) return super.onTouchEvent(event);
        // Clamped at 0 so that dragging back past the start point never moves the content left.
        float dx = Math.max(0, event.getX() - mDownX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mContentView.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSliding = false;
                // The time is measured from ACTION_DOWN and floored at 1 ms, so the speed below is
                // an average and never divides by zero.
                long duration = Math.max(1, event.getEventTime() - mDownTime);
                // A fling is an average speed above 1 px/ms. For example, 300 px in 200 ms gives
                // 1.5.
                boolean fling = dx / duration > 1f;
                // Only ACTION_UP can close the activity. ACTION_CANCEL always springs back. The
                // distance threshold is half the width, for example 540 px on a 1080 px layout.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && (dx > getWidth() / 2f || fling)) {
                    // finish runs only after the slide-out ends. overridePendingTransition(0, 0)
                    // stops a second exit animation from playing over it.
                    mContentView.animate().translationX(getWidth()).setDuration(150).withEndAction(() -> {
                        mActivity.finish();
                        mActivity.overridePendingTransition(0, 0);
                    }).start();
                } else {
                    mContentView.animate().translationX(0).setDuration(150).start();
                }
                return true;
            default:
                return true;
        }
    }
}
