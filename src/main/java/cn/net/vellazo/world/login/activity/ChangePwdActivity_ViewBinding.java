/*
 * Wires ChangePwdActivity's annotated fields to the views in its layout and routes clicks on the
 * submit button to getChangePsd. The constructor fills every field and installs the click
 * listener. unbind reverses both steps: it nulls the fields and detaches the listener. It can run
 * only once.
 */
package cn.net.vellazo.world.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View view2131296529;

  /**
   * With no root view given, it searches the activity's window decor view, which covers the whole
   * content.
   */
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, so a layout
   * mismatch fails at bind time rather than later. The submit view is found once, then used both
   * for the field and for the click handler.
   */
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtChangeOldPsd = Utils.findRequiredViewAsType(source, R.id.change_account_et_old_psd, "field 'mEtChangeOldPsd'", EditText.class);
    target.mEtChangeNewPsd = Utils.findRequiredViewAsType(source, R.id.change_account_et_new_psd, "field 'mEtChangeNewPsd'", EditText.class);
    target.mEtChangeNewPsdOk = Utils.findRequiredViewAsType(source, R.id.change_account_et_new_psd_ok, "field 'mEtChangeNewPsdOk'", EditText.class);
    target.mCbDisplayOldPsd = Utils.findRequiredViewAsType(source, R.id.change_account_cb_display_old_psd, "field 'mCbDisplayOldPsd'", CheckBox.class);
    target.mCbDisplayNewPsd = Utils.findRequiredViewAsType(source, R.id.change_accont_cb_display_new_psd, "field 'mCbDisplayNewPsd'", CheckBox.class);
    target.mCbDisplayNewPsdOk = Utils.findRequiredViewAsType(source, R.id.change_account_cb_display_new_psd_ok, "field 'mCbDisplayNewPsdOk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.change_account_tv_ok, "field 'mTvChangePsd' and method 'getChangePsd'");
    target.mTvChangePsd = Utils.castView(view, R.id.change_account_tv_ok, "field 'mTvChangePsd'", TextView.class);
    // Keeps the submit view so unbind can remove its listener.
    view2131296529 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getChangePsd();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtChangeOldPsd = null;
    target.mEtChangeNewPsd = null;
    target.mEtChangeNewPsdOk = null;
    target.mCbDisplayOldPsd = null;
    target.mCbDisplayNewPsd = null;
    target.mCbDisplayNewPsdOk = null;
    target.mTvChangePsd = null;

    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
