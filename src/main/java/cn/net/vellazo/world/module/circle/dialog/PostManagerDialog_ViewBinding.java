/*
 * Binds PostManagerDialog's views: it finds the post list RecyclerView and the cancel view, routes
 * cancel clicks to clickDis, and clears both references in unbind.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class PostManagerDialog_ViewBinding implements Unbinder {
  private PostManagerDialog target;
  
  private View view2131299287;
  
  @UiThread
  public PostManagerDialog_ViewBinding(PostManagerDialog target) {
    // Searches from the dialog window's decor view, so the dialog's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public PostManagerDialog_ViewBinding(final PostManagerDialog target, View source) {
    this.target = target;
    
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_post_manager_dialog, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_manager_cancel, "method 'clickDis'");
    view2131299287 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so clickDis
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDis();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    PostManagerDialog target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.recyclerView = null;
    
    // Removing the listener drops its reference to the dialog.
    view2131299287.setOnClickListener(null);
    view2131299287 = null;
  }
}
