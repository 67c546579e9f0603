// Replaces com.shizhefei.view.largeimage.LargeImageView (LargeImage, not served): shows a very large (e.g. very
// long) image at the view's width, decoding only the part on screen, and scrolls it with a drag.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.IOException;

/**
 * Fits the image to the view's width and scrolls it only vertically by drag, decoding just the
 * rows on screen during onDraw; unlike the library view, this stub has no pinch or double-tap zoom
 * and no horizontal panning.
 */
public class LargeImageView extends View {
    private final GestureDetector gestures;
    private final Rect region = new Rect();
    private final Rect target = new Rect();
    private BitmapRegionDecoder decoder;
    private Bitmap piece;
    private int pieceTop = -1;
    private float scrollY;

    public LargeImageView(Context context) {
        super(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollY = Math.max(0, Math.min(scrollY + distanceY, contentHeight() - getHeight()));
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void setImage(FileBitmapDecoderFactory factory) {
        try {
            if (decoder != null) decoder.recycle();
            decoder = factory.made();
        } catch (IOException e) {
            decoder = null;
        }
        piece = null;
        pieceTop = -1;
        scrollY = 0;
        invalidate();
    }

    private float scale() {
        return decoder == null || decoder.getWidth() == 0 ? 1f : (float) getWidth() / decoder.getWidth();
    }

    private float contentHeight() {
        return decoder == null ? 0 : decoder.getHeight() * scale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled() && gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (decoder == null || getWidth() == 0) return;
        float scale = scale();
        int top = (int) (scrollY / scale);
        if (piece == null || top != pieceTop) {
            region.set(0, top, decoder.getWidth(), Math.min(decoder.getHeight(), top + (int) Math.ceil(getHeight() / scale)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (scale * options.inSampleSize * 2 <= 1f) options.inSampleSize *= 2;
            piece = decoder.decodeRegion(region, options);
            pieceTop = top;
        }
        if (piece == null) return;
        float offset = top * scale - scrollY;
        target.set(0, (int) offset, getWidth(), (int) (offset + region.height() * scale));
        canvas.drawBitmap(piece, null, target, null);
    }
}
