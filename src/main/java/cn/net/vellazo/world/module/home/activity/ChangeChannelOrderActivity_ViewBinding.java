/*
 * Butter Knife binding for ChangeChannelOrderActivity. The constructor finds rv_channel in the
 * given view and stores it in mRecyclerView, and unbind later clears both that field and the
 * stored target. The one-argument form searches the activity window's decor view.
 */
package cn.net.vellazo.world.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ChangeChannelOrderActivity_ViewBinding implements Unbinder {

  private ChangeChannelOrderActivity target;

  @UiThread
  public ChangeChannelOrderActivity_ViewBinding(ChangeChannelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeChannelOrderActivity_ViewBinding(ChangeChannelOrderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_channel, "field 'mRecyclerView'",
            RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeChannelOrderActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
  }
}
