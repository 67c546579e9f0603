/*
 * Binds ExtractActivity's views: the constructors find each required view in the source tree, cast
 * it to the field's type and store it on the activity. Clicks on the WeChat withdraw button and
 * the rule link go to target.onViewClicked through debouncing listeners. unbind clears the fields
 * and both listeners, and may be called only once.
 */
package cn.net.vellazo.world.module.mine.activity;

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
import cn.net.vellazo.world.widget.header.NavView;

public class ExtractActivity_ViewBinding implements Unbinder {
  private ExtractActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the rule link has no
   * field on the activity at all.
   */
  private View tvWithdrawWechatView;

  private View withdrawRuleView;

  public ExtractActivity_ViewBinding(ExtractActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExtractActivity_ViewBinding(final ExtractActivity target, View source) {
    this.target = target;

    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavView.class);
    target.tvDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_diamonds, "field 'tvDiamonds'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWithdrawRuleText = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rule_text, "field 'tvWithdrawRuleText'", TextView.class);
    // findRequiredView throws when the id is missing from the tree; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat' and method 'onViewClicked'");
    target.tvWithdrawWechat = Utils.castView(view, R.id.tv_withdraw_wechat, "field 'tvWithdrawWechat'", TextView.class);
    tvWithdrawWechatView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
    target.rvMovable = Utils.findRequiredViewAsType(source, R.id.rv_movable, "field 'rvMovable'", RecyclerView.class);
    target.lDiamond = Utils.findRequiredViewAsType(source, R.id.rl_diamond, "field 'lDiamond'", RelativeLayout.class);
    target.ivDiamondBg = Utils.findRequiredViewAsType(source, R.id.iv_diamond_bg, "field 'ivDiamondBg'", ImageView.class);
    target.tvExtractRule = Utils.findRequiredViewAsType(source, R.id.tv_extract_rule, "field 'tvExtractRule'", TextView.class);
    target.llExtractRule = Utils.findRequiredViewAsType(source, R.id.ll_extract_rule, "field 'llExtractRule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_rule, "method 'onViewClicked'");
    withdrawRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtractActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.tvDiamonds = null;
    target.tvMoney = null;
    target.tvWithdrawRuleText = null;
    target.tvWithdrawWechat = null;
    target.rvCommon = null;
    target.rvMovable = null;
    target.lDiamond = null;
    target.ivDiamondBg = null;
    target.tvExtractRule = null;
    target.llExtractRule = null;

    // The anonymous listeners hold the activity, so removing them lets the views stop pointing
    // back at it.
    tvWithdrawWechatView.setOnClickListener(null);
    tvWithdrawWechatView = null;
    withdrawRuleView.setOnClickListener(null);
    withdrawRuleView = null;
  }
}
