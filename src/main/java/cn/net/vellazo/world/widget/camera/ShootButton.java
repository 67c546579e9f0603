/*
 * Button that marks its selected state with a short horizontal line centered near its bottom edge
 * and a switch of text color. Colors and line size are read once from styled attributes at
 * construction. onMeasure caches the measured size, and onDraw uses it to place the line.
 * setSelected swaps the text color and schedules a redraw so the line appears or disappears.
 */
package cn.net.vellazo.world.widget.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import cn.net.vellazo.world.R;

public class ShootButton extends AppCompatButton {
    private int textColor;
    private int textColorSelected;

    private int viewLineHigh;
    private int viewLineLength;
    private int viewLineColor;

    Paint mLinePaint;

    int width;
    int height;

    public ShootButton(Context context) {
        this(context, null);
    }

    public ShootButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShootButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // Values are read by index 0 to 4, which must match the attribute order of the
            // ShootButton styleable. Without attrs, all five fields keep 0, so the line has zero
            // length and color 0.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShootButton, 0, 0);
            textColor = typedArray.getColor(0, getResources().getColor(R.color.black));
            textColorSelected = typedArray.getColor(1, getResources().getColor(R.color.color_00B4B4));
            viewLineColor = typedArray.getColor(2, getResources().getColor(R.color.color_00B4B4));
            // The fallbacks 5 and 30 are raw pixels, not density-scaled values.
            viewLineHigh = typedArray.getDimensionPixelOffset(3, 5);
            viewLineLength = typedArray.getDimensionPixelOffset(4, 30);
            typedArray.recycle();
        }

        mLinePaint = new Paint();
        mLinePaint.setColor(viewLineColor);
        mLinePaint.setStrokeWidth(viewLineHigh);
        //抗锯齿
        mLinePaint.setAntiAlias(true);
        //画笔尖端（笔触）
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is centered horizontally: width 200 and length 30 give x from 85 to 115.
        int lineX_ = (width - viewLineLength) / 2;
        // The color is set on every draw because the unselected branch leaves the shared paint
        // transparent.
        if (isSelected())
            mLinePaint.setColor(viewLineColor);
        else
            mLinePaint.setColor(getResources().getColor(R.color.transparent));
        // The line sits one stroke width above the bottom edge, at y = height - viewLineHigh. The
        // round caps extend each end by half the stroke.
        canvas.drawLine(lineX_, height - viewLineHigh, lineX_ + viewLineLength, height - viewLineHigh, mLinePaint);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // This queues a redraw so onDraw picks up the new selected state.
        postInvalidate();
        if (selected) {
            setTextColor(textColorSelected);
        } else {
            setTextColor(textColor);
        }
    }
}
