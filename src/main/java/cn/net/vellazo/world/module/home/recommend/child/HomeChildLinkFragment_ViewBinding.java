/*
 * Binds the link fragment's web view and progress bar by id when constructed and clears both
 * fields on unbind. A missing id or mismatched type fails with a message naming the field, and a
 * second unbind throws IllegalStateException.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.MyWebView;

public class HomeChildLinkFragment_ViewBinding implements Unbinder {
  private HomeChildLinkFragment target;

  public HomeChildLinkFragment_ViewBinding(HomeChildLinkFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeChildLinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar1 = null;
  }
}
