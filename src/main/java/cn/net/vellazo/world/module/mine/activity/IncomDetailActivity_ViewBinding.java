/*
 * Assigns the tab layout and view pager of IncomDetailActivity from its layout, and clears both
 * fields on unbind.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class IncomDetailActivity_ViewBinding implements Unbinder {
  private IncomDetailActivity target;

  public IncomDetailActivity_ViewBinding(IncomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomDetailActivity_ViewBinding(IncomDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the layout or has a
    // different type, rather than leaving the field null.
    target.mXtabLayout = Utils.findRequiredViewAsType(source, R.id.xtab_income_detail, "field 'mXtabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_income_detail, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IncomDetailActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXtabLayout = null;
    target.mViewPager = null;
  }
}
