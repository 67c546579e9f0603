/*
 * Binds the record fragment's list and refresh layout into its fields and clears them on unbind.
 * Both ids are required, so a missing one throws during binding.
 */
package cn.net.vellazo.world.module.wallet.yuanli;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletYuanLiRecordFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the bindings as released.
   */
  private WalletYuanLiRecordFragment target;

  public WalletYuanLiRecordFragment_ViewBinding(WalletYuanLiRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletYuanLiRecordFragment target = this.target;
    // Calling unbind twice throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
