/*
 * Connects MainShopJdListFragment's four view fields to views found by ID in the inflated layout,
 * and clears them again on unbind. The constructor fills rootView, mRecyclerView,
 * mSmartRefreshLayout and mNetLoadView, and each lookup fails if its view is absent or of another
 * type; the quoted field name is used in that failure message.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainShopJdListFragment_ViewBinding implements Unbinder {
  private MainShopJdListFragment target;

  public MainShopJdListFragment_ViewBinding(MainShopJdListFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNetLoadView = Utils.findRequiredViewAsType(source, R.id.mNetLoadView, "field 'mNetLoadView'", NetLoadView.class);
  }

  @Override
  public void unbind() {
    MainShopJdListFragment target = this.target;
    // unbind works only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.rootView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNetLoadView = null;
  }
}
