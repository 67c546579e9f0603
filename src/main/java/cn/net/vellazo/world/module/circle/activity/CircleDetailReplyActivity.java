/*
 * Shows one reply to a post with its author, text, images and like state, lists the replies made
 * under it page by page, and lets the user post a new reply with optional uploaded files.
 * initViews reads the shown reply and the post id from the Intent, binds the header, wires the two
 * like buttons so they mirror each other, then asks the presenter for the first page. Results
 * arrive through the CommentReply.IView methods this class implements. The input flow and those
 * callbacks share mPid, which decides which reply a send targets, and mPage, which decides which
 * page the next load asks for.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CommentReplyBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.UploadFileBean;
import cn.net.vellazo.world.eventbus.OnReplyAdmireEvent;
import cn.net.vellazo.world.face.FaceUtils;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.circle.adapter.CommentReplyAdapter;
import cn.net.vellazo.world.module.circle.mvp.CommentReply;
import cn.net.vellazo.world.module.circle.mvp.CommentReplyPresenter;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.CommentImageUtils;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.loading.CancelDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class CircleDetailReplyActivity extends BaseRecycleViewActivity<CommentReply.IView, CommentReplyPresenter, BaseQuickAdapter, CommentReplyBean>
    implements CommentReply.IView, OnCommentManagerListener {
  RecyclerView mFaceImageRecyclerView;
  RelativeLayout llPostReply;
  TextView tvMessage;
  /**
   * like and likeButton show the same like state. Each one's listener also sets the other, so
   * tapping either keeps both in step.
   */
  LikeButton like;
  LikeButton likeButton;
  /**
   * tvCount hides itself when the count reaches 0, while tvLikeCount instead shows the "like"
   * string for a count of 0 or less.
   */
  TextView tvCount;
  TextView tvName;
  TextView tvDesc;
  TextView tvTime;
  ImageView ivIcon;
  TextView tvLikeCount;
  RecyclerView mCommentRecyclerView;
  RelativeLayout mRlPostShare;
  LikeButton collect;

  View mLikeRl;
  View mCollectRl;
  TextView mTvCollect;

  ConstraintLayout mRlInput;
  LinearLayout mLlInputPlace;
  TextView mReplyTv;
  ImageView ivReply;
  EditText editPanelReplyEt;
  ImageView mFaceImageIv;
  ImageView mFaceIv;
  ImageView mFaceAtIv;
  View mViewInput;
  View rootView;
  ViewStub mFaceViewStub;

  private CommentReplyAdapter mAdapter;

  /**
   * The reply the next sent reply is aimed at. It starts as the reply shown, and opening the input
   * for the shown reply sets it back. A reply picked from the list retargets it, and closing the
   * input or a successful send sets it to 0.
   */
  private int mPid;
  /**
   * Post id sent as "tid" with every reply; 0 when the Intent has no "tid" extra.
   */
  private int mTid;
  /**
   * Next page to request. A refresh load sets it to 1; a first load that returns a list, or a
   * non-empty extra page, moves it on by one.
   */
  private int mPage = 1;

  private FaceUtils faceUtils;

  /**
   * Reply shown in the header, read from the "reply" extra. The like handlers change its admired
   * flag and count in place.
   */
  private ReplyCircleDetailBean mCurrentReplyBean;

  /**
   * A new instance is made for every sent reply. Each success fills it and puts it into the list at
   * position 0.
   */
  private CommentReplyBean mReplyBean = new CommentReplyBean();

  /**
   * Inflated from the stub on first use and reused afterwards, since a ViewStub can only be
   * inflated once.
   */
  private View mFaceView;
  /**
   * Shown while a send is running. Cancelling it cancels the upload through faceUtils.
   */
  CancelDialog mCancelDialog;

  @Override
  protected CommentReplyPresenter initPresenter() {
    return new CommentReplyPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_comment;
  }

  @Override
  public void initViews() {
    super.initViews();

    fullScreen();
    ImmersionBar.with(mContext).statusBarDarkFont(true).init();

    mCurrentReplyBean = getIntent().getParcelableExtra("reply");
    mTid = getIntent().getIntExtra("tid", 0);

    // Without a "reply" extra the method stops here, so no header, listeners, adapter or list load
    // are set up.
    if (mCurrentReplyBean == null) {
      return;
    }

    // An admired value of 1 marks the reply as liked by the user: both buttons are set and both
    // counters turn red. Any other value leaves them grey.
    if (mCurrentReplyBean.getAdmired() == 1) {
      likeButton.setLiked(true);
      like.setLiked(true);
      tvCount.setTextColor(getResources().getColor(R.color.gfan_color_fe3333));
      tvLikeCount.setTextColor(getResources().getColor(R.color.gfan_color_fe3333));
    } else {
      likeButton.setLiked(false);
      like.setLiked(false);
      tvCount.setTextColor(getResources().getColor(R.color.gfan_color_bbbbbb));
      tvLikeCount.setTextColor(getResources().getColor(R.color.gfan_color_bbbbbb));
    }

    // For example, a count of 0 shows the "like" string and a count of 5 shows "5".
    if (mCurrentReplyBean.getAdmire_count() <= 0) {
      tvLikeCount.setText(getResources().getString(R.string.like));
    } else {
      tvLikeCount.setVisibility(View.VISIBLE);
      tvLikeCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
    }

    GlideUtils.loadCircleImage(mContext, mCurrentReplyBean.getAvatar(), ivIcon, false);
    CommentImageUtils.setCommentImageList(this, mCommentRecyclerView, mCurrentReplyBean.getAttachment_list(), 0);
    // The target starts as the reply shown.
    mPid = mCurrentReplyBean.getPid();

    // Without a login, the button is turned back and the login screen opens. Otherwise the count
    // goes up by one, the other button is set to match, and an OnReplyAdmireEvent carries the new
    // state and pid.
    likeButton.setOnLikeListener(new OnLikeListener() {
      @Override
      public void liked(LikeButton likeButton) {
        if (!UserInfoControl.isLogin()) {
          likeButton.setLiked(false);
          RouterUtils.getInstance().launchLogin();
          return;
        }
        mCurrentReplyBean.setAdmired(1);
        tvCount.setTextColor(getResources().getColor(R.color.gfan_color_fe3333));
        int admireCount = mCurrentReplyBean.getAdmire_count();
        mCurrentReplyBean.setAdmire_count(admireCount + 1);
        tvCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        tvCount.setVisibility(View.VISIBLE);
        LikeManager.getInstance().likeReply(mCurrentReplyBean.getPid());
        EventBus.getDefault().post(new OnReplyAdmireEvent(true, mCurrentReplyBean.getPid()));

        like.setLiked(true);

        tvLikeCount.setVisibility(View.VISIBLE);
        tvLikeCount.setTextColor(getResources().getColor(R.color.gfan_color_fe3333));
        if (mCurrentReplyBean.getAdmire_count() <= 0) {
          tvLikeCount.setText(getResources().getString(R.string.like));
        } else {
          tvLikeCount.setVisibility(View.VISIBLE);
          tvLikeCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        }
      }

      @Override
      public void unLiked(LikeButton unLiked) {
        if (!UserInfoControl.isLogin()) {
          unLiked.setLiked(true);
          RouterUtils.getInstance().launchLogin();
          return;
        }
        mCurrentReplyBean.setAdmired(0);
        int admireCount = mCurrentReplyBean.getAdmire_count();
        mCurrentReplyBean.setAdmire_count(admireCount - 1);
        int newAdmireCount = mCurrentReplyBean.getAdmire_count();
        tvCount.setTextColor(getResources().getColor(R.color.gfan_color_bbbbbb));
        if (newAdmireCount == 0) {
          tvCount.setText(String.valueOf(0));
          tvCount.setVisibility(View.INVISIBLE);
        } else {
          tvCount.setVisibility(View.VISIBLE);
          tvCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        }
        LikeManager.getInstance().likeReply(mCurrentReplyBean.getPid());
        EventBus.getDefault().post(new OnReplyAdmireEvent(false, mCurrentReplyBean.getPid()));
        like.setLiked(false);

        tvLikeCount.setTextColor(getResources().getColor(R.color.gfan_color_bbbbbb));
        if (mCurrentReplyBean.getAdmire_count() <= 0) {
          tvLikeCount.setText(getResources().getString(R.string.like));
        } else {
          tvLikeCount.setVisibility(View.VISIBLE);
          tvLikeCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        }
      }
    });

    // Runs the same steps as likeButton's listener, starting from the other button, and also
    // records the change with AnalysysManager.trackPraise.
    like.setOnLikeListener(new OnLikeListener() {
      @Override
      public void liked(LikeButton button) {
        if (!UserInfoControl.isLogin()) {
          button.setLiked(false);
          RouterUtils.getInstance().launchLogin();
          return;
        }
        mCurrentReplyBean.setAdmired(1);
        int admireCount = mCurrentReplyBean.getAdmire_count();
        mCurrentReplyBean.setAdmire_count(admireCount + 1);
        tvLikeCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        tvLikeCount.setVisibility(View.VISIBLE);

        tvLikeCount.setTextColor(getResources().getColor(R.color.gfan_color_fe3333));
        if (mCurrentReplyBean.getAdmire_count() <= 0) {
          tvLikeCount.setText(getResources().getString(R.string.like));
        } else {
          tvLikeCount.setVisibility(View.VISIBLE);
          tvLikeCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        }

        EventBus.getDefault().post(new OnReplyAdmireEvent(true, mCurrentReplyBean.getPid()));

        LikeManager.getInstance().likeReply(mCurrentReplyBean.getPid());
        //点赞
        likeButton.setLiked(true);
        tvCount.setTextColor(getResources().getColor(R.color.gfan_color_fe3333));
        // Writes admireCount + 1 again, the same value set earlier in this method, so one tap
        // raises the count by exactly one: 4 becomes 5 at both writes.
        mCurrentReplyBean.setAdmire_count(admireCount + 1);
        tvCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        tvCount.setVisibility(View.VISIBLE);

        AnalysysManager
            .trackPraise(true, mCurrentReplyBean.getContent(), null, null, null, mCurrentReplyBean.getUsername(), false, "评论");
      }

      @Override
      public void unLiked(LikeButton button) {
        if (!UserInfoControl.isLogin()) {
          button.setLiked(true);
          RouterUtils.getInstance().launchLogin();
          return;
        }
        mCurrentReplyBean.setAdmired(0);
        int admireCount = mCurrentReplyBean.getAdmire_count();
        mCurrentReplyBean.setAdmire_count(admireCount - 1);
        tvLikeCount.setTextColor(getResources().getColor(R.color.gfan_color_bbbbbb));
        if (mCurrentReplyBean.getAdmire_count() <= 0) {
          tvLikeCount.setText(getResources().getString(R.string.like));
        } else {
          tvLikeCount.setVisibility(View.VISIBLE);
          tvLikeCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        }
        LikeManager.getInstance().likeReply(mCurrentReplyBean.getPid());
        EventBus.getDefault().post(new OnReplyAdmireEvent(false, mCurrentReplyBean.getPid()));
        AnalysysManager
            .trackPraise(false, mCurrentReplyBean.getContent(), null, null, null, mCurrentReplyBean.getUsername(), false, "评论");
        likeButton.setLiked(false);
        int newAdmireCount = mCurrentReplyBean.getAdmire_count();
        tvCount.setTextColor(getResources().getColor(R.color.gfan_color_bbbbbb));
        if (newAdmireCount == 0) {
          tvCount.setText(String.valueOf(0));
          tvCount.setVisibility(View.INVISIBLE);
        } else {
          tvCount.setVisibility(View.VISIBLE);
          tvCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
        }
      }
    });

    tvName.setText(mCurrentReplyBean.getNickname());

    // A reply count of 0 shows the "comment" string instead of a number.
    if (mCurrentReplyBean.getReply_count() == 0) {
      tvMessage.setText(getResources().getString(R.string.comment));
    } else {
      tvMessage.setText(String.valueOf(mCurrentReplyBean.getReply_count()));
    }

    if (mCurrentReplyBean.getAdmire_count() == 0) {
      tvCount.setVisibility(View.INVISIBLE);
      tvCount.setText(String.valueOf(0));
    } else {
      tvCount.setVisibility(View.VISIBLE);
      tvCount.setText(String.valueOf(mCurrentReplyBean.getAdmire_count()));
    }

    tvTime.setText(mCurrentReplyBean.getPub_time());
    TextViewUtils.setHtmlText(mContext, tvDesc, mCurrentReplyBean.getContent());
    // The HTML is rendered first, and smiley spans are then added over that rendered text.
    // Reversing the steps would let setHtmlText replace the smiley text.
    tvDesc.setText(SmileyParser.getInstance().addScaledSmileySpans(tvDesc.getText()));

    mPid = mCurrentReplyBean.getPid();

    getData();

    // Pull-to-refresh is off, so the list only grows through load-more, which asks for page mPage
    // with loadData(false).
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setHeaderHeightPx(0);
    mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));

    mAdapter = new CommentReplyAdapter(R.layout.comment_item_reply, mCurrentReplyBean.getUid());
    mAdapter.setCommentManagerListener(this);

    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);

    mViewInput.setVisibility(View.INVISIBLE);

    mRlPostShare.setVisibility(View.GONE);
    mLikeRl.setVisibility(View.VISIBLE);
    mCollectRl.setVisibility(View.GONE);
    // The shown code routes everything about picked files through faceUtils: checking, uploading,
    // cancelling and resetting them.
    faceUtils = new FaceUtils(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);

    mCancelDialog = new CancelDialog(this);
    mCancelDialog.setCallback(() -> faceUtils.cancelUpload());
  }

  /**
   * Opens the input aimed at the shown reply and hides the "replying to" label. This drops any
   * list item picked earlier.
   */
  void showInputView() {
    showInput();
    mPid = mCurrentReplyBean.getPid();

    mReplyTv.setVisibility(View.GONE);

    faceUtils.checkImage();
  }

  @Override
  public void onSuccessCommentReply(BaseResponse<List<CommentReplyBean>> data) {
    mCancelDialog.dismiss();
    faceUtils.resetImage();
    loadCompleted();
    showCompleted();
    List<CommentReplyBean> result = data.getResult();
    if (result != null) {
      if (result.size() < 15) {
        mRefreshLayout.setEnableLoadMore(false);
      } else {
        mRefreshLayout.setEnableLoadMore(true);
      }
      mAdapter.setNewData(result);
      mPage++;
    } else {
      mAdapter.setNewData(new ArrayList<>());
    }
    hideInput();
  }

  @Override
  public void onFailureCommentReply(BaseResponse<List<CommentReplyBean>> data) {
    showError();
  }

  @Override
  public void onSuccessGetMoreCommentReply(BaseResponse<List<CommentReplyBean>> data) {
    mRefreshLayout.finishLoadMore();
    List<CommentReplyBean> result = data.getResult();
    if (result != null) {
      if (result.size() == 0) {
        return;
      }
      if (result.size() < 15) {
        mRefreshLayout.setEnableLoadMore(false);
      } else {
        mRefreshLayout.setEnableLoadMore(true);
      }
      mAdapter.addData(result);
      mPage++;
    }
  }

  @Override
  public void onRefreshSuccess(BaseResponse<List<CommentReplyBean>> data) { }

  @Override
  public void onRefreshError(String errorMsg) {
    super.onRefreshError(errorMsg);
  }

  @Override
  public void getData() {
    super.getData();
    loadData(true);
  }

  /**
   * isRefresh picks between replacing the list from page 1 and appending the page in mPage. The
   * page_size of 15 matches the threshold the success callbacks test.
   */
  private void loadData(boolean isRefresh) {
    if (isRefresh) {
      mPage = 1;
    }
    // The list belongs to the reply shown. A pid of 0 means there is no reply to list. The empty
    // state is shown and no request is made.
    int listPid = mCurrentReplyBean != null ? mCurrentReplyBean.getPid() : 0;
    if (listPid == 0) {
      showNoData(null);
      return;
    }

    Map<String, String> params = new HashMap<>();
    params.put("pid", String.valueOf(listPid));
    params.put("page_no", String.valueOf(mPage));
    params.put("page_size", "15");
    params.put("order_by", String.valueOf(0));

    if (isRefresh) {
      mPresenter.getCommentReply(params);
    } else {
      mPresenter.getMoreCommentReply(params);
    }
  }

  void clickBack() {
    finish();
  }

  /**
   * Checks run in this order: login, then auth status, where 0 or 2 opens ID verification, then
   * content. Empty text passes only when a file is waiting to be uploaded; for example, one picked
   * image and no text still sends.
   */
  void clickSend() {
    if (!UserInfoControl.isLogin()) {
      RouterUtils.getInstance().launchLogin();
      return;
    }
    if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
      RouterUtils.getInstance().launchMineIdVerified();
      return;
    }
    if (TextUtils.isEmpty(editPanelReplyEt.getText().toString()) && !faceUtils.needUploadFile()) {
      ToastUtil.showToast(this, "请输入评论内容~");
      return;
    }

    EmoticonsKeyboardUtils.closeSoftKeyboard(this);

    // With files, the reply is sent only from the upload callback, so it can carry the ids the
    // upload returned. In both branches the cancel dialog is shown right after the call that
    // starts the work.
    if (faceUtils.needUploadFile()) {
      faceUtils.upload(new UploadManager.UploadCallBack() {
        @Override
        public void onUploadSuccess(List<UploadBean> response) {
          // file_type 2 keeps the returned url as video_url and uses file_path as image_url. Any
          // other type uses the url as image_url and clears video_url. For example, a type-2
          // upload with url U and path P gives image P and video U.
          List<UploadFileBean> list = new ArrayList<>(response.size());
          for (int i = 0; i < response.size(); i++) {
            UploadBean upload = response.get(i);

            UploadFileBean uploadFile = new UploadFileBean();
            uploadFile.setAtt_id(upload.getAid());
            uploadFile.setImage_url(upload.getUrl());
            uploadFile.setVideo_url(upload.getUrl());

            uploadFile.setFile_type(upload.getFile_type());

            if (uploadFile.getFile_type() == 2) {
              uploadFile.setImage_url(upload.getFile_path());
            } else {
              uploadFile.setVideo_url("");
            }

            uploadFile.setWidth(upload.getFile_width());
            uploadFile.setHeight(upload.getFile_height());

            // The duration is turned into a string by concatenation; for example, 12 becomes "12".
            uploadFile.setVideo_duration(upload.getVideo_time() + "");
            list.add(uploadFile);
          }

          sendReply(list);
        }

        @Override
        public void onUploadFailed() {
          mCancelDialog.cancel();
          ToastUtil.showToast(mContext, "评论失败");
        }
      });
    } else {
      sendReply(null);
    }
    mCancelDialog.show();
  }

  /**
   * The map holds Object values because attachmentList is a list. That key is added only for a
   * non-empty list, so a null or empty list sends text alone.
   */
  private void sendReply( List<UploadFileBean> filePath) {
    Map<String, Object> params = new HashMap<>();
    params.put("tid", String.valueOf(mTid));
    params.put("content", EditUtils.parseContent(editPanelReplyEt));
    if (filePath != null && !filePath.isEmpty()) {
      params.put("attachmentList", filePath);
    }
    // mPid is read when the request is built, not when send was tapped. Picking another reply
    // while an upload runs changes the target.
    params.put("pid", String.valueOf(mPid));
    mPresenter.commentReply(params);
  }

  @Override
  public void onDialogReplyClickListener(String nickname, String content, int pid) {
    TextViewUtils.setHtmlText(mContext, mReplyTv, content);
    CharSequence text = mReplyTv.getText();
    mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, nickname, "")));
    mReplyTv.append(SmileyParser.getInstance().addScaledSmileySpans(text));
    mReplyTv.setVisibility(View.VISIBLE);

    faceUtils.checkImage();
    showInput();
    // mPid is set after showInput, so the picked reply stays the target until the input is closed
    // or a send succeeds.
    mPid = pid;
  }

  void clickInputView() {
    mViewInput.setVisibility(View.INVISIBLE);
    hideInput();
    mReplyTv.setVisibility(View.GONE);
    // After this, sends have no target until the input is opened again.
    mPid = 0;
  }

  /**
   * faceUtils.showFaceView receives the same inflated view every time.
   */
  void showFaceView() {
    if (mFaceView == null) {
      mFaceView = mFaceViewStub.inflate();
    }
    faceUtils.showFaceView(mFaceView, mFaceIv);
  }

  /**
   * Closes the keyboard, hides the overlay and input panel, and shows the placeholder bar in their
   * place.
   */
  private void hideInput() {
    EmoticonsKeyboardUtils.closeSoftKeyboard(this);

    mViewInput.setVisibility(View.INVISIBLE);
    mRlInput.setVisibility(View.GONE);
    mLlInputPlace.setVisibility(View.VISIBLE);
  }

  /**
   * Reverses hideInput and focuses the text field. toggleSoftInput flips the keyboard, so it opens
   * when it is closed.
   */
  private void showInput() {
    mViewInput.setVisibility(View.VISIBLE);
    mRlInput.setVisibility(View.VISIBLE);
    mLlInputPlace.setVisibility(View.INVISIBLE);

    // The focus and keyboard steps are skipped once the activity is finishing.
    if (!isFinishing() && editPanelReplyEt != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      editPanelReplyEt.setFocusable(true);
      editPanelReplyEt.requestFocus();
      if (imm != null) {
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  @Override
  public void onDialogDeleteSuccessListener(int pid) {
    if (mAdapter != null) {
      List<CommentReplyBean> data = mAdapter.getData();
      int size = data.size();
      for (int i = 0; i < size; i++) {
        CommentReplyBean bean = data.get(i);
        if (bean.getPid() == pid) {
          mAdapter.remove(i);
          break;
        }
      }
    }
    if (mAdapter.getItemCount() == 0) {
      tvMessage.setText(getResources().getString(R.string.comment));
    } else {
      tvMessage.setText(String.valueOf(mAdapter.getItemCount()));
    }
  }

  @Override
  public void onShowLoadingDialog() {
    showLoading();
  }

  @Override
  public void onDismissLoadingDialog() {
    dismissDialog();
  }

  @Override
  public void onSuccessReply(BaseResponse<ReplyCircleDetailBean> data) {
    mCancelDialog.dismiss();
    faceUtils.resetImage();
    mPid = 0;
    dismissDialog();
    mReplyBean = new CommentReplyBean();

    ReplyCircleDetailBean result = data.getResult();
    if (result != null) {
      mReplyBean.setNickname(result.getNickname());
      mReplyBean.setTo_nickname(result.getTo_nickname());
      mReplyBean.setAdmire_count(result.getAdmire_count());
      mReplyBean.setAdmired(result.getAdmired());
      mReplyBean.setAvatar(result.getAvatar());
      mReplyBean.setContent(result.getContent());
      mReplyBean.setPub_time(result.getPub_time());
      mReplyBean.setUid(result.getUid());
      mReplyBean.setTo_uid(result.getTo_uid());
      mReplyBean.setPid(result.getPid());
    } else {
      // This must run before the text is cleared on the next line, because createReplyBean reads
      // the typed content.
      createReplyBean(editPanelReplyEt.getText().toString());
    }
    editPanelReplyEt.setText(null);
    // The new bean goes to the top of the list only when the response reports success. The header
    // count is updated in either case.
    if (data.isSuccess()) {
      ToastUtil.showToast(this, "评论成功");
      showCompleted();
      mAdapter.addData(0, mReplyBean);
      mRecyclerView.scrollToPosition(0);
    } else {
      ToastUtil.showToast(this, "评论失败");
    }
    hideInput();
    TextViewUtils.setTextCount(tvMessage, mAdapter.getItemCount());
  }

  private void createReplyBean(String content) {
    mReplyBean.setContent(content);
    mReplyBean.setPub_time("刚刚");
    mReplyBean.setAdmire_count(0);
    mReplyBean.setAdmired(0);
    String username;
    if (UserInfoControl.getUserInfo() != null) {
      username = UserInfoControl.getUserInfo().getName();
    } else {
      username = null;
    }
    String portrait = Cfsp.getInstance().getString("portrait");
    mReplyBean.setNickname(username);
    mReplyBean.setAvatar(portrait);
    mReplyBean.setPid(mPid);
  }

  @Override
  public void onFailureReply(BaseResponse error) {
    mCancelDialog.dismiss();
    dismissDialog();
    ToastUtil.showToast(this, "评论失败");
  }

  @Override
  public void onFailureGetMoreCommentReply(BaseResponse<List<CommentReplyBean>> data) {
    loadMoreError();
  }

  /**
   * Every result is forwarded to faceUtils once initViews has created it. Before that, only the
   * superclass handles results.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (faceUtils != null) {
      faceUtils.onActivityResult(requestCode, resultCode, data);
    }
  }
}
