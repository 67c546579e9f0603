/*
 * Loads thumbnails for the media picker with Glide. Each uri is decoded as a bitmap, sized to a
 * resize-by-resize square and centre-cropped, and the placeholder shows until the image is ready.
 */
package cn.net.vellazo.world.widget.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.net.vellazo.world.widget.matisse.engine.ImageEngine;

/**
 * Matisse选择页用Glide加载缩略图
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a GIF as a single still frame, so grid cells never animate.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }
}
