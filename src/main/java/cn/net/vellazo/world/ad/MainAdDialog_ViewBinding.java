/*
 * Connects MainAdDialog to its views for ButterKnife. The constructor finds both ImageViews under
 * the dialog's decor view, stores them in the dialog's fields and sends close-button clicks to
 * clickClose. unbind clears those fields and removes the listener. It may be called only once.
 */
package cn.net.vellazo.world.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class MainAdDialog_ViewBinding implements Unbinder {
  private MainAdDialog target;

  private View closeView ;
  @UiThread
  public MainAdDialog_ViewBinding(MainAdDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAdDialog_ViewBinding(final MainAdDialog target, View source) {
    this.target = target;

    target.mIvAdCover = Utils.findRequiredViewAsType(source, R.id.iv_ad_cover, "field 'mIvAdCover'", ImageView.class);
      View view;
        // The close view is found once and used for both the field and the click, and it is kept
        // in closeView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_main_insert_ad_close, "field 'mIvClose' and method 'clickClose'");
    target.mIvClose = Utils.castView(view, R.id.iv_main_insert_ad_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling clickClose.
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
    MainAdDialog target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdCover = null;
    target.mIvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
