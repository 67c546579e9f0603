/*
 * Connects MsgBottomDialog to its layout: it looks up five views by id and stores the like label
 * in the dialog's mTvLike. Each of the five views gets a debounced click listener that calls one
 * dialog method. unbind undoes all of this and may run only once.
 */
package cn.net.vellazo.world.module.message.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class MsgBottomDialog_ViewBinding implements Unbinder {
  private MsgBottomDialog target;

  private View viewTvLike;
  private View viewTvReply;
  private View viewTvArticle;
  private View viewTvReport;
  private View viewMsgDialogTvCancel;

  @UiThread
  public MsgBottomDialog_ViewBinding(MsgBottomDialog target) {
    // With no explicit root, views are searched for in the dialog window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgBottomDialog_ViewBinding(final MsgBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // missing from the layout, rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_Like, "field 'mTvLike' and method 'getLikeStatus'");
    target.mTvLike = Utils.castView(view, R.id.tv_Like, "field 'mTvLike'", TextView.class);
    viewTvLike = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap runs getLikeStatus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLikeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'getReply'");
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article, "method 'getArticle'");
    viewTvArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getArticle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'getReport'");
    viewTvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_dialog_tv_cancel, "method 'dismissDialog'");
    viewMsgDialogTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBottomDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLike = null;

    // The listeners hold the dialog, so removing them before dropping the view references keeps
    // the views from holding the dialog after unbinding.
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
    viewTvArticle.setOnClickListener(null);
    viewTvArticle = null;
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
    viewMsgDialogTvCancel.setOnClickListener(null);
    viewMsgDialogTvCancel = null;
  }
}
