/*
 * Draws a translucent rounded-rectangle mask and an outline of the same shape over a copy of the
 * image. The mask and the outline share one rectangle. Unlike the other transforms here, it uses
 * neither outWidth/outHeight nor the pool, so the result keeps the source's size. key() covers all
 * five settings and is used for equals, hashCode and the disk cache key.
 */
package cn.net.vellazo.world.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 在图片上盖一层圆角蒙版：borderColor的浅色遮罩（透明度maskAlpha）加borderWidth宽的描边，浅色图片也能看清边界
 */
public class GlideRoundMaskTransform extends BitmapTransformation {

    private final int radius;
    private final int margin;
    private final int borderWidth;
    private final int borderColor;
    private final int maskAlpha;

    public GlideRoundMaskTransform(Context context, int radius, int margin, int borderWidth, int borderColor, int maskAlpha) {
        this.radius = radius;
        this.margin = margin;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.maskAlpha = maskAlpha;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Canvas can only draw on a mutable bitmap, so the drawing goes onto an ARGB_8888 copy and
        // toTransform itself is left unchanged.
        Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float half = borderWidth / 2f;
        // Insetting by margin plus half the stroke keeps the whole outline inside the margin. For
        // example, a 200x100 image with margin 4 and borderWidth 2 gets the rectangle
        // (5,5)-(195,95), and the left stroke covers x 4 to 6.
        RectF rect = new RectF(margin + half, margin + half, result.getWidth() - margin - half, result.getHeight() - margin - half);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The fill keeps borderColor's red, green and blue but uses maskAlpha as its alpha, which
        // Color.argb expects in 0 to 255. For example, maskAlpha 40 on pure red gives
        // argb(40,255,0,0).
        paint.setColor(Color.argb(maskAlpha, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor)));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The same paint is switched to a stroke after the fill, so the second draw adds only the
        // outline, in borderColor at its own alpha.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    private String key() {
        // The commas keep values apart, so radius 1 with margin 23 and radius 12 with margin 3
        // give different keys.
        return GlideRoundMaskTransform.class.getName() + radius + "," + margin + "," + borderWidth + "," + borderColor + "," + maskAlpha;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundMaskTransform && ((GlideRoundMaskTransform) o).key().equals(key());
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
