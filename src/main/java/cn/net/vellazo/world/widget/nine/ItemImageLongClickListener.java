/*
 * Callback for a long press on one image, given its view, index and list; returns a boolean.
 */
package cn.net.vellazo.world.widget.nine;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片长点击监听
 */
public interface ItemImageLongClickListener<T> {
    boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<T> list);
}
