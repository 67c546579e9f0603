/*
 * Shows the comment list for one thread and lets the user post a top-level comment or a reply to a
 * comment, with optional emoticons and uploaded attachments. The thread id, initial comment count
 * and auto-focus flag come from the launching Intent. initViews sets up the list, the FaceUtils
 * input helper and the cancel dialog, then requests page 1. Loading and posting go through
 * CommentDialogPresenter, which calls back into the on* view methods. EventBus events for deletes
 * and likes, received while the activity is registered, keep the list and the count labels in
 * sync.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.UploadFileBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.OnReplyAdmireEvent;
import cn.net.vellazo.world.face.FaceUtils;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.circle.adapter.CircleDetailReplyAdapter;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.dialog.mvp.CommentDialogPresenter;
import cn.net.vellazo.world.module.dialog.mvp.ICommentDialog;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.CommentUtils;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.loading.CancelDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.like.LikeButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class CommentActivity extends BaseRecycleViewActivity<ICommentDialog.IView, CommentDialogPresenter,
        BaseQuickAdapter, ReplyCircleDetailBean> implements ICommentDialog.IView, OnCommentManagerListener {

    /**
     * Page size sent to the server, and also the end-of-list test: any page with fewer items than
     * this turns load-more off.
     */
    private static final int LOAD_SIZE_DEFAULT = 15;
    /**
     * Message code that the delayed handler turns into showInput() when the screen is opened with
     * auto_focus.
     */
    private static final int SHOW_INPUT = 12;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.ivReply)
    ImageView ivReply;
    @BindView(R.id.tvLikeCount)
    TextView tvLikeCount;
    @BindView(R.id.editPanelReplyEt)
    EditText editPanelReplyEt;
    @BindView(R.id.mFaceIv)
    ImageView mFaceIv;
    @BindView(R.id.mReplyTv)
    TextView mReplyTv;
    @BindView(R.id.mRlInput)
    ConstraintLayout mRlInput;
    @BindView(R.id.mFaceViewStub)
    ViewStub mFaceViewStub;
    @BindView(R.id.mViewInput)
    View mViewInput;
    @BindView(R.id.mFaceAtIv)
    ImageView mFaceAtIv;
    @BindView(R.id.mFaceImageIv)
    ImageView mFaceImageIv;
    @BindView(R.id.mFaceImageRecyclerView)
    RecyclerView mFaceImageRecyclerView;
    @BindView(R.id.tvSheetReplyCount)
    TextView tvSheetReplyCount;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.mRlPostShare)
    RelativeLayout mRlPostShare;
    @BindView(R.id.like)
    LikeButton like;

    @BindView(R.id.mLikeRl)
    View mLikeRl;
    @BindView(R.id.collect)
    LikeButton collect;
    @BindView(R.id.mTvCollect)
    TextView mTvCollect;
    @BindView(R.id.mCollectRl)
    View mCollectRl;
    @BindView(R.id.llPostReply)
    RelativeLayout llPostReply;
    @BindView(R.id.mLlInputPlace)
    LinearLayout mLlInputPlace;

    CancelDialog mCancelDialog;

    /**
     * Next page number to request; reset to 1 on refresh and advanced after each successful page.
     */
    private int mPage = 1;
    /**
     * Total comment count shown in tvMessage and tvSheetReplyCount; starts from the "size" extra
     * and changes by one on each post or delete.
     */
    int size;

    /**
     * Holds the comment inserted at the top after a post, either the server's object or one built
     * locally by createReplyBean.
     */
    private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();

    private CircleDetailReplyAdapter mSheetReplyAdapter;
    private String userName;

    /**
     * Sum of the item counts of all pages loaded so far.
     */
    int replyCount = 0;
    private FaceUtils faceUtils;
    private ReplyCircleDetailBean.ReplyListBean mCommentReplyBean;

    private int mTID;
    private int mPid;

    /**
     * True while the input is replying to a comment; sendReply reads it to pick the reply call
     * over the thread-comment call, and it is reset after a reply or when the input is dismissed.
     */
    private boolean mIsReplyComment = false;
    private View mFaceView;

    /**
     * Runs showInput on the main thread once the delayed SHOW_INPUT message arrives, so the
     * keyboard opens after the layout is ready.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == SHOW_INPUT) {
                showInput();
            }
        }
    };

    /**
     * Only ever receives the "tid" key, set when the edit box is tapped or a comment is sent.
     */
    private Map<String, String> mStatisticsMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comment;
    }

    /**
     * Opens the input for a plain thread comment: the reply header is hidden and FaceUtils
     * refreshes its image state.
     */
    @OnClick(R.id.ivReply)
    void showInputView() {
        showInput();
        mReplyTv.setVisibility(View.GONE);
        faceUtils.checkImage();
    }


    /**
     * Shows the input panel and its dimming overlay, hides the placeholder bar, then focuses the
     * edit box and toggles the soft keyboard; skipped while finishing or before the views are
     * bound.
     */
    private void showInput() {
        mViewInput.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        mLlInputPlace.setVisibility(View.INVISIBLE);
        if (!isFinishing()) {
            if (editPanelReplyEt == null){
                return;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Tapping the overlay outside the input closes it and drops any pending reply target, so the
     * next send is a thread comment again.
     */
    @OnClick({R.id.mViewInput})
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInput();
        mReplyTv.setVisibility(View.GONE);
        mIsReplyComment = false;
    }

    /**
     * Inflates the emoticon panel from its ViewStub on first use only, because a ViewStub can be
     * inflated only once; later taps reuse mFaceView.
     */
    @OnClick({R.id.mFaceIv})
    void showFaceView() {
        if (mFaceView == null) {
            mFaceView = mFaceViewStub.inflate();
        }
        faceUtils.showFaceView(mFaceView, mFaceIv);
    }

    /**
     * Reverses showInput: closes the keyboard, hides the overlay and input panel, and shows the
     * placeholder bar again.
     */
    private void hideInput() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ivClose})
    void clickClose() {
        finish();
    }

    @OnClick({R.id.editPanelReplyEt})
    void editComment() {
        if (mTID > 0) {
            mStatisticsMap.put("tid", String.valueOf(mTID));
        }
    }

    /**
     * Requires a logged-in user whose auth status is not 0 or 2; otherwise routes to login or
     * identity verification and sends nothing. Sending needs either text or pending attachments.
     */
    @OnClick({R.id.tvSend})
    void clickSend() {
        if (UserInfoControl.isLogin()) {
            if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
                RouterUtils.getInstance().launchMineIdVerified();
                return;
            }
        } else {
            RouterUtils.getInstance().launchLogin();
            return;
        }

        String content = editPanelReplyEt.getText().toString();
        if (!TextUtils.isEmpty(content) || faceUtils.needUploadFile()) {
            EmoticonsKeyboardUtils.closeSoftKeyboard(CommentActivity.this);

            // With attachments pending, the upload runs first and sendReply is called from its
            // success callback; without them sendReply runs at once.
            if (faceUtils.needUploadFile()) {
                faceUtils.upload(new UploadManager.UploadCallBack() {
                    @Override
                    public void onUploadSuccess(List<UploadBean> uploadFileBeans) {
                        // Converts each uploaded item into the attachment shape the comment API
                        // takes. For file_type 2 the image URL becomes the file path while the URL
                        // stays as the video URL; any other type keeps the URL as the image and
                        // clears the video URL.
                        List<UploadFileBean> fileBeanList = new ArrayList<>(uploadFileBeans.size());
                        for (int i = 0; i < uploadFileBeans.size(); i++) {
                            UploadBean uploadBean = uploadFileBeans.get(i);
                            UploadFileBean fileBean = new UploadFileBean();
                            fileBean.setAtt_id(uploadBean.getAid());
                            fileBean.setImage_url(uploadBean.getUrl());
                            fileBean.setVideo_url(uploadBean.getUrl());
                            fileBean.setFile_type(uploadBean.getFile_type());
                            if (fileBean.getFile_type() == 2) {
                                fileBean.setImage_url(uploadBean.getFile_path());
                            } else {
                                fileBean.setVideo_url("");
                            }
                            fileBean.setWidth(uploadBean.getFile_width());
                            fileBean.setHeight(uploadBean.getFile_height());
                            fileBean.setVideo_duration(uploadBean.getVideo_time() + "");
                            fileBeanList.add(fileBean);
                        }
                        sendReply(fileBeanList);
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
            // The cancel dialog opens after the upload or request has started; cancelling it calls
            // faceUtils.cancelUpload through the callback set in initViews.
            mCancelDialog.show();
            if (mTID > 0) {
                mStatisticsMap.put("tid", String.valueOf(mTID));
            }
            // Records the publish event for analytics with the raw edit text, before any server
            // response.
            AnalysysManager.trackCommentPublish(null,null,null,null,null,false,"评论",content,true);
        } else {
            ToastUtil.showToast(CommentActivity.this, "请输入评论内容~");
        }
    }


    /**
     * Registers for EventBus so the delete and like subscribers below get events; onDestroy
     * unregisters to match.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the launch extras: "tid" (default 0), "auto_focus" and "size". A size of 0 shows the
     * generic comment label instead of a number.
     */
    @Override
    public void initViews() {
        super.initViews();
        mTID = getIntent().getIntExtra("tid", 0);
        boolean mIsNeedAutoFocus = getIntent().getBooleanExtra("auto_focus", false);
        if (mIsNeedAutoFocus) {
            // Posting the open request with a 200 ms delay lets the views attach before the
            // keyboard is requested.
            mHandler.sendEmptyMessageDelayed(SHOW_INPUT, 200);
        }
        size = getIntent().getIntExtra("size", 0);
        if (size == 0) {
            tvMessage.setText(getResources().getString(R.string.comment));
        } else {
            tvMessage.setText(String.valueOf(size));
        }
        tvSheetReplyCount.setText(String.format(mContext.getString(R.string.total_reply), size));

        // The first page is requested before the adapter is created, so onSuccessGetComment keeps
        // a branch that builds the adapter if it is still null.
        showLoading();
        getData();

        // Pull-to-refresh is off; only load-more at the bottom fetches further pages, each with
        // isRefresh false.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPageData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and reports reply clicks back through
        // onDialogReplyClickListener.
        mSheetReplyAdapter = new CircleDetailReplyAdapter(R.layout.circle_detail_reply_item, null, mTID);
        mSheetReplyAdapter.setOnRelyListener(this);
        mRecyclerView.setAdapter(mSheetReplyAdapter);

        mViewInput.setVisibility(View.INVISIBLE);
        mRlPostShare.setVisibility(View.GONE);

        mLikeRl.setVisibility(View.GONE);
        mCollectRl.setVisibility(View.GONE);
        // FaceUtils manages emoticons, image picking and uploads for the edit box; every click
        // handler that uses faceUtils depends on it being created here.
        faceUtils = new FaceUtils(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);

        mCancelDialog = new CancelDialog(this);
        mCancelDialog.setCallback(() -> faceUtils.cancelUpload());
    }

    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    /**
     * Builds the page request from tid, mPage, the fixed page size and order 0. A refresh resets
     * to page 1 and replaces the list; otherwise the current mPage is appended. Example: after a
     * full first page mPage is 2, so load-more asks for page_no 2.
     */
    private void getPageData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tid", String.valueOf(mTID));
        params.put("page_no", String.valueOf(mPage));
        params.put("page_size", String.valueOf(LOAD_SIZE_DEFAULT));
        params.put("order_by", "0");

        if (isRefresh) {
            mPresenter.getComment(params);
        } else {
            mPresenter.getMoreComment(params);
        }
    }

    @Override
    protected CommentDialogPresenter initPresenter() {
        return new CommentDialogPresenter(mContext);
    }

    /**
     * First-page result: an empty list shows the no-data view and stops load-more; a short page
     * (fewer than 15) also stops it. A full page enables load-more, and mPage is advanced to 2.
     */
    @Override
    public void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> response) {
        showCompleted();

        if (response.isSuccess()) {
            CommentUtils.commentSuccess(this, response);
            List<ReplyCircleDetailBean> circleDetailReplyBeen = response.getResult();
            if (circleDetailReplyBeen != null) {
                showCompleted();
                if (circleDetailReplyBeen.size() == 0) {
                    showNoData(null);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    if (circleDetailReplyBeen.size() < LOAD_SIZE_DEFAULT) {
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mRefreshLayout.setEnableLoadMore(true);
                    }

                    replyCount += circleDetailReplyBeen.size();
                    if (mSheetReplyAdapter == null) {
                        mSheetReplyAdapter = new CircleDetailReplyAdapter(R.layout.circle_detail_reply_item,
                                circleDetailReplyBeen, mTID);
                        mRecyclerView.setAdapter(mSheetReplyAdapter);
                    } else {

                        // setNewData replaces the whole list, as a first page should.
                        mSheetReplyAdapter.setNewData(circleDetailReplyBeen);
                    }
                    mPage++;
                }
            }
        } else {
            showError();
        }
    }

    /**
     * A failed first load shows the error view and leaves mPage unchanged.
     */
    @Override
    public void onFailureGetComment(BaseResponse<List<ReplyCircleDetailBean>> response) {
        showError();
    }

    /**
     * Appends a further page and reapplies the short-page rule, e.g. 7 items on page 2 turn
     * load-more off.
     */
    @Override
    public void onSuccessGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> response) {
        mRefreshLayout.finishLoadMore();
        List<ReplyCircleDetailBean> list = response.getResult();
        if (response.isSuccess() && list != null) {
            replyCount += list.size();
            if (list.size() < LOAD_SIZE_DEFAULT) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            if (list.size() != 0) {
                if (mSheetReplyAdapter != null) {
                    mSheetReplyAdapter.addData(list);
                }
            }
            // mPage advances only when a page was received, so the next load-more asks for the
            // following page.
            mPage++;
        }
    }

    /**
     * Marks the load-more as failed; mPage is unchanged, so the next attempt asks for the same
     * page.
     */
    @Override
    public void onFailureGetMoreComment(BaseResponse<List<ReplyCircleDetailBean>> response) {
        mRefreshLayout.finishLoadMore(false);
    }

    /**
     * New top-level comment: uses the server's object, or builds one from the edit text if none
     * came back. That read has to happen before the text is cleared two lines later.
     */
    @Override
    public void onSuccessComment(ReplyCircleDetailBean replyCircleDetailBean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        if (replyCircleDetailBean != null) {
            mReplyBean = replyCircleDetailBean;
        } else {
            createReplyBean(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);

        dismissDialog();
        ToastUtil.showToast(mContext, "评论成功");
        showCompleted();

        // Inserts at position 0 and scrolls there so the new comment is visible, then bumps size
        // and both labels and posts OnCommentSuccessEvent with this tid.
        mSheetReplyAdapter.addData(0, mReplyBean);
        size += 1;
        mRecyclerView.scrollToPosition(0);
        tvSheetReplyCount.setText(String.format(mContext.getString(R.string.total_reply), size));
        EventBus.getDefault().post(new OnCommentSuccessEvent(mTID, 1));
        hideInput();

        TextViewUtils.setTextCount(tvMessage, size);
    }

    @Override
    public void onFailureComment() {
        mCancelDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(mContext, "评论失败");
    }

    /**
     * Reply to a comment: builds a ReplyListBean from the server's object, or from the local user
     * info, stored portrait and edit text, which again are read before the text is cleared.
     */
    @Override
    public void onSuccessReply(ReplyCircleDetailBean replyCircleDetailBean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        mIsReplyComment = false;
        dismissDialog();

        mCommentReplyBean = new ReplyCircleDetailBean.ReplyListBean();
        String portrait = Cfsp.getInstance().getString("portrait");

        UserBean userInfo = UserInfoControl.getUserInfo();
        if (replyCircleDetailBean != null) {
            mCommentReplyBean.setNickname(replyCircleDetailBean.getNickname());
            mCommentReplyBean.setUsername(replyCircleDetailBean.getUsername());
            mCommentReplyBean.setUid(replyCircleDetailBean.getUid());
            mCommentReplyBean.setAvatar(replyCircleDetailBean.getAvatar());
            mCommentReplyBean.setContent(replyCircleDetailBean.getContent());
            mCommentReplyBean.setPid(replyCircleDetailBean.getPid());
            mCommentReplyBean.setAttachment_list(replyCircleDetailBean.getAttachment_list());
        } else {
            if (userInfo != null) {
                mCommentReplyBean.setUsername(userInfo.getUsername());
                mCommentReplyBean.setNickname(userInfo.getName());
                mCommentReplyBean.setUid(userInfo.getId());
            }
            mCommentReplyBean.setContent(editPanelReplyEt.getText().toString());
            mCommentReplyBean.setAvatar(portrait);
        }

        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
        // Finds the first top-level comment whose pid matches mPid, appends the reply to its
        // reply_list (creating the list if null) and refreshes only that row. The local size
        // shadows the count field, which replies leave unchanged.
        List<ReplyCircleDetailBean> circleDetailReplyBeanList = mSheetReplyAdapter.getData();
        int size = circleDetailReplyBeanList.size();
        for (int i = 0; i < size; i++) {
            ReplyCircleDetailBean parentComment = circleDetailReplyBeanList.get(i);
            if (parentComment.getPid() == mPid) {
                List<ReplyCircleDetailBean.ReplyListBean> replyListBeanList = parentComment.getReply_list();
                if (replyListBeanList != null) {
                    replyListBeanList.add(mCommentReplyBean);
                } else {
                    List<ReplyCircleDetailBean.ReplyListBean> list = new ArrayList<>();
                    list.add(mCommentReplyBean);
                    parentComment.setReply_list(list);
                }
                mSheetReplyAdapter.notifyItemChanged(i);
                break;
            }
        }
        hideInput();
    }

    @Override
    public void onFailureReply(String message) {
        mCancelDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    /**
     * Posts the comment with tid and the parsed edit content, adding the attachment list only when
     * non-empty. In reply mode mPid goes as "pid" and commentReply is used; otherwise replyThread.
     */
    private void sendReply(List<UploadFileBean> mImageInfos) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(mTID));
        params.put("content", EditUtils.parseContent(editPanelReplyEt));

        if (mImageInfos != null && !mImageInfos.isEmpty()) {
            params.put("attachmentList", mImageInfos);
        }

        if (mIsReplyComment) {
            params.put("pid", String.valueOf(mPid));
            mPresenter.commentReply(params);
        } else {
            mPresenter.replyThread(params);
        }
    }

    /**
     * Builds a display-only comment from the current user's name and stored portrait with zero
     * likes and replies, used when the server returns no comment object.
     */
    private void createReplyBean(String content) {
        mReplyBean = new ReplyCircleDetailBean();
        mReplyBean.setContent(content);
        mReplyBean.setPub_time("刚刚");
        mReplyBean.setAdmire_count(0);
        mReplyBean.setAdmired(0);
        String nickname = null;
        if (UserInfoControl.getUserInfo() != null) {
            nickname = UserInfoControl.getUserInfo().getName();
        }

        String portrait = Cfsp.getInstance().getString("portrait");
        mReplyBean.setNickname(nickname);
        mReplyBean.setAvatar(portrait);
        mReplyBean.setReply_count(0);
    }

    /**
     * Applies the bottom_out exit animation after finishing.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.bottom_out);
    }

    /**
     * Called by the adapter when a comment's reply action is tapped. The content is rendered into
     * mReplyTv only to capture its styled text, which is then appended after the formatted
     * reply-to-name header with smiley spans. Also switches to reply mode and stores the parent
     * pid.
     */
    @Override
    public void onDialogReplyClickListener(String replyName, String content, int pid) {
        TextViewUtils.setHtmlText(mContext, mReplyTv, content);
        CharSequence tempText = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, replyName, "")));
        mReplyTv.append(SmileyParser.getInstance().addScaledSmileySpans(tempText));
        mReplyTv.setVisibility(View.VISIBLE);
        faceUtils.checkImage();
        showInput();
        mIsReplyComment = true;
        mPid = pid;
    }


    /**
     * Left empty; deletions update the list through the OnCommentDeleteSuccessEvent subscriber
     * below.
     */
    @Override
    public void onDialogDeleteSuccessListener(int pid) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * Presenter loading requests map onto the base activity's progress dialog.
     */
    @Override
    public void onShowLoadingDialog() {
        showDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissDialog();
    }

    /**
     * Removes the first top-level comment with the deleted pid, then lowers the count. this.size
     * is needed because the local size shadows the field. Example: 1 becomes 0, and tvMessage
     * falls back to the generic label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final OnCommentDeleteSuccessEvent eventMessage) {
        int pid = eventMessage.pId;
        if (mSheetReplyAdapter != null) {
            List<ReplyCircleDetailBean> data = mSheetReplyAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ReplyCircleDetailBean replyCircleDetailBean = data.get(i);
                if (replyCircleDetailBean.getPid() == pid) {
                    mSheetReplyAdapter.remove(i);
                    this.size -= 1;
                    tvSheetReplyCount.setText(String.format(mContext.getString(R.string.total_reply), this.size));
                    if (this.size == 0) {
                        tvMessage.setText(getResources().getString(R.string.comment));
                    } else {
                        tvMessage.setText(String.valueOf(this.size));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Applies a like toggle to the matching comment: liking sets admired to 1 and adds one,
     * unliking sets 0 and subtracts one, and then only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final OnReplyAdmireEvent eventMessage) {
        int pid = eventMessage.pid;
        boolean isAdmire = eventMessage.isAdmire;
        if (mSheetReplyAdapter != null) {
            List<ReplyCircleDetailBean> data = mSheetReplyAdapter.getData();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ReplyCircleDetailBean replyCircleDetailBean = data.get(i);
                if (replyCircleDetailBean.getPid() == pid) {
                    // 回复点赞

                    int admireCount = replyCircleDetailBean.getAdmire_count();
                    if (isAdmire) {
                        replyCircleDetailBean.setAdmired(1);
                        replyCircleDetailBean.setAdmire_count(admireCount + 1);
                    } else {
                        replyCircleDetailBean.setAdmired(0);
                        replyCircleDetailBean.setAdmire_count(admireCount - 1);
                    }
                    mSheetReplyAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Forwards results such as picked images to FaceUtils; the null check covers results arriving
     * before initViews has created it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (faceUtils != null) faceUtils.onActivityResult(requestCode, resultCode, data);
    }
}
