/*
 * Connects GameCommentFragment to its layout. The constructor looks up each required view by id
 * and stores it in a fragment field. Six views get click listeners that call fragment methods:
 * reply line and input placeholder both open the input, plus share, input view, face panel and
 * send. unbind clears every field and listener so the fragment no longer holds views. The
 * constructor must run before the fragment uses these fields, and unbind may run only once per
 * binding.
 */
package cn.net.vellazo.world.module.game.fragment;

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

public class GameCommentFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null on unbind to mark the
   * binding as cleared.
   */
  private GameCommentFragment target;

  /**
   * Each clickable view is kept in its own field because unbind must remove its listener, even for
   * views with no matching fragment field.
   */
  private View replyLineClickView;
  private View postShareClickView;
  private View inputViewClickView;
  private View faceClickView;
  private View inputPlaceClickView;
  private View publishClickView;

  public GameCommentFragment_ViewBinding(final GameCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input_result, "field 'mRlInput'", ConstraintLayout.class);
    // For views with both a field and a click method, the view is looked up once, then cast to the
    // field type and wired to the handler.
    view = Utils.findRequiredView(source, R.id.ll_reply_line, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils.castView(view, R.id.ll_reply_line, "field 'llPostReply'", RelativeLayout.class);
    replyLineClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so rapid taps call showInputView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    postShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });

    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.mReplyTv, "field 'mReplyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_input_view, "field 'mViewInput' and method 'clickInputView'");
    // mViewInput is stored as a plain View, so no cast is needed here.
    target.mViewInput = view;
    inputViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView();
      }
    });

    // These two are bound as plain Views with no type check.
    target.mCollectRl = Utils.findRequiredView(source, R.id.mCollectRl, "field 'mCollectRl'");
    target.mLikeRl = Utils.findRequiredView(source, R.id.mLikeRl, "field 'mLikeRl'");
    target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.mFaceViewStub, "field 'mFaceViewStub'", ViewStub.class);
    target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.mFaceImageIv, "field 'mFaceImageIv'", ImageView.class);
    target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.mFaceAtIv, "field 'mFaceAtIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mFaceIv, "field 'mFaceIv' and method 'showFaceView'");
    target.mFaceIv = Utils.castView(view, R.id.mFaceIv, "field 'mFaceIv'", ImageView.class);
    faceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFaceView();
      }
    });

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFaceImageRecyclerView, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    // The input placeholder has no fragment field. It shares showInputView with the reply line, so
    // tapping either one opens the same input.
    view = Utils.findRequiredView(source, R.id.tv_input_place, "method 'showInputView'");
    inputPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputView();
      }
    });

    // The send button likewise exists only as a click target, so publishClickView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });

  }

  /**
   * Clears the fragment's view fields first, then detaches every listener, so neither the fragment
   * nor the binding keeps views alive after the fragment is torn down.
   */
  @Override
  public void unbind() {
    GameCommentFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this field before the rest of the cleanup is what makes any later call fail at the
    // check above.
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

    // Removing each listener drops the anonymous class, which holds a reference to the fragment.
    // Nulling the field then releases the view.
    replyLineClickView.setOnClickListener(null);
    replyLineClickView = null;
    postShareClickView.setOnClickListener(null);
    postShareClickView = null;
    inputViewClickView.setOnClickListener(null);
    inputViewClickView = null;
    faceClickView.setOnClickListener(null);
    faceClickView = null;
    inputPlaceClickView.setOnClickListener(null);
    inputPlaceClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
