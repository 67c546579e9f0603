/*
 * Fills the seven view fields of VerifiedSuccessActivity from its layout and clears them again; no
 * click listeners are attached, so unbind only has fields to null.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class VerifiedSuccessActivity_ViewBinding implements Unbinder {
  private VerifiedSuccessActivity target;

  public VerifiedSuccessActivity_ViewBinding(VerifiedSuccessActivity target) {
    // The single-argument form searches the whole window by way of its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedSuccessActivity_ViewBinding(VerifiedSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch shows up when binding.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mIDNumer = Utils.findRequiredViewAsType(source, R.id.mIDNumer, "field 'mIDNumer'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face_success, "field 'tvFace'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.ivFaceFlag = Utils.findRequiredViewAsType(source, R.id.iv_face_flag, "field 'ivFaceFlag'", ImageView.class);
    target.parents = Utils.findRequiredViewAsType(source, R.id.parents, "field 'parents'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VerifiedSuccessActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIDNumer = null;
    target.tvFace = null;
    target.tvProtocol = null;
    target.ivFace = null;
    target.ivFaceFlag = null;
    target.parents = null;
  }
}
