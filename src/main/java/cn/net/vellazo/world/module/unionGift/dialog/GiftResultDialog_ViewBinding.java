/*
 * Binds `GiftResultDialog`'s `recyclerView` and attaches debounced click listeners: `cancelBtn`
 * and `closeIv` both call `onComplement()`, and `sureBtn` calls `onShare()`. The one-argument
 * constructor searches the dialog window's decor view, so the layout must be set first. Any
 * missing id throws at bind time instead of leaving a listener unattached.
 */
package cn.net.vellazo.world.module.unionGift.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class GiftResultDialog_ViewBinding implements Unbinder {
  private GiftResultDialog target;

  /**
   * None of the three clickable views has a field in the dialog; they are held here only so that
   * `unbind` can remove their listeners.
   */
  private View cancelBtnView;

  private View closeIvView;

  private View sureBtnView;

  @UiThread
  public GiftResultDialog_ViewBinding(GiftResultDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftResultDialog_ViewBinding(final GiftResultDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The local `view` is reused for each lookup; each listener calls through `target`, so
    // reassigning `view` does not affect earlier listeners.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onComplement'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplement();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onComplement'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplement();
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "method 'onShare'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftResultDialog target = this.target;
    // A second `unbind` throws, because `target` is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clearing every listener keeps a late tap on any of the three views from reaching the dialog
    // after `recyclerView` has been nulled.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
