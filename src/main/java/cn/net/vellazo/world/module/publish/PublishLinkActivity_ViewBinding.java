/*
 * Assigns PublishLinkActivity's five view fields from its layout and sends clicks on the
 * suggestion close button, the suggestion row and the root layout to the activity's onViewClicked
 * through debouncing listeners. The three clickable views are kept here so unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once per binding.
 */
package cn.net.vellazo.world.module.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class PublishLinkActivity_ViewBinding implements Unbinder {
  private PublishLinkActivity target;

  private View copyCloseTvView;
  private View copyLlView;
  private View rootLLView;

  public PublishLinkActivity_ViewBinding(PublishLinkActivity target) {
    // Searches the whole window, so the activity's content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public PublishLinkActivity_ViewBinding(final PublishLinkActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field, so
    // layout changes fail at bind time.
    target.mPublishLinkInputEt = Utils.findRequiredViewAsType(source, R.id.mPublishLinkInputET, "field 'mPublishLinkInputEt'", EditText.class);
    target.mPublishLinkCopyTv = Utils.findRequiredViewAsType(source, R.id.mPublishLinkCopyTV, "field 'mPublishLinkCopyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPublishLinkCopyCloseTV, "field 'mPublishLinkCopyCloseTv' and method 'onViewClicked'");
    target.mPublishLinkCopyCloseTv = Utils.castView(view, R.id.mPublishLinkCopyCloseTV, "field 'mPublishLinkCopyCloseTv'", ImageButton.class);
    copyCloseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublishLinkCopyLL, "field 'mPublishLinkCopyLl' and method 'onViewClicked'");
    target.mPublishLinkCopyLl = Utils.castView(view, R.id.mPublishLinkCopyLL, "field 'mPublishLinkCopyLl'", LinearLayout.class);
    copyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPublishLinkCopyUpIv = Utils.findRequiredViewAsType(source, R.id.mPublishLinkCopyUpIV, "field 'mPublishLinkCopyUpIv'", ImageView.class);
    // rootLL has no field on the activity; it is bound only so that a tap on the root layout
    // reaches onViewClicked and dismisses the suggestion.
    view = Utils.findRequiredView(source, R.id.rootLL, "method 'onViewClicked'");
    rootLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishLinkActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublishLinkInputEt = null;
    target.mPublishLinkCopyTv = null;
    target.mPublishLinkCopyCloseTv = null;
    target.mPublishLinkCopyLl = null;
    target.mPublishLinkCopyUpIv = null;

    // Listeners are removed before the views are dropped because each one captures the activity.
    copyCloseTvView.setOnClickListener(null);
    copyCloseTvView = null;
    copyLlView.setOnClickListener(null);
    copyLlView = null;
    rootLLView.setOnClickListener(null);
    rootLLView = null;
  }
}
