/*
 * Connects ReceiveGoldDialog to its layout. The constructor looks up the gold text view and the
 * two buttons under a root view, stores the text view in the dialog and routes both buttons'
 * clicks to onViewClicked; unbind undoes these links once.
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ReceiveGoldDialog_ViewBinding implements Unbinder {
  private ReceiveGoldDialog target;

  private View view2131296463;

  private View view2131296469;

  @UiThread
  public ReceiveGoldDialog_ViewBinding(ReceiveGoldDialog target) {
    // Uses the dialog window's decor view as root, so the dialog's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveGoldDialog_ViewBinding(final ReceiveGoldDialog target, View source) {
    this.target = target;

    View view;
    // When an id is missing, Butter Knife's required lookups throw an exception naming the field
    // or method, so a layout without one of these views fails at bind time.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296463 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one fast double tap does
    // not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_gold, "method 'onViewClicked'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveGoldDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldNum = null;

    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
