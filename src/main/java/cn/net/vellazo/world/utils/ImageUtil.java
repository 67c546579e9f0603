/*
 * Adds two loading helpers to the GlideUtils base: a rounded cover through its loadCornerImageView
 * with TYPE_POST, and a plain load with a single placeholder.
 */
package cn.net.vellazo.world.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载：getBitmap、loadImage、loadImageCircle 沿用 GlideUtils，这里只补充两种加载方式
 */
public class ImageUtil extends GlideUtils {

    /**
     * 圆角封面（GlideUtils 的默认 5dp 圆角）
     */
    public static void loadImageRound(Context context, ImageView imageView, String url) {
        loadCornerImageView(context, imageView, url, TYPE_POST);
    }

    /**
     * 加载中和失败时都显示 placeholder
     */
    public static void loadUri(Context context, String url, ImageView imageView, int placeholder) {
        // Using the same drawable for placeholder and error makes a failed load look the same as
        // one still loading.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
