/*
 * Binds WaKuangFragment's views from a given source view and wires debounced clicks: iv_uc_icon
 * calls clickMenu, iv_main_search calls clickSearch and iv_main_msg calls clickMsg. The clicked
 * views are kept in fields so unbind can detach their listeners after clearing the fragment's view
 * fields.
 */
package cn.net.vellazo.world.module.wakuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class WaKuangFragment_ViewBinding implements Unbinder {
  private WaKuangFragment target;

  /**
   * Held only so unbind can remove the listener from iv_uc_icon.
   */
  private View viewClickMenu;

  private View viewClickSearch;

  private View viewClickMsg;

  @UiThread
  public WaKuangFragment_ViewBinding(final WaKuangFragment target, View source) {
    this.target = target;

    target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.mHomeTabLayout, "field 'mHomeTabLayout'", XTabLayout.class);
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    View view;
    // iv_uc_icon is both a bound field and a click target, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_uc_icon, "field 'ivHead' and method 'clickMenu'");
    target.ivHead = Utils.castView(view, R.id.iv_uc_icon, "field 'ivHead'", ImageView.class);
    viewClickMenu = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on a later
    // main-thread post, so a double tap opens the drawer or login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu();
      }
    });
    target.ivMainPublish = Utils.findRequiredViewAsType(source, R.id.iv_main_publish, "field 'ivMainPublish'", ImageView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    // The search and message icons are click targets only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_main_search, "method 'clickSearch'");
    viewClickSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_msg, "method 'clickMsg'");
    viewClickMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaKuangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.mHomeTabLayout = null;
    target.mHomeViewPager = null;
    target.rootView = null;
    target.ivHead = null;
    target.ivMainPublish = null;
    target.mVipIv = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    viewClickMenu.setOnClickListener(null);
    viewClickMenu = null;
    viewClickSearch.setOnClickListener(null);
    viewClickSearch = null;
    viewClickMsg.setOnClickListener(null);
    viewClickMsg = null;
  }
}
