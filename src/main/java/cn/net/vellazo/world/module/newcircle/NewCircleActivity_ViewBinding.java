/*
 * Injects NewCircleActivity's header, list, tab and bottom-sheet views from its layout, and wires
 * nine clickable views to their handlers in the order listed. Every lookup is required, so a
 * layout missing any of these ids fails at bind time with a message naming the field or method.
 * Six of the clickable views also fill an activity field, while back, search and share only route
 * clicks. All nine are held here so unbind can detach their listeners after nulling the activity
 * fields.
 */
package cn.net.vellazo.world.module.newcircle;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.ListenerNestScrollView;
import cn.net.vellazo.world.widget.UPMarqueeView;

import com.androidkun.xtablayout.XTabLayout;

public class NewCircleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private NewCircleActivity target;

  /**
   * Each View field below exists only so unbind can remove that view's click listener.
   */
  private View viewPostNow;

  private View viewAddCircle;

  private View viewPublish;

  private View viewChat;

  private View viewNumber;

  private View viewMore;

  private View viewBack;

  private View viewSearch;

  private View viewShare;

  @UiThread
  public NewCircleActivity_ViewBinding(NewCircleActivity target) {
    // Searches the activity's whole window, so this binding must be created after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCircleActivity_ViewBinding(final NewCircleActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_new_circle_logo, "field 'ivLogo'", ImageView.class);
    // One lookup serves both the tvPostNow field and the clickPosting listener; castView checks
    // that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_new_circle_posting_now, "field 'tvPostNow' and method 'clickPosting'");
    target.tvPostNow = Utils.castView(view, R.id.tv_new_circle_posting_now, "field 'tvPostNow'", TextView.class);
    viewPostNow = view;
    // The debounce ignores rapid repeat taps, so clickPosting runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPosting();
      }
    });
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_new_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tv_new_circle_desc, "field 'tvCircleDesc'", TextView.class);
    // The marquee and scroll view are project widget classes; the cast fails if the layout places
    // a different view type under these ids.
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.up_new_circle, "field 'upMarqueeView'", UPMarqueeView.class);
    target.rvNewCircle = Utils.findRequiredViewAsType(source, R.id.rv_new_circle, "field 'rvNewCircle'", RecyclerView.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_new_circle, "field 'nestScrollView'", ListenerNestScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottom'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_new_circle, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_new_circle, "field 'viewPager'", ViewPager.class);
    // Stored as tvAddCircle and also wired so that taps call clickAddCircle.
    view = Utils.findRequiredView(source, R.id.tv_add_circle, "field 'tvAddCircle' and method 'clickAddCircle'");
    target.tvAddCircle = Utils.castView(view, R.id.tv_add_circle, "field 'tvAddCircle'", TextView.class);
    viewAddCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddCircle();
      }
    });
    // The publish area is both injected as rlPublish and routed to gotoPostPage.
    view = Utils.findRequiredView(source, R.id.rl_new_circle_publish, "field 'rlPublish' and method 'gotoPostPage'");
    target.rlPublish = Utils.castView(view, R.id.rl_new_circle_publish, "field 'rlPublish'", RelativeLayout.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPostPage();
      }
    });
    // rlChat is both stored and clickable; clickGroup handles its taps.
    view = Utils.findRequiredView(source, R.id.rl_new_circle_chat, "field 'rlChat' and method 'clickGroup'");
    target.rlChat = Utils.castView(view, R.id.rl_new_circle_chat, "field 'rlChat'", RelativeLayout.class);
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGroup();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlSingleNotice = Utils.findRequiredViewAsType(source, R.id.rl_root_single, "field 'rlSingleNotice'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_topic_top_title, "field 'tvTopTitle'", TextView.class);
    // The member count text doubles as the tap target for gotoUserList.
    view = Utils.findRequiredView(source, R.id.tv_new_circle_add_number, "field 'tvNumber' and method 'gotoUserList'");
    target.tvNumber = Utils.castView(view, R.id.tv_new_circle_add_number, "field 'tvNumber'", TextView.class);
    viewNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserList();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.new_topic_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // ivMore is stored and its taps call gotoManagerPage.
    view = Utils.findRequiredView(source, R.id.iv_new_circle_more, "field 'ivMore' and method 'gotoManagerPage'");
    target.ivMore = Utils.castView(view, R.id.iv_new_circle_more, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoManagerPage();
      }
    });
    // Back, search and share are bound only for clicks, so the activity has no fields for these
    // three views.
    view = Utils.findRequiredView(source, R.id.iv_new_circle_back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_circle_search, "method 'gotoSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_circle_share, "method 'gotoShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShare();
      }
    });
  }

  @Override
  public void unbind() {
    NewCircleActivity target = this.target;
    // The first unbind sets target to null before clearing anything, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields stops the activity from holding on to its views after unbind.
    target.ivLogo = null;
    target.tvPostNow = null;
    target.tvCircleName = null;
    target.tvCircleDesc = null;
    target.upMarqueeView = null;
    target.rvNewCircle = null;
    target.nestScrollView = null;
    target.llBottom = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvAddCircle = null;
    target.rlPublish = null;
    target.rlChat = null;
    target.rlRoot = null;
    target.rlSingleNotice = null;
    target.tvTopTitle = null;
    target.tvNumber = null;
    target.appBarLayout = null;
    target.ivMore = null;

    // Listeners are removed from all nine held views, so none can call into the activity after
    // unbind.
    viewPostNow.setOnClickListener(null);
    viewPostNow = null;
    viewAddCircle.setOnClickListener(null);
    viewAddCircle = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewNumber.setOnClickListener(null);
    viewNumber = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
