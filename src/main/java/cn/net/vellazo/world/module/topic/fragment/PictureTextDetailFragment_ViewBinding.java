/*
 * Looks up the web view by id and stores it in the fragment's mWebView field, throwing if the view
 * is missing or not a MyWebView. unbind nulls that field and the target, so a second call fails
 * with IllegalStateException.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.MyWebView;

public class PictureTextDetailFragment_ViewBinding implements Unbinder {
  private PictureTextDetailFragment target;

  @UiThread
  public PictureTextDetailFragment_ViewBinding(PictureTextDetailFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    PictureTextDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
