/*
 * Binds MainShopCommodityListFragment's four view fields by id from the inflated layout and clears
 * them again in unbind. findRequiredView throws when an id is missing, so the layout must contain
 * root_view, mRecyclerView, mSmartRefreshLayout and mNetLoadView.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainShopCommodityListFragment_ViewBinding implements Unbinder {
  private MainShopCommodityListFragment target;

  public MainShopCommodityListFragment_ViewBinding(MainShopCommodityListFragment target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNetLoadView = Utils.findRequiredViewAsType(source, R.id.mNetLoadView, "field 'mNetLoadView'", NetLoadView.class);
  }

  @Override
  public void unbind() {
    MainShopCommodityListFragment target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNetLoadView = null;
  }
}
