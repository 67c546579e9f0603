/*
 * Binds the account login screen's views to the activity's fields through ButterKnife and routes
 * ten clickable views to the activity's single onViewClicked handler. The constructor looks up
 * each id in the given root and fails at once if a required view is missing or has the wrong type.
 * It keeps its own reference to every view that received a listener. unbind clears the activity's
 * fields, detaches those listeners and may run only once per binding.
 */
package cn.net.vellazo.world.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

/**
 * There is one instance per activity; target also serves as the bound flag, non-null from
 * construction until unbind.
 */
public class AccountLoginNewActivity_ViewBinding implements Unbinder {
  private AccountLoginNewActivity target;

  /**
   * These view fields exist only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View tvUserPhoneView;

  private View tvUserAccountView;

  private View tvLoginVerityView;

  private View tvLoginView;

  private View tvLoginForgetPasswordView;

  private View ivAccountLoginBackView;

  private View llLoginView;

  private View loginTvWeichatView;

  private View loginTvSinaView;

  private View loginTvQQView;

  /**
   * The window's decor view is used as the root, so any view in the activity's layout can be
   * found.
   */
  public AccountLoginNewActivity_ViewBinding(AccountLoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with the quoted description when the id is absent, and the AsType
   * and castView variants also check the class. The description names the field and method, so the
   * error points at the binding that failed.
   */
  public AccountLoginNewActivity_ViewBinding(final AccountLoginNewActivity target, View source) {
    this.target = target;

    View view;
    // etLoginPhone and etLoginAccount are cast to LoginClearEditText, so the layout must declare
    // that class at these ids.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etLoginPhone'", LoginClearEditText.class);
    target.tvSentPhone = Utils.findRequiredViewAsType(source, R.id.login_tv_sent_phone, "field 'tvSentPhone'", TextView.class);
    target.etLoginVerity = Utils.findRequiredViewAsType(source, R.id.login_et_verity, "field 'etLoginVerity'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'etLoginPassword'", EditText.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.login_tv_title, "field 'tvLoginTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_tv_user_phone_login, "field 'tvUserPhone' and method 'onViewClicked'");
    target.tvUserPhone = Utils.castView(view, R.id.login_tv_user_phone_login, "field 'tvUserPhone'", TextView.class);
    tvUserPhoneView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the current one, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, and the activity tells them apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_account, "field 'tvUserAccount' and method 'onViewClicked'");
    target.tvUserAccount = Utils.castView(view, R.id.login_tv_account, "field 'tvUserAccount'", TextView.class);
    tvUserAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbDisplay = Utils.findRequiredViewAsType(source, R.id.login_cb_display, "field 'mCbDisplay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_tv_verity, "field 'tvLoginVerity' and method 'onViewClicked'");
    target.tvLoginVerity = Utils.castView(view, R.id.login_tv_verity, "field 'tvLoginVerity'", TextView.class);
    tvLoginVerityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.login_et_account, "field 'etLoginAccount'", LoginClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.login_tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_password, "field 'tvLoginForgetPassword' and method 'onViewClicked'");
    target.tvLoginForgetPassword = Utils.castView(view, R.id.login_tv_forget_password, "field 'tvLoginForgetPassword'", TextView.class);
    tvLoginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginPhoneVerity = Utils.findRequiredViewAsType(source, R.id.ll_login_phone_verity, "field 'llLoginPhoneVerity'", LinearLayout.class);
    target.llLoginAccountPsd = Utils.findRequiredViewAsType(source, R.id.ll_login_account_psd, "field 'llLoginAccountPsd'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkbox'", CheckBox.class);
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.login_tv_rule, "field 'tvLoginRule'", TextView.class);
    // From here on, views are bound only for their clicks and have no activity field to fill.
    view = Utils.findRequiredView(source, R.id.iv_account_login_back, "method 'onViewClicked'");
    ivAccountLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_weichat, "method 'onViewClicked'");
    loginTvWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_sina, "method 'onViewClicked'");
    loginTvSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_QQ, "method 'onViewClicked'");
    loginTvQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the activity's fields below can
    // still be cleared through it.
    AccountLoginNewActivity target = this.target;
    // A second unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed activity's views be released, and any later use of
    // them fails with a NullPointerException.
    target.etLoginPhone = null;
    target.tvSentPhone = null;
    target.etLoginVerity = null;
    target.etLoginPassword = null;
    target.tvLoginTitle = null;
    target.tvUserPhone = null;
    target.tvUserAccount = null;
    target.mCbDisplay = null;
    target.tvLoginVerity = null;
    target.etLoginAccount = null;
    target.tvLogin = null;
    target.tvLoginForgetPassword = null;
    target.llLoginPhoneVerity = null;
    target.llLoginAccountPsd = null;
    target.checkbox = null;
    target.tvLoginRule = null;

    // Removing each listener drops the anonymous listener's hold on the activity through target.
    tvUserPhoneView.setOnClickListener(null);
    tvUserPhoneView = null;
    tvUserAccountView.setOnClickListener(null);
    tvUserAccountView = null;
    tvLoginVerityView.setOnClickListener(null);
    tvLoginVerityView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLoginForgetPasswordView.setOnClickListener(null);
    tvLoginForgetPasswordView = null;
    ivAccountLoginBackView.setOnClickListener(null);
    ivAccountLoginBackView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    loginTvWeichatView.setOnClickListener(null);
    loginTvWeichatView = null;
    loginTvSinaView.setOnClickListener(null);
    loginTvSinaView = null;
    loginTvQQView.setOnClickListener(null);
    loginTvQQView = null;
  }
}
