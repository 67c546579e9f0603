/*
 * Callback for a tap on one image in a list, given its view, index and whole list.
 */
package cn.net.vellazo.world.widget.nine;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface ItemImageClickListener<T> {
    /**
     * 方法描述 item图片点击事件
     */
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
