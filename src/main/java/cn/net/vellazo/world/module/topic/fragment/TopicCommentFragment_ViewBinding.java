/*
 * Connects a TopicCommentFragment to its inflated layout. The constructor looks up each required
 * view under source by resource id, stores it in a field of the fragment, and attaches click
 * listeners that forward to fragment methods. Views that carry a listener are also kept in private
 * fields so that unbind can later detach those listeners. unbind clears every fragment field and
 * listener, and it may run only once per binding, because a second call throws.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicCommentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null and uses that null to detect a
   * repeated unbind call.
   */
  private TopicCommentFragment target;

  /**
   * Each of the six view fields below holds a view that received a click listener in the
   * constructor. They are kept only so that unbind can remove those listeners.
   */
  private View viewReplyLine;

  private View viewPostShare;

  private View viewInputView;

  private View viewFaceIv;

  private View viewInputPlace;

  private View viewPublish;

  /**
   * source is the root of the inflated layout, and every lookup searches under it. If an id is
   * missing from the layout, or is bound to a view of a different class than the field expects,
   * the lookup throws, so the layout and the fragment fields must be changed together.
   */
  public TopicCommentFragment_ViewBinding(final TopicCommentFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the lookup fails, where it
    // names the field so that a missing view can be traced.
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input_result, "field 'mRlInput'", ConstraintLayout.class);
    // A view that is both stored and clickable is first fetched as a plain View and then cast to
    // the field type. The uncast reference is also saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_reply_line, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils.castView(view, R.id.ll_reply_line, "field 'llPostReply'", RelativeLayout.class);
    viewReplyLine = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls showInputView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInputView();
      }
    });
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_circle_detail_message, "field 'ivReply'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_message, "field 'tvMessage'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_collect, "field 'collect'", LikeButton.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_collect, "field 'mTvCollect'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_like, "field 'like'", LikeButton.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_post_share, "field 'mRlPostShare' and method 'clickShare'");
    target.mRlPostShare = Utils.castView(view, R.id.ll_post_share, "field 'mRlPostShare'", RelativeLayout.class);
    viewPostShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.mReplyTv, "field 'mReplyTv'", TextView.class);
    // mViewInput is typed as a plain View, so no cast is needed and the view that was found is
    // assigned directly.
    view = Utils.findRequiredView(source, R.id.view_input_view, "field 'mViewInput' and method 'clickInputView'");
    target.mViewInput = view;
    viewInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickInputView();
      }
    });
    target.mCollectRl = Utils.findRequiredView(source, R.id.mCollectRl, "field 'mCollectRl'");
    target.mLikeRl = Utils.findRequiredView(source, R.id.mLikeRl, "field 'mLikeRl'");
    target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.mFaceViewStub, "field 'mFaceViewStub'", ViewStub.class);
    target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.mFaceImageIv, "field 'mFaceImageIv'", ImageView.class);
    target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.mFaceAtIv, "field 'mFaceAtIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mFaceIv, "field 'mFaceIv' and method 'showFaceView'");
    target.mFaceIv = Utils.castView(view, R.id.mFaceIv, "field 'mFaceIv'", ImageView.class);
    viewFaceIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFaceView();
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFaceImageRecyclerView, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    // tv_input_place is not stored on the fragment. It only adds a second entry point to
    // showInputView, alongside the reply line.
    view = Utils.findRequiredView(source, R.id.tv_input_place, "method 'showInputView'");
    viewInputPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInputView();
      }
    });
    // The publish view is likewise only a click target, and a tap on it calls clickSend.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSend();
      }
    });
  }

  /**
   * Clears the fragment's view references and detaches every click listener, so the views no
   * longer reach the fragment through those listeners.
   */
  @Override
  public void unbind() {
    TopicCommentFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPanelReplyEt = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.rlInput = null;
    target.mLlInputPlace = null;
    target.mRlInput = null;
    target.llPostReply = null;
    target.ivReply = null;
    target.tvMessage = null;
    target.collect = null;
    target.mTvCollect = null;
    target.like = null;
    target.tvLikeCount = null;
    target.mRlPostShare = null;
    target.mReplyTv = null;
    target.mViewInput = null;
    target.mCollectRl = null;
    target.mLikeRl = null;
    target.mFaceViewStub = null;
    target.mFaceImageIv = null;
    target.mFaceAtIv = null;
    target.mFaceIv = null;
    target.rootView = null;
    target.mFaceImageRecyclerView = null;

    // The anonymous listeners captured the fragment directly, so setting target to null is not
    // enough on its own. Removing the listeners drops that remaining reference from each view.
    viewReplyLine.setOnClickListener(null);
    viewReplyLine = null;
    viewPostShare.setOnClickListener(null);
    viewPostShare = null;
    viewInputView.setOnClickListener(null);
    viewInputView = null;
    viewFaceIv.setOnClickListener(null);
    viewFaceIv = null;
    viewInputPlace.setOnClickListener(null);
    viewInputPlace = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
