// Replaces com.youth.banner.loader.ImageLoader (youth5201314 banner, not served): puts one banner image
// (whatever the images list holds, e.g. a URL) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** The view each page shows its image in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
