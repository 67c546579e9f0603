/*
 * Looks up the four views of ShopCommodityListActivity by resource id, assigns them to its fields,
 * and clears them again on unbind. Lookups start from the activity's decor view unless another
 * root view is passed in. Every view is required, so ButterKnife fails at bind time if an id is
 * missing or has the wrong type, rather than leaving a null field.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCommodityListActivity_ViewBinding implements Unbinder {
  private ShopCommodityListActivity target;

  @UiThread
  public ShopCommodityListActivity_ViewBinding(ShopCommodityListActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommodityListActivity_ViewBinding(ShopCommodityListActivity target, View source) {
    this.target = target;

    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", NavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.shop_root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommodityListActivity target = this.target;
    // unbind may succeed only once: the first call clears target, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.navTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.rootView = null;
  }
}
