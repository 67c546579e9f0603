/*
 * Wires DropOutCircleDialog's two click handlers to their views by id and removes them on unbind.
 * Neither view is stored on the dialog; each is kept here only so unbind can detach its listener.
 * unbind throws if called twice.
 */
package cn.net.vellazo.world.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class DropOutCircleDialog_ViewBinding implements Unbinder {
  private DropOutCircleDialog target;

  private View dropOutView;
  private View cancelView;

  @UiThread
  public DropOutCircleDialog_ViewBinding(DropOutCircleDialog target) {
    // Searches the dialog window's decor view, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DropOutCircleDialog_ViewBinding(final DropOutCircleDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the label names the handler for that error.
    view = Utils.findRequiredView(source, R.id.dialog_drop_out_tv, "method 'clickDropOut'");
    dropOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDropOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_save_tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DropOutCircleDialog target = this.target;
    if (target == null) {
      // A second unbind fails here instead of touching the views that were already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    dropOutView.setOnClickListener(null);
    dropOutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
