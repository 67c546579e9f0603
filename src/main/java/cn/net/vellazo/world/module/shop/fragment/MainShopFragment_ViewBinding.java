/*
 * Binds MainShopFragment's header, tab strip, pager and publish views by id, and routes clicks on
 * search, publish, tips, points and scan to its click methods. Any id missing from the layout
 * makes findRequiredView throw during construction. Each clickable view is kept in a field so
 * unbind can remove its listener. unbind also nulls all the fragment's view fields, and it may run
 * only once.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class MainShopFragment_ViewBinding implements Unbinder {
  private MainShopFragment target;

  private View rlSearchView;
  private View ivMainPublishView;
  private View mTipsTvView;
  private View ivMainDiamondView;
  private View ivScanView;

  public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.rl_diamond = Utils.findRequiredView(source, R.id.rl_diamond, "field 'rl_diamond'");
    // rl_search is both stored in the fragment and used as a click target, so it is found once,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'clickSearch'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    // DebouncingOnClickListener drops a click that comes in right after another one, so a double
    // tap opens the search page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    target.xtabRoot = Utils.findRequiredViewAsType(source, R.id.xtab_root, "field 'xtabRoot'", XTabLayout.class);
    target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
    // The publish icon's click goes to clickPublish, which opens the cart page.
    view = Utils.findRequiredView(source, R.id.iv_main_publish, "field 'ivMainPublish' and method 'clickPublish'");
    target.ivMainPublish = Utils.castView(view, R.id.iv_main_publish, "field 'ivMainPublish'", ImageView.class);
    ivMainPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublish();
      }
    });
    target.ivCartRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_cart_red_point, "field 'ivCartRedPoint'", ImageView.class);
    target.vpMainShop = Utils.findRequiredViewAsType(source, R.id.vp_main_shop, "field 'vpMainShop'", ViewPager.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.mSearchTv, "field 'mSearchTv'", TextView.class);
    // mTipsTv, iv_main_diamond and iv_scan have no fragment field; they are looked up only to
    // attach click listeners.
    view = Utils.findRequiredView(source, R.id.mTipsTv, "method 'clickTips'");
    mTipsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTips();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_diamond, "method 'clickDiamond'");
    ivMainDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDiamond();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickScan'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
  }

  @Override
  public void unbind() {
    MainShopFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.rl_diamond = null;
    target.rl_search = null;
    target.xtabRoot = null;
    target.rlPublish = null;
    target.ivMainPublish = null;
    target.ivCartRedPoint = null;
    target.vpMainShop = null;
    target.tvPublish = null;
    target.mSearchTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivMainPublishView.setOnClickListener(null);
    ivMainPublishView = null;
    mTipsTvView.setOnClickListener(null);
    mTipsTvView = null;
    ivMainDiamondView.setOnClickListener(null);
    ivMainDiamondView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
