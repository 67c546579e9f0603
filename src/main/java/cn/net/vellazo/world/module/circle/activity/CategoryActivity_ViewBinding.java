/*
 * Fills CategoryActivity's annotated view fields from the layout by id and clears them again on
 * unbind. The two-argument constructor looks each view up under the given source and fails, naming
 * the field, if a view is missing or has the wrong type. The one-argument constructor uses the
 * window's decor view as that source. Only these nine views are bound here; the checkboxes and row
 * layouts are found by the activity's own initData.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Needs the activity's content to be set already, because lookups start from its decor view.
   */
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.categoryNavView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'categoryNavView'", NavView.class);
    target.categoryNameLabel = Utils.findRequiredViewAsType(source, R.id.categoryNameLabel, "field 'categoryNameLabel'", RelativeLayout.class);
    target.categoryShowLabel = Utils.findRequiredViewAsType(source, R.id.categoryShowLabel, "field 'categoryShowLabel'", RelativeLayout.class);
    target.permissLabel = Utils.findRequiredViewAsType(source, R.id.permissLabel, "field 'permissLabel'", RelativeLayout.class);
    target.categoryNameET = Utils.findRequiredViewAsType(source, R.id.categoryNameET, "field 'categoryNameET'", EditText.class);
    target.categoryTablayout = Utils.findRequiredViewAsType(source, R.id.categoryTablayout, "field 'categoryTablayout'", TabLayout.class);
    target.categoryViewPager = Utils.findRequiredViewAsType(source, R.id.categoryViewPager, "field 'categoryViewPager'", ViewPager.class);
    target.permissRV = Utils.findRequiredViewAsType(source, R.id.permissRV, "field 'permissRV'", RecyclerView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // unbind works only once: it drops the target reference first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryNavView = null;
    target.categoryNameLabel = null;
    target.categoryShowLabel = null;
    target.permissLabel = null;
    target.categoryNameET = null;
    target.categoryTablayout = null;
    target.categoryViewPager = null;
    target.permissRV = null;
    target.rlAll = null;
  }
}
