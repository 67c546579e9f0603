/*
 * Binds a ListDialog's reward list and name text to views by id, and wires its confirm and
 * mine-reward click handlers. The clicked views are kept so that unbind can detach their listeners
 * and clear every reference. A binding is used once: unbind nulls the target, and a second call
 * throws.
 */
package cn.net.vellazo.world.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  private View tvConfirmView;

  private View tvMineRewardView;

  public ListDialog_ViewBinding(ListDialog target) {
    // With no root given, views are looked up from the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing,
    // rather than leaving it null.
    target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
    target.mTvPtName = Utils.findRequiredViewAsType(source, R.id.tv_pt_name, "field 'mTvPtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    // DebouncingOnClickListener drops further clicks until its pending reset runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_reward, "method 'onTvMineReward'");
    tvMineRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMineReward();
      }
    });
  }

  @Override
  public void unbind() {
    ListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReward = null;
    target.mTvPtName = null;

    // Listeners are cleared as well as references, so the views no longer call back into the
    // dialog.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvMineRewardView.setOnClickListener(null);
    tvMineRewardView = null;
  }
}
