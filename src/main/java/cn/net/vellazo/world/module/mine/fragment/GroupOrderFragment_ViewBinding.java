/*
 * Binds GroupOrderFragment's list and refresh views from its root view into the fragment's fields,
 * and clears those fields again on unbind.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupOrderFragment_ViewBinding implements Unbinder {
  private GroupOrderFragment target;

  public GroupOrderFragment_ViewBinding(GroupOrderFragment target, View source) {
    this.target = target;

    // Fails at bind time if rv_all_order or refreshLayout is missing from the layout or has
    // another type.
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupOrderFragment target = this.target;
    // target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllOrder = null;
    target.refreshLayout = null;
  }
}
