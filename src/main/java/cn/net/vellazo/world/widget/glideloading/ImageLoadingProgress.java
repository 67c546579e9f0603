/*
 * Draws a circular loading indicator: a filled disc, a thin outline and a pie wedge that grows
 * clockwise from the top as progress rises. The diameter comes from the measured width at layout,
 * so the view should be square. setProgress stores the value and triggers a redraw.
 */
package cn.net.vellazo.world.widget.glideloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片加载进度
 */
public class ImageLoadingProgress extends View {
    private Paint mBackPaint;
    private Paint mPaint;
    private Paint mBorderPaint;
    private int mProgress;
    /**
     * Diameter in pixels, copied from the measured width in onLayout. It stays 0 until the first
     * layout, so nothing visible is drawn before then.
     */
    private int mSize;

    public ImageLoadingProgress(Context context) {
        super(context);
        init();
    }

    public ImageLoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageLoadingProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBackPaint = new Paint();
        mBackPaint.setColor(Color.parseColor("#80000000"));
        mBackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackPaint.setAntiAlias(true);


        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#80ffffff"));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);

        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStrokeWidth(2);


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mSize = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mSize;
        // Integer division gives the centre and radius, so a width of 101 gives centre 50 and
        // radius 50.
        canvas.drawCircle(size / 2, size / 2, size / 2, mBackPaint);
        canvas.drawCircle(size / 2, size / 2, size / 2, mBorderPaint);
        // drawArc with four float bounds needs API 21, so older devices show only the disc and
        // outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each progress unit is 3.6 degrees, so 100 sweeps a full 360 and 25 sweeps a
            // 90-degree quarter; the value is not clamped.
            canvas.drawArc(0, 0, size, size, -90, 3.6f * mProgress, true, mPaint);//从-90，开始绘制，马上绘制一个钟表就能理解
        }
    }

    public void setProgress(int progress) {
        this.mProgress = progress;

        // invalidate schedules onDraw, which reads the new value.
        invalidate();
    }
}
