/*
 * Image view that can overlay a small translucent badge with a text label in its bottom-right
 * corner. setImageType chooses which label is shown. onDraw draws the image first and then the
 * badge on top of it, unless the type is TYPE_NONE.
 */
package cn.net.vellazo.world.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.net.vellazo.world.utils.ScreenTools;

public class WithTextImageView extends ImageView {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_LANG = 2;
    public static final int TYPE_MORE_IMAGE = 3;
    private Paint mBackPaint;
    private Context mContext;
    private Paint mTextPaint;
    /**
     * One of the TYPE_ constants; any other value draws the badge box without text.
     */
    private int mType;

    public WithTextImageView(Context context) {
        super(context);
        init(context);
    }

    public WithTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WithTextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        mBackPaint = new Paint();
        mBackPaint.setColor(Color.parseColor("#50000000"));
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(26);
    }

    /**
     * This setter does not invalidate, so the new type shows on the next draw.
     */
    public void setImageType(int type) {
        mType = type;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The box is 29 by 17 dp and sits 10 dp in from the right and bottom edges.
        int boxWidth = ScreenTools.dip2px(mContext, 29);
        int boxHeight = ScreenTools.dip2px(mContext, 17);
        int gap = ScreenTools.dip2px(mContext, 10);
        int width = getWidth();
        int height = getHeight();
        // The dp sizes are computed before this check, but nothing is drawn for TYPE_NONE beyond
        // the image.
        if (mType == TYPE_NONE) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // At density 1 on a 400 by 300 view, the box spans from (361, 273) to (390, 290). Its
            // corner radius is half the box height, which rounds the ends.
            canvas.drawRoundRect(width - gap - boxWidth, height - gap - boxHeight, width - gap
                    , height - gap, boxHeight / 2, boxHeight / 2, mBackPaint);
        } else {
            canvas.drawRect(width - gap - boxWidth, height - gap - boxHeight, width - gap
                    , height - gap, mBackPaint);
        }
        if (mType == TYPE_GIF) {
            // The x and y offsets from the box center are fixed pixel values tuned for the 26 px
            // text size. For the GIF label on a 400 by 300 view at density 1, x = 400 - 10 - 14 -
            // 19 = 357 and y = 300 - 10 - 8 + 9 = 291.
            canvas.drawText("GIF", width - gap - boxWidth / 2 - 19, height - gap - boxHeight / 2 + 9, mTextPaint);
        } else if (mType == TYPE_LANG) {
            // The two-character labels use a larger left shift than the GIF label.
            canvas.drawText("长图", width - gap - boxWidth / 2 - 28, height - gap - boxHeight / 2 + 9, mTextPaint);
        } else if (mType == TYPE_MORE_IMAGE) {
            canvas.drawText("多图", width - gap - boxWidth / 2 - 28, height - gap - boxHeight / 2 + 9, mTextPaint);
        }
    }
}
