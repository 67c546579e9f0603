/*
 * Draws a 3×3 lucky-draw board whose eight outer cells form a clockwise ring and whose centre cell
 * acts as the start button, then animates a highlight around the ring so it lands on a chosen
 * cell. Cell rectangles are rebuilt from the view size. Drawing puts a background and a count
 * label on each ring cell. A tap released inside the centre only calls the listener's onAnimStart.
 * The caller sets mLuckNum and calls startAnim, and onAnimEnd then receives the landing cell and
 * its value from mImgs.
 */
package cn.net.vellazo.world.module.mine.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.net.vellazo.world.R;

import java.util.ArrayList;

public class NineLuckPan extends View {
    private Paint mPaint;
    private ArrayList<RectF> mRects;
    private float mStrokWidth = 5;
    private boolean mClickStartFlag = false;
    /**
     * Side of one square cell in pixels: a third of the shorter view side, truncated, and 0 until
     * onSizeChanged runs.
     */
    private int mRectSize;
    private int mRepeatCount = 5;
    private int mPosition = -1;
    /**中奖的格子位置*/
    public int mLuckNum;
    /**开始的屏幕位置*/
    private int mStartLuckPosition = 0;
    /**动画回调*/
    private OnLuckPanAnimEndListener onLuckPanAnimEndListener;
    /**抽奖的图片*/
    private Integer[] mImgs = {};
    /**抽奖中间的开始按钮*/
    public boolean centerShowBtn = true;
    public boolean isClickBtn = true;

    /**
     * Drawable ids used by index: 0 and 1 are the centre images chosen by centerShowBtn, 2 is the
     * background of every ring cell, and 3 is the overlay on the highlighted cell.
     */
    private int[] centerShowBtnImg = {R.drawable.click_on_the_draw,R.drawable.examine_gold_brick,R.drawable.no_check,R.drawable.yes_check};


    public OnLuckPanAnimEndListener getOnLuckPanAnimEndListener() {
        return onLuckPanAnimEndListener;
    }

    public void setOnLuckPanAnimEndListener(OnLuckPanAnimEndListener onLuckPanAnimEndListener) {
        this.onLuckPanAnimEndListener = onLuckPanAnimEndListener;
    }

    public NineLuckPan(Context context) {
        this(context, null);
    }

    public NineLuckPan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineLuckPan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getmLuckNum() {
        return mLuckNum;
    }

    public void setmLuckNum(int mLuckNum) {
        this.mLuckNum = mLuckNum;
    }

    public Integer[] getmImgs() {
        return mImgs;
    }

