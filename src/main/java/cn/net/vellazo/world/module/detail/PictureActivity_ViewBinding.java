/*
 * Binds PictureActivity's views and click handlers to their layout ids, and undoes it all in
 * unbind. The constructor looks up each required view under a root, stores it on the activity, and
 * for clickable views attaches a debouncing listener that calls an activity method. Views that
 * carry listeners are also kept in this object so unbind can remove them; unbind may run only
 * once.
 */
package cn.net.vellazo.world.module.detail;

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

public class PictureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it to mark the bindings gone.
   */
  private PictureActivity target;

  /**
   * Kept only so unbind can detach its listener; the same holds for the other view fields below.
   */
  private View tvAttentionView;

  private View tvCommentView;

  private View flRlInputPlaceView;

  private View faceImageIvView;

  private View ivToolbarCloseView;

  private View ivToolbarShareView;

  private View llCommentView;

  private View tvSendCommentView;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before binding
   * or the lookups fail.
   */
  public PictureActivity_ViewBinding(PictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureActivity_ViewBinding(final PictureActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type throws; the quoted text names the field in that
    // error.
    target.mRvPictureDetail = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'mRvPictureDetail'", RecyclerView.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'mTvCurrentPage'", TextView.class);
    target.mIvPictureUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvPictureUserIcon'", ImageView.class);
    target.mViewInput = Utils.findRequiredView(source, R.id.view_input, "field 'mViewInput'");
    target.mTvPictureUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvPictureUserName'", TextView.class);
    target.mRlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'mRlControl'", RelativeLayout.class);
    target.mTvPictureUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'mTvPictureUserLabel'", TextView.class);
    target.mTvPictureDetail = Utils.findRequiredViewAsType(source, R.id.tv_picture_detail, "field 'mTvPictureDetail'", TextView.class);
    target.mTvPictureTotal = Utils.findRequiredViewAsType(source, R.id.tv_final_page, "field 'mTvPictureTotal'", TextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", LikeButton.class);
    // Looked up once and then cast, because the same view is both a stored field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'clickAttention'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    // The debouncing listener drops rapid repeated taps, so clickAttention runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAttention();
      }
    });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_info, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvMessage' and method 'showInputView'");
    target.tvMessage = Utils.castView(view, R.id.tv_comment, "field 'tvMessage'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputView();
      }
    });
    // The view with id fl_rl_input_place must be a LinearLayout for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.fl_rl_input_place, "field 'mLlInputPlace' and method 'clickInputView'");
    target.mLlInputPlace = Utils.castView(view, R.id.fl_rl_input_place, "field 'mLlInputPlace'", LinearLayout.class);
    flRlInputPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputView();
      }
    });
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.ll_input_area, "field 'mRlInput'", ConstraintLayout.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LikeButton.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.faceAtIv, "field 'mFaceAtIv'", ImageView.class);
    target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'mFaceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.face_image_iv, "field 'mFaceImageIv' and method 'showFaceView'");
    target.mFaceImageIv = Utils.castView(view, R.id.face_image_iv, "field 'mFaceImageIv'", ImageView.class);
    faceImageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFaceView();
      }
    });
    target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.face_image_rv, "field 'mFaceImageRecyclerView'", RecyclerView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_input_place, "field 'mRlRoot'", RelativeLayout.class);
    target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.et_comment_detail_reply, "field 'editPanelReplyEt'", EditText.class);
    // The stub is stored as a ViewStub, so it must not have been inflated before binding.
    target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.image_picture_view_face, "field 'mFaceViewStub'", ViewStub.class);
    // These views exist only for their click methods and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_close, "method 'clickClose'");
    ivToolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_share, "method 'clickShare'");
    ivToolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'clickComment'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'clickSend'");
    tvSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
  }

  @Override
  public void unbind() {
    PictureActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a failure below still leaves the binding marked as done.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mRvPictureDetail = null;
    target.mTvCurrentPage = null;
    target.mIvPictureUserIcon = null;
    target.mViewInput = null;
    target.mTvPictureUserName = null;
    target.mRlControl = null;
    target.mTvPictureUserLabel = null;
    target.mTvPictureDetail = null;
    target.mTvPictureTotal = null;
    target.like = null;
    target.tvAttention = null;
    target.tvLikeCount = null;
    target.tvMessage = null;
    target.mLlInputPlace = null;
    target.mRlInput = null;
    target.collect = null;
    target.mTvCollect = null;
    target.mFaceAtIv = null;
    target.mFaceIv = null;
    target.mFaceImageIv = null;
    target.mFaceImageRecyclerView = null;
    target.mRlRoot = null;
    target.editPanelReplyEt = null;
    target.mFaceViewStub = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    flRlInputPlaceView.setOnClickListener(null);
    flRlInputPlaceView = null;
    faceImageIvView.setOnClickListener(null);
    faceImageIvView = null;
    ivToolbarCloseView.setOnClickListener(null);
    ivToolbarCloseView = null;
    ivToolbarShareView.setOnClickListener(null);
    ivToolbarShareView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    tvSendCommentView.setOnClickListener(null);
    tvSendCommentView = null;
  }
}
