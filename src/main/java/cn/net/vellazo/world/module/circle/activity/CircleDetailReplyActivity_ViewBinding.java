/*
 * Connects the reply activity's view fields to views in a layout and routes clicks on six views to
 * the activity's methods, on top of the bindings its base class makes. The constructor looks up
 * each view by id in source and fails at once if one is absent. It keeps each clicked view in a
 * private field so unbind can later detach its listener. unbind may run only once: it clears the
 * activity's fields, removes the listeners, then lets the base class clear its own bindings.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

import com.like.LikeButton;

public class CircleDetailReplyActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private CircleDetailReplyActivity target;

  /**
   * Holds the view only so unbind can remove its click listener; the other private View fields
   * below serve the same purpose for their views.
   */
  private View llReplyLineView;

  private View viewInputView;

  private View mFaceIvView;

  private View tvInputPlaceView;

  private View commentBackIvView;

  private View tvPublishView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public CircleDetailReplyActivity_ViewBinding(CircleDetailReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleDetailReplyActivity_ViewBinding(final CircleDetailReplyActivity target,
      View source) {
    // The base class binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    // Reused for each view that takes a click, whether or not it also fills a field.
    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, so a layout change fails at bind time instead of surfacing
    // later as a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.comment_top_tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.comment_top_tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.comment_top_tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.comment_top_tv_desc, "field 'tvDesc'", TextView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_comment_reply_main, "field 'likeButton'", LikeButton.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.comment_top_iv_image, "field 'ivIcon'", ImageView.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCommentRecyclerView, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input_result, "field 'mRlInput'", ConstraintLayout.class);
    // ll_reply_line is looked up once and serves both as the llPostReply field, cast to
    // RelativeLayout, and as the click source that calls showInputView.
    view = Utils.findRequiredView(source, R.id.ll_reply_line, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils.castView(view, R.id.ll_reply_line, "field 'llPostReply'", RelativeLayout.class);
    llReplyLineView = view;
    // Debounced listener: a repeat tap that arrives before the debounce resets is ignored, so one
    // gesture does not run showInputView twice.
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
    target.mRlPostShare = Utils.findRequiredViewAsType(source, R.id.ll_post_share, "field 'mRlPostShare'", RelativeLayout.class);
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.mReplyTv, "field 'mReplyTv'", TextView.class);
    // mViewInput is kept as a plain View with no cast, and its clicks go to clickInputView.
    view = Utils.findRequiredView(source, R.id.view_input_view, "field 'mViewInput' and method 'clickInputView'");
    target.mViewInput = view;
    viewInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView();
      }
    });
    // mCollectRl and mLikeRl are also bound as plain Views, without a type check.
    target.mCollectRl = Utils.findRequiredView(source, R.id.mCollectRl, "field 'mCollectRl'");
    target.mLikeRl = Utils.findRequiredView(source, R.id.mLikeRl, "field 'mLikeRl'");
    target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.mFaceViewStub, "field 'mFaceViewStub'", ViewStub.class);
    target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.mFaceImageIv, "field 'mFaceImageIv'", ImageView.class);
    target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.mFaceAtIv, "field 'mFaceAtIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mFaceIv, "field 'mFaceIv' and method 'showFaceView'");
    target.mFaceIv = Utils.castView(view, R.id.mFaceIv, "field 'mFaceIv'", ImageView.class);
    mFaceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFaceView();
      }
    });
    // rootView is taken from the view with id circle_detail_refresh_recy_id.
    target.rootView = Utils.findRequiredView(source, R.id.circle_detail_refresh_recy_id, "field 'rootView'");
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFaceImageRecyclerView, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    // tv_input_place fills no field; it only gives a second route to showInputView alongside
    // ll_reply_line.
    view = Utils.findRequiredView(source, R.id.tv_input_place, "method 'showInputView'");
    tvInputPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputView();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_back_iv, "method 'clickBack'");
    commentBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the method clear this.target first, so a repeated call fails at the
    // null check instead of touching views again.
    CircleDetailReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.likeButton = null;
    target.ivIcon = null;
    target.editPanelReplyEt = null;
    target.mCommentRecyclerView = null;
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

    // Listeners are detached before the references are dropped, so a later tap cannot call into
    // the unbound activity.
    llReplyLineView.setOnClickListener(null);
    llReplyLineView = null;
    viewInputView.setOnClickListener(null);
    viewInputView = null;
    mFaceIvView.setOnClickListener(null);
    mFaceIvView = null;
    tvInputPlaceView.setOnClickListener(null);
    tvInputPlaceView = null;
    commentBackIvView.setOnClickListener(null);
    commentBackIvView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;

    // Base-class bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
