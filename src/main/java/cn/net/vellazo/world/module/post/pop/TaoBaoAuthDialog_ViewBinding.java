/*
 * Binds the authorize dialog's views and clicks. The constructor looks up the label and the close
 * icon in the given root view, stores the label in the dialog's field and routes both views'
 * clicks to the dialog's methods through debouncing listeners. unbind reverses all of this once:
 * it clears the field and both listeners.
 */
package cn.net.vellazo.world.module.post.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class TaoBaoAuthDialog_ViewBinding implements Unbinder {
  private TaoBaoAuthDialog target;

  private View mAuthTvView;
  private View ivCloseView;

  @UiThread
  public TaoBaoAuthDialog_ViewBinding(TaoBaoAuthDialog target) {
    // Without an explicit root, the views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoAuthDialog_ViewBinding(final TaoBaoAuthDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without this view
    // fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.mAuthTv, "field 'mAuthTv' and method 'onViewClicked'");
    target.mAuthTv = Utils.castView(view, R.id.mAuthTv, "field 'mAuthTv'", TextView.class);
    mAuthTvView = view;
    // The debouncing listener drops a second click that arrives right after the first, so fast
    // repeated taps fire onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_insert_ad_close, "method 'clickClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoAuthDialog target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthTv = null;

    // Removing the listeners drops the references to the dialog held by the views' click
    // callbacks.
    mAuthTvView.setOnClickListener(null);
    mAuthTvView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
