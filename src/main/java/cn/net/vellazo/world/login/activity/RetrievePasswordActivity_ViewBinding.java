/*
 * Connects RetrievePasswordActivity's annotated fields and click handlers to the views of its
 * layout. It looks up each required id, casts it to the field's type and stores it on the target.
 * Three views get debouncing click listeners that call getVerityCode, getRetrievePsd and
 * getEmailRetrievePsd. The one-argument constructor searches the activity window's decor view.
 * unbind clears the fields and listeners and may run only once.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  /**
   * These fields keep the three clickable views so that unbind can remove their listeners.
   */
  private View view2131298527;

  private View view2131298526;

  private View view2131298525;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.retrieve_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerity = Utils.findRequiredViewAsType(source, R.id.retrieve_et_verity, "field 'mEtVerity'", EditText.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.retrieve_tv_verity, "field 'mTvVerity' and method 'getVerityCode'");
    target.mTvVerity = Utils.castView(view, R.id.retrieve_tv_verity, "field 'mTvVerity'", TextView.class);
    view2131298527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerityCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.retrieve_tv_ok, "field 'mTvRetrieveOK' and method 'getRetrievePsd'");
    target.mTvRetrieveOK = Utils.castView(view, R.id.retrieve_tv_ok, "field 'mTvRetrieveOK'", TextView.class);
    view2131298526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRetrievePsd();
      }
    });
    target.mEtRetrievePsd = Utils.findRequiredViewAsType(source, R.id.retrieve_et_new_psd, "field 'mEtRetrievePsd'", EditText.class);
    target.mEtRetrievePsdOk = Utils.findRequiredViewAsType(source, R.id.retrieve_et_new_psd_ok, "field 'mEtRetrievePsdOk'", EditText.class);
    target.mCbDisplayPsd = Utils.findRequiredViewAsType(source, R.id.retrieve_cb_display_new_psd, "field 'mCbDisplayPsd'", CheckBox.class);
    target.mCbDisplayPsdOk = Utils.findRequiredViewAsType(source, R.id.retrieve_cb_display_new_psd_ok, "field 'mCbDisplayPsdOk'", CheckBox.class);
    // The email view gets only a click listener; no field stores it on the activity.
    view = Utils.findRequiredView(source, R.id.retrieve_tv_email, "method 'getEmailRetrievePsd'");
    view2131298525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEmailRetrievePsd();
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerity = null;
    target.mTvVerity = null;
    target.mTvRetrieveOK = null;
    target.mEtRetrievePsd = null;
    target.mEtRetrievePsdOk = null;
    target.mCbDisplayPsd = null;
    target.mCbDisplayPsdOk = null;

    // Removing each listener drops the anonymous classes that still refer to the activity.
    view2131298527.setOnClickListener(null);
    view2131298527 = null;
    view2131298526.setOnClickListener(null);
    view2131298526 = null;
    view2131298525.setOnClickListener(null);
    view2131298525 = null;
  }
}
