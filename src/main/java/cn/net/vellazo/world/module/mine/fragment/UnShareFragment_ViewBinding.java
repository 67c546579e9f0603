/*
 * Binds the order list and its pull-to-refresh container from the inflated layout into
 * UnShareFragment's fields, looking each view up by id and type, and nulls those fields again on
 * unbind.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnShareFragment_ViewBinding implements Unbinder {
  private UnShareFragment target;

  public UnShareFragment_ViewBinding(UnShareFragment target, View source) {
    this.target = target;

    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnShareFragment target = this.target;
    // The target reference is cleared before the fields, so a second call to unbind throws instead
    // of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllOrder = null;
    target.refreshLayout = null;
  }
}
