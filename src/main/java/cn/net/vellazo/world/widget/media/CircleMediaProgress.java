/*
 * Draws a clockwise ring from the top of the view whose sweep is the fraction progress/max of a
 * full circle. Callers push values through setProgress, which stores the angle and calls
 * invalidate; onDraw draws only the arc, and draws nothing at 0.
 */
package cn.net.vellazo.world.widget.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录制按钮外的圆环进度：按已录时长/最长时长画弧
 */
public class CircleMediaProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mSweep;

    public CircleMediaProgress(Context context) {
        this(context, null);
    }

    public CircleMediaProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF00B4B4);
    }

    public void setProgress(int progress, int max) {
        // For example, 30 of 60 gives 180°; progress above max is clamped to a full circle, and
        // max ≤ 0 clears the ring.
        mSweep = max <= 0 ? 0 : 360f * Math.min(progress, max) / max;
        invalidate();
    }

    /** 直接设为某个角度比例（0为清空） */
    public void setProgress(int progress) {
        // Treats the value as a percentage, so 25 draws 90° and 0 clears the ring.
        setProgress(progress, 100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSweep <= 0) return;
        // The oval is inset by half the stroke width so the stroke is not clipped at the view
        // edges.
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        // A start of -90° is 12 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(mOval, -90, mSweep, false, mPaint);
    }
}
