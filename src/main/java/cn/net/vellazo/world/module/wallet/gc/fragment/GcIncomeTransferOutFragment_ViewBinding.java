/*
 * Looks up the list and refresh layout of GcIncomeTransferOutFragment by id when constructed and
 * sets both fields to null on unbind. A missing or wrongly typed view makes findRequiredViewAsType
 * throw with the field name in its message.
 */
package cn.net.vellazo.world.module.wallet.gc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GcIncomeTransferOutFragment_ViewBinding implements Unbinder {
  private GcIncomeTransferOutFragment target;

  @UiThread
  public GcIncomeTransferOutFragment_ViewBinding(GcIncomeTransferOutFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcIncomeTransferOutFragment target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
