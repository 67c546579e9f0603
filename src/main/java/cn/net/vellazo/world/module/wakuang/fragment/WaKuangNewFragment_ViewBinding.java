/*
 * Connects a fragment's inflated layout to the fragment's view fields and click handlers through
 * ButterKnife. The constructor looks up each view by id under the given root, checks it against
 * the widget type the fragment declares, and stores it in the fragment. Fourteen of those views
 * also get debounced click listeners that call back into the fragment, and each of them is kept in
 * a field of this class. unbind later clears the fragment's view fields and detaches those
 * listeners, so it must run at most once and only after the constructor has finished.
 */
package cn.net.vellazo.world.module.wakuang.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.RandomLayout;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class WaKuangNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private WaKuangNewFragment target;

  /**
   * Each ...ClickView field keeps the view that got a click listener, so unbind can remove the
   * listener even after the fragment's own field has been set to null.
   */
  private View ivUcIconClickView;

  private View ivMainSearchClickView;

  private View ivMainMsgClickView;

  private View mUserStonellClickView;

  private View mTaskllClickView;

  private View mGamellClickView;

  private View mTvOccupationDetailClickView;

  private View llMyYsClickView;

  private View rlWalletClickView;

  private View rlTaskClickView;

  private View rlBackpackClickView;

  private View rlWakuangClickView;

  private View tvCurrentProfessionClickView;

  private View ylTsIvClickView;

  /**
   * Binds every view in one pass, so a layout missing any id listed here, or holding a view of
   * another type under that id, makes construction throw before any later field is set.
   */
  public WaKuangNewFragment_ViewBinding(final WaKuangNewFragment target, View source) {
    this.target = target;

    // Holds the current view between finding it, casting it into the fragment and attaching its
    // listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is not under source, and puts the
    // quoted description into the message so the failing field and method can be named.
    view = Utils.findRequiredView(source, R.id.iv_uc_icon, "field 'ivUcIcon' and method 'clickMenu'");
    // castView checks that the found view is an ImageView and throws IllegalStateException if it
    // is not, rather than failing later with a ClassCastException.
    target.ivUcIcon = Utils.castView(view, R.id.iv_uc_icon, "field 'ivUcIcon'", ImageView.class);
    // Saved here because unbind nulls target.ivUcIcon before it removes listeners, and this field
    // is what lets it still reach the view.
    ivUcIconClickView = view;
    // The anonymous listener holds a reference to target, so as long as the view keeps this
    // listener it also keeps the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickMenu takes no view argument, so this handler can only serve this one view.
        target.clickMenu();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; no listener is
    // attached, so no click field is kept for views bound this way.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_search, "field 'ivMainSearch' and method 'clickSearch'");
    target.ivMainSearch = Utils.castView(view, R.id.iv_main_search, "field 'ivMainSearch'", ImageView.class);
    ivMainSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_msg, "field 'ivMainMsg' and method 'clickMsg'");
    target.ivMainMsg = Utils.castView(view, R.id.iv_main_msg, "field 'ivMainMsg'", ImageView.class);
    ivMainMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvBackpack = Utils.findRequiredViewAsType(source, R.id.tv_backpack, "field 'tvBackpack'", TextView.class);
    target.tvWakuang = Utils.findRequiredViewAsType(source, R.id.tv_wakuang, "field 'tvWakuang'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.mUserStoneName = Utils.findRequiredViewAsType(source, R.id.mUserStoneName, "field 'mUserStoneName'", TextView.class);
    target.mYuanLiTotalTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTotalTv, "field 'mYuanLiTotalTv'", TextView.class);
    // Here the layout container itself is clickable, not only the text views inside it.
    view = Utils.findRequiredView(source, R.id.mUserStonell, "field 'mUserStonell' and method 'clickmUserStoneDetail'");
    target.mUserStonell = Utils.castView(view, R.id.mUserStonell, "field 'mUserStonell'", LinearLayout.class);
    mUserStonellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmUserStoneDetail();
      }
    });
    target.mTvTaskDetail = Utils.findRequiredViewAsType(source, R.id.mTvTaskDetail, "field 'mTvTaskDetail'", TextView.class);
    target.mYuanLiTaskSumTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTaskSumTv, "field 'mYuanLiTaskSumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTaskll, "field 'mTaskll' and method 'clickTaskDetail'");
    target.mTaskll = Utils.castView(view, R.id.mTaskll, "field 'mTaskll'", LinearLayout.class);
    mTaskllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTaskDetail();
      }
    });
    target.mTvGameDetail = Utils.findRequiredViewAsType(source, R.id.mTvGameDetail, "field 'mTvGameDetail'", TextView.class);
    target.mYuanLiGameSumTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiGameSumTv, "field 'mYuanLiGameSumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGamell, "field 'mGamell' and method 'clickGameDetail'");
    target.mGamell = Utils.castView(view, R.id.mGamell, "field 'mGamell'", LinearLayout.class);
    mGamellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGameDetail();
      }
    });
    // Starts the group of views whose clicks all go to the single onViewClicked method instead of
    // one method per view.
    view = Utils.findRequiredView(source, R.id.mTvOccupationDetail, "field 'mTvOccupationDetail' and method 'onViewClicked'");
    target.mTvOccupationDetail = Utils.castView(view, R.id.mTvOccupationDetail, "field 'mTvOccupationDetail'", TextView.class);
    mTvOccupationDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view so the fragment can tell which of the seven views sharing
        // onViewClicked fired, presumably by its id.
        target.onViewClicked(p0);
      }
    });
    target.mYuanLiOccupationSumTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiOccupationSumTv, "field 'mYuanLiOccupationSumTv'", TextView.class);
    target.mOccupationll = Utils.findRequiredViewAsType(source, R.id.mOccupationll, "field 'mOccupationll'", LinearLayout.class);
    target.nestNewTopic = Utils.findRequiredViewAsType(source, R.id.nest_new_topic, "field 'nestNewTopic'", NestedScrollView.class);
    target.newTopicAppBar = Utils.findRequiredViewAsType(source, R.id.new_topic_app_bar, "field 'newTopicAppBar'", AppBarLayout.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rlNewTopicRoot = Utils.findRequiredViewAsType(source, R.id.rl_new_topic_root, "field 'rlNewTopicRoot'", RelativeLayout.class);
    target.mXTabLayout = Utils.findRequiredViewAsType(source, R.id.mXTabLayout, "field 'mXTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // RandomLayout and XTabLayout are the app's own widget classes, and castView checks for them
    // the same way it checks for platform widgets.
    target.rlLeftContent = Utils.findRequiredViewAsType(source, R.id.rl_left_content, "field 'rlLeftContent'", RandomLayout.class);
    target.ivMyYs = Utils.findRequiredViewAsType(source, R.id.iv_my_ys, "field 'ivMyYs'", ImageView.class);
    target.tvMyYs = Utils.findRequiredViewAsType(source, R.id.tv_my_ys, "field 'tvMyYs'", TextView.class);
    target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    target.tv_actual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tv_actual'", TextView.class);
    target.tv_yesterday_gc = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_gc, "field 'tv_yesterday_gc'", TextView.class);
    // The layout is bound in two ways at once: ivMyYs and tvMyYs above are plain fields, while
    // this parent container is the one that takes the click.
    view = Utils.findRequiredView(source, R.id.ll_my_ys, "field 'llMyYs' and method 'onViewClicked'");
    target.llMyYs = Utils.castView(view, R.id.ll_my_ys, "field 'llMyYs'", LinearLayout.class);
    llMyYsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    rlWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task, "field 'rlTask' and method 'onViewClicked'");
    target.rlTask = Utils.castView(view, R.id.rl_task, "field 'rlTask'", RelativeLayout.class);
    rlTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_backpack, "field 'rlBackpack' and method 'onViewClicked'");
    target.rlBackpack = Utils.castView(view, R.id.rl_backpack, "field 'rlBackpack'", RelativeLayout.class);
    rlBackpackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wakuang, "field 'rlWakuang' and method 'onViewClicked'");
    target.rlWakuang = Utils.castView(view, R.id.rl_wakuang, "field 'rlWakuang'", RelativeLayout.class);
    rlWakuangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // GifImageView comes from the android-gif-drawable library, so the view under iv_wakuang_bg in
    // the layout must be that class or a subclass of it.
    target.ivWakuangBg = Utils.findRequiredViewAsType(source, R.id.iv_wakuang_bg, "field 'ivWakuangBg'", GifImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_current_profession, "field 'tvCurrentProfession' and method 'onViewClicked'");
    target.tvCurrentProfession = Utils.castView(view, R.id.tv_current_profession, "field 'tvCurrentProfession'", TextView.class);
    tvCurrentProfessionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTatalYuanli = Utils.findRequiredViewAsType(source, R.id.tv_tatal_yuanli, "field 'tvTatalYuanli'", TextView.class);
    target.tvTatalGc = Utils.findRequiredViewAsType(source, R.id.tv_tatal_gc, "field 'tvTatalGc'", TextView.class);
    target.mYuanLiTotalCountTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTotalCountTv, "field 'mYuanLiTotalCountTv'", TextView.class);
    target.mYuanLiTotalPersonTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTotalPersonTv, "field 'mYuanLiTotalPersonTv'", TextView.class);
    target.mYuanLiTodayGCTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiTodayGCTv, "field 'mYuanLiTodayGCTv'", TextView.class);
    target.mYuanLiToBeOpenTv = Utils.findRequiredViewAsType(source, R.id.mYuanLiToBeOpenTv, "field 'mYuanLiToBeOpenTv'", TextView.class);
    target.iv_red_point = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'iv_red_point'", ImageView.class);
    // ylTsIv is the last clickable view, and OnYl is called with no arguments, so like clickMenu
    // it serves only this one view.
    view = Utils.findRequiredView(source, R.id.ylTsIv, "field 'ylTsIv' and method 'OnYl'");
    target.ylTsIv = Utils.castView(view, R.id.ylTsIv, "field 'ylTsIv'", ImageView.class);
    ylTsIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnYl();
      }
    });
  }

  /**
   * Releases every reference this binding set up; after it returns the fragment's bound fields are
   * null and none of the bound views will call back into it.
   */
  @Override
  public void unbind() {
    // The field is read into a local first so it can be cleared at once while the local is still
    // used to null the fragment's fields.
    WaKuangNewFragment target = this.target;
    // A second call fails with this exception instead of quietly doing nothing, so a duplicate
    // unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view hierarchy be collected while the fragment
    // instance lives on; any fragment code that reads these fields after unbind will see null.
    target.ivUcIcon = null;
    target.tvTitle = null;
    target.mVipIv = null;
    target.ivMainSearch = null;
    target.ivMainMsg = null;
    target.rlTitle = null;
    target.tvWallet = null;
    target.tvTask = null;
    target.tvBackpack = null;
    target.tvWakuang = null;
    target.tv10 = null;
    target.mUserStoneName = null;
    target.mYuanLiTotalTv = null;
    target.mUserStonell = null;
    target.mTvTaskDetail = null;
    target.mYuanLiTaskSumTv = null;
    target.mTaskll = null;
    target.mTvGameDetail = null;
    target.mYuanLiGameSumTv = null;
    target.mGamell = null;
    target.mTvOccupationDetail = null;
    target.mYuanLiOccupationSumTv = null;
    target.mOccupationll = null;
    target.nestNewTopic = null;
    target.newTopicAppBar = null;
    target.llBottomSheet = null;
    target.mSmartRefreshLayout = null;
    target.rlNewTopicRoot = null;
    target.mXTabLayout = null;
    target.mViewPager = null;
    target.rlLeftContent = null;
    target.ivMyYs = null;
    target.tvMyYs = null;
    target.tv_task_num = null;
    target.tv_actual = null;
    target.tv_yesterday_gc = null;
    target.llMyYs = null;
    target.rlWallet = null;
    target.rlTask = null;
    target.rlBackpack = null;
    target.rlWakuang = null;
    target.ivWakuangBg = null;
    target.llRight = null;
    target.cl = null;
    target.tvCurrentProfession = null;
    target.tvTatalYuanli = null;
    target.tvTatalGc = null;
    target.mYuanLiTotalCountTv = null;
    target.mYuanLiTotalPersonTv = null;
    target.mYuanLiTodayGCTv = null;
    target.mYuanLiToBeOpenTv = null;
    target.iv_red_point = null;
    target.ylTsIv = null;

    // Detaching each listener breaks the view-to-fragment reference that the anonymous listener
    // holds, and the field is cleared afterwards so this binding no longer holds the view either.
    ivUcIconClickView.setOnClickListener(null);
    ivUcIconClickView = null;
    ivMainSearchClickView.setOnClickListener(null);
    ivMainSearchClickView = null;
    ivMainMsgClickView.setOnClickListener(null);
    ivMainMsgClickView = null;
    mUserStonellClickView.setOnClickListener(null);
    mUserStonellClickView = null;
    mTaskllClickView.setOnClickListener(null);
    mTaskllClickView = null;
    mGamellClickView.setOnClickListener(null);
    mGamellClickView = null;
    mTvOccupationDetailClickView.setOnClickListener(null);
    mTvOccupationDetailClickView = null;
    llMyYsClickView.setOnClickListener(null);
    llMyYsClickView = null;
    rlWalletClickView.setOnClickListener(null);
    rlWalletClickView = null;
    rlTaskClickView.setOnClickListener(null);
    rlTaskClickView = null;
    rlBackpackClickView.setOnClickListener(null);
    rlBackpackClickView = null;
    rlWakuangClickView.setOnClickListener(null);
    rlWakuangClickView = null;
    tvCurrentProfessionClickView.setOnClickListener(null);
    tvCurrentProfessionClickView = null;
    ylTsIvClickView.setOnClickListener(null);
    ylTsIvClickView = null;
  }
}
