/*
 * Scatters child views at random, non-overlapping spots inside the padding, with optional endless
 * bobbing and a click callback that carries each child's data. addViewAtRandomXY adds a child
 * hidden. After a post, once the layout has a size, it measures the child, sets its margins to a
 * random free spot and shows it. mRandomViews holds the placed children for overlap checks,
 * removal and getAllViews, and mAnimators tracks the running animators. mAnimating makes children
 * added during bobbing start bobbing as soon as they are placed.
 */
package cn.net.vellazo.world.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 随机分布的布局：子View放在随机且互不重叠的位置，可上下浮动，点击回调子View及其数据
 */
public class RandomLayout extends FrameLayout {

    /**
     * Random positions tried per child; if all of them overlap, the last one tried is kept anyway.
     */
    private static final int MAX_TRIES = 50;
    private final Random mRandom = new Random();
    private final List<View> mRandomViews = new ArrayList<>();
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();
    /**
     * Checked at click time, so turning it off also mutes clicks on children already added.
     */
    private boolean mItemClickable = true;
    private boolean mAnimating;
    private OnRandomItemClickListener mListener;

    public RandomLayout(Context context) {
        this(context, null);
    }

    public RandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemClickable(boolean itemClickable) {
        mItemClickable = itemClickable;
    }

    public <T> void setOnRandomItemClickListener(OnRandomItemClickListener<T> listener) {
        mListener = listener;
    }

    /** 把view放到随机位置，bean为点击时回调的数据 */
    @SuppressWarnings("unchecked")
    public <T> void addViewAtRandomXY(final View view, final T bean) {
        // Each click listener captures its own bean, so the callback gets the data passed with
        // that view.
        view.setOnClickListener(v -> {
            if (mItemClickable && mListener != null) mListener.onRandomItemClick(v, bean);
        });
        // Hidden until place runs, so the child never shows at the top-left default spot, and
        // overlaps skips it meanwhile.
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRandomViews.add(view);
        // Posted so getWidth and getHeight are known; the view may be removed before this runs,
        // which place checks by its parent.
        post(() -> {
            place(view);
            // The isAnimated check avoids a second animator when startInfiniteAnimate already
            // picked this view up before the post ran.
            if (mAnimating && !isAnimated(view)) animateView(view);
        });
    }

    private boolean isAnimated(View view) {
        for (ObjectAnimator animator : mAnimators) {
            if (animator.getTarget() == view) return true;
        }
        return false;
    }

    private void place(View view) {
        if (view.getParent() != this) return;
        // AT_MOST lets the child take its wrap_content size but no more than this layout.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
        // Free room for the left edge, clamped to 1 because nextInt needs a positive bound, so a
        // child wider than the room sits at the left padding. Example: width 400, padding 20 per
        // side and a 100 px child give rangeX 260 and x in 20..279.
        int rangeX = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - w);
        int rangeY = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom() - h);
        Rect rect = new Rect();
        for (int i = 0; i < MAX_TRIES; i++) {
            int x = getPaddingLeft() + mRandom.nextInt(rangeX);
            int y = getPaddingTop() + mRandom.nextInt(rangeY);
            rect.set(x, y, x + w, y + h);
            if (!overlaps(view, rect)) break;
        }
        // The child is positioned only through these margins, which FrameLayout uses as top-left
        // offsets for a child with no gravity.
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.leftMargin = rect.left;
        lp.topMargin = rect.top;
        view.setLayoutParams(lp);
        view.setVisibility(VISIBLE);
    }

    private boolean overlaps(View self, Rect rect) {
        for (View other : mRandomViews) {
            if (other == self || other.getVisibility() != VISIBLE) continue;
            LayoutParams lp = (LayoutParams) other.getLayoutParams();
            // Rebuilt from stored margins and the last measured size rather than laid-out bounds,
            // so children placed but not yet laid out still count.
            Rect o = new Rect(lp.leftMargin, lp.topMargin, lp.leftMargin + other.getMeasuredWidth(), lp.topMargin + other.getMeasuredHeight());
            if (Rect.intersects(o, rect)) return true;
        }
        return false;
    }

    public void removeOneRandomView(View view) {
        // Cancels both the view's property animation and every tracked animator aimed at it,
        // walking backwards so removal does not shift the indexes still to visit.
        view.animate().cancel();
        for (int i = mAnimators.size() - 1; i >= 0; i--) {
            if (mAnimators.get(i).getTarget() == view) mAnimators.remove(i).cancel();
        }
        mRandomViews.remove(view);
        removeView(view);
    }

    public void removeAllRandomView() {
        // Stopping first leaves no animator targeting a removed view and also clears mAnimating.
        stopInfiniteAnimate();
        for (View view : mRandomViews) removeView(view);
        mRandomViews.clear();
    }

    public List<View> getAllViews() {
        // A copy, so callers can change the returned list without touching the layout's
        // bookkeeping.
        return new ArrayList<>(mRandomViews);
    }

    /** 所有子View上下来回浮动 */
    public void startInfiniteAnimate() {
        // Stopping first keeps a single animator per child when this is called twice.
        stopInfiniteAnimate();
        mAnimating = true;
        for (View view : mRandomViews) animateView(view);
    }

    private void animateView(View view) {
        // Example: at density 3 each view moves 18 px up and down around its resting spot.
        float distance = 6 * getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -distance, distance);
        // Durations range from 1500 to 2499 ms, so the children drift out of step.
        animator.setDuration(1500 + mRandom.nextInt(1000));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        mAnimators.add(animator);
    }

    public void stopInfiniteAnimate() {
        mAnimating = false;
        for (ObjectAnimator animator : mAnimators) animator.cancel();
        mAnimators.clear();
    }

    public interface OnRandomItemClickListener<T> {
        void onRandomItemClick(View view, T bean);
    }
}
