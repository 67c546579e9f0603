/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to their views by resource id
 * when constructed, and clears them on unbind. findRequiredViewAsType fails at once if a view is
 * missing or has another type. unbind nulls target before clearing the fields, so a second call
 * throws IllegalStateException.
 */
package cn.net.vellazo.world.module.wallet.yuanli;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletYuanLi2GcFragment_ViewBinding implements Unbinder {
  private WalletYuanLi2GcFragment target;

  @UiThread
  public WalletYuanLi2GcFragment_ViewBinding(WalletYuanLi2GcFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_yuanli_rcyl, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_yuanli_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletYuanLi2GcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
