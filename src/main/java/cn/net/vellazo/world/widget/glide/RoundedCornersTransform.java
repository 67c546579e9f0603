/*
 * Centre-crops the image to the target size, then rounds its corners, where each of the four
 * corners can be turned off. The source is painted through a shader into a pooled bitmap as a full
 * rounded rectangle. Each corner whose flag is false is then covered with a radius-sized square of
 * the same pixels, which makes it square again. The crop step is a protected hook that subclasses
 * can override. The corner flags are part of key(), so equals, hashCode and the disk cache key all
 * reflect them.
 */
package cn.net.vellazo.world.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 先居中裁剪再切圆角，可分别指定四个角（左上、右上、左下、右下）是否圆角
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private final float radius;
    /**
     * All four corners are rounded until setNeedCorner changes them.
     */
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    /** 切圆角前的裁剪 */
    protected Bitmap crop(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // centerCrop scales and crops the image to exactly outWidth x outHeight.
        return TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = crop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // For example, with radius 16 this fills the square (0,0)-(16,16) with source pixels, so
        // the top-left corner becomes square again.
        if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        // The right-hand squares start at w - radius and the bottom ones at h - radius, so each
        // square lines up with its own corner.
        if (!rightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (!leftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (!rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    private String key() {
        // getClass() rather than a fixed class name gives each subclass its own key.
        return getClass().getName() + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        // An exact class match, not instanceof, means a parent and a subclass instance are never
        // equal. This agrees with the class-based key.
        return o != null && o.getClass() == getClass() && ((RoundedCornersTransform) o).key().equals(key());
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
