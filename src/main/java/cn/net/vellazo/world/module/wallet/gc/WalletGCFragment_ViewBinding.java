/*
 * Looks up the wallet fragment's views inside a given root view, stores them in the fragment's
 * fields, and wires twelve clickable views to the fragment's click methods. The constructor does
 * every lookup and listener setup at once. unbind reverses this by clearing the fragment's fields
 * and detaching every listener, and it can run only once per instance. Each clickable view is also
 * kept in this object's own fields, because six of them have no field on the fragment and unbind
 * would otherwise have no handle to clear their listeners.
 */
package cn.net.vellazo.world.module.wallet.gc;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.MyWebView;
import cn.net.vellazo.world.widget.tablayout1.SlidingTabLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletGCFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is also the check that rejects
   * a second unbind.
   */
  private WalletGCFragment target;

  /**
   * Kept only so unbind can remove this view's listener. The same view is also stored in
   * target.mGCRechargeTv.
   */
  private View mGCRechargeTvView;

  private View mGCTransferTvView;

  private View mGCFinancialTvView;

  private View mGCIncomeDetailTvView;

  private View mTvRollOutView;

  private View mTvRollInView;

  /**
   * This view and the five below it are bound only for clicks and have no fragment field, so these
   * references are the only way unbind reaches them.
   */
  private View mIvGcAdView;

  private View mTvAboutGcView;

  private View mYuanShiShopTvView;

  private View mYuanShiBagTvView;

  private View mEarnGcTvView;

  private View mGfanPartTimeTvView;

  /**
   * Every id used below must exist under source. findRequiredView throws IllegalStateException
   * when an id is missing, and castView throws when the view has the wrong class. The quoted
   * string serves only as the description in that exception message.
   */
  public WalletGCFragment_ViewBinding(WalletGCFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the fragment field if
    // there is one, kept here, then given a listener.
    View view;
    // Display-only text views are bound by type and get no listener.
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.mMoneyTv, "field 'mMoneyTv'", TextView.class);
    target.mTodayIncomeCountTv = Utils.findRequiredViewAsType(source, R.id.mTodayIncomeCountTv, "field 'mTodayIncomeCountTv'", TextView.class);
    target.mTodayIncomeTv = Utils.findRequiredViewAsType(source, R.id.mTodayIncomeTv, "field 'mTodayIncomeTv'", TextView.class);
    target.mTodayUsableGCTv = Utils.findRequiredViewAsType(source, R.id.mTodayUsableGCTv, "field 'mTodayUsableGCTv'", TextView.class);
    target.mTotalIncomeTv = Utils.findRequiredViewAsType(source, R.id.mTotalIncomeTv, "field 'mTotalIncomeTv'", TextView.class);
    // The description names both the field and the click method, so a missing-id error reports
    // both.
    view = Utils.findRequiredView(source, R.id.mGCRechargeTv, "field 'mGCRechargeTv' and method 'clickGCReceiveMoney'");
    target.mGCRechargeTv = Utils.castView(view, R.id.mGCRechargeTv, "field 'mGCRechargeTv'", TextView.class);
    mGCRechargeTvView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls clickGCReceiveMoney only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGCReceiveMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGCTransferTv, "field 'mGCTransferTv' and method 'clickGCTransfer'");
    target.mGCTransferTv = Utils.castView(view, R.id.mGCTransferTv, "field 'mGCTransferTv'", TextView.class);
    mGCTransferTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGCTransfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGCFinancialTv, "field 'mGCFinancialTv' and method 'clickGCFinancial'");
    target.mGCFinancialTv = Utils.castView(view, R.id.mGCFinancialTv, "field 'mGCFinancialTv'", TextView.class);
    mGCFinancialTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGCFinancial();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGCIncomeDetailTv, "field 'mGCIncomeDetailTv' and method 'clickGCIncomeDetail'");
    target.mGCIncomeDetailTv = Utils.castView(view, R.id.mGCIncomeDetailTv, "field 'mGCIncomeDetailTv'", TextView.class);
    mGCIncomeDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGCIncomeDetail();
      }
    });
    // These three are display-only like the first five, and they sit between the clickable
    // bindings only in lookup order.
    target.mGc2BalanceTv = Utils.findRequiredViewAsType(source, R.id.mGc2BalanceTv, "field 'mGc2BalanceTv'", TextView.class);
    target.mGcAddTv = Utils.findRequiredViewAsType(source, R.id.mGcAddTv, "field 'mGcAddTv'", TextView.class);
    target.mGCColdTv = Utils.findRequiredViewAsType(source, R.id.mGCColdTv, "field 'mGCColdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvRollOut, "field 'mTvRollOut' and method 'clickRollOutTv'");
    target.mTvRollOut = Utils.castView(view, R.id.mTvRollOut, "field 'mTvRollOut'", TextView.class);
    mTvRollOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRollOutTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvRollIn, "field 'mTvRollIn' and method 'clickRollInTv'");
    target.mTvRollIn = Utils.castView(view, R.id.mTvRollIn, "field 'mTvRollIn'", TextView.class);
    mTvRollInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRollInTv();
      }
    });
    // The field name differs from the layout id here, so the view must be found under web_view in
    // the layout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // There is no fragment field for this view, so it is looked up without a cast and is reachable
    // only through mIvGcAdView.
    view = Utils.findRequiredView(source, R.id.mIvGcAd, "method 'clickGcAd'");
    mIvGcAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGcAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAboutGc, "method 'clickAboutGc'");
    mTvAboutGcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAboutGc();
      }
    });
    view = Utils.findRequiredView(source, R.id.mYuanShiShopTv, "method 'clickYuanShiShopTv'");
    mYuanShiShopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYuanShiShopTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.mYuanShiBagTv, "method 'clickYuanShiBagTv'");
    mYuanShiBagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYuanShiBagTv();
      }
    });
    // The bound method is clickEarnGcTvTv, with the doubled suffix. Renaming it on the fragment
    // means changing this call and the description together.
    view = Utils.findRequiredView(source, R.id.mEarnGcTv, "method 'clickEarnGcTvTv'");
    mEarnGcTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEarnGcTvTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGfanPartTimeTv, "method 'clickGfanPartTimeTvTv'");
    mGfanPartTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGfanPartTimeTvTv();
      }
    });
  }

  /**
   * Fails with IllegalStateException on a second call, because target is cleared before anything
   * else runs.
   */
  @Override
  public void unbind() {
    WalletGCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // lives on. Any fragment code that reads these fields after unbind sees null.
    target.mMoneyTv = null;
    target.mTodayIncomeCountTv = null;
    target.mTodayIncomeTv = null;
    target.mTodayUsableGCTv = null;
    target.mTotalIncomeTv = null;
    target.mGCRechargeTv = null;
    target.mGCTransferTv = null;
    target.mGCFinancialTv = null;
    target.mGCIncomeDetailTv = null;
    target.mGc2BalanceTv = null;
    target.mGcAddTv = null;
    target.mGCColdTv = null;
    target.mTvRollOut = null;
    target.mTvRollIn = null;
    target.mWebView = null;
    target.progressBar1 = null;
    target.mSmartRefreshLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Each anonymous listener captures target, so removing the listeners cuts the path from the
    // views back to the fragment. Each held reference is then dropped.
    mGCRechargeTvView.setOnClickListener(null);
    mGCRechargeTvView = null;
    mGCTransferTvView.setOnClickListener(null);
    mGCTransferTvView = null;
    mGCFinancialTvView.setOnClickListener(null);
    mGCFinancialTvView = null;
    mGCIncomeDetailTvView.setOnClickListener(null);
    mGCIncomeDetailTvView = null;
    mTvRollOutView.setOnClickListener(null);
    mTvRollOutView = null;
    mTvRollInView.setOnClickListener(null);
    mTvRollInView = null;
    mIvGcAdView.setOnClickListener(null);
    mIvGcAdView = null;
    mTvAboutGcView.setOnClickListener(null);
    mTvAboutGcView = null;
    mYuanShiShopTvView.setOnClickListener(null);
    mYuanShiShopTvView = null;
    mYuanShiBagTvView.setOnClickListener(null);
    mYuanShiBagTvView = null;
    mEarnGcTvView.setOnClickListener(null);
    mEarnGcTvView = null;
    mGfanPartTimeTvView.setOnClickListener(null);
    mGfanPartTimeTvView = null;
  }
}
