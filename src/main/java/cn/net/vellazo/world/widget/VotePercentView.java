/*
 * Draws a horizontal bar filled from the left edge to a percentage of the view's width. setPercent
 * starts an animator that counts the percent up from zero and invalidates on each frame. onDraw
 * combines that value with the size captured in onLayout.
 */
package cn.net.vellazo.world.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class VotePercentView extends View {

    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    /**
     * Color resource id; 0 means none was given, so onDraw leaves the paint's color unchanged.
     */
    private int mColor;
    private int mPercent;
    private Context mContext;

    public VotePercentView(Context context) {
        super(context);
        init(context);
    }


    public VotePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VotePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw; before the first layout both are 0, so the bar has no width.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mContext = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mColor != 0) {
            mPaint.setColor(mContext.getResources().getColor(mColor));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Right edge in int math: 40 percent of 500 px gives 40 * 500 / 100 = 200. The float
            // overload of drawRoundRect needs API 21, so older devices get square corners.
            canvas.drawRoundRect(0, 0, mPercent * mWidth / 100, mHeight, 6, 6, mPaint);
        } else {
            canvas.drawRect(0, 0, mPercent * mWidth / 100, mHeight, mPaint);
        }
    }


    /**
     * The color is stored at once, and the count from 0 to percent runs over animTime ms after
     * delay ms.
     */
    public void setPercent(int percent, final long animTime, long delay, int color) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percent);
        valueAnimator.setDuration(animTime);
        valueAnimator.setStartDelay(delay);
        mColor = color;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mPercent = (int) animator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();

    }

}
