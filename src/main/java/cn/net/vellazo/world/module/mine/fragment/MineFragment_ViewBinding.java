/*
 * Connects MineFragment to its layout with ButterKnife. The constructor stores 34 views into the
 * fragment's fields and attaches click listeners to 20 views, and unbind undoes both. Seventeen of
 * the clickable views forward to the single onViewClicked(View), which receives the clicked view
 * so it can tell them apart. launchVipOpen, launchVipPage and launchWithdral each serve one view.
 * Each listener view is also kept in its own private field so unbind can detach it, and a binding
 * may be unbound only once.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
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
import cn.net.vellazo.world.widget.MyBanner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null to mark the binding as spent.
   */
  private MineFragment target;

  /**
   * Each of these view fields holds one view that received a listener in the constructor. This
   * lets unbind call setOnClickListener(null) on exactly those views.
   */
  private View view2131299251;

  private View view2131299253;

  private View view2131297445;

  private View view2131297630;

  private View view2131297888;

  private View view2131298552;

  private View view2131297574;

  private View view2131297581;

  private View view2131297627;

  private View view2131297587;

  private View view2131297623;

  private View view2131297602;

  private View view2131297569;

  private View view2131297400;

  private View view2131297338;

  private View view2131297340;

  private View view2131297339;

  private View view2131297341;

  private View view2131296666;

  private View view2131298078;

  /**
   * target is final because every anonymous listener below captures it. Each listener therefore
   * holds a reference to the fragment until unbind removes it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. It holds the looked-up view long enough to cast it,
    // store it and attach the listener.
    View view;
    // Plain field bindings: each id is looked up under source and cast to the field's type. A
    // missing view or a wrong type stops the constructor with an exception.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDiamondNumber = Utils.findRequiredViewAsType(source, R.id.mine_my_golden_diamond_numbers, "field 'tvDiamondNumber'", TextView.class);
    target.tvDiamondMoney = Utils.findRequiredViewAsType(source, R.id.mine_golden_diamond_money, "field 'tvDiamondMoney'", TextView.class);
    target.tvDiamondEarnigNumbers = Utils.findRequiredViewAsType(source, R.id.mine_golden_diamond_earnings_numbers, "field 'tvDiamondEarnigNumbers'", TextView.class);
    target.tvDiamondNumberWait = Utils.findRequiredViewAsType(source, R.id.mine_golden_diamond_today_numbers, "field 'tvDiamondNumberWait'", TextView.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.rlUserLabel = Utils.findRequiredViewAsType(source, R.id.rl_user_label, "field 'rlUserLabel'", RelativeLayout.class);
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tvUserSign'", TextView.class);
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    target.llLogined = Utils.findRequiredViewAsType(source, R.id.ll_logined, "field 'llLogined'", LinearLayout.class);
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
    // Bound as the app's MyBanner type, so the view under banner_acts must be a MyBanner or the
    // cast fails.
    target.bannerGfanActivitys = Utils.findRequiredViewAsType(source, R.id.banner_acts, "field 'bannerGfanActivitys'", MyBanner.class);
    target.tvTrendsNum = Utils.findRequiredViewAsType(source, R.id.tv_trends_num, "field 'tvTrendsNum'", TextView.class);
    target.tvConcernNum = Utils.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'tvConcernNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    // A view that is both a field and a click target is found with findRequiredView, whose
    // description names the field and the method. It is then cast separately with castView so that
    // a type mismatch reports the field.
    view = Utils.findRequiredView(source, R.id.tv_onekey_taobao_auth, "field 'tvOnekeyTaobaoAuth' and method 'onViewClicked'");
    target.tvOnekeyTaobaoAuth = Utils.castView(view, R.id.tv_onekey_taobao_auth, "field 'tvOnekeyTaobaoAuth'", TextView.class);
    view2131299251 = view;
    // DebouncingOnClickListener shares one enable flag among all its instances. After one accepted
    // click, further clicks on any of these views are ignored until the main thread re-enables the
    // flag, so a double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view through is what lets one handler serve seventeen different
        // views.
        target.onViewClicked(p0);
      }
    });
    // From here to mTvMemberDesp the bindings are display-only, and none of these views gets a
    // listener.
    target.tvShopUnread = Utils.findRequiredViewAsType(source, R.id.tv_shop_unread, "field 'tvShopUnread'", TextView.class);
    target.tvInterUnread = Utils.findRequiredViewAsType(source, R.id.tv_inter_unread, "field 'tvInterUnread'", TextView.class);
    target.tvNotificationUnread = Utils.findRequiredViewAsType(source, R.id.tv_notification_unread, "field 'tvNotificationUnread'", TextView.class);
    target.tvChatMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_chat_msg_unread, "field 'tvChatMsgUnread'", TextView.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.rvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'rvFunctions'", RecyclerView.class);
    target.ivFansRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_fans_red_point, "field 'ivFansRedPoint'", ImageView.class);
    target.ivTeamRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_team_red_point, "field 'ivTeamRedPoint'", ImageView.class);
    target.llFunctions = Utils.findRequiredViewAsType(source, R.id.ll_functions, "field 'llFunctions'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mTvMemberStatus = Utils.findRequiredViewAsType(source, R.id.tv_member_status, "field 'mTvMemberStatus'", TextView.class);
    target.mTvMemberDesp = Utils.findRequiredViewAsType(source, R.id.tv_member_desp, "field 'mTvMemberDesp'", TextView.class);
    // launchVipOpen takes no argument, so the clicked view is dropped. The same holds for
    // launchVipPage and launchWithdral.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'launchVipOpen'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    view2131299253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchVipOpen();
      }
    });
    // mIvVIPGo is typed as a RelativeLayout, so the view under iv_vip_go must be one or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.iv_vip_go, "field 'mIvVIPGo' and method 'launchVipPage'");
    target.mIvVIPGo = Utils.castView(view, R.id.iv_vip_go, "field 'mIvVIPGo'", RelativeLayout.class);
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchVipPage();
      }
    });
    // Click-only binding: the view is found for its listener alone and no fragment field receives
    // it, so only the private view field keeps it for unbind. The bindings that follow through cl
    // work the same way.
    view = Utils.findRequiredView(source, R.id.ll_trends_num, "method 'onViewClicked'");
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchOrderTv, "method 'onViewClicked'");
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg_base_top, "method 'onViewClicked'");
    view2131298552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_concern_num, "method 'onViewClicked'");
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_num, "method 'onViewClicked'");
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_num, "method 'onViewClicked'");
    view2131297627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inter_msg, "method 'onViewClicked'");
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_msg, "method 'onViewClicked'");
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'onViewClicked'");
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_msg, "method 'onViewClicked'");
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four iv_login_* icons also share onViewClicked, and which one was tapped is known only
    // from the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_login_phone, "method 'onViewClicked'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'onViewClicked'");
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl, "method 'onViewClicked'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Within this binding, launchWithdral is reached only from mine_golden_convert.
    view = Utils.findRequiredView(source, R.id.mine_golden_convert, "method 'launchWithdral'");
    view2131298078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchWithdral();
      }
    });
  }

  /**
   * Releases the fragment's views first and then the listeners. Once it returns, the fragment's
   * bound fields are null, so MineFragment code that runs afterwards has to check them before use.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here. Without this check, the listener loop below would dereference view
    // fields that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 34 fields the constructor assigned are reset, and the fragment's other state is
    // left as it is.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvDiamondNumber = null;
    target.tvDiamondMoney = null;
    target.tvDiamondEarnigNumbers = null;
    target.tvDiamondNumberWait = null;
    target.tvUserLabel = null;
    target.rlUserLabel = null;
    target.tvUserSign = null;
    target.llNotLogin = null;
    target.llLogined = null;
    target.clBanner = null;
    target.bannerGfanActivitys = null;
    target.tvTrendsNum = null;
    target.tvConcernNum = null;
    target.tvFansNum = null;
    target.tvTeamNum = null;
    target.tvOnekeyTaobaoAuth = null;
    target.tvShopUnread = null;
    target.tvInterUnread = null;
    target.tvNotificationUnread = null;
    target.tvChatMsgUnread = null;
    target.llMyOrder = null;
    target.rvMyOrder = null;
    target.rvFunctions = null;
    target.ivFansRedPoint = null;
    target.ivTeamRedPoint = null;
    target.llFunctions = null;
    target.mNestedScrollView = null;
    target.mTitleTv = null;
    target.mTvMemberStatus = null;
    target.mTvMemberDesp = null;
    target.mTvOpenVip = null;
    target.mIvVIPGo = null;

    // Detaching each listener drops that listener's captured reference to the fragment, so a view
    // kept alive elsewhere no longer holds the fragment. The view field is then cleared as well.
    view2131299251.setOnClickListener(null);
    view2131299251 = null;
    view2131299253.setOnClickListener(null);
    view2131299253 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131298552.setOnClickListener(null);
    view2131298552 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131298078.setOnClickListener(null);
    view2131298078 = null;
  }
}
