/*
 * Attaches one debounced click listener to each of nine views in MyWalletNewActivity, and every
 * listener forwards the clicked view to target.onViewClicked, which must tell them apart by view.
 * Each view is kept in its own field so that unbind can detach exactly those listeners. unbind
 * clears the target first, then removes every listener and drops each view reference.
 */
package cn.net.vellazo.world.module.mine.activity.kt;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public final class MyWalletNewActivity_ViewBinding implements Unbinder {
  private MyWalletNewActivity target;

  private View rlBackView;

  private View rlNameIncomeDetailView;

  private View tvWithdrawNowView;

  private View rlNameWaitDiamondView;

  private View tvOrderDetailView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  public MyWalletNewActivity_ViewBinding(MyWalletNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the search root; the one-argument constructor passes the window's decor view.
   */
  public MyWalletNewActivity_ViewBinding(final MyWalletNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so every bound view must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_income_detail, "method 'onViewClicked'");
    rlNameIncomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_now, "method 'onViewClicked'");
    tvWithdrawNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_wait_diamond, "method 'onViewClicked'");
    rlNameWaitDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onViewClicked'");
    tvOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are looked up by numeric resource id rather than an R constant, so the
    // numbers must match ids in the built layout or the lookup throws.
    view = Utils.findRequiredView(source, 2131298987, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298977, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298978, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298975, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, which needs all nine fields still
    // set from the constructor.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlNameIncomeDetailView.setOnClickListener(null);
    rlNameIncomeDetailView = null;
    tvWithdrawNowView.setOnClickListener(null);
    tvWithdrawNowView = null;
    rlNameWaitDiamondView.setOnClickListener(null);
    rlNameWaitDiamondView = null;
    tvOrderDetailView.setOnClickListener(null);
    tvOrderDetailView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
  }
}
