/*
 * Line chart view. Each index gets an x position spread evenly across the width and an optional
 * label under the axis. Where a value exists, it also gets a point whose height is that value
 * scaled against the largest one, joined by a path and labelled with its raw string. Labels and
 * data are string arrays that may differ in length, and the longer one sets the point count.
 * Setters only store values, so fresh() must follow them to redraw.
 */
package cn.net.vellazo.world.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 折线图：横轴为xLabel，纵轴按数据最大值等分，标出每个点的值
 */
public class ChartView extends View {

    private String mTitle;
    private String[] mXLabel = new String[0];
    private String[] mData = new String[0];
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(0xFF00B4B4);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setColor(0xFFE5E5E5);
        mAxisPaint.setStrokeWidth(density);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setxLabel(String[] xLabel) {
        mXLabel = xLabel == null ? new String[0] : xLabel;
    }

    public void setData(String[] data) {
        mData = data == null ? new String[0] : data;
    }

    /** 按新数据重画 */
    public void fresh() {
        // invalidate schedules onDraw, which reads the current arrays and title.
        invalidate();
    }

    /**
     * Empty or unparseable values count as 0, so bad data is drawn on the baseline instead of
     * throwing.
     */
    static float parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. 7 labels and 5 values give 7 columns; columns 5 and 6 get labels but no points.
        int count = Math.max(mXLabel.length, mData.length);
        if (count == 0) return;
        float textHeight = mTextPaint.getTextSize();
        // The top margin is two text heights, or three and a half when a title is drawn in the
        // first band.
        float top = textHeight * (TextUtils.isEmpty(mTitle) ? 2 : 3.5f);
        // Two text heights are left below the axis for the x labels.
        float bottom = getHeight() - getPaddingBottom() - textHeight * 2;
        float left = getPaddingLeft() + textHeight;
        // The span between the first and last point is split into count-1 gaps; e.g. width 400, no
        // padding, text height 30: left 30, span 340, 5 points give step 85 and x = 30, 115, 200,
        // 285, 370.
        float step = (getWidth() - getPaddingRight() - left - textHeight) / Math.max(1, count - 1);
        if (!TextUtils.isEmpty(mTitle)) canvas.drawText(mTitle, getWidth() / 2f, textHeight * 1.5f, mTextPaint);
        canvas.drawLine(left, bottom, getWidth() - getPaddingRight(), bottom, mAxisPaint);
        float max = 0;
        for (String d : mData) max = Math.max(max, parse(d));
        // With no positive value, max falls back to 1 to avoid dividing by zero, and the points
        // then sit at or below the axis.
        if (max <= 0) max = 1;
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            // A single point is centred rather than placed at left.
            float x = count == 1 ? getWidth() / 2f : left + step * i;
            if (i < mXLabel.length && mXLabel[i] != null) canvas.drawText(mXLabel[i], x, bottom + textHeight * 1.5f, mTextPaint);
            if (i >= mData.length) continue;
            // Scales the value into the band between top and bottom; e.g. top 60, bottom 400, max
            // 50 and value 25 give y = 400 - 340 * 0.5 = 230.
            float y = bottom - (bottom - top) * parse(mData[i]) / max;
            // Index 0 always starts the path when any data exists, since data begins at index 0.
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
            canvas.drawCircle(x, y, mLinePaint.getStrokeWidth() * 1.5f, mLinePaint);
            canvas.drawText(String.valueOf(mData[i]), x, y - textHeight * 0.6f, mTextPaint);
        }
        canvas.drawPath(path, mLinePaint);
    }
}
