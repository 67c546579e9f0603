/*
 * Binds TaskCenterFragment's view fields and click handlers to the views in its inflated layout,
 * and undoes that in unbind. The constructor looks up every view by id and throws if one is
 * missing or of the wrong type, so layout and fragment must stay in step. Sign-in, ranking and
 * income-detail taps are routed to onSignIn, gotoRanking and onIncomeDetial. unbind may be called
 * once; it clears every field set here and removes the three listeners.
 */
package cn.net.vellazo.world.module.welfare.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskCenterFragment_ViewBinding implements Unbinder {
  private TaskCenterFragment target;

  /**
   * The clickable views are kept here as well as in the fragment so unbind can detach their
   * listeners after it has nulled the fragment's fields.
   */
  private View tvSignView;

  private View tvJewelRankingView;

  private View mDiamondGoBtnView;

  public TaskCenterFragment_ViewBinding(final TaskCenterFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is the text used in the exception when the id is not found or the
    // view cannot be cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    // tv_sign is both a bound field and a click target, so it is fetched once as a plain View,
    // then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onSignIn'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    // The debouncing listener turns a quick double tap into one onSignIn call, so sign-in is not
    // sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
    target.mDiamondCountTv = Utils.findRequiredViewAsType(source, R.id.mDiamondCountTV, "field 'mDiamondCountTv'", TextView.class);
    target.mDiamondGetTv = Utils.findRequiredViewAsType(source, R.id.mDiamondGetTV, "field 'mDiamondGetTv'", TextView.class);
    target.mDiamondTV = Utils.findRequiredViewAsType(source, R.id.tv_mine_diamond_tv, "field 'mDiamondTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jewel_ranking, "field 'tvJewelRanking' and method 'gotoRanking'");
    target.tvJewelRanking = Utils.castView(view, R.id.tv_jewel_ranking, "field 'tvJewelRanking'", TextView.class);
    tvJewelRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRanking();
      }
    });
    target.rl_welfare_ranking_jewel = Utils.findRequiredViewAsType(source, R.id.rl_welfare_ranking_jewel, "field 'rl_welfare_ranking_jewel'", RelativeLayout.class);
    // mDiamondGoBtn only gets a listener; the fragment has no field for it, so only this class
    // holds the view.
    view = Utils.findRequiredView(source, R.id.mDiamondGoBtn, "method 'onIncomeDetial'");
    mDiamondGoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncomeDetial();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterFragment target = this.target;
    // target is cleared before anything else, so a second unbind is detected here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.rvSign = null;
    target.tvSignDay = null;
    target.tvSign = null;
    target.mDiamondCountTv = null;
    target.mDiamondGetTv = null;
    target.mDiamondTV = null;
    target.recyclerView = null;
    target.tvJewelRanking = null;
    target.rl_welfare_ranking_jewel = null;

    // Removing listeners drops the views' references back to the fragment through the anonymous
    // listeners.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvJewelRankingView.setOnClickListener(null);
    tvJewelRankingView = null;
    mDiamondGoBtnView.setOnClickListener(null);
    mDiamondGoBtnView = null;
  }
}
