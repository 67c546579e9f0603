/*
 * Connects UnReceiveFragment's two view fields to its layout and releases them. The constructor
 * looks up each view by id under source with a type check, and unbind clears both fields so the
 * fragment stops referencing its views.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnReceiveFragment_ViewBinding implements Unbinder {
  private UnReceiveFragment target;

  @UiThread
  public UnReceiveFragment_ViewBinding(UnReceiveFragment target, View source) {
    this.target = target;

    // If either id is absent or the view has a different type, findRequiredViewAsType throws,
    // naming the field in the message.
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled on the first unbind, so calling unbind again throws at this check.
    this.target = null;

    target.rvAllOrder = null;
    target.refreshLayout = null;
  }
}
