/*
 * Binds the order detail activity's views by id from a root view and attaches click listeners to
 * the product image and copy button that forward to onViewClicked. unbind releases it all again:
 * each field is set to null and each listener is detached. Each lookup throws if the id is missing
 * or the view has the wrong type.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

public class ShopTaoBaoKeOrderDetailActivity_ViewBinding implements Unbinder {
  private ShopTaoBaoKeOrderDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View ivProductImgView;

  /**
   * Kept for the same reason, for the copy button.
   */
  private View mOrderNumCopyTvView;

  @UiThread
  public ShopTaoBaoKeOrderDetailActivity_ViewBinding(ShopTaoBaoKeOrderDetailActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTaoBaoKeOrderDetailActivity_ViewBinding(final ShopTaoBaoKeOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", NavView.class);
    // The view is looked up once and then cast, so the same instance becomes both the field and
    // the click source. The message names both the field and the method, since a missing view
    // breaks both.
    view = Utils.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg' and method 'onViewClicked'");
    target.ivProductImg = Utils.castView(view, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    ivProductImgView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and passes the clicked view
    // on to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvReturnGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_return_gold_num, "field 'tvReturnGoldNum'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    target.mOrderShopNameTv = Utils.findRequiredViewAsType(source, R.id.mOrderShopNameTv, "field 'mOrderShopNameTv'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // The copy button is bound the same way as the product image: one lookup serves both its field
    // and its click handler.
    view = Utils.findRequiredView(source, R.id.mOrderNumCopyTv, "field 'mOrderNumCopyTv' and method 'onViewClicked'");
    target.mOrderNumCopyTv = Utils.castView(view, R.id.mOrderNumCopyTv, "field 'mOrderNumCopyTv'", TextView.class);
    mOrderNumCopyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_time_total, "field 'tvOrderTimeTotal'", TextView.class);
    target.tvReminderOne = Utils.findRequiredViewAsType(source, R.id.tv_reminder_one, "field 'tvReminderOne'", TextView.class);
    target.loadingPager = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'loadingPager'", NetLoadView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.ivOrderSmall = Utils.findRequiredViewAsType(source, R.id.iv_order_small, "field 'ivOrderSmall'", ImageView.class);
    target.tvBuyChannel = Utils.findRequiredViewAsType(source, R.id.tv_buy_channel, "field 'tvBuyChannel'", TextView.class);
    target.tvBuyState = Utils.findRequiredViewAsType(source, R.id.tv_buy_state, "field 'tvBuyState'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopTaoBaoKeOrderDetailActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.ivProductImg = null;
    target.tvProductTitle = null;
    target.tvOrderTime = null;
    target.tvReturnGoldNum = null;
    target.tvProductPrice = null;
    target.tvProductNum = null;
    target.rlProduct = null;
    target.mOrderShopNameTv = null;
    target.tvOrderPrice = null;
    target.tvOrderNo = null;
    target.mOrderNumCopyTv = null;
    target.tvOrderState = null;
    target.tvOrderTimeTotal = null;
    target.tvReminderOne = null;
    target.loadingPager = null;
    target.rootLayout = null;
    target.ivOrderSmall = null;
    target.tvBuyChannel = null;
    target.tvBuyState = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // set to null above. This drops the anonymous listeners' references to the activity.
    ivProductImgView.setOnClickListener(null);
    ivProductImgView = null;
    mOrderNumCopyTvView.setOnClickListener(null);
    mOrderNumCopyTvView = null;
  }
}
