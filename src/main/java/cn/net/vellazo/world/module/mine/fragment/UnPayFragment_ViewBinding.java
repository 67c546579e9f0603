/*
 * Binds and unbinds the two view fields of UnPayFragment. The constructor finds each view by id
 * inside source and casts it, and unbind nulls both fields so the fragment drops those views.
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

public class UnPayFragment_ViewBinding implements Unbinder {
  private UnPayFragment target;

  @UiThread
  public UnPayFragment_ViewBinding(UnPayFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing from the layout or the view is not of
    // the requested class.
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPayFragment target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllOrder = null;
    target.refreshLayout = null;
  }
}
