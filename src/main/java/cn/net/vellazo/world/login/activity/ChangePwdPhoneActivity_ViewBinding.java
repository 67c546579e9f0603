/*
 * Looks up each view of ChangePwdPhoneActivity by id, stores it in the matching field, and wires
 * the OK and code buttons to changePsd and getVerity; unbind reverses all of it. The two clickable
 * views are also kept here so their listeners can be removed on unbind.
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

public class ChangePwdPhoneActivity_ViewBinding implements Unbinder {
  private ChangePwdPhoneActivity target;

  private View mTvPhoneOkView;
  private View mTvVerityView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public ChangePwdPhoneActivity_ViewBinding(ChangePwdPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdPhoneActivity_ViewBinding(final ChangePwdPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type fails here, with the field name
    // in the message.
    target.mTvPhoneMsg = Utils.findRequiredViewAsType(source, R.id.tv_phone_msg, "field 'mTvPhoneMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_phone_tv_ok, "field 'mTvPhoneOk' and method 'changePsd'");
    target.mTvPhoneOk = Utils.castView(view, R.id.change_phone_tv_ok, "field 'mTvPhoneOk'", TextView.class);
    mTvPhoneOkView = view;
    // A debounced click listener, so rapid repeated taps are filtered before they reach changePsd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePsd();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_tv_verity, "field 'mTvVerity' and method 'getVerity'");
    target.mTvVerity = Utils.castView(view, R.id.change_pwd_tv_verity, "field 'mTvVerity'", TextView.class);
    mTvVerityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerity();
      }
    });
    target.mEtVerity = Utils.findRequiredViewAsType(source, R.id.change_pwd_et_verity, "field 'mEtVerity'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.change_et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtNewPwdOk = Utils.findRequiredViewAsType(source, R.id.change_et_new_pwd_ok, "field 'mEtNewPwdOk'", EditText.class);
    target.mCbPwd = Utils.findRequiredViewAsType(source, R.id.change_phone_cb_display_new_pwd, "field 'mCbPwd'", CheckBox.class);
    target.mCbPwdOk = Utils.findRequiredViewAsType(source, R.id.change_phone_cb_display_new_pwd_ok, "field 'mCbPwdOk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChangePwdPhoneActivity target = this.target;
    // Unbind works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneMsg = null;
    target.mTvPhoneOk = null;
    target.mTvVerity = null;
    target.mEtVerity = null;
    target.mEtNewPwd = null;
    target.mEtNewPwdOk = null;
    target.mCbPwd = null;
    target.mCbPwdOk = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    mTvPhoneOkView.setOnClickListener(null);
    mTvPhoneOkView = null;
    mTvVerityView.setOnClickListener(null);
    mTvVerityView = null;
  }
}
