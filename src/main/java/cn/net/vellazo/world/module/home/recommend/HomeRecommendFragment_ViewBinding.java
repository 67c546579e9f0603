/*
 * Connects HomeRecommendFragment to its layout. The constructor looks up each required view by id,
 * assigns it to the fragment's fields, and sets debounced click listeners that call clickPublish,
 * clickSearch, clickDiamond and launchSort. The clicked views are kept in fields so unbind can
 * remove their listeners. unbind clears the target and every bound field, and calling it again
 * throws IllegalStateException.
 */
package cn.net.vellazo.world.module.home.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  private View viewIvPublish;

  private View viewLlSearch;

  private View viewIvSignIn;

  private View viewRlHomeMoreColumns;

  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    this.target = target;

    target.mTabResult = Utils.findRequiredViewAsType(source, R.id.tab_new_home_recommend_fragment, "field 'mTabResult'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_new_home_recommend_fragment, "field 'mViewPager'", ViewPager.class);
    target.mColumnsSortPoint = Utils.findRequiredViewAsType(source, R.id.iv_more_columns_point, "field 'mColumnsSortPoint'", ImageView.class);
    target.mViewRoot = Utils.findRequiredView(source, R.id.root_view, "field 'mViewRoot'");
    View view;
    // One lookup serves both the mIvPublish field and the clickPublish handler, and castView
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'clickPublish'");
    target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    viewIvPublish = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickSearch'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "method 'clickDiamond'");
    viewIvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDiamond();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_more_columns, "method 'launchSort'");
    viewRlHomeMoreColumns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.launchSort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // target also serves as the bound flag: it is nulled right after this check, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabResult = null;
    target.mViewPager = null;
    target.mColumnsSortPoint = null;
    target.mViewRoot = null;
    target.mIvPublish = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewIvSignIn.setOnClickListener(null);
    viewIvSignIn = null;
    viewRlHomeMoreColumns.setOnClickListener(null);
    viewRlHomeMoreColumns = null;
  }
}
