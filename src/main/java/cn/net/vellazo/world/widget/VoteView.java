/*
 * Draws two pill-shaped bars side by side, split at a progress percentage with a small gap between
 * them. setProgress animates the split from zero, and onDraw places the left bar up to the split
 * and the right bar from the split to the edge. The width and height come from onLayout, and the
 * percentage comes from the animator callback.
 */
package cn.net.vellazo.world.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.ScreenTools;

public class VoteView extends View {

    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Paint mOtherPaint;
    /**
     * Left share in percent, 0 to 100, set by the animator; the right bar always covers what is
     * left of the width.
     */
    private int mProgress;
    private int mOtherProgress;
    private int mGap;
    private Context mContext;
    private int mRound;

    public VoteView(Context context) {
        this(context, null);
    }

    public VoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The gap is 6 dp in pixels, and half of it is taken off each side of the split.
        mGap = ScreenTools.dip2px(mContext, 6);
        mRound = mGap / 2;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mContext.getResources().getColor(R.color.gfan_color_fe3333));

        mOtherPaint = new Paint();
        mOtherPaint.setAntiAlias(true);
        mOtherPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mOtherPaint.setColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a width of 300, progress 60 and a gap of 6 px, the split is at 180. The left bar
        // ends at 177 and the right bar starts at 183.
        int voteWidth = mProgress * mWidth / 100;
        int otherWidth = (mWidth - mGap) * mOtherProgress / 100;
        RectF voteRect = new RectF(0, 0, voteWidth - (mGap / 2), mHeight);
        // Radii of half the height give fully rounded ends.
        canvas.drawRoundRect(voteRect, mHeight / 2, mHeight / 2, mPaint);

        // Left is given as the split point and right as mWidth, so the bar spans from the split
        // to the right edge.
        RectF otherRect = new RectF(voteWidth + (mGap / 2), 0, mWidth, mHeight);
        canvas.drawRoundRect(otherRect, mHeight / 2, mHeight / 2, mOtherPaint);
    }

    public void setProgress(int progress, boolean isAnim) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        // A zero duration jumps straight to the target value. The linear interpolator keeps the
        // split moving at a constant speed.
        valueAnimator.setDuration(isAnim ? 1000 : 0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int data = (int) animation.getAnimatedValue();
                mProgress = data;
                // Kept as the complement of data, so the two shares add up to 100.
                mOtherProgress = 100 - data;
                invalidate();
            }
        });
    }
}
