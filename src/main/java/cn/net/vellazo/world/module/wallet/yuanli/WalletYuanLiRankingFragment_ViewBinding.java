/*
 * Binds the ranking fragment's list, refresh layout and bottom-bar views by id into its fields,
 * and clears them on unbind. All lookups are required, so a layout missing any id, or holding a
 * view of another type, throws IllegalStateException during binding. No listeners are set, so
 * unbind only nulls fields.
 */
package cn.net.vellazo.world.module.wallet.yuanli;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletYuanLiRankingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private WalletYuanLiRankingFragment target;

  public WalletYuanLiRankingFragment_ViewBinding(WalletYuanLiRankingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.tvMyYuanli = Utils.findRequiredViewAsType(source, R.id.tv_my_yuanli, "field 'tvMyYuanli'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WalletYuanLiRankingFragment target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvMyRank = null;
    target.tvMyYuanli = null;
    target.ivUserIcon = null;
    target.ivVip = null;
    target.rlBottom = null;
  }
}
