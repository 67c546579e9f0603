/*
 * Base adapter for the nine-grid: the grid calls generateImageView once per cell when data is set,
 * onDisplayImage during each layout, and onItemImageClick when a cell is tapped. Subclasses must
 * implement display; clicking and view creation have defaults.
 */
package cn.net.vellazo.world.widget.nine;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import cn.net.vellazo.world.widget.WithTextImageView;

/**
 * 九宫格的适配器：生成每格的图片View，显示图片，处理点击
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * Does nothing by default; index is the tapped cell, and list is the grid's current data.
     */
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<T> list) {
    }

    /** 每格是可显示图片类型角标的WithTextImageView */
    protected ImageView generateImageView(Context context) {
        WithTextImageView imageView = new WithTextImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
