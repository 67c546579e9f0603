/*
 * Binds the bind-phone code-entry screen's views into the activity's fields. The back button, the
 * get-code text and the countdown text all send their clicks to onViewClicked. It uses the same
 * ButterKnife approach as the account login binding: required lookups against the decor view or a
 * given root, one debounced listener per clickable view, and a single unbind that clears fields
 * and listeners.
 */
package cn.net.vellazo.world.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.VerificationCodeView;

public class BindPhoneGetCodeActivity_ViewBinding implements Unbinder {
  private BindPhoneGetCodeActivity target;

  /**
   * Held only so that unbind can detach the three click listeners.
   */
  private View ivBackView;

  private View tvGetCodeView;

  private View tvTimeView;

  public BindPhoneGetCodeActivity_ViewBinding(BindPhoneGetCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneGetCodeActivity_ViewBinding(final BindPhoneGetCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // The code input must be the custom VerificationCodeView; any other class at this id fails the
    // type check here.
    target.verificationcodeview = Utils.findRequiredViewAsType(source, R.id.verificationcodeview, "field 'verificationcodeview'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_time is both a field and a click target, so taps on it also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneGetCodeActivity target = this.target;
    // Only one unbind is allowed per instance; a second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvId = null;
    target.verificationcodeview = null;
    target.tvGetCode = null;
    target.tvTime = null;
    target.llUserInfo = null;

    // Detaching each listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
