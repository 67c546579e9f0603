/*
 * Supplies drawables for HTML image tags. getDrawable returns an empty UrlDrawable at once and
 * starts a Glide bitmap load. When the bitmap arrives, it is shrunk to the TextView's width if it
 * is wider, stored in that drawable with matching bounds, and the TextView's text is set again so
 * the image appears. UrlDrawable draws its stored bitmap centered horizontally on the canvas.
 */
package cn.net.vellazo.world.module.game.htmlUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import cn.net.vellazo.world.utils.ScreenTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageGetter implements Html.ImageGetter {

    private Context context;

    private TextView textView;

    public ImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        RequestOptions options = new RequestOptions();
        // Asks Glide for a target size of the screen width in pixels by 110 dp, and turns on every
        // disk cache strategy.
        options.override(ScreenTools.getWidthInPx(context),
                ScreenTools.dip2px(context, 110));
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // Returned with zero bounds before loading finishes; the callback fills in its bounds and
        // bitmap later.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width;
                        int height;
                        // If the TextView has not been laid out yet, its width is 0 and images
                        // keep their own size.
                        float maxWidth = (float) textView.getWidth();
                        if (maxWidth > 0 && resource.getWidth() > maxWidth) {
                            // Example: a TextView 540 px wide and a 1080x720 bitmap give a scale
                            // of 0.5, so the bounds and the bitmap both become 540x360.
                            float scale = maxWidth / resource.getWidth();
                            width = (int) (resource.getWidth() * scale);
                            height = (int) (resource.getHeight() * scale);
                            urlDrawable.setBounds(0, 0, width, height);
                            Bitmap bitmap = resizeBitmap(resource, width, height);
                            urlDrawable.setBitmap(bitmap);
                        } else {
                            width = resource.getWidth();
                            height = resource.getHeight();
                            urlDrawable.setBounds(0, 0, width, height);
                            urlDrawable.setBitmap(resource);
                        }
                        // Setting the same text again makes the TextView lay out its spans anew,
                        // so the new drawable bounds take effect.
                        textView.invalidate();
                        textView.setText(textView.getText());
                    }
                });
        return urlDrawable;
    }

    public Bitmap resizeBitmap(Bitmap source, int newWidth, int newHeight) {
        // Each axis gets its own scale factor; for example, 1080 to 540 gives 0.5. Filtering
        // smooths the scaled result.
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float scaleWidth = ((float) newWidth) / sourceWidth;
        float scaleHeight = ((float) newHeight) / sourceHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
    }

    private class UrlDrawable extends BitmapDrawable {

        private Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                // Centers the bitmap: a 720 px canvas and a 540 px bitmap give x = 90, while a
                // bitmap wider than the canvas gets a negative x.
                float diff = canvas.getWidth() - bitmap.getWidth();
                canvas.drawBitmap(bitmap, (int) diff / 2, 0, getPaint());
            }
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
