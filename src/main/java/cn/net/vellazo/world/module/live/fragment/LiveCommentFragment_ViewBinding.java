/*
 * Wires the comment fragment's views from an inflated layout. It looks up the list, input field,
 * send button and input overlay by id and assigns them to the fragment's fields. It also attaches
 * a debounced click listener to send that calls sendComment. unbind reverses this by nulling the
 * fields and removing the listener.
 */
package cn.net.vellazo.world.module.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

public class LiveCommentFragment_ViewBinding implements Unbinder {
  private LiveCommentFragment target;

  private View tvSendView;

  public LiveCommentFragment_ViewBinding(final LiveCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mEtLive = Utils.findRequiredViewAsType(source, R.id.et_live, "field 'mEtLive'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'sendComment'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
    target.mViewInput = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput'");
  }

  @Override
  public void unbind() {
    LiveCommentFragment target = this.target;
    // A second unbind fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComment = null;
    target.mEtLive = null;
    target.mTvSend = null;
    target.mViewInput = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
