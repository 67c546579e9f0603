/*
 * Binds SelectCategoryDialog's grid and close icon. The RecyclerView is looked up and stored in
 * mRvCategory, and the close icon gets a debounced listener that calls clickDismiss. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content must
 * be set before binding.
 */
package cn.net.vellazo.world.module.post.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class SelectCategoryDialog_ViewBinding implements Unbinder {
  private SelectCategoryDialog target;

  private View ivCloseView;

  public SelectCategoryDialog_ViewBinding(SelectCategoryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCategoryDialog_ViewBinding(SelectCategoryDialog target, View source) {
    this.target = target;

    View view;
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickDismiss'");
    ivCloseView = view;
    // Debouncing drops rapid repeat taps on the close icon, so dismiss is not requested twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCategoryDialog target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
