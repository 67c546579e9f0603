/*
 * Binds ShareDialog's recycler and cancel control to its layout using ButterKnife. It sets rvShare
 * and sends debounced cancel taps to onViewClicked. unbind clears the field and the listener, and
 * throws if it is called a second time.
 */
package cn.net.vellazo.world.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View tvShareCancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Views are looked up under the dialog window's decor view, so the layout must already be set
    // on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_cancel, "method 'onViewClicked'");
    tvShareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShare = null;

    // Removing the listener means the cancel view no longer holds a reference back to the dialog.
    tvShareCancelView.setOnClickListener(null);
    tvShareCancelView = null;
  }
}
