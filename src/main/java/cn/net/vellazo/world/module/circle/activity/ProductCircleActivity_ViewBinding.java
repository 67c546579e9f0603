/*
 * Binds ProductCircleActivity's view fields to views found under a root view and wires three click
 * handlers to the activity's methods. The constructor looks up each required view by id and type
 * and stores it straight into the activity's fields. It keeps the three clickable views in its own
 * fields so unbind can detach their listeners later. The activity's fields are valid only between
 * construction and unbind, which clears them and the back-reference; a second unbind throws.
 */
package cn.net.vellazo.world.module.circle.activity;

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
import cn.net.vellazo.world.module.playphone.view.StarGradeBar;

import com.androidkun.xtablayout.XTabLayout;

public class ProductCircleActivity_ViewBinding implements Unbinder {
  /**
   * Back-reference to the bound activity; set to null by unbind, which is how unbind detects a
   * repeated call.
   */
  private ProductCircleActivity target;

  /**
   * Holds the rating row so unbind can clear its click listener; the activity's rlRate field
   * points to the same view.
   */
  private View view7f090689;

  private View view7f0905d3;

  private View view7f090690;

  /**
   * Uses the window's decor view as the search root, so every id below must already be inflated
   * somewhere in the activity's window when this runs, or the first lookup throws.
   */
  public ProductCircleActivity_ViewBinding(ProductCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductCircleActivity_ViewBinding(final ProductCircleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is not of the requested class, so a layout change that drops or retypes one of these views
    // fails at binding time rather than later.
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.circle_product_rv_person, "field 'rvUser'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.product_circle_iv_image, "field 'ivCover'", ImageView.class);
    target.tvTakeNow = Utils.findRequiredViewAsType(source, R.id.product_circle_taking_tv_number, "field 'tvTakeNow'", TextView.class);
    target.tabCircleMain = Utils.findRequiredViewAsType(source, R.id.circle_main_tab, "field 'tabCircleMain'", XTabLayout.class);
    target.viewPagerCircleMain = Utils.findRequiredViewAsType(source, R.id.circle_main_view_pager, "field 'viewPagerCircleMain'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_type, "field 'tvType'", TextView.class);
    target.tvShort = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_short_view, "field 'tvShort'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_rating, "field 'tvRating'", TextView.class);
    target.tvUseNumber = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_use_number, "field 'tvUseNumber'", TextView.class);
    target.tvRateNumber = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_rating_number, "field 'tvRateNumber'", TextView.class);
    target.rvRate = Utils.findRequiredViewAsType(source, R.id.product_circle_rv_rate, "field 'rvRate'", RecyclerView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_tip_1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_tip_2, "field 'tvTip2'", TextView.class);
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_tip_3, "field 'tvTip3'", TextView.class);
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_tip_4, "field 'tvTip4'", TextView.class);
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_tip_5, "field 'tvTip5'", TextView.class);
    target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_tip_6, "field 'tvTip6'", TextView.class);
    target.tvRate1 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_rate_1, "field 'tvRate1'", TextView.class);
    target.tvRate2 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_rate_2, "field 'tvRate2'", TextView.class);
    target.tvRate3 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_rate_3, "field 'tvRate3'", TextView.class);
    target.tvRate4 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_rate_4, "field 'tvRate4'", TextView.class);
    target.tvRate5 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_rate_5, "field 'tvRate5'", TextView.class);
    target.tvRate6 = Utils.findRequiredViewAsType(source, R.id.product_circle_tv_rate_6, "field 'tvRate6'", TextView.class);
    target.starGradeBar = Utils.findRequiredViewAsType(source, R.id.product_circle_star_bar, "field 'starGradeBar'", StarGradeBar.class);
    target.rlShort = Utils.findRequiredViewAsType(source, R.id.product_circle_rl_short, "field 'rlShort'", RelativeLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.product_circle_rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.llSheet = Utils.findRequiredViewAsType(source, R.id.product_circle_ll_sheet, "field 'llSheet'", LinearLayout.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.product_circle_ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    // One view backs both a field and a click method, so it is fetched untyped first, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.product_circle_rl_rate, "field 'rlRate' and method 'gotoCommentDetail'");
    target.rlRate = Utils.castView(view, R.id.product_circle_rl_rate, "field 'rlRate'", RelativeLayout.class);
    view7f090689 = view;
    // The anonymous listener captures target, so while attached it keeps the activity reachable
    // from the view; the debouncing base class ignores rapid repeat clicks until clicks are
    // re-enabled after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCommentDetail();
      }
    });
    // The back and add views are bound only for clicks and have no activity field, so the
    // view7f0905d3 and view7f090690 fields are their only references for unbind.
    view = Utils.findRequiredView(source, R.id.product_circle_iv_back, "method 'clickBack'");
    view7f0905d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_circle_iv_add, "method 'clickAddGroup'");
    view7f090690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddGroup();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it so the rest of the method can still reach the
    // activity after the back-reference is gone.
    ProductCircleActivity target = this.target;
    // A second unbind fails fast here instead of nulling fields and detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object is
    // still referenced; activity code that runs after this must expect these fields to be null.
    target.rvUser = null;
    target.ivCover = null;
    target.tvTakeNow = null;
    target.tabCircleMain = null;
    target.viewPagerCircleMain = null;
    target.tvName = null;
    target.tvType = null;
    target.tvShort = null;
    target.tvRating = null;
    target.tvUseNumber = null;
    target.tvRateNumber = null;
    target.rvRate = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvTip3 = null;
    target.tvTip4 = null;
    target.tvTip5 = null;
    target.tvTip6 = null;
    target.tvRate1 = null;
    target.tvRate2 = null;
    target.tvRate3 = null;
    target.tvRate4 = null;
    target.tvRate5 = null;
    target.tvRate6 = null;
    target.starGradeBar = null;
    target.rlShort = null;
    target.rlGroup = null;
    target.llSheet = null;
    target.llEvaluation = null;
    target.rlRate = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listeners
    // before the stored views are dropped.
    view7f090689.setOnClickListener(null);
    view7f090689 = null;
    view7f0905d3.setOnClickListener(null);
    view7f0905d3 = null;
    view7f090690.setOnClickListener(null);
    view7f090690 = null;
  }
}
