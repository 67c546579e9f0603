/*
 * Callback the picker grid uses to draw each thumbnail, given a pixel size to load at and a
 * placeholder drawable.
 */
package cn.net.vellazo.world.widget.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 选择页加载缩略图的图片引擎
 */
public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
