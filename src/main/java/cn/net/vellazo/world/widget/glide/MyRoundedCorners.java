/*
 * A rounded-corner transform that rounds only the two corners on one side. The source is painted
 * through a shader into a pooled bitmap of the source's size, first as a full rounded rectangle. A
 * plain rectangle is then drawn with the same shader over the side that should stay square,
 * filling its corners back in with the source pixels. outWidth and outHeight are not used. equals
 * compares radius and fillet directly, while hashCode and the disk cache key use a string of the
 * same two values, so equal objects hash alike.
 */
package cn.net.vellazo.world.widget.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 只在一边圆角的变换：BitmapFillet指定哪一边的两个角是圆的
 */
public class MyRoundedCorners extends BitmapTransformation {

    public enum BitmapFillet {
        LEFT, TOP
    }

    private final int radius;
    private final BitmapFillet fillet;

    public MyRoundedCorners(int radius, BitmapFillet fillet) {
        this.radius = radius;
        this.fillet = fillet;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        // The result has the source's own size. setHasAlpha is needed so the cut-away corners stay
        // transparent.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader starts at the origin and the bitmaps are the same size, so CLAMP never has to
        // stretch edge pixels into view.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // 把不要圆角的一边补成直角
        if (fillet == BitmapFillet.LEFT) {
            // For LEFT, this rectangle runs from x = radius to the right edge and squares both
            // right corners. For example, with w 300 and radius 20 it covers x 20 to 300, so only
            // the left corners stay round.
            canvas.drawRect(new RectF(radius, 0, w, h), paint);
        } else {
            // Every fillet other than LEFT, including TOP, ends up here. Drawing from y = radius
            // down squares the bottom corners and leaves the top ones round.
            canvas.drawRect(new RectF(0, radius, w, h), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MyRoundedCorners && ((MyRoundedCorners) o).radius == radius && ((MyRoundedCorners) o).fillet == fillet;
    }

    @Override
    public int hashCode() {
        return (MyRoundedCorners.class.getName() + radius + fillet).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((MyRoundedCorners.class.getName() + radius + fillet).getBytes(Charset.forName("UTF-8")));
    }
}
