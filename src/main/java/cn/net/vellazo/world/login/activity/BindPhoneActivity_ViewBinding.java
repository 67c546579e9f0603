/*
 * Connects the layout of BindPhoneActivity to its fields and click methods. The constructor finds
 * each required view by id, casts it to the field's type, and sets click listeners that call
 * goBind, goVerity and goBack. unbind undoes all of it. A missing or wrongly typed view fails at
 * lookup with the quoted field description.
 */
package cn.net.vellazo.world.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View bindTvOkView;

  private View bindTvVerityView;

  private View bindBackView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtphone = Utils.findRequiredViewAsType(source, R.id.bind_et_phone, "field 'mEtphone'", EditText.class);
    target.mEtVerity = Utils.findRequiredViewAsType(source, R.id.bind_et_verity, "field 'mEtVerity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_tv_ok, "field 'mTvOk' and method 'goBind'");
    target.mTvOk = Utils.castView(view, R.id.bind_tv_ok, "field 'mTvOk'", TextView.class);
    // Each clickable view is kept so unbind can remove its listener later.
    bindTvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_tv_verity, "field 'mTvVerity' and method 'goVerity'");
    target.mTvVerity = Utils.castView(view, R.id.bind_tv_verity, "field 'mTvVerity'", TextView.class);
    bindTvVerityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVerity();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_back, "method 'goBack'");
    bindBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtphone = null;
    target.mEtVerity = null;
    target.mTvOk = null;
    target.mTvVerity = null;

    bindTvOkView.setOnClickListener(null);
    bindTvOkView = null;
    bindTvVerityView.setOnClickListener(null);
    bindTvVerityView = null;
    bindBackView.setOnClickListener(null);
    bindBackView = null;
  }
}
