/*
 * Binds the non-scrolling link fragment's web view and progress bar from the given view and clears
 * them on unbind. A missing id or wrong view type fails with a message naming the field, and
 * unbind throws IllegalStateException when the bindings were already cleared.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.MyWebView;

public class HomeChildLinkUnScrollFragment_ViewBinding implements Unbinder {
  private HomeChildLinkUnScrollFragment target;

  public HomeChildLinkUnScrollFragment_ViewBinding(HomeChildLinkUnScrollFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeChildLinkUnScrollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar1 = null;
  }
}
