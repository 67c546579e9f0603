/*
 * Draws the same rounded corners as RoundedCornersTransform but skips the centre-crop, so the
 * output keeps the whole source at its own size.
 */
package cn.net.vellazo.world.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 同RoundedCornersTransform，但不裁剪，保留整张图再切圆角
 */
public class RoundedCorners1Transform extends RoundedCornersTransform {

    public RoundedCorners1Transform(Context context, float radius) {
        super(context, radius);
    }

    @Override
    protected Bitmap crop(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The parent's key uses getClass().getName(), so cache entries for this class stay
        // separate from the parent's.
        return source;
    }
}