    public void setmImgs(Integer[] mImgs) {
        this.mImgs = mImgs;
        invalidate();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mStrokWidth);
        mRects = new ArrayList<>();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRectSize = Math.min(w, h) / 3;
        // Clearing first keeps the list at exactly nine cells on every resize, because touch and
        // drawing code treat indices 0–7 as the ring and 8 as the centre.
        mRects.clear();
        initRect();
    }

    /**
     * Builds the cells clockwise from the top-left: 0–2 are the top row, 3 is right middle, 4–6
     * are the bottom row from right to left, 7 is left middle and 8 is the centre. startAnim
     * depends on this order, so that consecutive values modulo 8 step around the ring.
     */
    private void initRect() {
        for (int i = 0; i < 3; i++) {
            //顶部一行
            RectF rectF = new RectF(i * mRectSize, 0, (i + 1) * mRectSize, mRectSize);
            mRects.add(rectF);
        }
        //右中
        mRects.add(new RectF(mRectSize * 2, mRectSize, mRectSize * 3, mRectSize * 2));
        //底部一行，从右到左
        for (int i = 3; i > 0; i--) {
            // For i = 3, 2, 1 the left edges are 200, 100 and 0 (cell size
            // 100), giving the bottom row right to left to keep the clockwise order.
            RectF rectF = new RectF(mRectSize * 3 - (4 - i) * mRectSize, mRectSize * 2, mRectSize * 3 + (i - 3) * mRectSize, mRectSize * 3);
            mRects.add(rectF);
        }

        //左中
        mRects.add(new RectF(0, mRectSize, mRectSize, mRectSize * 2));
        //中间盒子
        mRects.add(new RectF(mRectSize, mRectSize, mRectSize * 2, mRectSize * 2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Records whether the press started on the centre cell; returning true for the down
            // event keeps the matching up event coming to this view.
            if (mRects.get(8).contains(event.getX(), event.getY())) {
                mClickStartFlag = true;
            } else {
                mClickStartFlag = false;
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mClickStartFlag) {
                // The start callback fires only when both the press and the release fall inside
                // the centre cell; it does not animate anything itself, so the listener has to
                // call startAnim.
                if (mRects.get(8).contains(event.getX(), event.getY())) {
                    if (onLuckPanAnimEndListener != null) {
                        onLuckPanAnimEndListener.onAnimStart();
                    }
                }
                mClickStartFlag = false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRects(canvas);
        drawImages(canvas);

    }

    /**
     * 写文字
     */
    private void drawImages(Canvas canvas) {
        for (int i = 0; i < mRects.size(); i++) {
            RectF rect = mRects.get(i);
            // With a cell of 100, the label starts 20 px left of centre, and dividing by -5 gives
            // -20, so the baseline sits 20 px below centre.
            float x = rect.centerX() - mRectSize / 5;
            float y = rect.centerY() - mRectSize / -5;
            if (i != 8) {
                mPaint.setTextSize(30);
                mPaint.setColor(Color.RED);
                // mImgs needs an entry for each ring index 0–7; the centre cell at index 8 gets no
                // label.
                canvas.drawText(mImgs[i] + "个", x, y, mPaint);
            }

        }

    }

    /**
     * 画格子
     */
    private void drawRects(Canvas canvas) {
        for (int i = 0; i < mRects.size(); i++) {
            RectF rect = mRects.get(i);
            if (i == 8) {//索引为8的是中间按钮 显示固定 然后点击取值
                if (centerShowBtn) {
                    // Every bitmap is placed at the cell's top-left corner, and is decoded and
                    // scaled again on each draw to 8 px narrower and 4 px shorter than the cell.
                    float x = rect.centerX() - mRectSize / 2;
                    float y = rect.centerY() - mRectSize / 2;
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), centerShowBtnImg[0]);
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bmp,mRectSize-8,mRectSize-4,false), x, y, null);
                } else {
                    float x = rect.centerX() - mRectSize / 2;
                    float y = rect.centerY() - mRectSize / 2;
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), centerShowBtnImg[1]);
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bmp,mRectSize-8,mRectSize-4,false), x, y, null);
                }
            } else {
                float x = rect.centerX() - mRectSize / 2;
                float y = rect.centerY() - mRectSize / 2;
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), centerShowBtnImg[2]);
                canvas.drawBitmap(Bitmap.createScaledBitmap(bmp,mRectSize-8,mRectSize-4,false), x, y, null);
                if (mPosition == i) {
                    Bitmap bmp2 = BitmapFactory.decodeResource(getResources(), centerShowBtnImg[3]);
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bmp2,mRectSize-8,mRectSize-4,false), x, y, null);
                }
            }

        }

    }

    public void setPosition(int position) {
        mPosition = position;
        invalidate();
    }

    public void startAnim() {
        // Counts from the previous stop up to five laps of 8 plus mLuckNum. Because 40 is a
        // multiple of 8, the last value modulo 8 is mLuckNum modulo 8. For example, a start of 0
        // with mLuckNum 3 runs from 0 to 43 over 4 seconds and stops on cell 3; a next run with
        // mLuckNum 6 then goes from 3 to 46.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mStartLuckPosition, 8 * mRepeatCount + mLuckNum).setDuration(4 * 1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int current = (Integer) animation.getAnimatedValue();
                setPosition(current % 8);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 每次的终点设为下次的起点
                mStartLuckPosition = mLuckNum;
                if (onLuckPanAnimEndListener != null) {
                    // Passes the final highlighted cell and its mImgs entry as text.
                    onLuckPanAnimEndListener.onAnimEnd(mPosition, String.valueOf( mImgs[mPosition]));
                }
            }
        });
        valueAnimator.start();

    }

    public interface OnLuckPanAnimEndListener {
        void onAnimEnd(int position, String position_name);
        void onAnimStart();
    }


}
