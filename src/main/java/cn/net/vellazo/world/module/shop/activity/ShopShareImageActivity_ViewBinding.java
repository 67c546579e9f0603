/*
 * Binds the share activity's six view fields by id from a root view and sets them back to null on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type, and the field
 * name in the message identifies which one.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ShopShareImageActivity_ViewBinding implements Unbinder {
  private ShopShareImageActivity target;

  @UiThread
  public ShopShareImageActivity_ViewBinding(ShopShareImageActivity target) {
    // Uses the window's decor view as the root, so it only finds views after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareImageActivity_ViewBinding(ShopShareImageActivity target, View source) {
    this.target = target;

    target.mShareImageTitleTv = Utils.findRequiredViewAsType(source, R.id.mShareImageTitleTv, "field 'mShareImageTitleTv'", TextView.class);
    target.mShareImagePayCountTv = Utils.findRequiredViewAsType(source, R.id.mShareImagePayCountTv, "field 'mShareImagePayCountTv'", TextView.class);
    target.mShareImageSourcePayTv = Utils.findRequiredViewAsType(source, R.id.mShareImageSourcePayTv, "field 'mShareImageSourcePayTv'", TextView.class);
    target.mShareImageImageIv = Utils.findRequiredViewAsType(source, R.id.mShareImageImageIv, "field 'mShareImageImageIv'", ImageView.class);
    target.mShareImageScanCodeIv = Utils.findRequiredViewAsType(source, R.id.mShareImageScanCodeIv, "field 'mShareImageScanCodeIv'", ImageView.class);
    target.mShareImageCl = Utils.findRequiredViewAsType(source, R.id.mShareImageCl, "field 'mShareImageCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShopShareImageActivity target = this.target;
    // Unbinding twice throws. Clearing target first makes every later call fail here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareImageTitleTv = null;
    target.mShareImagePayCountTv = null;
    target.mShareImageSourcePayTv = null;
    target.mShareImageImageIv = null;
    target.mShareImageScanCodeIv = null;
    target.mShareImageCl = null;
  }
}
