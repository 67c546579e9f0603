/*
 * Turns a bitmap into a circle and can draw a ring of borderWidth in borderColor along its edge,
 * for use as a Glide transformation. transform first makes the circle with Glide's circleCrop,
 * then paints the ring onto that same bitmap. key() joins the class name, width and color, and
 * equals, hashCode and the disk cache key are all built from it, so Glide only reuses a cached
 * result made with the same width and color.
 */
package cn.net.vellazo.world.widget.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形头像，外圈画borderWidth宽的边框（0为无边框）
 */
public class GlideCircleBorderTransform extends BitmapTransformation {

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleBorderTransform(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A width of zero or less returns the plain circle with no ring.
        if (borderWidth <= 0) return circle;
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // A stroke is centred on its path, so the radius is reduced by half the stroke width to
        // keep the ring inside the bitmap. For example, a 100 px circle with borderWidth 4 gets
        // radius 48, and the stroke covers 46 to 50.
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, size / 2f - borderWidth / 2f, paint);
        return circle;
    }

    /**
     * Both values are part of the key, so two transforms that differ in width or color never share
     * a cache entry.
     */
    private String key() {
        return GlideCircleBorderTransform.class.getName() + borderWidth + borderColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleBorderTransform && ((GlideCircleBorderTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
