/*
 * Binds PhotoPreActivity's mImageViewer field to the imageViewer view. The one-argument
 * constructor searches the window's decor view. unbind nulls the field and clears the target, so a
 * second unbind throws IllegalStateException.
 */
package cn.net.vellazo.world.module.game.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.scalview.widget.ImageViewer;

public class PhotoPreActivity_ViewBinding implements Unbinder {
    private PhotoPreActivity target;

    @UiThread
    public PhotoPreActivity_ViewBinding(PhotoPreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoPreActivity_ViewBinding(PhotoPreActivity target, View source) {
        this.target = target;

        // The lookup throws if no imageViewer view exists or it is not an ImageViewer, so the
        // layout must be set first.
        target.mImageViewer = Utils.findRequiredViewAsType(source, R.id.imageViewer, "field 'mImageViewer'", ImageViewer.class);
    }

    @Override
    public void unbind() {
        PhotoPreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewer = null;
    }
}
