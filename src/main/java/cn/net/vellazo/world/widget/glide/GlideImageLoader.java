/*
 * Shows banner images by setting the view to centre-crop and handing the path, as a string, to
 * GlideUtils.loadImage.
 */
package cn.net.vellazo.world.widget.glide;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // String.valueOf turns a null path into the text "null".
        GlideUtils.loadImage(context, String.valueOf(path), imageView);
    }
}
