/*
 * Wires the activity's views and taps: it looks up the required views under a root view, stores
 * them in the activity's fields, and attaches debouncing click listeners that call toSelectSC,
 * toSfzzzIV, toSfzzfIV and toNextStep. Each clicked view is kept here so unbind can detach its
 * listener. unbind clears the activity's fields and throws on a second call.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class RealnameVerifyActivity_ViewBinding implements Unbinder {
  private RealnameVerifyActivity target;

  private View viewScsfzzzIV;
  private View viewSfzzzIV;
  private View viewSfzzfIV;
  private View viewNextStepTV;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public RealnameVerifyActivity_ViewBinding(RealnameVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealnameVerifyActivity_ViewBinding(final RealnameVerifyActivity target, View source) {
    this.target = target;

    // A missing view fails at once with an error naming the field, not later with a null.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.idnumberET = Utils.findRequiredViewAsType(source, R.id.idnumberET, "field 'idnumberET'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.scsfzzzIV, "field 'scsfzzzIV' and method 'toSelectSC'");
    target.scsfzzzIV = Utils.castView(view, R.id.scsfzzzIV, "field 'scsfzzzIV'", ImageView.class);
    viewScsfzzzIV = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap does
    // not start the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectSC();
      }
    });

    view = Utils.findRequiredView(source, R.id.sfzzzIV, "field 'sfzzzIV' and method 'toSfzzzIV'");
    target.sfzzzIV = Utils.castView(view, R.id.sfzzzIV, "field 'sfzzzIV'", ImageView.class);
    viewSfzzzIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSfzzzIV();
      }
    });

    view = Utils.findRequiredView(source, R.id.sfzzfIV, "field 'sfzzfIV' and method 'toSfzzfIV'");
    target.sfzzfIV = Utils.castView(view, R.id.sfzzfIV, "field 'sfzzfIV'", ImageView.class);
    viewSfzzfIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSfzzfIV();
      }
    });

    view = Utils.findRequiredView(source, R.id.nextStepTV, "field 'nextStepTV' and method 'toNextStep'");
    target.nextStepTV = Utils.castView(view, R.id.nextStepTV, "field 'nextStepTV'", TextView.class);
    viewNextStepTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    RealnameVerifyActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.idnumberET = null;
    target.scsfzzzIV = null;
    target.sfzzzIV = null;
    target.sfzzfIV = null;
    target.nextStepTV = null;

    // Removing the listeners drops their references to the activity held by the views.
    viewScsfzzzIV.setOnClickListener(null);
    viewScsfzzzIV = null;
    viewSfzzzIV.setOnClickListener(null);
    viewSfzzzIV = null;
    viewSfzzfIV.setOnClickListener(null);
    viewSfzzfIV = null;
    viewNextStepTV.setOnClickListener(null);
    viewNextStepTV = null;

  }
}
