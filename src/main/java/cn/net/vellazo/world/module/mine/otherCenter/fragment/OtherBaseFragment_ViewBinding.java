/*
 * Binds OtherBaseFragment's refresh layout and recycler view from the given root view and clears
 * both on unbind; a second unbind throws IllegalStateException.
 */
package cn.net.vellazo.world.module.mine.otherCenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherBaseFragment_ViewBinding implements Unbinder {
  private OtherBaseFragment target;

  /**
   * source must be the fragment's inflated root; if either id is missing under it, the lookup
   * throws.
   */
  public OtherBaseFragment_ViewBinding(OtherBaseFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
