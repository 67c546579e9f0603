/*
 * Callback the preview pager calls once for each page it creates, with the page index, that page's
 * data item and a fresh ImageView to fill.
 */
package cn.net.vellazo.world.widget.scalview;

import android.widget.ImageView;

/**
 * 图片预览加载每张图
 */
public interface ImageLoader<T> {
    void showImage(int position, T src, ImageView imageView);
}
