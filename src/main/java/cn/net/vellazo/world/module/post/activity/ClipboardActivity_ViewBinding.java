/*
 * Binds ClipboardActivity's two text fields and three click handlers. The address field is both a
 * field and the showPop target, while the cancel and confirm views only take clicks. Views with
 * handlers are kept so that unbind can detach their listeners, and unbind throws if the bindings
 * were already cleared.
 */
package cn.net.vellazo.world.module.post.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ClipboardActivity_ViewBinding implements Unbinder {
  private ClipboardActivity target;

  private View linkUrlEtView;

  private View linkCancelTvView;

  private View linkSureTvView;

  @UiThread
  public ClipboardActivity_ViewBinding(ClipboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipboardActivity_ViewBinding(final ClipboardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linkUrlEt, "field 'linkUrlEt' and method 'showPop'");
    target.linkUrlEt = Utils.castView(view, R.id.linkUrlEt, "field 'linkUrlEt'", EditText.class);
    linkUrlEtView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPop();
      }
    });
    target.linkDescEt = Utils.findRequiredViewAsType(source, R.id.linkDescEt, "field 'linkDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linkCancelTv, "method 'cancel'");
    linkCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.linkSureTv, "method 'sure'");
    linkSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    ClipboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkUrlEt = null;
    target.linkDescEt = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    linkUrlEtView.setOnClickListener(null);
    linkUrlEtView = null;
    linkCancelTvView.setOnClickListener(null);
    linkCancelTvView = null;
    linkSureTvView.setOnClickListener(null);
    linkSureTvView = null;
  }
}
