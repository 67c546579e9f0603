/*
 * Binds views from the fragment's layout onto fields of a YouzanFragment, routes clicks on four of
 * them to the fragment's onViewClicked, and undoes all of this in unbind. The constructor looks up
 * each view by id and casts it to the field's type. Butter Knife throws if an id is missing or the
 * view has another type, and the quoted field text appears in that error. The four clickable views
 * are also kept in fields of this binding, because unbind must remove their listeners. unbind may
 * run only once; a second call throws.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YouzanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private YouzanFragment target;

  /**
   * The tv_created_time view, kept so unbind can clear its click listener.
   */
  private View view2131299056;

  /**
   * The ll_price view, kept so unbind can clear its click listener.
   */
  private View view2131297608;

  /**
   * The tv_sold_num view, kept so unbind can clear its click listener.
   */
  private View view2131299363;

  /**
   * The tv_new_product view, kept so unbind can clear its click listener.
   */
  private View view2131299226;

  /**
   * source must be the root of the inflated fragment layout. Every lookup is required, so a layout
   * lacking any of these ids fails here rather than leaving a null field.
   */
  public YouzanFragment_ViewBinding(final YouzanFragment target, View source) {
    this.target = target;

    View view;
    target.bannerYouzan = Utils.findRequiredViewAsType(source, R.id.banner_youzan, "field 'bannerYouzan'", MyBanner.class);
    target.ivTodayGoodOne = Utils.findRequiredViewAsType(source, R.id.iv_today_good_one, "field 'ivTodayGoodOne'", ImageView.class);
    target.tvProductNameOne = Utils.findRequiredViewAsType(source, R.id.tv_product_name_one, "field 'tvProductNameOne'", TextView.class);
    target.rlGoodsOne = Utils.findRequiredViewAsType(source, R.id.rl_goods_one, "field 'rlGoodsOne'", RelativeLayout.class);
    target.rlGoodsTwo = Utils.findRequiredViewAsType(source, R.id.rl_goods_two, "field 'rlGoodsTwo'", RelativeLayout.class);
    target.rlGoodsThree = Utils.findRequiredViewAsType(source, R.id.rl_goods_three, "field 'rlGoodsThree'", RelativeLayout.class);
    target.tvShopProductMarkLeft = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_mark_left, "field 'tvShopProductMarkLeft'", TextView.class);
    target.tvShopProductMarkRight = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_mark_right, "field 'tvShopProductMarkRight'", TextView.class);
    target.ivTodayGoodTwo = Utils.findRequiredViewAsType(source, R.id.iv_today_good_two, "field 'ivTodayGoodTwo'", ImageView.class);
    target.tvTodayGoods = Utils.findRequiredViewAsType(source, R.id.tv_today_goods, "field 'tvTodayGoods'", TextView.class);
    target.tvProductNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_product_name_two, "field 'tvProductNameTwo'", TextView.class);
    target.ivTodayGoodThree = Utils.findRequiredViewAsType(source, R.id.iv_today_good_three, "field 'ivTodayGoodThree'", ImageView.class);
    target.tvProductNameThree = Utils.findRequiredViewAsType(source, R.id.tv_product_name_three, "field 'tvProductNameThree'", TextView.class);
    target.ivPriceOrder = Utils.findRequiredViewAsType(source, R.id.iv_price_order, "field 'ivPriceOrder'", ImageView.class);
    target.llTodayGoods = Utils.findRequiredViewAsType(source, R.id.ll_today_goods, "field 'llTodayGoods'", LinearLayout.class);
    target.collapsingToolbarYouzan = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_youzan, "field 'collapsingToolbarYouzan'", CollapsingToolbarLayout.class);
    target.appbarYouzan = Utils.findRequiredViewAsType(source, R.id.appbar_youzan, "field 'appbarYouzan'", AppBarLayout.class);
    target.rvProductsList = Utils.findRequiredViewAsType(source, R.id.rv_products_list, "field 'rvProductsList'", RecyclerView.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views are looked up once as plain Views and then cast. The same object is then
    // stored in the fragment, kept in a field here and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_created_time, "field 'tvCreatedTime' and method 'onViewClicked'");
    target.tvCreatedTime = Utils.castView(view, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
    view2131299056 = view;
    // All four listeners call the same onViewClicked, so the fragment must tell them apart by the
    // clicked view's id. The debouncing base class drops a repeat click that arrives before its
    // posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; no listener is attached.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_num, "field 'tvSoldNum' and method 'onViewClicked'");
    target.tvSoldNum = Utils.castView(view, R.id.tv_sold_num, "field 'tvSoldNum'", TextView.class);
    view2131299363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Holds the sort controls above but is not clickable itself.
    target.llProductOrder = Utils.findRequiredViewAsType(source, R.id.ll_product_order, "field 'llProductOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new_product, "field 'tvNewProduct' and method 'onViewClicked'");
    target.tvNewProduct = Utils.castView(view, R.id.tv_new_product, "field 'tvNewProduct'", TextView.class);
    view2131299226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // call reaches the exception instead of nulling fields twice.
    YouzanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from holding views of a destroyed layout after
    // unbind.
    target.bannerYouzan = null;
    target.ivTodayGoodOne = null;
    target.tvProductNameOne = null;
    target.rlGoodsOne = null;
    target.rlGoodsTwo = null;
    target.rlGoodsThree = null;
    target.tvShopProductMarkLeft = null;
    target.tvShopProductMarkRight = null;
    target.ivTodayGoodTwo = null;
    target.tvTodayGoods = null;
    target.tvProductNameTwo = null;
    target.ivTodayGoodThree = null;
    target.tvProductNameThree = null;
    target.ivPriceOrder = null;
    target.llTodayGoods = null;
    target.collapsingToolbarYouzan = null;
    target.appbarYouzan = null;
    target.rvProductsList = null;
    target.llBottomSheet = null;
    target.refreshLayout = null;
    target.tvCreatedTime = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.tvSoldNum = null;
    target.llProductOrder = null;
    target.tvNewProduct = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the fragment.
    view2131299056.setOnClickListener(null);
    view2131299056 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131299363.setOnClickListener(null);
    view2131299363 = null;
    view2131299226.setOnClickListener(null);
    view2131299226 = null;
  }
}
