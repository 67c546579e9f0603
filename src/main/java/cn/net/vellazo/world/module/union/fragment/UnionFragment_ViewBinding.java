/*
 * Connects UnionFragment to its layout: required views are found by id and written into the
 * fragment's package-visible fields, and three views get debounced click listeners that call
 * clickMenu, clickSearch and clickMsg. The avatar view is both a field and a click target, while
 * the search and message icons are only click targets and are held solely here. unbind reverses
 * both steps and may run only once.
 */
package cn.net.vellazo.world.module.union.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.UPMarqueeView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionFragment_ViewBinding implements Unbinder {
  private UnionFragment target;

  /**
   * Held here so unbind can detach listeners; the search and message views have no field on the
   * fragment to reach them through.
   */
  private View ivUcIconView;
  private View ivMainSearchView;
  private View ivMainMsgView;

  public UnionFragment_ViewBinding(final UnionFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    // Throws if the layout lacks this id; the description text is what appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_uc_icon, "field 'ivHead' and method 'clickMenu'");
    target.ivHead = Utils.castView(view, R.id.iv_uc_icon, "field 'ivHead'", ImageView.class);
    ivUcIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenu();
      }
    });
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    target.mUPMarqueeView = Utils.findRequiredViewAsType(source, R.id.mUPMarqueeView, "field 'mUPMarqueeView'", UPMarqueeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    target.iv_red_point = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'iv_red_point'", ImageView.class);
    // Only a method is bound to this id, so the view is not cast to a type or stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_main_search, "method 'clickSearch'");
    ivMainSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_msg, "method 'clickMsg'");
    ivMainMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMsg();
      }
    });
  }

  @Override
  public void unbind() {
    UnionFragment target = this.target;
    // A null target marks a binding already released; throwing here stops a repeated call before
    // it reaches the listener views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRootView = null;
    target.ivHead = null;
    target.include = null;
    target.mUPMarqueeView = null;
    target.tvTitle = null;
    target.mVipIv = null;
    target.iv_red_point = null;

    // Detaching the listeners drops the anonymous classes, which hold the captured fragment
    // reference.
    ivUcIconView.setOnClickListener(null);
    ivUcIconView = null;
    ivMainSearchView.setOnClickListener(null);
    ivMainSearchView = null;
    ivMainMsgView.setOnClickListener(null);
    ivMainMsgView = null;
  }
}
