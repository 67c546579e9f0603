/*
 * Connects UnionMineFragment's annotated fields to views looked up by id in the inflated layout,
 * and routes clicks on the header icon to clickMenu. Each lookup fails immediately if its id is
 * missing or its view has the wrong type, so construction needs the full layout. unbind reverses
 * the setup: it clears every field and detaches the click listener, and it may be called only
 * once.
 */
package cn.net.vellazo.world.module.union.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

public class UnionMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind sets it to null and uses that as the
   * "already cleared" marker.
   */
  private UnionMineFragment target;

  /**
   * Keeps the header icon view so unbind can still remove its click listener after target.ivHead
   * has been cleared.
   */
  private View ivHeadView;

  @UiThread
  public UnionMineFragment_ViewBinding(final UnionMineFragment target, View source) {
    this.target = target;

    View view;
    target.mHotUnionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHotUnionRecyclerView, "field 'mHotUnionRecyclerView'", RecyclerView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.mImageIv, "field 'mImageIv'", ImageView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.mAvatarIv, "field 'mAvatarIv'", ImageView.class);
    target.mUnionNameTv = Utils.findRequiredViewAsType(source, R.id.mUnionNameTv, "field 'mUnionNameTv'", TextView.class);
    target.mUnionArticleTv = Utils.findRequiredViewAsType(source, R.id.mUnionArticleTv, "field 'mUnionArticleTv'", TextView.class);
    target.mUnionAttentionTv = Utils.findRequiredViewAsType(source, R.id.mUnionAttentionTv, "field 'mUnionAttentionTv'", TextView.class);
    target.mContributionTv = Utils.findRequiredViewAsType(source, R.id.mContributionTv, "field 'mContributionTv'", TextView.class);
    target.mUnionPresidentTv = Utils.findRequiredViewAsType(source, R.id.mUnionPresidentTv, "field 'mUnionPresidentTv'", TextView.class);
    target.mUnionPresidentAvatarIv = Utils.findRequiredViewAsType(source, R.id.mUnionPresidentAvatarIv, "field 'mUnionPresidentAvatarIv'", ImageView.class);
    target.mUnionLevelTv = Utils.findRequiredViewAsType(source, R.id.mUnionLevelTv, "field 'mUnionLevelTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mUnionWelfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUnionWelfareRecyclerView, "field 'mUnionWelfareRecyclerView'", RecyclerView.class);
    target.mUnionArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUnionArticleRecyclerView, "field 'mUnionArticleRecyclerView'", RecyclerView.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // Uses the untyped lookup because the mRootView field is a plain View, so no cast is needed.
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    target.mTvSocailtyName = Utils.findRequiredViewAsType(source, R.id.mTvSocailtyName, "field 'mTvSocailtyName'", TextView.class);

    // A single lookup serves both the ivHead field and the click handler. The description string
    // names both, so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.iv_uc_icon, "field 'ivHead' and method 'clickMenu'");
    target.ivHead = Utils.castView(view, R.id.iv_uc_icon, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, so a rapid double tap calls clickMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind call fail at the guard above.
    this.target = null;

    target.mHotUnionRecyclerView = null;
    target.mImageIv = null;
    target.mAvatarIv = null;
    target.mUnionNameTv = null;
    target.mUnionArticleTv = null;
    target.mUnionAttentionTv = null;
    target.mContributionTv = null;
    target.mUnionPresidentTv = null;
    target.mUnionPresidentAvatarIv = null;
    target.mUnionLevelTv = null;
    target.mProgressBar = null;
    target.mUnionWelfareRecyclerView = null;
    target.mUnionArticleRecyclerView = null;
    target.mXTabLayout = null;
    target.mViewPager = null;
    target.mRootView = null;
    target.mTvSocailtyName = null;
    target.ivHead = null;

    // The anonymous listener captures the fragment, so removing it stops the view from keeping the
    // fragment reachable after unbinding.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
