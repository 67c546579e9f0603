/*
 * Finds the browser, progress bar and title bar of YouzanWebViewActivity by resource id, throwing
 * if any is missing; unbind clears them and its own target reference.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.header.NavView;

import com.youzan.androidsdkx5.YouzanBrowser;

public class YouzanWebViewActivity_ViewBinding implements Unbinder {
  private YouzanWebViewActivity target;

  public YouzanWebViewActivity_ViewBinding(YouzanWebViewActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YouzanWebViewActivity_ViewBinding(YouzanWebViewActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", YouzanBrowser.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title1, "field 'navView'", NavView.class);
  }

  @Override
  public void unbind() {
    YouzanWebViewActivity target = this.target;
    // A second unbind throws because the first clears target, so the bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.progressbar = null;
    target.navView = null;
  }
}
