/*
 * Binds ShopJdListActivity's root view, RecyclerView and SmartRefreshLayout by resource id, and
 * nulls them on unbind. rootView is looked up with findRequiredView and no type cast, matching its
 * plain View field. The other two are cast to their declared types, and a missing or mistyped id
 * fails at bind time.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopJdListActivity_ViewBinding implements Unbinder {
  private ShopJdListActivity target;

  @UiThread
  public ShopJdListActivity_ViewBinding(ShopJdListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopJdListActivity_ViewBinding(ShopJdListActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.shop_root_view, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopJdListActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
