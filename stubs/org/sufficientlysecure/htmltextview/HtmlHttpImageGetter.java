// Replaces org.sufficientlysecure.htmltextview.HtmlHttpImageGetter (html-textview, not served): fetches the
// <img> pictures of an HtmlTextView over HTTP (through Glide) and puts each in its place, scaled to fit the
// text width, once it arrives.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        container = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable placeholder = new UrlDrawable();
        Glide.with(container).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                float scale = width > 0 && resource.getWidth() > width ? (float) width / resource.getWidth() : 1f;
                BitmapDrawable drawable = new BitmapDrawable(container.getResources(), resource);
                drawable.setBounds(0, 0, (int) (resource.getWidth() * scale), (int) (resource.getHeight() * scale));
                placeholder.drawable = drawable;
                placeholder.setBounds(drawable.getBounds());
                // Setting the text again lays it out around the picture's real size.
                container.setText(container.getText());
            }
        });
        return placeholder;
    }

    /** Stands in the text for a picture until it is fetched. */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }
    }
}
