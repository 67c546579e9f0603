/*
 * Binds the circle page's views to the activity's fields and attaches click handlers that call its
 * methods. The constructor looks up each view by id; Utils.findRequiredView fails with the quoted
 * field or method name when an id is missing, and castView fails on a wrong type. Clickable views
 * are also kept in this object's own fields so unbind can remove their listeners. unbind clears
 * every target field and then every stored listener, and a second call throws
 * IllegalStateException.
 */
package cn.net.vellazo.world.module.newcircle;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.UPMarqueeView;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
 */
public class UnionNewCircleActivity_ViewBinding implements Unbinder {
  private UnionNewCircleActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlPublishView;

  private View ivMoreView;

  private View tvAddCircleView;

  private View rlChatView;

  private View tvPostingNowView;

  private View iconUnionIvView;

  private View contributionTvView;

  private View getNumTvView;

  /**
   * The back, search and share views have no field on the activity, so these fields are their only
   * reference here.
   */
  private View ivBackView;

  private View rlSearchView;

  private View ivShareView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set for the
   * ids to be found.
   */
  public UnionNewCircleActivity_ViewBinding(UnionNewCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing id throws, leaving the fields bound before it set.
   */
  public UnionNewCircleActivity_ViewBinding(final UnionNewCircleActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_publish, "field 'rlPublish' and method 'gotoPostPage'");
    target.rlPublish = Utils.castView(view, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
    rlPublishView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its next
    // posted task, so a quick double tap calls gotoPostPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPostPage();
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'gotoManagerPage'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoManagerPage();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_circle, "field 'tvAddCircle' and method 'clickAddCircle'");
    target.tvAddCircle = Utils.castView(view, R.id.tv_add_circle, "field 'tvAddCircle'", TextView.class);
    tvAddCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'clickGroup'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGroup();
      }
    });
    target.tvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tvCircleDesc'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.upMarqueeView, "field 'upMarqueeView'", UPMarqueeView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_topTitle, "field 'tvTopTitle'", TextView.class);
    // The id tv_posting_now binds to the field tvPostNow and the method clickPosting.
    view = Utils.findRequiredView(source, R.id.tv_posting_now, "field 'tvPostNow' and method 'clickPosting'");
    target.tvPostNow = Utils.castView(view, R.id.tv_posting_now, "field 'tvPostNow'", TextView.class);
    tvPostingNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPosting();
      }
    });
    target.rlSingleNotice = Utils.findRequiredViewAsType(source, R.id.rlSingleNotice, "field 'rlSingleNotice'", RelativeLayout.class);
    target.rvNewCircle = Utils.findRequiredViewAsType(source, R.id.rv_new_circle, "field 'rvNewCircle'", RecyclerView.class);
    target.unionNameTv = Utils.findRequiredViewAsType(source, R.id.unionNameTv, "field 'unionNameTv'", TextView.class);
    target.occupationTv = Utils.findRequiredViewAsType(source, R.id.occupationTv, "field 'occupationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iconUnionIv, "field 'iconUnionIv' and method 'onUnion'");
    target.iconUnionIv = Utils.castView(view, R.id.iconUnionIv, "field 'iconUnionIv'", ImageView.class);
    iconUnionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnion();
      }
    });
    view = Utils.findRequiredView(source, R.id.contributionTv, "field 'contributionTv' and method 'onContributionTv'");
    target.contributionTv = Utils.castView(view, R.id.contributionTv, "field 'contributionTv'", TextView.class);
    contributionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContributionTv();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerViewHb = Utils.findRequiredViewAsType(source, R.id.recyclerViewHb, "field 'recyclerViewHb'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.get_num_tv, "field 'getNumTv' and method 'onGift'");
    target.getNumTv = Utils.castView(view, R.id.get_num_tv, "field 'getNumTv'", TextView.class);
    getNumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGift();
      }
    });
    // Kept as a plain View, with no cast.
    target.include_gift_get_layout = Utils.findRequiredView(source, R.id.include_gift_get_layout, "field 'include_gift_get_layout'");
    // Found only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'gotoSearch'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'gotoShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShare();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the target's fields are cleared.
    UnionNewCircleActivity target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.rlPublish = null;
    target.tabLayout = null;
    target.ivMore = null;
    target.ivLogo = null;
    target.tvCircleName = null;
    target.tvNumber = null;
    target.tvAddCircle = null;
    target.rlChat = null;
    target.tvCircleDesc = null;
    target.viewPager = null;
    target.upMarqueeView = null;
    target.llBottom = null;
    target.rlRoot = null;
    target.flowLayout = null;
    target.appBarLayout = null;
    target.tvTopTitle = null;
    target.tvPostNow = null;
    target.rlSingleNotice = null;
    target.rvNewCircle = null;
    target.unionNameTv = null;
    target.occupationTv = null;
    target.iconUnionIv = null;
    target.contributionTv = null;
    target.progressBar = null;
    target.recyclerViewHb = null;
    target.recyclerView = null;
    target.getNumTv = null;
    target.include_gift_get_layout = null;

    // Each anonymous listener captures the activity, so removing it from the view breaks that
    // link; the stored view is then dropped.
    rlPublishView.setOnClickListener(null);
    rlPublishView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvAddCircleView.setOnClickListener(null);
    tvAddCircleView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    tvPostingNowView.setOnClickListener(null);
    tvPostingNowView = null;
    iconUnionIvView.setOnClickListener(null);
    iconUnionIvView = null;
    contributionTvView.setOnClickListener(null);
    contributionTvView = null;
    getNumTvView.setOnClickListener(null);
    getNumTvView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
