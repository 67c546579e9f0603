/*
 * Binds CircleDetailActivity's views and click handlers to the activity and later releases them.
 * Construction runs once: each required id is looked up under a source view, cast to its declared
 * type and stored in a field of the target activity. For twelve of those views a debouncing click
 * listener is attached that calls a method on the activity. Those twelve views are also kept in
 * this class so that unbind() can detach their listeners. unbind() clears every bound field, and
 * it may be called only once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.nine.NineGridImageView;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind() and, for each view that got a listener, a reference to that
 * view; views bound only to activity fields are not kept here.
 */
public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind(), which nulls it
   * and refuses to run again.
   */
  private CircleDetailActivity target;

  /**
   * This and the eleven fields below keep the raw View of each click target, so unbind() can call
   * setOnClickListener(null) without going through the activity's own fields, which it has already
   * nulled.
   */
  private View tvInputPlaceView;

  private View tvAscView;

  private View tvDestView;

  private View rlContentDeleteView;

  private View llPostReplyView;

  private View mViewInputView;

  private View mFaceIvView;

  private View mRlInputView;

  private View ivBackView;

  private View tvPublishView;

  private View tvContentDeleteView;

  private View tvTopManagerView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's inflated content
   * can be found; the layout must already be set, or the first required lookup throws.
   */
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding is strictly sequential: if any lookup or cast fails, the exception leaves the fields
   * assigned before it set and the rest unset, and this object is never returned.
   */
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent under
    // source, and also throws if the view is not of the given class; the quoted string names the
    // field in that message.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_circle_detail_user_image, "field 'ivUserImage'", ImageView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    target.mTopVipIv = Utils.findRequiredViewAsType(source, R.id.mTopVipIv, "field 'mTopVipIv'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_attention, "field 'tvAttention'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_nickname, "field 'tvNickname'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_message, "field 'tvMessage'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_like_count, "field 'tvLikeCount'", TextView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_circle_detail_message, "field 'ivReply'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_collect, "field 'collect'", LikeButton.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_like, "field 'like'", LikeButton.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_label, "field 'tvUserTitle'", TextView.class);
    target.nineImageLayout = Utils.findRequiredViewAsType(source, R.id.nine_image, "field 'nineImageLayout'", NineGridImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_view_icon, "field 'videoIcon'", ImageView.class);
    target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flWeb'", FrameLayout.class);
    target.tvImageIcon = Utils.findRequiredViewAsType(source, R.id.tv_image_icon, "field 'tvImageIcon'", TextView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.tvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc, "field 'tvTopicDesc'", TextView.class);
    target.mRvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'mRvRelated'", RecyclerView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    target.llEmptyReply = Utils.findRequiredViewAsType(source, R.id.ll_empty_reply, "field 'llEmptyReply'", LinearLayout.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_detail_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", RelativeLayout.class);
    // Views that carry both a field and a click handler are found first as plain Views and then
    // cast, so one lookup serves both; the description names the field and the method, so a
    // missing-id error points at both.
    View view = Utils.findRequiredView(source, R.id.tv_input_place, "field 'mTvInputPlace' and method 'showInputView'");
    target.mTvInputPlace = Utils.castView(view, R.id.tv_input_place, "field 'mTvInputPlace'", TextView.class);
    // The uncast view is stored here so unbind() can remove the listener set just below.
    tvInputPlaceView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputView();
      }
    });
    target.mRlPostShare = Utils.findRequiredViewAsType(source, R.id.ll_post_share, "field 'mRlPostShare'", RelativeLayout.class);
    target.mIvTopLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_logo, "field 'mIvTopLogo'", ImageView.class);
    target.mRlTopInfo = Utils.findRequiredViewAsType(source, R.id.rl_top_info, "field 'mRlTopInfo'", RelativeLayout.class);
    target.mIvTopUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'mIvTopUserIcon'", ImageView.class);
    target.mTvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
    target.mIvTopShare = Utils.findRequiredViewAsType(source, R.id.iv_top_share, "field 'mIvTopShare'", ImageView.class);
    // mTvTopManager is cast to TextView and also routes clicks to clickManager(); a layout change
    // to another view type makes the cast throw here.
    view = Utils.findRequiredView(source, R.id.tv_top_manager, "field 'mTvTopManager' and method 'clickManager'");
    target.mTvTopManager = Utils.castView(view, R.id.tv_top_manager, "field 'mTvTopManager'", TextView.class);
    tvTopManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManager();
      }
    });
    target.mTvTopAttention = Utils.findRequiredViewAsType(source, R.id.tv_top_attention, "field 'mTvTopAttention'", TextView.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.mReplyTv, "field 'mReplyTv'", TextView.class);
    // R.id.comment_hot binds to field tvAsc and handler clickAsc(); the next block pairs
    // R.id.comment_new with tvDest and clickDesc() in the same way.
    view = Utils.findRequiredView(source, R.id.comment_hot, "field 'tvAsc' and method 'clickAsc'");
    target.tvAsc = Utils.castView(view, R.id.comment_hot, "field 'tvAsc'", TextView.class);
    tvAscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_new, "field 'tvDest' and method 'clickDesc'");
    target.tvDest = Utils.castView(view, R.id.comment_new, "field 'tvDest'", TextView.class);
    tvDestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesc();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
    target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.htmlTextView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'htmlTextView'", TextView.class);
    target.mRlCommentTop = Utils.findRequiredViewAsType(source, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
    target.videoGif = Utils.findRequiredViewAsType(source, R.id.video_gif, "field 'videoGif'", ImageView.class);
    // Any click listener also makes the view clickable, so taps on rlContentDelete are consumed
    // here by clickIntercept() rather than reaching views beneath it.
    view = Utils.findRequiredView(source, R.id.rl_content_delete, "field 'rlContentDelete' and method 'clickIntercept'");
    target.rlContentDelete = Utils.castView(view, R.id.rl_content_delete, "field 'rlContentDelete'", RelativeLayout.class);
    rlContentDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntercept();
      }
    });
    target.gotoSee = Utils.findRequiredViewAsType(source, R.id.btn_go_to_see, "field 'gotoSee'", Button.class);
    // A second entry point to showInputView(): both tvInputPlace and llPostReply call the same
    // activity method, so changing that method affects both.
    view = Utils.findRequiredView(source, R.id.ll_reply_line, "field 'llPostReply' and method 'showInputView'");
    target.llPostReply = Utils.castView(view, R.id.ll_reply_line, "field 'llPostReply'", RelativeLayout.class);
    llPostReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputView();
      }
    });
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_collect, "field 'mTvCollect'", TextView.class);
    // mViewInput is stored as a plain View with no cast, so any view type under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.view_input_view, "field 'mViewInput' and method 'clickInputView'");
    target.mViewInput = view;
    mViewInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView();
      }
    });
    // Only the stub is bound; views inside its layout are not looked up here. Once inflate() runs,
    // Android removes the stub from the hierarchy, and this field still points at the detached
    // stub.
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
    // rootView and view_line below are found as plain Views, so only their presence is checked,
    // not their type.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFaceImageRecyclerView, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    target.ll_game_gonghui_card = Utils.findRequiredViewAsType(source, R.id.ll_game_gonghui_card, "field 'll_game_gonghui_card'", LinearLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_game_title = Utils.findRequiredViewAsType(source, R.id.tv_game_title, "field 'tv_game_title'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_game_grade = Utils.findRequiredViewAsType(source, R.id.tv_game_grade, "field 'tv_game_grade'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    // Like rlContentDelete, this listener makes rl_input_result clickable and sends its taps to
    // empty(), so they do not fall through to views behind it.
    view = Utils.findRequiredView(source, R.id.rl_input_result, "field 'mRlInput' and method 'empty'");
    target.mRlInput = Utils.castView(view, R.id.rl_input_result, "field 'mRlInput'", ConstraintLayout.class);
    mRlInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.empty();
      }
    });
    // These last three views get a click handler but no activity field, so the description names
    // only the method and unbind() reaches them solely through this class's fields.
    view = Utils.findRequiredView(source, R.id.iv_circle_detail_back, "method 'clickBack'");
    ivBackView = view;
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
    // tv_content_is_delete is a separate id from rl_content_delete above; its clicks call
    // finishActivity(), while the container's call clickIntercept().
    view = Utils.findRequiredView(source, R.id.tv_content_is_delete, "method 'finishActivity'");
    tvContentDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  /**
   * Releases everything the constructor set up; the activity should call this once it is done with
   * its views, after which reading any bound field there gives null.
   */
  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind() is not idempotent; callers
    // must guard against calling it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that, even if something below throws, a retry fails the
    // check above instead of running on a half-cleared activity.
    this.target = null;

    // Nulling each activity field drops the activity's references to the old view tree; code in
    // the activity that reads these fields after unbind() gets a NullPointerException.
    target.ivUserImage = null;
    target.mVipIv = null;
    target.mTopVipIv = null;
    target.tvAttention = null;
    target.tvContentTitle = null;
    target.tvNickname = null;
    target.tvMessage = null;
    target.tvLikeCount = null;
    target.ivReply = null;
    target.collect = null;
    target.like = null;
    target.tvUserTitle = null;
    target.nineImageLayout = null;
    target.videoView = null;
    target.videoIcon = null;
    target.flWeb = null;
    target.tvImageIcon = null;
    target.llCircle = null;
    target.tvTopicName = null;
    target.tvTopicDesc = null;
    target.mRvRelated = null;
    target.tvReplyCount = null;
    target.llEmptyReply = null;
    target.llReply = null;
    target.tvCircleName = null;
    target.tvRecommend = null;
    target.rlTopic = null;
    target.mRlAdContainer = null;
    target.mTvInputPlace = null;
    target.mRlPostShare = null;
    target.mIvTopLogo = null;
    target.mRlTopInfo = null;
    target.mIvTopUserIcon = null;
    target.mTvTopName = null;
    target.mIvTopShare = null;
    target.mTvTopManager = null;
    target.mTvTopAttention = null;
    target.editPanelReplyEt = null;
    target.mReplyTv = null;
    target.tvAsc = null;
    target.tvDest = null;
    target.tvTime = null;
    target.tvUserLabel = null;
    target.llRelated = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.appBarLayout = null;
    target.htmlTextView = null;
    target.mRlCommentTop = null;
    target.videoGif = null;
    target.rlContentDelete = null;
    target.gotoSee = null;
    target.llPostReply = null;
    target.mTvCollect = null;
    target.mViewInput = null;
    target.mFaceViewStub = null;
    target.mFaceImageIv = null;
    target.mFaceAtIv = null;
    target.mFaceIv = null;
    target.rootView = null;
    target.mFaceImageRecyclerView = null;
    target.ll_game_gonghui_card = null;
    target.iv_cover = null;
    target.tv_game_title = null;
    target.tv_people_num = null;
    target.tv_desc = null;
    target.tv_game_grade = null;
    target.view_line = null;
    target.flowLayout = null;
    target.mLlInputPlace = null;
    target.mRlInput = null;

    // Each anonymous listener holds a reference to target, so removing it drops the
    // view-to-activity link even if a view outlives the activity; all twelve click views from the
    // constructor are cleared here.
    tvInputPlaceView.setOnClickListener(null);
    tvInputPlaceView = null;
    tvAscView.setOnClickListener(null);
    tvAscView = null;
    tvDestView.setOnClickListener(null);
    tvDestView = null;
    rlContentDeleteView.setOnClickListener(null);
    rlContentDeleteView = null;
    llPostReplyView.setOnClickListener(null);
    llPostReplyView = null;
    mViewInputView.setOnClickListener(null);
    mViewInputView = null;
    mFaceIvView.setOnClickListener(null);
    mFaceIvView = null;
    mRlInputView.setOnClickListener(null);
    mRlInputView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvContentDeleteView.setOnClickListener(null);
    tvContentDeleteView = null;
    // tvTopManagerView is cleared last, although its listener was the second one set; the order is
    // free because each pair only touches its own view.
    tvTopManagerView.setOnClickListener(null);
    tvTopManagerView = null;
  }
}
