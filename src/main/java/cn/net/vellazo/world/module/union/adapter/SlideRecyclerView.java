/*
 * Lets a row be swiped left to reveal its last child as a menu. The row's own content is scrolled;
 * the row itself does not move. onInterceptTouchEvent takes over a gesture once a mostly
 * horizontal move passes the touch slop on a row that canSlide allows. onTouchEvent then follows
 * the finger, and on release smoothTo settles the row open or closed. A single Scroller drives
 * that animation, and computeScroll applies it frame by frame. mOpenItem holds the one open row;
 * it closes when a touch lands elsewhere or the adapter reports a change or removal.
 */
package cn.net.vellazo.world.module.union.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑删除列表：条目左滑露出它的最后一个子控件（删除按钮），松手时过半则展开，否则收回。
 * 能否滑动由 OnScrollListener.onItemScroll(position) 决定；按下别的条目时已展开的条目收回。
 */
public class SlideRecyclerView extends RecyclerView {

    public interface OnScrollListener {
        /**
         * Returning false keeps the row at that adapter position from sliding; with no listener
         * set, any row that has children may slide.
         */
        boolean onItemScroll(int positon);
    }

    private final int mTouchSlop;
    private final Scroller mScroller;
    private OnScrollListener mListener;
    private ViewGroup mTouchItem;
    /**
     * At most one row is left open at a time; a new touch on another row closes it.
     */
    private ViewGroup mOpenItem;
    /**
     * mDownX and mDownY anchor the slop test for the whole gesture, while mLastX gives the step
     * between two move events.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    /**
     * A row that was open is rebound to other data when the list changes (e.g. after a delete), so
     * every row is closed then.
     */
    private final AdapterDataObserver mCloseOnChange = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Stopping the Scroller keeps computeScroll from pulling a row back open after it is
            // reset below.
            mScroller.forceFinished(true);
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).scrollTo(0, 0);
            mOpenItem = null;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Removals get the same reset; inserts, moves and range changes use the observer's
            // empty defaults and leave rows as they are.
            onChanged();
        }
    };

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter's
        // changes reset rows.
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(mCloseOnChange);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(mCloseOnChange);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = y;
                mSliding = false;
                // This is null over empty space or over children that are not ViewGroups, and then
                // no slide can start.
                mTouchItem = findItem((int) x, (int) y);
                // A touch on any other row, or on empty space, closes the open row; a touch on the
                // open row itself leaves it open so it can be dragged back.
                if (mOpenItem != null && mOpenItem != mTouchItem) {
                    smoothTo(mOpenItem, 0);
                    mOpenItem = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX, dy = y - mDownY;
                // Example: slop 8, dx -20, dy 5 qualifies. A rightward move qualifies too, but
                // onTouchEvent then clamps it at 0. Returning true takes the rest of the gesture
                // away from the row's children.
                if (mTouchItem != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && canSlide(mTouchItem)) {
                    mSliding = true;
                    mLastX = x;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A gesture this view has not claimed is handled as normal list scrolling.
        if (!mSliding || mTouchItem == null) return super.onTouchEvent(e);
        float x = e.getX();
        int menuWidth = menuWidth(mTouchItem);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left lowers x, which raises scrollX and reveals the menu.
                // Example: menuWidth 200, scrollX 150, finger moves 80 left, so to is 230 and is
                // clamped to 200.
                int to = (int) (mTouchItem.getScrollX() + mLastX - x);
                mTouchItem.scrollTo(Math.max(0, Math.min(menuWidth, to)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Uses integer halving with a strict comparison: with menuWidth 200, scrollX 101
                // opens the row and 100 closes it.
                boolean open = mTouchItem.getScrollX() > menuWidth / 2;
                smoothTo(mTouchItem, open ? menuWidth : 0);
                mOpenItem = open ? mTouchItem : null;
                mSliding = false;
                break;
        }
        return true;
    }

    private boolean canSlide(ViewGroup item) {
        int position = getChildAdapterPosition(item);
        // NO_POSITION covers rows being removed or not yet bound; a row with no children has no
        // last child for menuWidth to measure.
        return position != NO_POSITION && item.getChildCount() > 0 && (mListener == null || mListener.onItemScroll(position));
    }

    private ViewGroup findItem(int x, int y) {
        Rect frame = new Rect();
        // Searches from the last child drawn, so where children overlap the one on top is found.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE || !(child instanceof ViewGroup)) continue;
            child.getHitRect(frame);
            if (frame.contains(x, y)) return (ViewGroup) child;
        }
        return null;
    }

    private int menuWidth(ViewGroup item) {
        // The row's last child is taken as the menu, and its laid-out width sets how far the row
        // can slide.
        return item.getChildAt(item.getChildCount() - 1).getWidth();
    }

    /**
     * The row that the shared Scroller is currently animating.
     */
    private ViewGroup mScrollingItem;

    private void smoothTo(ViewGroup item, int toX) {
        // Before the Scroller is reused for another row, that row's unfinished animation jumps to
        // its end so it does not stop partway.
        if (mScrollingItem != null && mScrollingItem != item && !mScroller.isFinished()) {
            mScrollingItem.scrollTo(mScroller.getFinalX(), 0);
        }
        mScrollingItem = item;
        // Animates over 200 ms from the row's current offset to toX.
        mScroller.startScroll(item.getScrollX(), 0, toX - item.getScrollX(), 0, 200);
        // invalidate leads to computeScroll on the next draw, which starts the animation.
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves the row and requests another frame until computeScrollOffset reports
        // that the Scroller has finished.
        if (mScrollingItem != null && mScroller.computeScrollOffset()) {
            mScrollingItem.scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }
}
