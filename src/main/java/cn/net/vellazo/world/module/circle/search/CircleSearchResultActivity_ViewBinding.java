/*
 * Butter Knife binding that looks up the xTabLayout and viewPager views and assigns them to a
 * CircleSearchResultActivity's fields. Lookup fails if a view is missing or has the wrong type.
 * unbind nulls both fields and the stored target.
 */
package cn.net.vellazo.world.module.circle.search;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.androidkun.xtablayout.XTabLayout;

public class CircleSearchResultActivity_ViewBinding implements Unbinder {
  private CircleSearchResultActivity target;

  @UiThread
  public CircleSearchResultActivity_ViewBinding(CircleSearchResultActivity target) {
    // With no explicit source, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchResultActivity_ViewBinding(CircleSearchResultActivity target, View source) {
    this.target = target;

    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleSearchResultActivity target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTabLayout = null;
    target.mViewPager = null;
  }
}
