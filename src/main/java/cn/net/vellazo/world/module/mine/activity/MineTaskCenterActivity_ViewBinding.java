/*
 * Connects MineTaskCenterActivity's view fields and click handlers to the views under a root view;
 * the one-argument constructor uses the activity's window decor view as that root. Each field is
 * found by resource id and cast, and the lookup throws when a view is missing or has another type.
 * Three views get DebouncingOnClickListener callbacks to onJewelRanking, onSignIn and
 * onIncomeDetial. unbind clears everything and may run only once.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class MineTaskCenterActivity_ViewBinding implements Unbinder {
  private MineTaskCenterActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewJewelRanking;

  private View viewSignIn;

  private View viewIncomeDetail;

  public MineTaskCenterActivity_ViewBinding(MineTaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTaskCenterActivity_ViewBinding(final MineTaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mBackIb = Utils.findRequiredViewAsType(source, R.id.mBackIB, "field 'mBackIb'", ImageButton.class);
    target.mDiamondCountTv = Utils.findRequiredViewAsType(source, R.id.mDiamondCountTV, "field 'mDiamondCountTv'", TextView.class);
    target.mDiamondTV = Utils.findRequiredViewAsType(source, R.id.mDiamondTV, "field 'mDiamondTV'", TextView.class);
    target.mDiamondGetTv = Utils.findRequiredViewAsType(source, R.id.mDiamondGetTV, "field 'mDiamondGetTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivMineIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'ivMineIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_past_days_jewel_total, "field 'tvPastSevenDaysJewel' and method 'onJewelRanking'");
    target.tvPastSevenDaysJewel = Utils.castView(view, R.id.tv_past_days_jewel_total, "field 'tvPastSevenDaysJewel'", TextView.class);
    viewJewelRanking = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come too soon after a previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJewelRanking();
      }
    });
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_status, "field 'tvSign' and method 'onSignIn'");
    target.tvSign = Utils.castView(view, R.id.tv_sign_status, "field 'tvSign'", TextView.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    // This view only receives a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_diamond_today, "method 'onIncomeDetial'");
    viewIncomeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncomeDetial();
      }
    });
  }

  @Override
  public void unbind() {
    MineTaskCenterActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIb = null;
    target.mDiamondCountTv = null;
    target.mDiamondTV = null;
    target.mDiamondGetTv = null;
    target.mRecyclerView = null;
    target.ivMineIcon = null;
    target.tvUserName = null;
    target.tvPastSevenDaysJewel = null;
    target.tvSignDay = null;
    target.tvSign = null;
    target.rvSign = null;

    viewJewelRanking.setOnClickListener(null);
    viewJewelRanking = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewIncomeDetail.setOnClickListener(null);
    viewIncomeDetail = null;
  }
}
