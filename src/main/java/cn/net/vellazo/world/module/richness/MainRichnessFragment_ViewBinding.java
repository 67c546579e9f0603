/*
 * Links MainRichnessFragment to its layout: the constructor finds each required view in source,
 * assigns it to the fragment's fields and attaches click listeners that call clickMenu,
 * clickSearch and clickMsg. The three clickable views are kept here so unbind can detach their
 * listeners and then clear these fields and the fragment's view fields.
 */
package cn.net.vellazo.world.module.richness;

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

public class MainRichnessFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings were already released.
   */
  private MainRichnessFragment target;

  private View viewUcIcon;

  private View viewMainSearch;

  private View viewMainMsg;

  @UiThread
  public MainRichnessFragment_ViewBinding(final MainRichnessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.mHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.mHomeTabLayout, "field 'mHomeTabLayout'", XTabLayout.class);
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mHomeViewPager, "field 'mHomeViewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // The avatar view is both the ivHead field and the clickMenu target, so it is looked up once
    // for both.
    View view = Utils.findRequiredView(source, R.id.iv_uc_icon, "field 'ivHead' and method 'clickMenu'");
    target.ivHead = Utils.castView(view, R.id.iv_uc_icon, "field 'ivHead'", ImageView.class);
    viewUcIcon = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu();
      }
    });
    target.ivMainPublish = Utils.findRequiredViewAsType(source, R.id.iv_main_publish, "field 'ivMainPublish'", ImageView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_search, "method 'clickSearch'");
    viewMainSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_msg, "method 'clickMsg'");
    viewMainMsg = view;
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
    MainRichnessFragment target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTabLayout = null;
    target.mHomeViewPager = null;
    target.rootView = null;
    target.ivHead = null;
    target.ivMainPublish = null;
    target.mVipIv = null;

    // Removing the listeners drops the views' references to the listeners, which hold the
    // fragment.
    viewUcIcon.setOnClickListener(null);
    viewUcIcon = null;
    viewMainSearch.setOnClickListener(null);
    viewMainSearch = null;
    viewMainMsg.setOnClickListener(null);
    viewMainMsg = null;
  }
}
