/*
 * Finds the IDVerifiedActivity views by id and assigns them to its fields. It attaches a debounced
 * click handler on tv_face that calls clickSubmit, and unbind reverses both steps.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class IDVerifiedActivity_ViewBinding implements Unbinder {
  private IDVerifiedActivity target;

  private View viewTvFace;

  public IDVerifiedActivity_ViewBinding(IDVerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IDVerifiedActivity_ViewBinding(final IDVerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.mEtName, "field 'mEtName'", EditText.class);
    target.mEtIDStyle = Utils.findRequiredViewAsType(source, R.id.mEtIDStyle, "field 'mEtIDStyle'", EditText.class);
    target.mEtIDNumer = Utils.findRequiredViewAsType(source, R.id.mEtIDNumer, "field 'mEtIDNumer'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    // The view is looked up once and kept in viewTvFace, so unbind can detach its click listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_face, "field 'tvFace' and method 'clickSubmit'");
    target.tvFace = Utils.castView(view, R.id.tv_face, "field 'tvFace'", TextView.class);
    viewTvFace = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been handled.
    // clickSubmit also has its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSubmit();
      }
    });
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    IDVerifiedActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtIDStyle = null;
    target.mEtIDNumer = null;
    target.mTvSubmit = null;
    target.tvFace = null;
    target.llProgress = null;
    target.tvProtocol = null;

    // Removing the listener drops the inner class's reference to the activity held through target.
    viewTvFace.setOnClickListener(null);
    viewTvFace = null;
  }
}
