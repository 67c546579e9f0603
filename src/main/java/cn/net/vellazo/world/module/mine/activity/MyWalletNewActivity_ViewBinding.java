/*
 * Connects MyWalletNewActivity to its layout. The constructor finds each view in the given root
 * and assigns it to the activity's field. For the nine clickable views it attaches a debouncing
 * listener that forwards to onViewClicked, and it keeps those nine views in its own fields so
 * unbind can detach their listeners later. unbind clears the activity's view fields and the
 * listeners, and can succeed only once per binding.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.ChartView;

public class MyWalletNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private MyWalletNewActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View view2131298987;

  private View view2131298977;

  private View view2131298978;

  private View view2131298975;

  private View view2131298550;

  private View view2131298603;

  private View view2131299430;

  private View view2131298605;

  private View view2131299255;

  /**
   * Uses the window's decor view as the root, so every bound id must exist in the activity's
   * content view.
   */
  public MyWalletNewActivity_ViewBinding(MyWalletNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletNewActivity_ViewBinding(final MyWalletNewActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or has another type, and name the field in
    // the message. A layout change that drops or retypes one of these ids fails here when the
    // screen opens.
    target.ivDiamondBg = Utils.findRequiredViewAsType(source, R.id.iv_diamond_bg, "field 'ivDiamondBg'", ImageView.class);
    target.tvWaitDiamond = Utils.findRequiredViewAsType(source, R.id.tv_wait_diamond, "field 'tvWaitDiamond'", TextView.class);
    target.tvTotalDiamond = Utils.findRequiredViewAsType(source, R.id.tv_total_diamond, "field 'tvTotalDiamond'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvTodayJewel = Utils.findRequiredViewAsType(source, R.id.tv_today_jewel, "field 'tvTodayJewel'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTodayDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_today_diamonds, "field 'tvTodayDiamonds'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.mChartView, "field 'mChartView'", ChartView.class);
    // The four period tabs are both fields and click targets, so each view is found once, cast for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view2131298987 = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances
    // and posts its re-enabling to the main thread. A second tap on any bound view before that
    // runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recent_seven, "field 'tvRecentSeven' and method 'onViewClicked'");
    target.tvRecentSeven = Utils.castView(view, R.id.tv_recent_seven, "field 'tvRecentSeven'", TextView.class);
    view2131298977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recent_thirty, "field 'tvRecentThirty' and method 'onViewClicked'");
    target.tvRecentThirty = Utils.castView(view, R.id.tv_recent_thirty, "field 'tvRecentThirty'", TextView.class);
    view2131298978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grand_total, "field 'tvGrandTotal' and method 'onViewClicked'");
    target.tvGrandTotal = Utils.castView(view, R.id.tv_grand_total, "field 'tvGrandTotal'", TextView.class);
    view2131298975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelfOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_self_order_num, "field 'tvSelfOrderNum'", TextView.class);
    target.tvSelfForecastIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_self_forecast_income_num, "field 'tvSelfForecastIncomeNum'", TextView.class);
    target.tvTeamForecastIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_team_forecast_income_num, "field 'tvTeamForecastIncomeNum'", TextView.class);
    target.tvVipSelfIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_self_income_num, "field 'tvVipSelfIncomeNum'", TextView.class);
    target.tvShareOrderIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_share_order_income_num, "field 'tvShareOrderIncomeNum'", TextView.class);
    target.tvShareForecastOrderIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_share_forecast_order_income_num, "field 'tvShareForecastOrderIncomeNum'", TextView.class);
    target.tvTeamOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_team_order_num, "field 'tvTeamOrderNum'", TextView.class);
    target.chartLl = Utils.findRequiredViewAsType(source, R.id.chart_ll, "field 'chartLl'", LinearLayout.class);
    // The remaining five views only receive clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131298550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_income_detail, "method 'onViewClicked'");
    view2131298603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_now, "method 'onViewClicked'");
    view2131299430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_wait_diamond, "method 'onViewClicked'");
    view2131298605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "method 'onViewClicked'");
    view2131299255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is nulled so the rest of the method can still
    // clear it. The null check makes a repeated unbind throw IllegalStateException.
    MyWalletNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiamondBg = null;
    target.tvWaitDiamond = null;
    target.tvTotalDiamond = null;
    target.tvWithdrawMoney = null;
    target.tvTodayJewel = null;
    target.tvTotalIncome = null;
    target.tvTodayDiamonds = null;
    target.mChartView = null;
    target.tvToday = null;
    target.tvRecentSeven = null;
    target.tvRecentThirty = null;
    target.tvGrandTotal = null;
    target.tvSelfOrderNum = null;
    target.tvSelfForecastIncomeNum = null;
    target.tvTeamForecastIncomeNum = null;
    target.tvVipSelfIncomeNum = null;
    target.tvShareOrderIncomeNum = null;
    target.tvShareForecastOrderIncomeNum = null;
    target.tvTeamOrderNum = null;
    target.chartLl = null;

    // Removing the listeners also drops the references they hold to the activity.
    view2131298987.setOnClickListener(null);
    view2131298987 = null;
    view2131298977.setOnClickListener(null);
    view2131298977 = null;
    view2131298978.setOnClickListener(null);
    view2131298978 = null;
    view2131298975.setOnClickListener(null);
    view2131298975 = null;
    view2131298550.setOnClickListener(null);
    view2131298550 = null;
    view2131298603.setOnClickListener(null);
    view2131298603 = null;
    view2131299430.setOnClickListener(null);
    view2131299430 = null;
    view2131298605.setOnClickListener(null);
    view2131298605 = null;
    view2131299255.setOnClickListener(null);
    view2131299255 = null;
  }
}
