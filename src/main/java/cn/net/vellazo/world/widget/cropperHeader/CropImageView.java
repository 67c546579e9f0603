/*
 * Draws a bitmap through one Matrix beneath a fixed crop frame centred in the view, and dims
 * everything outside the frame. reset rebuilds the frame and the matrix whenever the view size,
 * the bitmap or the aspect ratio changes. One-finger drags translate the matrix and pinches scale
 * it; after each change, keepCovered pulls the image back so it still fills the frame.
 * getCroppedImage maps the frame back through the inverse matrix to bitmap pixels, so the crop
 * matches exactly what is on screen.
 */
package cn.net.vellazo.world.widget.cropperHeader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 裁剪视图：中间是固定比例的裁剪框，图片可在框下拖动、双指缩放（始终盖满裁剪框），getCroppedImage取框内的部分
 */
public class CropImageView extends View {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /**
     * Maps bitmap coordinates to view coordinates; drawing, gestures and cropping all share it.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * The crop frame, in view coordinates; it stays empty until the view has a non-zero size.
     */
    private final RectF mCropRect = new RectF();
    private final Paint mOverlayPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;
    /**
     * setAspectRatio keeps both values at least 1, so reset never divides by zero.
     */
    private int mAspectX = 1, mAspectY = 1;
    private float mLastX, mLastY;
    private boolean mTouching;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOverlayPaint.setColor(0x99000000);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(0xFFFFFFFF);
        // A stroke one density-independent pixel wide, used for both the border and the
        // guidelines.
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the pinch focus keeps the content under the fingers in place;
                // keepCovered may then enlarge the image further or shift it.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        mAspectX = Math.max(1, aspectRatioX);
        mAspectY = Math.max(1, aspectRatioY);
        reset();
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame depends on the view size, so it is rebuilt here, and any pan or zoom done so
        // far is discarded.
        reset();
    }

    /** 裁剪框居中取可用区域的85%，图片缩放到刚好盖满裁剪框并居中 */
    private void reset() {
        // Before the first layout the size is 0; onSizeChanged calls reset again once a size is
        // known.
        if (getWidth() == 0 || getHeight() == 0) return;
        float maxW = getWidth() * 0.85f, maxH = getHeight() * 0.85f;
        // Example: in a 1000x800 view at 1:1, maxW=850 and maxH=680; h=850 exceeds 680, so h=680,
        // w=680, and the frame is (160,60,840,740).
        float w = maxW, h = w * mAspectY / mAspectX;
        if (h > maxH) {
            h = maxH;
            w = h * mAspectX / mAspectY;
        }
        mCropRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        mMatrix.reset();
        if (mBitmap != null) {
            // The larger ratio makes both sides cover the frame. Example: a 680 square frame over
            // a 2000x1000 bitmap gives max(0.34,0.68)=0.68, so the image is 1360x680 and is
            // translated by (500-680, 400-340) = (-180, 60).
            float scale = Math.max(w / mBitmap.getWidth(), h / mBitmap.getHeight());
            mMatrix.postScale(scale, scale);
            mMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * scale / 2, mCropRect.centerY() - mBitmap.getHeight() * scale / 2);
        }
        invalidate();
    }

    /** 图片不能小于裁剪框，也不能移出裁剪框 */
    private void keepCovered() {
        if (mBitmap == null) return;
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(image);
        // The ratio exceeds 1 only when the image is smaller than the frame on some axis; it then
        // grows about the frame centre until it covers the frame.
        float scale = Math.max(mCropRect.width() / image.width(), mCropRect.height() / image.height());
        if (scale > 1) {
            mMatrix.postScale(scale, scale, mCropRect.centerX(), mCropRect.centerY());
            // The matrix has just changed, so the image bounds are mapped again before the edge
            // checks.
            image.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mMatrix.mapRect(image);
        }
        float dx = 0, dy = 0;
        // After scaling, the image is at least as large as the frame, so at most one edge per axis
        // can sit inside it; that edge is moved back onto the frame edge.
        if (image.left > mCropRect.left) dx = mCropRect.left - image.left;
        else if (image.right < mCropRect.right) dx = mCropRect.right - image.right;
        if (image.top > mCropRect.top) dy = mCropRect.top - image.top;
        else if (image.bottom < mCropRect.bottom) dy = mCropRect.bottom - image.bottom;
        mMatrix.postTranslate(dx, dy);
    }

    /** 裁剪框在原图中对应的区域 */
    static Rect cropRectInBitmap(Matrix matrix, RectF cropRect, int bitmapWidth, int bitmapHeight) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF r = new RectF(cropRect);
        inverse.mapRect(r);
        Rect out = new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
        // Clipping to the bitmap bounds removes any overshoot from rounding at the image edges.
        out.intersect(0, 0, bitmapWidth, bitmapHeight);
        return out;
    }

    public Bitmap getCroppedImage() {
        if (mBitmap == null) return null;
        Rect r = cropRectInBitmap(mMatrix, mCropRect, mBitmap.getWidth(), mBitmap.getHeight());
        // Zero or negative sizes are rejected here, because createBitmap needs a positive width
        // and height.
        if (r.width() <= 0 || r.height() <= 0) return null;
        // Copies from the bitmap at its decoded resolution, not at screen size.
        return Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects this same event.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only with a single pointer and no pinch in progress, but the
                // last position is still updated below so the next pan does not jump.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepCovered();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last position switches to a pointer that stays down:
                // index 1 if the lifting pointer is index 0, otherwise index 0.
                mLastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                mLastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                break;
            default:
                break;
        }
        // Redrawn on every event so that ON_TOUCH guidelines appear on down and disappear on up or
        // cancel.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) canvas.drawBitmap(mBitmap, mMatrix, null);
        Path outside = new Path();
        // EVEN_ODD filling with the view rect and the frame rect fills only the area between them,
        // so the frame stays undimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(outside, mOverlayPaint);
        canvas.drawRect(mCropRect, mBorderPaint);
        if (mGuidelines == Guidelines.ON || (mGuidelines == Guidelines.ON_TOUCH && mTouching)) {
            // i=1 and i=2 draw the lines at one third and two thirds of the frame in each
            // direction.
            for (int i = 1; i < 3; i++) {
                float x = mCropRect.left + mCropRect.width() * i / 3, y = mCropRect.top + mCropRect.height() * i / 3;
                canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mBorderPaint);
                canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mBorderPaint);
            }
        }
    }
}
