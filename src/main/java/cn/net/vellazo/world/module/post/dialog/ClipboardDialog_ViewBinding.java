/*
 * Connects ClipboardDialog's layout to its fields and click methods. The URL and description
 * EditTexts are looked up and cast. The URL field, cancel text and confirm text get debounced
 * listeners that call showPop, cancel and sure. A required view missing from the layout makes
 * lookup fail with a message naming the field or method. unbind reverses all of this once, and a
 * second call throws IllegalStateException.
 */
package cn.net.vellazo.world.module.post.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class ClipboardDialog_ViewBinding implements Unbinder {
  private ClipboardDialog target;

  private View linkUrlEtView;

  private View linkCancelTvView;

  private View linkSureTvView;

  public ClipboardDialog_ViewBinding(ClipboardDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linkUrlEt, "field 'linkUrlEt' and method 'showPop'");
    // The same view is both assigned to the field and given the click handler, and it is kept so
    // unbind can remove that handler.
    target.linkUrlEt = Utils.castView(view, R.id.linkUrlEt, "field 'linkUrlEt'", EditText.class);
    linkUrlEtView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after an accepted one, so a
    // fast double tap calls showPop only once.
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
    ClipboardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so any later unbind hits the exception
    // above instead of touching views already set to null.
    this.target = null;

    target.linkUrlEt = null;
    target.linkDescEt = null;

    linkUrlEtView.setOnClickListener(null);
    linkUrlEtView = null;
    linkCancelTvView.setOnClickListener(null);
    linkCancelTvView = null;
    linkSureTvView.setOnClickListener(null);
    linkSureTvView = null;
  }
}
