package cn.net.vellazo.world.widget.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：一排STAR_COUNT颗星，按progress/maxProgress点亮（可半颗）；android:clickable时可点击或滑动打分（按整颗星）
 */
public class CBRatingBar extends View {

    /**
     * The star count is fixed, and touch scoring always snaps to whole stars.
     */
    static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mStarSize;
    private final float mSpace;
    private float mMaxProgress = STAR_COUNT;
    private float mProgress;

    public CBRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Stars are 18 dp wide with 4 dp between them, and these fixed sizes drive both the measuring
     * and the touch mapping.
     */
    public CBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 18 * density;
        mSpace = 4 * density;
    }

    public void setStarMaxProgress(float maxProgress) {
        // A non-positive maximum falls back to 5, so onDraw never divides by zero.
        mMaxProgress = maxProgress > 0 ? maxProgress : STAR_COUNT;
        invalidate();
    }

    public void setStarProgress(float progress) {
        // Clamps to the range 0 to max, so a score of 7 out of 5 shows as 5.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    /** 服务端给的分数文字，不是数字时按0分 */
    public void setStarProgress(String progress) {
        float value = 0;
        if (!TextUtils.isEmpty(progress)) {
            try {
                value = Float.parseFloat(progress.trim());
            } catch (NumberFormatException ignored) {
                value = 0;
            }
        }
        setStarProgress(value);
    }

    public float getStarProgress() {
        return mProgress;
    }

    /** 点到横坐标x处时的分数：x所在的那颗星及其左边的全亮 */
    float progressAt(float x) {
        // Each star slot is one star plus one gap wide, for example 22 px at density 1. A touch at
        // x = 30 gives ceil(30/22) = 2 stars, which is max × 2/5, or 2 when max is 5.
        int stars = (int) Math.ceil((x - getPaddingLeft()) / (mStarSize + mSpace));
        // Touches left of the first star give 0 stars, and touches past the last star give 5.
        stars = Math.max(0, Math.min(STAR_COUNT, stars));
        return mMaxProgress * stars / STAR_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is the five stars and their four gaps plus padding, and resolveSize
        // lets the parent constrain it.
        int w = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpace) + getPaddingLeft() + getPaddingRight();
        int h = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scoring by touch only happens when the view is both enabled and clickable; otherwise the
        // default handling applies.
        if (!isEnabled() || !isClickable()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Down, move and up all update the score, so dragging across the bar changes it
        // continuously.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            setStarProgress(progressAt(event.getX()));
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void buildStar(float left, float top) {
        mStarPath.reset();
        // The inner radius is 40% of the outer radius, which sets how deep the notches between the
        // points are.
        float cx = left + mStarSize / 2, cy = top + mStarSize / 2, outer = mStarSize / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36° apart, alternating between the outer and inner radius and starting at
            // the top; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle)), y = (float) (cy - r * Math.sin(angle));
            if (i == 0) mStarPath.moveTo(x, y);
            else mStarPath.lineTo(x, y);
        }
        mStarPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Maps the progress onto star units, for example 3.5 of 5 gives 3.5 lit stars.
        float lit = STAR_COUNT * mProgress / mMaxProgress;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mSpace);
            buildStar(left, getPaddingTop());
            // Every star is first drawn grey, then drawn again in gold clipped to its lit
            // fraction.
            mPaint.setColor(0xFFE0E0E0);
            canvas.drawPath(mStarPath, mPaint);
            // For star i the lit fraction is lit − i, clamped to 0..1; with 3.5, star 3 is half
            // lit and star 4 is dark.
            float fraction = Math.max(0, Math.min(1, lit - i));
            if (fraction > 0) {
                // Save and restore keep each star's clip from affecting the next star.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + mStarSize * fraction, getPaddingTop() + mStarSize);
                mPaint.setColor(0xFFFFB400);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }
}
