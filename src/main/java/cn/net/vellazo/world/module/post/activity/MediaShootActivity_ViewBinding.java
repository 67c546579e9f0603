/*
 * Binds MediaShootActivity's two mode buttons and its camera view by id, and routes button clicks
 * to openCamera and openMedia. If a view is missing or has the wrong type, it fails with an error
 * that names the field. The clicked views are kept so unbind can clear their listeners, and unbind
 * also nulls the activity's fields.
 */
package cn.net.vellazo.world.module.post.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.camera.CameraVideoView;

public class MediaShootActivity_ViewBinding implements Unbinder {
  private MediaShootActivity target;

  private View view2131298768;

  private View view2131298769;

  public MediaShootActivity_ViewBinding(MediaShootActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MediaShootActivity_ViewBinding(final MediaShootActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shootCamera, "field 'mShootCamera' and method 'openCamera'");
    target.mShootCamera = Utils.castView(view, R.id.shootCamera, "field 'mShootCamera'", Button.class);
    view2131298768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.shootMedia, "field 'mShootMedia' and method 'openMedia'");
    target.mShootMedia = Utils.castView(view, R.id.shootMedia, "field 'mShootMedia'", Button.class);
    view2131298769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMedia();
      }
    });
    target.mCameraVideoView = Utils.findRequiredViewAsType(source, R.id.cameraVideoView, "field 'mCameraVideoView'", CameraVideoView.class);
  }

  @Override
  public void unbind() {
    MediaShootActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShootCamera = null;
    target.mShootMedia = null;
    target.mCameraVideoView = null;

    // Listeners are removed from the stored views as well, because nulling the activity fields
    // alone would leave the click handlers holding the activity.
    view2131298768.setOnClickListener(null);
    view2131298768 = null;
    view2131298769.setOnClickListener(null);
    view2131298769 = null;
  }
}
