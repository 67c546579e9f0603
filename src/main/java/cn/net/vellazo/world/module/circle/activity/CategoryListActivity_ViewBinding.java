/*
 * Finds the three views of CategoryListActivity in its layout and wires a tap on the add row to
 * toAddCategory. unbind clears the fields and the listener, and a second unbind throws.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

public class CategoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CategoryListActivity target;

  /**
   * Keeps the add row so unbind can remove its click listener.
   */
  private View view2131296357;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Searches the window's decor view, so the layout must already be set; a required view that is
    // missing makes binding throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.categoryListRV = Utils.findRequiredViewAsType(source, R.id.categoryListRV, "field 'categoryListRV'", RecyclerView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.addCategoryCLI, "field 'addCategoryCLI' and method 'toAddCategory'");
    target.addCategoryCLI = Utils.castView(view, R.id.addCategoryCLI, "field 'addCategoryCLI'", CommonListItem.class);
    view2131296357 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddCategory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.categoryListRV = null;
    target.addCategoryCLI = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
