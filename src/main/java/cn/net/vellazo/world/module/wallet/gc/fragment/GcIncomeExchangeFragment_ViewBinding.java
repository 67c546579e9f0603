/*
 * Connects GcIncomeExchangeFragment to its inflated layout: the constructor looks up mRecyclerView
 * and mSmartRefreshLayout by id and writes them into the fragment, and unbind clears them again.
 */
package cn.net.vellazo.world.module.wallet.gc.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GcIncomeExchangeFragment_ViewBinding implements Unbinder {
  private GcIncomeExchangeFragment target;

  public GcIncomeExchangeFragment_ViewBinding(GcIncomeExchangeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GcIncomeExchangeFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
