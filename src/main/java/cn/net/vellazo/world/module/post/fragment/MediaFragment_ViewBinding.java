/*
 * Fills the fragment's media view field from the inflated layout, and clears it again on unbind.
 */
package cn.net.vellazo.world.module.post.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.media.MediaView;

public class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id mediaView, or if that view is not a MediaView.
    target.mMediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'mMediaView'", MediaView.class);
  }

  @Override
  public void unbind() {
    MediaFragment target = this.target;
    // A second unbind fails here because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaView = null;
  }
}
