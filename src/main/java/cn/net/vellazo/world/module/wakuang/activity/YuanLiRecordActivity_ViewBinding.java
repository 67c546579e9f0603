/*
 * Binds YuanLiRecordActivity's fl_content field to the view with id fl_content and clears it again
 * on unbind.
 */
package cn.net.vellazo.world.module.wakuang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class YuanLiRecordActivity_ViewBinding implements Unbinder {
  private YuanLiRecordActivity target;

  @UiThread
  public YuanLiRecordActivity_ViewBinding(YuanLiRecordActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuanLiRecordActivity_ViewBinding(YuanLiRecordActivity target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a FrameLayout.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuanLiRecordActivity target = this.target;
    // Unbind works once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
  }
}
