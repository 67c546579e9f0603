/*
 * Binds LoadAppDialog's annotated fields and click handler to views. The constructors look up each
 * view by id in a source view, assign the four fields, and attach click listeners to the action
 * and cancel labels that both forward to onViewClicked. unbind reverses this exactly once,
 * clearing the fields, the listeners and the stored target.
 */
package cn.net.vellazo.world.module.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class LoadAppDialog_ViewBinding implements Unbinder {
  private LoadAppDialog target;

  /**
   * This and the next field hold the action and cancel labels so unbind can remove their
   * listeners; the cancel label has no field on the dialog.
   */
  private View view2131299078;

  private View view2131299075;

  public LoadAppDialog_ViewBinding(LoadAppDialog target) {
    // Looks views up in the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoadAppDialog_ViewBinding(final LoadAppDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.ivDialogLoadApp = Utils.findRequiredViewAsType(source, R.id.iv_dialog_load_app, "field 'ivDialogLoadApp'", ImageView.class);
    target.tvDialogLoadAppName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_load_app_name, "field 'tvDialogLoadAppName'", TextView.class);
    target.tvDialogLoadAppDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_load_app_desc, "field 'tvDialogLoadAppDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_load_app_now, "field 'mTvLoadApk' and method 'onViewClicked'");
    target.mTvLoadApk = Utils.castView(view, R.id.tv_dialog_load_app_now, "field 'mTvLoadApk'", TextView.class);
    view2131299078 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_load_app_cancel, "method 'onViewClicked'");
    view2131299075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoadAppDialog target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogLoadApp = null;
    target.tvDialogLoadAppName = null;
    target.tvDialogLoadAppDesc = null;
    target.mTvLoadApk = null;

    view2131299078.setOnClickListener(null);
    view2131299078 = null;
    view2131299075.setOnClickListener(null);
    view2131299075 = null;
  }
}
