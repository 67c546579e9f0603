/*
 * Finds the three views of CategoryListOnSetActivity in its layout, with no click handlers, and
 * clears them in unbind.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

public class CategoryListOnSetActivity_ViewBinding implements Unbinder {
  private CategoryListOnSetActivity target;

  @UiThread
  public CategoryListOnSetActivity_ViewBinding(CategoryListOnSetActivity target) {
    // Searches the window's decor view, so the layout must already be set; a missing required view
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListOnSetActivity_ViewBinding(CategoryListOnSetActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.categoryListRV = Utils.findRequiredViewAsType(source, R.id.categoryListRV, "field 'categoryListRV'", RecyclerView.class);
    // Bound without a click handler, unlike on the list screen, because the settings screen hides
    // this row.
    target.addCategoryCLI = Utils.findRequiredViewAsType(source, R.id.addCategoryCLI, "field 'addCategoryCLI'", CommonListItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListOnSetActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.categoryListRV = null;
    target.addCategoryCLI = null;
  }
}
