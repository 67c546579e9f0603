/*
 * Connects ResetPwdActivity to its layout. The constructor finds seven views by id under a root
 * view, writes them into the activity's fields, and sends clicks on tv_sure and
 * iv_account_login_back to onViewClicked. unbind nulls those fields, detaches both click
 * listeners, and throws if it is called a second time.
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

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View tvSureView;

  private View ivBackView;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The window decor view is used as the root, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.login_tv_account, "field 'tvLoginAccount'", TextView.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.cbDisplayNewPsd = Utils.findRequiredViewAsType(source, R.id.cb_display_new_psd, "field 'cbDisplayNewPsd'", CheckBox.class);
    target.etPwdNewOk = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_ok, "field 'etPwdNewOk'", EditText.class);
    target.cbDisplayNewPsdOk = Utils.findRequiredViewAsType(source, R.id.cb_display_new_psd_ok, "field 'cbDisplayNewPsdOk'", CheckBox.class);
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.login_tv_rule, "field 'tvLoginRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is looked up only for its click. No activity field receives it, but the view
    // is kept so its listener can be detached in unbind.
    view = Utils.findRequiredView(source, R.id.iv_account_login_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginAccount = null;
    target.etPwdNew = null;
    target.cbDisplayNewPsd = null;
    target.etPwdNewOk = null;
    target.cbDisplayNewPsdOk = null;
    target.tvLoginRule = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
