/*
 * Fills and clears the two view fields of UnGoldFragment. The constructor looks each view up by id
 * under the given root, and unbind sets them back to null so the fragment no longer holds its
 * views.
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

public class UnGoldFragment_ViewBinding implements Unbinder {
  private UnGoldFragment target;

  @UiThread
  public UnGoldFragment_ViewBinding(UnGoldFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is of
    // another type, so the layout must contain both ids.
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnGoldFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllOrder = null;
    target.refreshLayout = null;
  }
}
