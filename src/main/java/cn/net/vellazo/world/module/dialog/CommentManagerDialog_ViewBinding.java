/*
 * Connects CommentManagerDialog's annotated fields and click handlers to the views in its layout,
 * and later undoes that. The constructor looks up each view by id and stores it in the dialog's
 * field. For the five clickable views, it also keeps the view here and sets a debounced listener
 * that calls the matching dialog method. unbind clears the dialog's fields and removes those
 * listeners. A second call to unbind throws.
 */
package cn.net.vellazo.world.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class CommentManagerDialog_ViewBinding implements Unbinder {
  private CommentManagerDialog target;

  private View reportClickView;
  private View deleteClickView;
  private View replyClickView;
  private View copyClickView;
  private View cancelClickView;

  @UiThread
  public CommentManagerDialog_ViewBinding(CommentManagerDialog target) {
    // Searches the dialog window's decor view, so the layout must already be in the window or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentManagerDialog_ViewBinding(final CommentManagerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_dialog_comment_manager_report, "field 'tvReport' and method 'clickReport'");
    target.tvReport = Utils.castView(view, R.id.tv_dialog_comment_manager_report, "field 'tvReport'", TextView.class);
    // The view is kept so that unbind can clear its listener after the dialog field has been
    // nulled.
    reportClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores further taps on any such listener until the
    // main thread runs the re-enable step queued by the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_comment_manager_delete, "field 'tvDelete' and method 'clickDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_dialog_comment_manager_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    // The title has no click handler, so it is bound only as a field and not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_comment_manager_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_comment_manager_reply, "field 'tvReply' and method 'clickReply'");
    target.tvReply = Utils.castView(view, R.id.tv_dialog_comment_manager_reply, "field 'tvReply'", TextView.class);
    replyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_comment_manager_copy, "field 'tvCopy' and method 'clickCopy'");
    target.tvCopy = Utils.castView(view, R.id.tv_dialog_comment_manager_copy, "field 'tvCopy'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopy();
      }
    });
    // These four views get no listener; the dialog only toggles their visibility in initContent.
    target.mViewReply = Utils.findRequiredView(source, R.id.view_1, "field 'mViewReply'");
    target.mViewCopu = Utils.findRequiredView(source, R.id.view_2, "field 'mViewCopu'");
    target.mViewReport = Utils.findRequiredView(source, R.id.view_3, "field 'mViewReport'");
    target.mViewDelete = Utils.findRequiredView(source, R.id.view_4, "field 'mViewDelete'");
    // Cancel has a handler but no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_dialog_comment_manager_cancel, "method 'clickCancel'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManagerDialog target = this.target;
    // Fails fast on a second unbind instead of dereferencing the click views that were already
    // cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvReport = null;
    target.tvDelete = null;
    target.tvTitle = null;
    target.tvReply = null;
    target.tvCopy = null;
    target.mViewReply = null;
    target.mViewCopu = null;
    target.mViewReport = null;
    target.mViewDelete = null;

    // Detaching the listeners drops the anonymous classes, which hold the dialog through the
    // captured target.
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    replyClickView.setOnClickListener(null);
    replyClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
