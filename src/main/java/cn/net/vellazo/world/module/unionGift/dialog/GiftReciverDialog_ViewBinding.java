/*
 * Connects `GiftReciverDialog`'s `@BindView` fields to views found under a source view and routes
 * `cancelBtn` clicks to `cancelBtn()`; `unbind()` reverses this. The one-argument constructor
 * looks views up from the dialog window's decor view, so the layout must already be set on the
 * window. Every lookup is required: a missing id or a wrong view type throws rather than leaving a
 * field null.
 */
package cn.net.vellazo.world.module.unionGift.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class GiftReciverDialog_ViewBinding implements Unbinder {
  private GiftReciverDialog target;

  /**
   * Kept apart from `target.cancelBtn` so that `unbind` can still remove the listener after the
   * target's fields have been nulled.
   */
  private View cancelBtnView;

  @UiThread
  public GiftReciverDialog_ViewBinding(GiftReciverDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftReciverDialog_ViewBinding(final GiftReciverDialog target, View source) {
    this.target = target;

    target.descGiftTv = Utils.findRequiredViewAsType(source, R.id.descGiftTv, "field 'descGiftTv'", TextView.class);
    target.viewGiftCl = Utils.findRequiredViewAsType(source, R.id.viewGiftCl, "field 'viewGiftCl'", ConstraintLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.unionNameTv = Utils.findRequiredViewAsType(source, R.id.unionNameTv, "field 'unionNameTv'", TextView.class);
    target.currentUnionTv = Utils.findRequiredViewAsType(source, R.id.currentUnionTv, "field 'currentUnionTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'cancelBtn'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    // `DebouncingOnClickListener` ignores clicks that arrive before its posted re-enable runs, so
    // a rapid double tap calls `cancelBtn()` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBtn();
      }
    });
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
    target.viewAddCl = Utils.findRequiredViewAsType(source, R.id.viewAddCl, "field 'viewAddCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftReciverDialog target = this.target;
    // A null target marks the bindings as already cleared, so a second `unbind` throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descGiftTv = null;
    target.viewGiftCl = null;
    target.titleTv = null;
    target.descTv = null;
    target.viewLine = null;
    target.unionNameTv = null;
    target.currentUnionTv = null;
    target.cancelBtn = null;
    target.sureBtn = null;
    target.viewAddCl = null;

    // Removing the listener stops a late click from calling `cancelBtn()` on a dialog whose views
    // are now null.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
