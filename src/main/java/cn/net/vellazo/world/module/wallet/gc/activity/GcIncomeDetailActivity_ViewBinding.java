/*
 * Finds the income detail activity's tab layout and view pager under the ids
 * mIncomeDetailTabLayout and mIncomeDetailViewpager, assigns them to its fields, and clears them
 * again on unbind.
 */
package cn.net.vellazo.world.module.wallet.gc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class GcIncomeDetailActivity_ViewBinding implements Unbinder {
  private GcIncomeDetailActivity target;

  @UiThread
  public GcIncomeDetailActivity_ViewBinding(GcIncomeDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GcIncomeDetailActivity_ViewBinding(GcIncomeDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or the view has a different class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mIncomeDetailTabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mIncomeDetailViewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcIncomeDetailActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
