/*
 * Connects AddCircleDialog's annotated fields and click methods to the views of its layout, and
 * undoes this on unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and installs debouncing click listeners that call clickDismiss and onViewClicked.
 * The two clickable views are kept in fields so unbind can remove their listeners. unbind works
 * once; a second call throws.
 */
package cn.net.vellazo.world.module.newcircle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class AddCircleDialog_ViewBinding implements Unbinder {
  private AddCircleDialog target;

  private View viewClose;

  private View viewConfirm;

  @UiThread
  public AddCircleDialog_ViewBinding(AddCircleDialog target) {
    // Searches the dialog window's decor view, so the layout must already be in the window or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCircleDialog_ViewBinding(final AddCircleDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_new_add_circle_dialog_close, "field 'rlNewAddCircleDialogClose' and method 'clickDismiss'");
    target.rlNewAddCircleDialogClose = Utils.castView(view, R.id.rl_new_add_circle_dialog_close, "field 'rlNewAddCircleDialogClose'", RelativeLayout.class);
    viewClose = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap closes the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDismiss();
      }
    });
    // Field-only binding: the view is looked up and cast in one step, with no click listener.
    target.editTextNewCircleAddDialog = Utils.findRequiredViewAsType(source, R.id.edit_text_new_circle_add_dialog, "field 'editTextNewCircleAddDialog'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new_add_circle_dialog_confirm, "field 'tvNewAddCircleDialogConfirm' and method 'onViewClicked'");
    target.tvNewAddCircleDialogConfirm = Utils.castView(view, R.id.tv_new_add_circle_dialog_confirm, "field 'tvNewAddCircleDialogConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCircleDialog target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNewAddCircleDialogClose = null;
    target.editTextNewCircleAddDialog = null;
    target.tvNewAddCircleDialogConfirm = null;
    target.tvTextSize = null;

    // Removing the listeners drops the references the views hold back to the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
