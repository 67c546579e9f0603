/*
 * Wires TaoBaoKeDiscountsDialog's nine view fields and its click handlers to the views in its
 * layout, and undoes that wiring on unbind. The constructor looks up each id in the source view
 * and assigns the matching field. It attaches debounced listeners that forward clicks to
 * onViewClicked or clickClose. unbind nulls the fields and detaches the listeners, and it may run
 * only once.
 */
package cn.net.vellazo.world.module.post.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class TaoBaoKeDiscountsDialog_ViewBinding implements Unbinder {
  private TaoBaoKeDiscountsDialog target;

  /**
   * These views are kept only so unbind can remove their click listeners; the close icon has no
   * field on the dialog.
   */
  private View mTklSearchTvView;

  private View mTklDiscountsTvView;

  private View ivMainInsertAdCloseView;

  @UiThread
  public TaoBaoKeDiscountsDialog_ViewBinding(TaoBaoKeDiscountsDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout must already be set there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoKeDiscountsDialog_ViewBinding(final TaoBaoKeDiscountsDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is missing or the view has the
    // wrong type, and the description string names the field or method involved.
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.mImageIv, "field 'mImageIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mTklContentTv = Utils.findRequiredViewAsType(source, R.id.mTklContentTv, "field 'mTklContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTklSearchTv, "field 'mTklSearchTv' and method 'onViewClicked'");
    target.mTklSearchTv = Utils.castView(view, R.id.mTklSearchTv, "field 'mTklSearchTv'", TextView.class);
    mTklSearchTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTklDiscountsTv, "field 'mTklDiscountsTv' and method 'onViewClicked'");
    target.mTklDiscountsTv = Utils.castView(view, R.id.mTklDiscountsTv, "field 'mTklDiscountsTv'", TextView.class);
    mTklDiscountsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    // The close icon is bound only for its click, and no dialog field receives it.
    view = Utils.findRequiredView(source, R.id.iv_main_insert_ad_close, "method 'clickClose'");
    ivMainInsertAdCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoKeDiscountsDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIv = null;
    target.mTitleTv = null;
    target.mTklContentTv = null;
    target.mTklSearchTv = null;
    target.mTklDiscountsTv = null;
    target.tvOriginPrice = null;
    target.tvPrice = null;
    target.tvDiamond = null;
    target.tvQuan = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // dialog.
    mTklSearchTvView.setOnClickListener(null);
    mTklSearchTvView = null;
    mTklDiscountsTvView.setOnClickListener(null);
    mTklDiscountsTvView = null;
    ivMainInsertAdCloseView.setOnClickListener(null);
    ivMainInsertAdCloseView = null;
  }
}
