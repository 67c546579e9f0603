/*
 * Shows one thread in detail: its author header, rich body blocks, related threads and a paged
 * comment list, with like, collect, follow, share, manage and comment or reply actions. initViews
 * resolves the thread id, from the injected extra or a deep link's "url" parameter, copies it into
 * mId and requests the detail and the first comment page. Presenter callbacks then fill the views:
 * getDetailInfoSuccess leads to initContent, and onGetReplySuccess leads to showComment.
 * mCircleDetailBean holds the loaded thread and is changed in place by the like, collect, follow,
 * comment and event handlers, so its counters stay in step with what is shown. mIsReplyComment and
 * mPid decide whether a send comments on the thread or replies to one comment. EventBus is
 * registered in onCreate and unregistered in onDestroy, so the subscribers only run while the page
 * exists.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.AdManager;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ImagesBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.UploadFileBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.world.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.world.eventbus.OnFollowEvent;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.face.FaceUtils;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.circle.adapter.CircleDetailReplyAdapter;
import cn.net.vellazo.world.module.circle.adapter.ItemRelatedAdapter;
import cn.net.vellazo.world.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.circle.mvp.PhotoTextDetailContacts;
import cn.net.vellazo.world.module.circle.mvp.PhotoTextDetailPresenter;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.adapter.impl.RichEditImpl_read;
import cn.net.vellazo.world.module.post.adapter.impl.RichFileImpl_read;
import cn.net.vellazo.world.module.post.adapter.impl.RichImageImpl_read;
import cn.net.vellazo.world.module.post.adapter.impl.RichVideoImpl_read;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.utils.PostManagerUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.SoftKeyBoardListener;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.loading.CancelDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * Acts as the presenter's view and as the listener for the comment-row dialog and for follow and
 * unfollow results.
 */
