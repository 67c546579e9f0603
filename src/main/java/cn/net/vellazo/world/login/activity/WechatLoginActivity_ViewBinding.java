/*
 * Binds WechatLoginActivity's layout views by id into its package-level fields and wires the three
 * clickable views so each tap forwards to onViewClicked through a debouncing listener. The views
 * are looked up in the given root, which is the window's decor view by default. unbind undoes both
 * steps once: it nulls the target's fields and removes the click listeners.
 */
package cn.net.vellazo.world.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class WechatLoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, which is how a second unbind is detected.
   */
  private WechatLoginActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View llCheckView;

  private View llLoginView;

  private View tvOtherLoginView;

  public WechatLoginActivity_ViewBinding(WechatLoginActivity target) {
    // Uses the decor view as the root so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WechatLoginActivity_ViewBinding(final WechatLoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has a different type, and the quoted
    // string names the field in that error.
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.login_tv_rule, "field 'tvLoginRule'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'll_check' and method 'onViewClicked'");
    target.ll_check = Utils.castView(view, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    llCheckView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on login does not send
    // two authorization requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tvOtherLogin' and method 'onViewClicked'");
    target.tvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    tvOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WechatLoginActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginRule = null;
    target.checkbox = null;
    target.ll_check = null;
    target.llLogin = null;
    target.tvOtherLogin = null;

    // Clearing listeners breaks the view-to-activity reference held by each anonymous listener.
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;
  }
}
