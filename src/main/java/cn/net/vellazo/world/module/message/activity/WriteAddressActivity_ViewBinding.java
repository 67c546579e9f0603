/*
 * Binds WriteAddressActivity's form views by resource id from a source view, which defaults to the
 * window's decor view. Clicks on the region view go to onAddAddressClicked and clicks on the
 * submit view go to onViewClicked. unbind may run only once: it nulls every bound field, removes
 * both click listeners, and throws if called again.
 */
package cn.net.vellazo.world.module.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class WriteAddressActivity_ViewBinding implements Unbinder {
  private WriteAddressActivity target;

  /**
   * The two clickable views are held here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View tvAddressView;

  private View tvAddressSubmitView;

  public WriteAddressActivity_ViewBinding(WriteAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteAddressActivity_ViewBinding(final WriteAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast to the
    // field's type. A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddAddressClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores further clicks until the first has been dispatched, so a
    // quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClicked();
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_submit, "field 'tvAddressSubmit' and method 'onViewClicked'");
    target.tvAddressSubmit = Utils.castView(view, R.id.tv_address_submit, "field 'tvAddressSubmit'", TextView.class);
    tvAddressSubmitView = view;
    // The same debouncing means a quick double tap on submit opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WriteAddressActivity target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiver = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.etRemark = null;
    target.tvAddressSubmit = null;
    target.ll = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvAddressSubmitView.setOnClickListener(null);
    tvAddressSubmitView = null;
  }
}
