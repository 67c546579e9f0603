/*
 * Binds the four list rows of the circle settings screen into the activity's fields and wires taps
 * on the category, role and interaction rows to its click handlers. The two switch rows are only
 * looked up here, and the activity attaches their switch listeners itself after its settings load.
 * unbind clears the fields, removes the three listeners and may run only once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;

public class CircleManageSetActivity_ViewBinding implements Unbinder {
  private CircleManageSetActivity target;

  /**
   * Kept so unbind can detach each listener. interactCLI has no activity field and is reachable
   * only through interactCLIView.
   */
  private View categoryCLIView;
  private View roleCLIView;
  private View interactCLIView;

  public CircleManageSetActivity_ViewBinding(CircleManageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing under source or the view is not a CommonListItem,
   * and the message names the field or method.
   */
  public CircleManageSetActivity_ViewBinding(final CircleManageSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.categoryCLI, "field 'categoryCLI' and method 'clickCategoryItem'");
    target.categoryCLI = Utils.castView(view, R.id.categoryCLI, "field 'categoryCLI'", CommonListItem.class);
    categoryCLIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategoryItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.roleCLI, "field 'roleCLI' and method 'clickRoleItem'");
    target.roleCLI = Utils.castView(view, R.id.roleCLI, "field 'roleCLI'", CommonListItem.class);
    roleCLIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRoleItem();
      }
    });
    target.qbqljyCLI = Utils.findRequiredViewAsType(source, R.id.qbqljyCLI, "field 'qbqljyCLI'", CommonListItem.class);
    target.jrqzbxtxCLI = Utils.findRequiredViewAsType(source, R.id.jrqzbxtxCLI, "field 'jrqzbxtxCLI'", CommonListItem.class);
    view = Utils.findRequiredView(source, R.id.interactCLI, "method 'clickInteractItem'");
    interactCLIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInteractItem();
      }
    });
  }

  @Override
  public void unbind() {
    CircleManageSetActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryCLI = null;
    target.roleCLI = null;
    target.qbqljyCLI = null;
    target.jrqzbxtxCLI = null;

    categoryCLIView.setOnClickListener(null);
    categoryCLIView = null;
    roleCLIView.setOnClickListener(null);
    roleCLIView = null;
    interactCLIView.setOnClickListener(null);
    interactCLIView = null;
  }
}
