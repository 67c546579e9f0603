package cn.net.vellazo.world;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GIF library's native decoder is not there under Robolectric: a GifImageView given a resource fails to load it
 * and ends the JVM (the mining header's background, once the user has a stone in use). As on a device for a resource
 * not decoded as a GIF, the view shows it as a plain ImageView does (robolectric.properties).
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