public class RichTextDetailActivity extends GfanBaseActivity<PhotoTextDetailContacts.IView, PhotoTextDetailPresenter>
    implements
    PhotoTextDetailContacts.IView,
    OnCommentManagerListener, OnFollowListener, OnCancelFollowListener {
  private static final String TAG = "PhotoTextDetailActivity";
  /**
   * Message code handled by mHandler; clickReply posts it with a 200 ms delay, so showInput runs
   * on a later main-thread pass.
   */
  private static final int SHOW_INPUT = 12;
  /**
   * Created in initContent and passed to LikeManager's cancelFollow, which holds this activity
   * only weakly.
   */
  WeakReference<OnCancelFollowListener> cancelFollowWeakReference;
  /**
   * Created in initContent and passed to LikeManager's follow; the weak link means the request
   * does not keep the activity reachable.
   */
  private WeakReference<OnFollowListener> followWeakReference;
  View rootView;
  Button gotoSee;
  RelativeLayout rlTopic;
  TextView tvTopicName;
  /**
   * Set to true by onDialogReplyClickListener. sendReply then adds "pid" and calls commentReply
   * instead of replyThread. It is cleared again on either success, when the overlay is tapped, or
   * when a send finishes.
   */
  private boolean mIsReplyComment = false;
  /**
   * Filled by ARouter.inject in initViews. A deep link can replace it before it is copied into
   * mId.
   */
  @Autowired int thread_id;
  /**
   * Sort order sent as "order_by": 1 after tvAsc, 0 after tvDest. showComment also copies it into
   * the first comment's tag.
   */
  private int mOrder = 1;

  /**
   * Page size for comment requests. A returned page shorter than this turns load-more off, because
   * it is taken as the last page.
   */
  private static final int LOAD_SIZE_DEFAULT = 15;
  /**
   * Next comment page to request. A refresh resets it to 1 and each successful load adds one. For
   * example, the first load asks for page 1, leaves mPage at 2, and the next load-more asks for
   * page 2.
   */
  private int mPage = 1;

  /**
   * Created lazily by the first page-1 result in showComment. Later refreshes reuse it through
   * setNewData.
   */
  private CircleDetailReplyAdapter mReplyAdapter;
  /**
   * Holds the comment just posted, either as the server returned it or as createReplyBean built
   * it. It is inserted at the top of the list.
   */
  private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();
  /**
   * Renders the thread body blocks. It starts with no data and is filled by updateList in
   * initContent.
   */
  private JacenRecyclerViewAdapter<RichVo> mAdapter;
  private Resources mResources;

  /**
   * Read from the "is_show_circle" extra, which defaults to true. When false, setTopicCircleInfo
   * hides the circle-name link.
   */
  private boolean mIsShowCircle;
  // 如果从底部点进的评论，就自动进入评论列表
  private boolean mIsGotoComment = false;
  /**
   * Kept so the OnCircleTopThreadEvent subscriber can dismiss the dialog after a top or untop
   * action.
   */
  private PostManagerDialog mManagerDialog;

  // 评论数
  private int mReplyCount;

  @BindView(R.id.iv_user_icon) ImageView ivUserIcon;

  @BindView(R.id.view_input) View mViewInput;
  @BindView(R.id.ll_input_place) LinearLayout mLlInputPlace;
  @BindView(R.id.rl_input) ConstraintLayout mRlInput;
  @BindView(R.id.recycle_view) RecyclerView recyclerView;// 评论列表

  @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;// 包含评论列表

  @BindView(R.id.face_iv) ImageView mFaceIv;
  @BindView(R.id.et) EditText editPanelReplyEt;
  @BindView(R.id.view_face_stub) ViewStub mFaceViewStub;
  @BindView(R.id.face_image_iv) ImageView mFaceImageIv;
  @BindView(R.id.face_at_iv) ImageView mFaceAtIv;
  @BindView(R.id.face_image_recycler_view) RecyclerView mFaceImageRecyclerView;

  @BindView(R.id.tv_recommend) TextView tvRecommend;
  @BindView(R.id.tv_user_label) TextView tvUserLabel;
  @BindView(R.id.tv_dest) TextView tvDest;
  @BindView(R.id.tv_asc) TextView tvAsc;
  @BindView(R.id.tv_user_name) TextView tvUserName;
  @BindView(R.id.tv_attention) TextView tvAttention;
  @BindView(R.id.tv_like_count) TextView tvLikeCount;
  @BindView(R.id.tv_reply_count) TextView tvReplyCount;

  @BindView(R.id.ll_reply) LinearLayout llReply;
  @BindView(R.id.ll_empty_reply) LinearLayout llEmptyReply;

  @BindView(R.id.rich_text_recycler_view) RecyclerView mRichTextRecyclerView;

  @BindView(R.id.tv_user_title) TextView tvUserTitle;
  @BindView(R.id.tv_publish_time) TextView tvPublishTime;
  @BindView(R.id.tv_name_title) TextView tvNameTitle;
  @BindView(R.id.rv_related) RecyclerView mRvRelated;
  @BindView(R.id.ll_related) LinearLayout llRelated;
  @BindView(R.id.like) LikeButton like;
  @BindView(R.id.tv_circle_name) TextView tvCircleName;
  @BindView(R.id.iv_reply) ImageView ivReply;

  @BindView(R.id.collect) LikeButton collect;

  @BindView(R.id.ll_post_reply) RelativeLayout llPostReply;

  @BindView(R.id.iv_top_share) ImageView mIvTopShare;
  @BindView(R.id.tv_top_manager) TextView mTvTopManager;
  @BindView(R.id.rl_content_delete) RelativeLayout mRlContentDelete;

  @BindView(R.id.rl_comment_top) RelativeLayout mRlCommentTop;

  /**
   * Shown while a comment is being sent. Its cancel callback aborts the attachment upload, and
   * both comment-result paths dismiss it.
   */
  CancelDialog mCancelDialog;

  @BindView(R.id.rl_ad_container) RelativeLayout mRlAdContainer;

  @BindView(R.id.iv_top_user_icon) ImageView mIvTopUserIcon;

  @BindView(R.id.rl_top_info) RelativeLayout mRlTopInfo;
  @BindView(R.id.appBarLayout) AppBarLayout appBarLayout;
  @BindView(R.id.iv_top_logo) ImageView mIvTopLogo;
  @BindView(R.id.tv_top_name) TextView mTvTopName;
  @BindView(R.id.tv_top_attention) TextView mTvTopAttention;
  @BindView(R.id.tv_message) TextView tvMessage;
  @BindView(R.id.tv_collect) TextView mTvCollect;
  @BindView(R.id.reply_tv) TextView mReplyTv;
  @BindView(R.id.top_vip_iv) ImageView mTopVipIv;
  @BindView(R.id.vip_iv) ImageView mVipIv;

  /**
   * Stays null until the detail loads. The listeners that initContent installs read it when they
   * fire.
   */
  private PostBean mCircleDetailBean;
  /**
   * Built in initViews from the edit text and the image, @ and picker-list views. It owns the
   * emoji panel, the chosen attachments and their upload.
   */
  private FaceUtils faceUtils;

  @Override protected int getLayoutId() {
    return R.layout.activity_rich_text_detail;
  }

  /**
   * Shows the dimming overlay and the input bar. The placeholder row is made INVISIBLE rather than
   * GONE, so it still takes up its space. Focus moves to the edit text and the soft keyboard is
   * toggled. The finishing check matters because this can run from a delayed handler message.
   */
  private void showInput() {
    mViewInput.setVisibility(View.VISIBLE);
    mRlInput.setVisibility(View.VISIBLE);
    mLlInputPlace.setVisibility(View.INVISIBLE);
    if (!isFinishing() && editPanelReplyEt != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      editPanelReplyEt.setFocusable(true);
      editPanelReplyEt.requestFocus();
      if (imm != null) {
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  /**
   * Reverses showInput: the keyboard closes, the overlay and input bar go away, and the
   * placeholder row returns.
   */
  private void hideInput() {
    EmoticonsKeyboardUtils.closeSoftKeyboard(this);
    mViewInput.setVisibility(View.INVISIBLE);
    mRlInput.setVisibility(View.GONE);
    mLlInputPlace.setVisibility(View.VISIBLE);
  }

  /**
   * Tapping the overlay leaves reply mode, so the next send goes to the thread itself.
   */
  @OnClick({ R.id.view_input}) void clickInputView() {
    mIsReplyComment = false;
    mViewInput.setVisibility(View.INVISIBLE);
    hideInput();
    mReplyTv.setVisibility(View.GONE);
  }

  /**
   * Opens the input for a plain thread comment and hides any earlier reply-target label. It also
   * lets faceUtils re-check the attachment state.
   */
  @OnClick({ R.id.ll_post_reply}) void showInputView() {
    showInput();
    mReplyTv.setVisibility(View.GONE);
    faceUtils.checkImage();
  }

    @Override
    protected PhotoTextDetailPresenter initPresenter() {
        return new PhotoTextDetailPresenter(this);
    }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);

    // Stops the timer that getDetailInfoSuccess starts with startTimeout(mId).
    closeTimeout();
  }

  /**
   * The order of steps matters. inject must run before the deep-link check, because the check may
   * overwrite thread_id. mId must be set before getData and getReplyData, because both send it as
   * "tid".
   */
  @Override protected void initViews() {
    super.initViews();
    ARouter.getInstance().inject(this);
    initShareResult();
    ImmersionBar.with(mContext).statusBarDarkFont(true).init();
    enableSliding = true;

    Intent i = getIntent();
    Uri uri = i.getData();

    String urlScheme = i.getDataString();

    // A deep link whose data string contains "url" overrides the injected thread_id with its "url"
    // query parameter. A missing or non-numeric value is ignored and the injected thread_id is kept.
    if (uri != null && !TextUtils.isEmpty(urlScheme) && urlScheme.contains("url")) {
      try {
        thread_id = Integer.parseInt(uri.getQueryParameter("url"));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    // From here on mId is the thread id for detail, comment and reply requests; getRelated still
    // reads thread_id, which holds the same value.
    mId = this.thread_id;
    getData();
    // Loads the first comment page in ascending order (mOrder starts at 1).
    getReplyData(true, mOrder);

    Intent intent = getIntent();
    if (intent != null) {
      // Both extras are optional; with no extras the circle link is shown and the page is not
      // scrolled to comments.
      mIsShowCircle = intent.getBooleanExtra("is_show_circle", true);
      mIsGotoComment = intent.getBooleanExtra("is_goto_comment", false);
    }

    mResources = getResources();

    mViewInput.setVisibility(View.INVISIBLE);
    // Pull-to-refresh is off. Only load-more at the bottom triggers getReplyData(false, ...),
    // which asks for the current mPage.
    smartRefreshLayout.setEnableRefresh(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(RichTextDetailActivity.this));
    // Both lists turn off nested scrolling so they move with the enclosing scrolling layout
    // instead of scrolling on their own.
    recyclerView.setNestedScrollingEnabled(false);

    smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getReplyData(false, mOrder));

    setScrollListener();
    ScreenTools.dip2px(RichTextDetailActivity.this, 48);

    editPanelReplyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {

      }
    });

    // faceUtils must exist before showInputView, showFaceView or clickSend run, because each of
    // them dereferences it.
    faceUtils = new FaceUtils(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
    mCancelDialog = new CancelDialog(this);
    // Cancelling the sending dialog cancels any upload that faceUtils has in progress.
    mCancelDialog.setCallback(() -> {
      faceUtils.cancelUpload();
    });

    RichEditImpl_read richEditImpl_read = new RichEditImpl_read();
    RichImageImpl_read richImageImpl_read = new RichImageImpl_read();
    RichVideoImpl_read richVideoImpl_read = new RichVideoImpl_read();
    RichFileImpl_read richFileImpl_read = new RichFileImpl_read();

    mRichTextRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRichTextRecyclerView.setNestedScrollingEnabled(false);
    // There are four type codes for four read-only renderers. The click handler below treats 1 as
    // an image, 2 as a video and 4 as a file; tapping any other type does nothing.
    int viewTypes[] = new int[] { 0, 1, 2, 4 };
    mAdapter = new JacenRecyclerViewAdapter<>(this, null, viewTypes,
        richEditImpl_read,
        richImageImpl_read,
        richVideoImpl_read,
        richFileImpl_read);

    mRichTextRecyclerView.setAdapter(mAdapter);
    mAdapter.setClickListener((view, position) -> {
        RichVo richVo = mAdapter.getData(position);
        LogUtil.i("wsc", "richVo = " + richVo);
        switch (richVo.getType()) {
          case 2:
            RouterUtils.getInstance().launchVideoPlay(mContext, richVo.getAtt_url(),false);
            break;

          case 4:
            // A failure to start the download is only printed; the tap has no other effect.
            try {
              RouterUtils.getInstance().launchDownloadFile(richVo.getAtt_url(), richVo.getFile_name(), richVo.getFile_size());
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;

          // Collects every image block's URL in body order and records where the tapped one falls
          // among them. For example, with types [0,1,0,1,1] and a tap at position 3, url_list
          // holds two URLs when j reaches 3, so the index is 1.
          case 1:
            List<String> url_list = new ArrayList<>();
            ImagesBean bean = new ImagesBean();
            for (int j = 0; j < mAdapter.getItemCount(); j++) {
              if (mAdapter.getData(j).getType() == 1) {
                url_list.add(mAdapter.getData(j).getImage_url());
                if (position == j) {
                  // index of the tapped picture among the collected photos
                  bean.setIndex(url_list.size() - 1);
                }
              }
              // The same list object is handed over on every pass, so the bean ends up with all
              // the collected URLs.
              bean.setPhotos(url_list);
            }

            DownLoadImgActivity.launch(mContext, bean);
            break;
        }
    });
  }

  /**
   * 软键盘监听
   */
  private void setScrollListener() {
    // Both callbacks are empty, so the keyboard showing or hiding changes nothing on this page.
    SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardShow(int height) {
      }

      @Override
      public void keyBoardHide(int height) {
      }
    });
  }

  /**
   * Switches to ascending order: it highlights tvAsc, dims tvDest, reloads page 1 and shows the
   * loading dialog. onGetReplySuccess or onGetReplyFailure dismisses that dialog.
   */
  @OnClick({ R.id.tv_asc }) void clickAsc() {
    tvAsc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
    tvDest.setBackground(null);
    tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
    tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
    mOrder = 1;
    getComment(true, mOrder);
    showDialog();
  }

  /**
   * The descending version of clickAsc, with mOrder set to 0.
   */
  @OnClick({ R.id.tv_dest }) void clickDesc() {
    tvDest.setBackgroundResource(R.drawable.bg_topic_item_media_1);
    tvAsc.setBackground(null);
    tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
    tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
    mOrder = 0;
    getComment(true, mOrder);
    showDialog();
  }

  private View mFaceView;
  /**
   * A ViewStub can be inflated only once, so the inflated panel is cached and reused on later
   * taps.
   */
  @OnClick({ R.id.face_iv }) void showFaceView() {
    if (mFaceView == null) {
      mFaceView = mFaceViewStub.inflate();
    }
    faceUtils.showFaceView(mFaceView, mFaceIv);
  }

  /**
   * Requires a login. Text that is empty after trimming is allowed only when an attachment is
   * waiting. With attachments, the upload runs first and sendReply is called from its callback;
   * otherwise sendReply is called at once. The sending dialog is shown in both cases.
   */
  @OnClick({ R.id.tv_send_sticker }) void clickSend() {
    if (!UserInfoControl.isLogin()) {
      RouterUtils.getInstance().launchLogin();
      return;
    }

    if (TextUtils.isEmpty(editPanelReplyEt.getText().toString().trim()) && !faceUtils.needUploadFile()) {
      ToastUtil.showToast(this, "请输入评论内容~");
      return;
    }

    EmoticonsKeyboardUtils.closeSoftKeyboard(this);

    if (faceUtils.needUploadFile()) {
      faceUtils.upload(new UploadManager.UploadCallBack() {
        @Override
        public void onUploadSuccess(List<UploadBean> uploadBeans) {
          // Turns each upload result into the attachment shape the comment request expects, one
          // entry per uploaded file and in the same order.
          List<UploadFileBean> uploadFileBeanList = new ArrayList<>(uploadBeans.size());

          for (int i = 0; i < uploadBeans.size(); i++) {
            UploadBean uploadBean = uploadBeans.get(i);
            UploadFileBean uploadFileBean = new UploadFileBean();
            uploadFileBean.setAtt_id(uploadBean.getAid());
            uploadFileBean.setImage_url(uploadBean.getUrl());
            uploadFileBean.setVideo_url(uploadBean.getUrl());
            uploadFileBean.setFile_type(uploadBean.getFile_type());
            // For file type 2, the uploaded URL stays as video_url and file_path becomes
            // image_url. For any other type, the URL stays as image_url and video_url is cleared.
            if (uploadFileBean.getFile_type() == 2) {
              uploadFileBean.setImage_url(uploadBean.getFile_path());
            } else {
              uploadFileBean.setVideo_url("");
            }

            uploadFileBean.setWidth(uploadBean.getFile_width());
            uploadFileBean.setHeight(uploadBean.getFile_height());
            // Concatenating with "" turns the numeric duration into the string the bean stores.
            uploadFileBean.setVideo_duration(uploadBean.getVideo_time() + "");
            uploadFileBeanList.add(uploadFileBean);
          }

          sendReply(uploadFileBeanList);
        }

        @Override
        public void onUploadFailed() {
          // On upload failure the dialog closes and a toast shows. The typed text stays in the
          // field because nothing clears it here.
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
   * Builds the request: "tid", the content parsed from the edit text, and "attachmentList" only
   * when there is at least one attachment. In reply mode it adds "pid" from mPid and calls
   * commentReply; otherwise it calls replyThread.
   */
  private void sendReply(List<UploadFileBean> uploadFileBeanList) {
    Map<String, Object> map = new HashMap<>();
    map.put("tid", String.valueOf(mId));
    map.put("content", EditUtils.parseContent(editPanelReplyEt));
    if (uploadFileBeanList != null && !uploadFileBeanList.isEmpty()) {
      map.put("attachmentList", uploadFileBeanList);
    }

    if (mIsReplyComment) {
      map.put("pid", String.valueOf(mPid));
      mPresenter.commentReply(map);
    } else {
      mPresenter.replyThread(map);
    }
  }

  /**
   * The thread id used by the detail, comment and reply requests, copied from thread_id in
   * initViews.
   */
  private int mId;
  /**
   * The pid of the comment being replied to. onDialogReplyClickListener sets it; sendReply and
   * onSuccessReply read it.
   */
  private int mPid;
    /**
     * Builds the same comment request as getReplyData, but sends every value as a string. Both
     * call getReply, so the result lands in onGetReplySuccess.
     */
    private void getComment(boolean isRefresh, int mOrder) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tid", mId + "");
        map.put("page_no", mPage + "");
        map.put("page_size", LOAD_SIZE_DEFAULT + "");
        map.put("order_by", String.valueOf(mOrder));
        mPresenter.getReply(map);
    }

    private void createReplyBean(String reply) {
        mReplyBean = new ReplyCircleDetailBean();
        mReplyBean.setContent(reply);
        mReplyBean.setPub_time("刚刚");
        mReplyBean.setAdmire_count(0);
        mReplyBean.setAdmired(0);

        String nickName = null;
        if (UserInfoControl.getUserInfo() != null) {
            nickName = UserInfoControl.getUserInfo().getName();
        }
        String avatar = Cfsp.getInstance().getString("portrait");

        mReplyBean.setNickname(nickName);
        mReplyBean.setAvatar(avatar);
        mReplyBean.setReply_count(0);
    }

    /**
     * Requests the thread detail with "page_size" 0; the result arrives in getDetailInfoSuccess or
     * getDetailInfoFailure.
     */
    @Override public void getData() {
        super.getData();

        Map<String, String> map = new HashMap<>();
        map.put("page_size", 0 + "");
        map.put("tid", String.valueOf(mId));
        mPresenter.getPhotoTextDetailInfo(map);
    }

    /**
     * Hides the related section first, so it stays hidden unless onSuccessGetRelatedThread gets a
     * non-empty list. It fetches the first 15 related threads in order 0.
     */
    private void getRelated() {
        llRelated.setVisibility(View.GONE);

        Map<String, Object> map = new HashMap<>();
        map.put("order_by", 0);
        map.put("page_no", 1);
        map.put("page_size", 15);
        map.put("tid", thread_id);

        mPresenter.getRelatedThreadList(map);
    }

    /**
     * Builds a fresh horizontal adapter for each result and shows the section only when the list
     * is non-empty. Because initContent still calls getRelated for ad posts, a non-empty result
     * also shows it for them.
     */
    @Override
    public void onSuccessGetRelatedThread(BaseResponse<List<PostBean.RelatedThreadListBean>> response) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRelated.setLayoutManager(layoutManager);
        ItemRelatedAdapter relatedAdapter = new ItemRelatedAdapter(R.layout.item_circle_detail_nine_related, response.getResult());
        mRvRelated.setAdapter(relatedAdapter);
        if (response.getResult() != null && response.getResult().size() > 0) {
            llRelated.setVisibility(View.VISIBLE);
        } else {
            llRelated.setVisibility(View.GONE);
        }
    }

    /**
     * A failure leaves the related section hidden, since getRelated already hid it.
     */
    @Override
    public void onFailureGetRelatedThread(String msg) {

    }

    /**
     * The overlay that showHasDeleteContent reveals is bound to clickFinish, so tapping it closes
     * the page.
     */
    @Override
    public void onContentHasDelete() {
        showHasDeleteContent();
    }

    /**
     * With isRefresh it restarts from page 1; otherwise it asks for the current mPage. The page
     * number, size and order are sent as integers.
     */
    private void getReplyData(boolean isRefresh, int mOrder) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tid", String.valueOf(mId));
        map.put("page_no", mPage);
        map.put("page_size", LOAD_SIZE_DEFAULT);
        map.put("order_by", mOrder);
        mPresenter.getReply(map);
    }

  /**
   * Stores the thread, sends a post-view analytics event with its follow state and renders it. The
   * timeout is started even when the result is null, in which case initContent returns without
   * changes.
   */
  @Override public void getDetailInfoSuccess(BaseResponse<PostBean> bean) {
    showCompleted();
    mCircleDetailBean = bean.getResult();

    if (mCircleDetailBean != null) {
      boolean isFollow = mCircleDetailBean.getIs_follow() == 1;
      AnalysysManager.trackPostView(mCircleDetailBean.getTitle(), null, mCircleDetailBean.getCircle_name(), null,
          mCircleDetailBean.getUsername(), isFollow);
    }

    initContent();

    startTimeout(mId);
  }

    @Override public void getDetailInfoFailure(String msg) {
        showError();
    }

    /**
     * Page 1 replaces the list and any later page is appended; only after that is mPage advanced.
     * For example, after a sort change mPage is 1, the list is replaced and mPage becomes 2.
     */
    @Override public void onGetReplySuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        if (mPage == 1) {
            showComment(response.getResult(), true);
        } else {
            showComment(response.getResult(), false);
        }
        mPage++;
    }

    /**
     * A null page counts as empty. Load-more stays on only for a full page: 15 items keep it on, 9
     * turn it off. On a refresh the first item gets a tag from mOrder, 1 for ascending and 0 for
     * descending, before the adapter is created or its data is replaced.
     */
    private void showComment(List<ReplyCircleDetailBean> replyCircleDetailBeans, boolean isRefresh) {
        smartRefreshLayout.finishLoadMore();
        if (replyCircleDetailBeans == null) {
            replyCircleDetailBeans = new ArrayList<>();
        }

        if (replyCircleDetailBeans.size() < LOAD_SIZE_DEFAULT) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (isRefresh) {
            if (mReplyAdapter == null) {
                if (Utils.checkListNotNull(replyCircleDetailBeans)) {
                    if (mOrder == 1) {
                        replyCircleDetailBeans.get(0).setTag(1);
                    } else {
                        replyCircleDetailBeans.get(0).setTag(0);
                    }
                }
                mReplyAdapter = new CircleDetailReplyAdapter(R.layout.circle_detail_reply_item, replyCircleDetailBeans,
                    mId);
                mReplyAdapter.setOnRelyListener(this);
                recyclerView.setAdapter(mReplyAdapter);
            } else {
                if (Utils.checkListNotNull(replyCircleDetailBeans)) {
                    if (mOrder == 1) {
                        replyCircleDetailBeans.get(0).setTag(1);
                    } else {
                        replyCircleDetailBeans.get(0).setTag(0);
                    }
                }
                mReplyAdapter.setNewData(replyCircleDetailBeans);
            }
        } else {
            // Appending relies on the adapter already existing; mPage is above 1 only after a
            // page-1 success, and that success created the adapter.
            mReplyAdapter.addData(replyCircleDetailBeans);
        }
    }

    /**
     * mPage is not advanced on failure, so the next load-more asks for the same page again.
     */
    @Override public void onGetReplyFailure(String msg) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * A posted comment is inserted at the top of the list. The reply counters go up and the empty
     * state is swapped for the comment sections. Other screens learn of it through
     * OnCommentSuccessEvent.
     */
    @Override public void onSuccessComment(ReplyCircleDetailBean replyCircleDetailBean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        mIsReplyComment = false;
        dismissDialog();

        if (replyCircleDetailBean != null) {
            mReplyBean = replyCircleDetailBean;
        } else {
            // The text has to be read here, before setText(null) below clears the field.
            createReplyBean(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");

            mReplyCount++;
            tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), mReplyCount));

            llEmptyReply.setVisibility(View.GONE);
            mRlCommentTop.setVisibility(View.VISIBLE);
            llReply.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadMore(true);
            showCompleted();

        // This needs mReplyAdapter, which showComment creates on the first page-1 result.
        mReplyAdapter.addData(0, mReplyBean);

        // The thread's own reply_count is kept in step too, because tvMessage below and any later
        // initContent read it.
        int old_reply_count = mCircleDetailBean.getReply_count();
        mCircleDetailBean.setReply_count(old_reply_count + 1);

        if (mCircleDetailBean.getReply_count() == 0) {
            tvMessage.setText(mResources.getString(R.string.comment));
        } else {
            tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
        }

        // Announces the new comment for thread mId, with a count of 1, to any other subscribers.
        EventBus.getDefault().post(new OnCommentSuccessEvent(mId, 1));
        hideInput();
    }

    @Override public void onFailureComment(String msg) {
        mCancelDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    private ReplyCircleDetailBean.ReplyListBean mCommentReplyBean;

    /**
     * Builds a reply from the current user, the typed text and the attachments the server
     * returned. It adds the reply to the comment whose pid equals mPid, creating that comment's
     * reply list if it has none, and redraws only that row. If no listed comment matches, the
     * reply is not shown.
     */
    @Override public void onSuccessReply(ReplyCircleDetailBean replyCircleDetailBean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        mIsReplyComment = false;
        dismissDialog();

            mCommentReplyBean = new ReplyCircleDetailBean.ReplyListBean();
            String portrait = Cfsp.getInstance().getString("portrait");
            UserBean userInfo = UserInfoControl.getUserInfo();
            if (userInfo != null) {
                mCommentReplyBean.setUsername(userInfo.getUsername());
                mCommentReplyBean.setNickname(userInfo.getName());
                mCommentReplyBean.setUid(userInfo.getId());
            }
            // The content is read before the field is cleared two lines below.
            mCommentReplyBean.setContent(editPanelReplyEt.getText().toString());
            mCommentReplyBean.setAttachment_list(replyCircleDetailBean.getAttachment_list());
            mCommentReplyBean.setAvatar(portrait);

            editPanelReplyEt.setText(null);
            // Puts back the default hint in case the reply flow changed it.
            editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));

        List<ReplyCircleDetailBean> replyCircleDetailBeans = mReplyAdapter.getData();
        for (int i = 0, len = replyCircleDetailBeans.size(); i < len; i++) {
            ReplyCircleDetailBean cellingBean = replyCircleDetailBeans.get(i);
            if (cellingBean.getPid() == mPid) {
                List<ReplyCircleDetailBean.ReplyListBean> replyBeans = cellingBean.getReply_list();
                if (replyBeans != null) {
                    replyBeans.add(mCommentReplyBean);
                } else {
                    replyBeans = new ArrayList<>();
                    replyBeans.add(mCommentReplyBean);
                    cellingBean.setReply_list(replyBeans);
                }
                mReplyAdapter.notifyItemChanged(i);
                break;
            }
        }

        hideInput();
    }

    @Override public void onFailureReply(String msg) {
        mCancelDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * Renders the current mCircleDetailBean again without asking for a new copy of the thread.
     */
    @Override public void onRefreshSuccess(BaseResponse msg) {
        showCompleted();
        initContent();
    }

    /**
     * The circle name is hidden when empty, and links to the circle page only when mIsShowCircle
     * is true. Only the first topic in the list is shown; with no topics, both the recommend label
     * and the topic row are hidden.
     */
    private void setTopicCircleInfo(final PostBean mCircleDetailBean) {
        String circleName = mCircleDetailBean.getCircle_name();
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircleName, circleName);

        if (mIsShowCircle) {
            tvCircleName.setText(mCircleDetailBean.getCircle_name());
            tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().circleMain(mCircleDetailBean.getCircle_id());
                }
            });
        } else {
            tvCircleName.setVisibility(View.GONE);
        }
        List<PostBean.TopicListBeanX> topicListBeanXList = mCircleDetailBean.getTopic_list();

        if (topicListBeanXList == null || topicListBeanXList.size() <= 0) {
            tvRecommend.setVisibility(View.GONE);
            rlTopic.setVisibility(View.GONE);
        } else {
            tvRecommend.setText(mCircleDetailBean.getRecommend_source());
            final PostBean.TopicListBeanX topicListBeanX = topicListBeanXList.get(0);
            tvTopicName.setText(topicListBeanX.getTopic_name());
            gotoSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoNewTopicPage(topicListBeanX.getTopic_id());
                }
            });
        }

    }

  /**
   * Binds every header, body, counter and action listener from mCircleDetailBean. It returns early
   * until a detail result exists. It runs again from onRefreshSuccess, which replaces the click
   * listeners it set before.
   */
  private void initContent() {
    if (mCircleDetailBean == null) {
      return;
    }

    // An ad post (is_ad equal to 1) shows its ad in the container and hides the related section.
    boolean isAd = mCircleDetailBean.getIs_ad() == 1;
    if (isAd) {
      llRelated.setVisibility(View.GONE);
      mRlAdContainer.setVisibility(View.VISIBLE);
      AdManager.showAd(RichTextDetailActivity.this, mCircleDetailBean.getAd_info(), mRlAdContainer);
    } else {
      mRlAdContainer.setVisibility(View.GONE);
    }
    getRelated();
    // The manager button appears only when the thread has a non-empty op string, which
    // clickManager hands to the dialog.
    mTvTopManager.setVisibility(TextUtils.isEmpty(mCircleDetailBean.getOp()) ? View.GONE : View.VISIBLE);

    setTopicCircleInfo(mCircleDetailBean);

        tvNameTitle.setText(mCircleDetailBean.getTitle());

    int userId = mCircleDetailBean.getUid();
    // On the viewer's own thread both follow buttons are hidden.
    if (userId == UserInfoControl.getUserId()) {
      tvAttention.setVisibility(View.GONE);
      mTvTopAttention.setVisibility(View.GONE);
    } else {
      tvAttention.setVisibility(View.VISIBLE);
      mTvTopAttention.setVisibility(View.VISIBLE);
    }

    // A positive VIP level shows both badges and any other number hides them. An empty value
    // leaves the badges as they were.
    if (!TextUtils.isEmpty(mCircleDetailBean.getUser_vip_level())) {
        if (Integer.valueOf(mCircleDetailBean.getUser_vip_level()) > 0) {
            mVipIv.setVisibility(View.VISIBLE);
            mTopVipIv.setVisibility(View.VISIBLE);
        } else {
            mVipIv.setVisibility(View.INVISIBLE);
            mTopVipIv.setVisibility(View.INVISIBLE);
        }
    }

        // These comment visibility states, driven by mReplyCount, are changed again only by
        // onSuccessComment.
        mAdapter.updateList(mCircleDetailBean.getContent_list());
        mReplyCount = mCircleDetailBean.getReply_count();
        tvReplyCount.setText(String.format(getResources().getString(R.string.total_reply), mReplyCount));

      if (mCircleDetailBean.getReply_count() == 0) {
          tvMessage.setText(mResources.getString(R.string.comment));
      } else {
          tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
      }

      tvPublishTime.setText(mCircleDetailBean.getPub_time());
      tvUserLabel.setText(mCircleDetailBean.getUser_label());

      // With zero replies the empty placeholder is shown and load-more is turned off, because
      // there is nothing to page.
      if (mReplyCount == 0) {
        llEmptyReply.setVisibility(View.VISIBLE);
        mRlCommentTop.setVisibility(View.GONE);
        llReply.setVisibility(View.GONE);
        smartRefreshLayout.setEnableLoadMore(false);
      } else {
        llEmptyReply.setVisibility(View.GONE);
        mRlCommentTop.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableLoadMore(true);
      }

    llPostReply.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clickReply();
      }
    });

    boolean isFollow = mCircleDetailBean.getIs_follow() == 1;

    AttentionTextViewUtils.setAttentionStyle(this, tvAttention, isFollow);
    AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, isFollow);

    String avatar = mCircleDetailBean.getAvatar();
    GlideUtils.loadCircleImageView(mContext, ivUserIcon, avatar, 1);
    GlideUtils.loadCircleImageView(mContext, mIvTopUserIcon, avatar, 1);

    mIvTopUserIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        RouterUtils.getInstance().gotoUserCenter(RichTextDetailActivity.this, mCircleDetailBean.getUid());
      }
    });

    String name = mCircleDetailBean.getNickname();
    mTvTopName.setText(name);
    tvUserName.setText(name);

    String title = mCircleDetailBean.getUser_title();
    if (TextUtils.isEmpty(title)) {
      tvUserTitle.setVisibility(View.GONE);
    } else {
      tvUserTitle.setText(title);
    }

    // Like label rule: a count of 0 or less shows the "like" string, counts from 1 to 1001 show
    // the number, and anything above 1001 shows the server's admire_count_text. For example, 1001
    // shows "1001" and 1002 shows that text.
    if (mCircleDetailBean.getAdmire_count() <= 0) {
      tvLikeCount.setText(getResources().getString(R.string.like));
    } else {
      tvLikeCount.setVisibility(View.VISIBLE);
        if (mCircleDetailBean.getAdmire_count() > 1001) {
            tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
        } else {
            tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
        }
    }

    like.setLiked(mCircleDetailBean.getAdmired() == 1);
    // Without a login, either direction puts the button back to its old state and opens the login
    // page. Otherwise the change is sent, broadcast as OnThreadLikeEvent, and applied to the local
    // count and label with the same rule as above.
    like.setOnLikeListener(new OnLikeListener() {
      @Override public void liked(LikeButton likeButton) {
        if (!UserInfoControl.isLogin()) {
            like.setLiked(false);
          RouterUtils.getInstance().launchLogin();
          return;
        }

        LikeManager.getInstance().like(mCircleDetailBean.getTid());
        EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(), true));
        int oldAdmireCount = mCircleDetailBean.getAdmire_count();
        mCircleDetailBean.setAdmire_count(oldAdmireCount + 1);

        // Liking also clears trampled on the local bean.
        mCircleDetailBean.setTrampled(0);
        mCircleDetailBean.setAdmired(1);

          if (mCircleDetailBean.getAdmire_count() <= 0) {
              tvLikeCount.setText(getResources().getString(R.string.like));
          } else {
              tvLikeCount.setVisibility(View.VISIBLE);
                if (mCircleDetailBean.getAdmire_count() > 1001) {
                    tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
                } else {
                    tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
                }
          }

      }

      @Override public void unLiked(LikeButton likeButton) {
        if (!UserInfoControl.isLogin()) {
            like.setLiked(true);
          RouterUtils.getInstance().launchLogin();
          return;
        }

        // Unliking makes the same LikeManager.like call as liking; the direction only shows in the
        // posted event and the local count.
        LikeManager.getInstance().like(mCircleDetailBean.getTid());
        EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(), false));
        int oldAdmireCount = mCircleDetailBean.getAdmire_count();
        mCircleDetailBean.setAdmire_count(oldAdmireCount - 1);

          if (mCircleDetailBean.getAdmire_count() <= 0) {
              tvLikeCount.setText(getResources().getString(R.string.like));
          } else {
              tvLikeCount.setVisibility(View.VISIBLE);
                if (mCircleDetailBean.getAdmire_count() > 1001) {
                    tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
                } else {
                    tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
                }
          }

          // admired is cleared only after the label has been redrawn.
          mCircleDetailBean.setAdmired(0);
      }
    });

    ivReply.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickReply();
        }
    });

    tvReplyCount.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clickReply();
      }
    });

    // The collect button and its label both come from collected equal to 1.
    collect.setLiked(mCircleDetailBean.getCollected() == 1);
      if (mCircleDetailBean.getCollected() == 1) {
          mTvCollect.setText(mResources.getString(R.string.has_collect));
      } else {
          mTvCollect.setText(mResources.getString(R.string.collect));
      }
    // Works like the like button: without a login the state is put back; otherwise
    // LikeManager.collect is called in both directions, the local flag and label change, and a
    // favorite analytics event records the direction.
    collect.setOnLikeListener(new OnLikeListener() {
      @Override public void liked(LikeButton likeButton) {
        if (!UserInfoControl.isLogin()) {
            collect.setLiked(false);
          RouterUtils.getInstance().launchLogin();
          return;
        }

        LikeManager.getInstance().collect(mCircleDetailBean.getTid());
        mCircleDetailBean.setCollected(1);
        mTvCollect.setText(mResources.getString(R.string.has_collect));

          boolean isFollow = mCircleDetailBean.getIs_follow() == 1;
          AnalysysManager.trackFavPost(true, mCircleDetailBean.getTitle(), null, mCircleDetailBean.getCircle_name(), null,
              mCircleDetailBean.getUsername(), isFollow);
      }

      @Override public void unLiked(LikeButton likeButton) {
        if (!UserInfoControl.isLogin()) {
 collect.setLiked(true);
          RouterUtils.getInstance().launchLogin();
          return;
        }

        LikeManager.getInstance().collect(mCircleDetailBean.getTid());
        mCircleDetailBean.setCollected(0);
        mTvCollect.setText(mResources.getString(R.string.collect));

          boolean isFollow = mCircleDetailBean.getIs_follow() == 1;
          AnalysysManager.trackFavPost(false, mCircleDetailBean.getTitle(), null, mCircleDetailBean.getCircle_name(), null,
              mCircleDetailBean.getUsername(), isFollow);
      }
    });
    // Both references are rebuilt on every initContent pass and point back at this activity's
    // follow callbacks.
    followWeakReference = new WeakReference<>(this);
    cancelFollowWeakReference = new WeakReference<>(this);
    // The direction comes from is_follow, which changes only in onFollowSuccess or
    // onCancelFollowSuccess. A second tap before a result arrives sends the same request again.
    // This button also records a follow analytics event.
    tvAttention.setOnClickListener(view -> {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (mCircleDetailBean.getIs_follow() == 0) {
            AnalysysManager.trackFollow("帖子", mCircleDetailBean.getUsername(), String.valueOf(mCircleDetailBean.getUid()), true);
            LikeManager.getInstance().follow(mCircleDetailBean.getUid(), followWeakReference);
        } else {
            AnalysysManager.trackFollow("帖子", mCircleDetailBean.getUsername(), String.valueOf(mCircleDetailBean.getUid()), false);
            LikeManager.getInstance().cancelFollow(mCircleDetailBean.getUid(), cancelFollowWeakReference);
        }
    });
    // The top-bar twin of tvAttention. It uses the same logic but sends no analytics event.
    mTvTopAttention.setOnClickListener(view -> {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (mCircleDetailBean.getIs_follow() == 0) {
            LikeManager.getInstance().follow(mCircleDetailBean.getUid(), followWeakReference);
        } else {
            LikeManager.getInstance().cancelFollow(mCircleDetailBean.getUid(), cancelFollowWeakReference);
        }
    });

      // Opening from a comment entry collapses the header so the comment list is in view.
      if (mIsGotoComment) {
          appBarLayout.setExpanded(false);
      }
    // Once the app bar has scrolled more than 200 px, the compact author row replaces the logo in
    // the top bar. For example, an offset of -250 gives an absolute value of 250, so the row
    // shows.
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (mRlTopInfo != null && mIvTopLogo != null) {
          if (Math.abs(i) > 200) {
            mRlTopInfo.setVisibility(View.VISIBLE);
            mIvTopLogo.setVisibility(View.GONE);
          } else {
            mRlTopInfo.setVisibility(View.GONE);
            mIvTopLogo.setVisibility(View.VISIBLE);
          }
        }
      }
    });
  }

    /**
     * Opens the input after 200 ms through mHandler. It does not change mIsReplyComment.
     */
    private void clickReply() {
        mHandler.sendEmptyMessageDelayed(SHOW_INPUT, 200);
    }

  @OnClick({ R.id.tv_cancel, R.id.iv_top_back })
  void clickBack() {
      finish();
  }

    /**
     * Opens the share dialog for the loaded thread.
     */
    @OnClick({ R.id.iv_share, R.id.rl_iv_share_first, R.id.tv_reply_share }) void clickShare() {
    // Both share entry points pass the loaded thread. This one passes true, while the top-bar
    // share passes false.
    GfanShareUtils.showShareDialog(mCircleDetailBean, true);
  }

  @OnClick({ R.id.iv_top_share }) void clickShareTop() {
    GfanShareUtils.showShareDialog(mCircleDetailBean, false);
  }

  /**
   * Builds a new dialog on each tap from the current op string and keeps it so a top event can
   * dismiss it.
   */
  @OnClick({ R.id.tv_top_manager }) void clickManager() {
    mManagerDialog = new PostManagerDialog(mContext, mCircleDetailBean.getOp(), mCircleDetailBean);
    mManagerDialog.show();
  }

  /**
   * Closes the page only when the deleted thread is the one shown here; other tids are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(OnDeleteThreadEvent event) {
    int tid = event.tid;
    if (mId == tid) {
      finish();
    }
  }

  /**
   * Flips the top or untop option in op so the manager dialog offers the opposite action next
   * time. A top event passes false and an untop event passes true. Nothing changes when there is
   * no thread or op is empty, but an open manager dialog is dismissed either way.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(OnCircleTopThreadEvent event) {
    if (mCircleDetailBean != null) {
      String op = mCircleDetailBean.getOp();
      if (!TextUtils.isEmpty(op)) {
        String newOp = null;
        if (event.isTop) {
          newOp = PostManagerUtils.changeTop2CancelTop(op, false);
        } else {
          newOp = PostManagerUtils.changeTop2CancelTop(op, true);
        }
        mCircleDetailBean.setOp(newOp);
      }
    }
    if (mManagerDialog != null) {
      mManagerDialog.dismiss();
    }
  }

  /**
   * Forwards picker results to faceUtils, but only after initViews has created it.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (faceUtils != null) {
      faceUtils.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Builds the reply-target label. The HTML content is first rendered into mReplyTv to get its
   * text, then the label is replaced by comment_reply_new formatted with the name, and the quoted
   * text is added back with smiley spans. After that it opens the input and enters reply mode for
   * pid.
   */
  @Override public void onDialogReplyClickListener(String name, String content, int pid) {
    TextViewUtils.setHtmlText(mContext, mReplyTv, content, true);
    CharSequence text = mReplyTv.getText();
    mReplyTv.setText(Html.fromHtml(
        getResources().getString(R.string.comment_reply_new, name, "")));
    mReplyTv.append(SmileyParser.getInstance().addScaledSmileySpans(text));
    mReplyTv.setVisibility(View.VISIBLE);
    faceUtils.checkImage();
    showInput();
    mIsReplyComment = true;
    this.mPid = pid;
  }

  @Override public void onShowLoadingDialog() {
    showDialog();
  }

  /**
   * Nothing happens here; the row removal is handled by the OnCommentDeleteSuccessEvent
   * subscriber.
   */
  @Override public void onDialogDeleteSuccessListener(int pid) {
  }

  @Override public void onDismissLoadingDialog() {
    dismissDialog();
  }

  /**
   * Removes the first listed comment whose pid matches and lowers the shown total by one. Nothing
   * changes when the adapter does not exist yet or no row matches.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
    int pid = event.pId;
    // 获取评论列表
    if (mReplyAdapter != null) {
      List<ReplyCircleDetailBean> list = mReplyAdapter.getData();
      for (int i = 0, size = list.size(); i < size; ++i) {
        ReplyCircleDetailBean bean = list.get(i);
        if (bean.getPid() == pid) {
          mReplyAdapter.remove(i);

          --mReplyCount;
          tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), mReplyCount));
          break;
        }
      }
    }
  }

  @OnClick({ R.id.rl_content_delete, R.id.go_back}) void clickFinish() {
    finish();
  }

  private void showHasDeleteContent() {
    mRlContentDelete.setVisibility(View.VISIBLE);
  }

  /**
   * Marks both follow buttons as not followed, clears is_follow and tells other screens through
   * OnFollowEvent.
   */
  @Override public void onCancelFollowSuccess() {
    AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
    AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, false);
    mCircleDetailBean.setIs_follow(0);
    EventBus.getDefault().post(new OnFollowEvent(mCircleDetailBean.getUid(), false));
    ToastUtil.showToast(mContext, "取消关注成功");
  }

  @Override public void onCancelFollowFailure(String msg) {
    ToastUtil.showToast(this, msg);
  }

  /**
   * Marks both follow buttons as followed and posts OnFollowEvent before is_follow is set to 1
   * locally.
   */
  @Override public void onFollowSuccess() {
    AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
    AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, true);
    ToastUtil.showToast(mContext, "关注成功");

    EventBus.getDefault().post(new OnFollowEvent(mCircleDetailBean.getUid(), true));

    mCircleDetailBean.setIs_follow(1);
  }

  @Override public void onFollowFailure(String msg) {
    ToastUtil.showToast(this, msg);
  }

  @OnClick({R.id.tv_cancel, R.id.iv_top_back}) void clickIntercept() {

  }

  void empty() {

  }

  /**
   * Created as the activity is built on the main thread, so it runs on the main looper; the
   * delayed SHOW_INPUT from clickReply arrives here.
   */
  @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_INPUT: {
                    showInput();
                }

                default:
                    break;
            }
        }

    };

}
