/*
 * Binds the chart view and its containing layout from the recent-earnings screen onto the
 * activity's fields, throwing if either id is absent. unbind nulls both fields and throws if the
 * binding has already been cleared.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.ChartView;

public class RecentIncomeActivity_ViewBinding implements Unbinder {
  private RecentIncomeActivity target;

  /**
   * Searches the whole decor view of the activity's window.
   */
  public RecentIncomeActivity_ViewBinding(RecentIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentIncomeActivity_ViewBinding(RecentIncomeActivity target, View source) {
    this.target = target;

    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'mChartView'", ChartView.class);
    target.chartLl = Utils.findRequiredViewAsType(source, R.id.chart_ll, "field 'chartLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartView = null;
    target.chartLl = null;
  }
}
