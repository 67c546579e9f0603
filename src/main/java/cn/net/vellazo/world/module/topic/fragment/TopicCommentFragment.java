/*
 * Shows the paged comment list for one topic, whose id comes from the "tid" argument, and lets the
 * user post a new comment or reply to an existing one. List requests go through the presenter 15
 * at a time, sorted by mOrder, and come back through onSuccessGetComment, which replaces or
 * extends the adapter data according to mPage. The input panel's send path first uploads any
 * pending attachments through faceUtils and then calls sendReply, which picks the comment or reply
 * endpoint from mIsReplyComment and mPid. Success callbacks put the new item into the list locally
 * instead of reloading. Deletions arrive as EventBus events, so the fragment registers in onCreate
 * and unregisters in onDestroy.
 */
package cn.net.vellazo.world.module.topic.fragment;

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

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.bean.UploadFileBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.world.eventbus.TopicShareEB;
import cn.net.vellazo.world.face.FaceUtils;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.circle.adapter.CircleDetailReplyAdapter;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.mvp.TopicCommentFragmentContacts;
import cn.net.vellazo.world.module.topic.mvp.TopicCommentPresenter;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.loading.CancelDialog;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

public class TopicCommentFragment extends GfanBaseFragment<TopicCommentFragmentContacts.IView, TopicCommentPresenter> implements TopicCommentFragmentContacts.IView, OnCommentManagerListener {

    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout rlInput;
    ImageView ivReply;
    TextView tvMessage;
    RelativeLayout llPostReply;
    EditText editPanelReplyEt;
    ImageView mFaceImageIv;
    ImageView mFaceIv;
    LinearLayout mLlInputPlace;
    TextView mTvCollect;
    TextView mReplyTv;
    ImageView mFaceAtIv;
    RecyclerView mFaceImageRecyclerView;
    View mViewInput;
    TextView tvLikeCount;
    LikeButton like;
    LikeButton collect;
    View mLikeRl;
    View mCollectRl;
    RelativeLayout mRlPostShare;
    ViewStub mFaceViewStub;
    ConstraintLayout mRlInput;
    View rootView;
    private View mFaceView;

    /**
     * Sent as order_by on every list request and set by the two header tabs; showComment also
     * copies it onto the first item of a refreshed page.
     */
    private int mOrder = 1; // 0 按照发布时间，1按照热度
    /**
     * Chooses the endpoint in sendReply: true sends to commentReply with mPid, false sends to
     * replyThread. onDialogReplyClickListener sets it; clickInputView and onSuccessReply clear it.
     */
    private boolean mIsReplyComment = false;
    /**
     * Number of the next page to request. Refresh resets it to 1 and every successful load
     * increments it. After a refresh, page 1 arrives, is treated as a refresh and mPage becomes 2,
     * so the next load-more asks for page 2.
     */
    private int mPage = 1;
    /**
     * Topic id read from the "tid" argument and sent with every list and post request; stays 0 if
     * the fragment has no arguments.
     */
    private int circle_detail_id;
    private ReplyCircleDetailBean.ReplyListBean mCommentReplyBean;
    private CircleDetailReplyAdapter mReplyAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Pid of the comment being replied to. sendReply sends it as "pid", and onSuccessReply uses it
     * to find the parent item.
     */
    private int mPid;
    private FaceUtils faceUtils;
    CancelDialog mCancelDialog;
    /**
     * Item put at the top of the list after a successful new comment: either the bean the server
     * returned or one built by createReplyBean.
     */
    private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_topic_comment;
    }

    @Override
    protected TopicCommentPresenter initPresenter() {
        return new TopicCommentPresenter(mContext);
    }

    private static final int SHOW_INPUT = 12;
    /**
     * Turns the delayed SHOW_INPUT message posted by clickReply into a showInput call.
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
     * Opens the panel for a plain comment, so the quoted-reply line is hidden.
     */
    void showInputView() {
        showInput();
        mReplyTv.setVisibility(View.GONE);
        faceUtils.checkImage();
    }

    private void showInput() {
        mViewInput.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout while the panel
        // covers it.
        mLlInputPlace.setVisibility(View.INVISIBLE);

        if (editPanelReplyEt != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            if (imm!=null){
                // showSoftInput opens the keyboard and leaves it open if it already is; the field
                // gets focus first so the keyboard types into it.
                imm.showSoftInput(editPanelReplyEt, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Tapping the dimmed overlay closes the panel and leaves reply mode, so the next send posts a
     * plain comment.
     */
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInput();
        mReplyTv.setVisibility(View.GONE);
        mIsReplyComment = false;
    }

    void showFaceView() {
        // A ViewStub can only be inflated once, so the inflated view is kept and reused on later
        // calls.
        if (mFaceView == null) {
            mFaceView = mFaceViewStub.inflate();
        }
        faceUtils.showFaceView(mFaceView, mFaceIv);
    }

    private void hideInput() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getActivity());

        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    public static TopicCommentFragment newInstance(int tid) {
        TopicCommentFragment fragment = new TopicCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    void clickShare() {

        // Drops rapid repeat taps so one share event is posted per burst of clicks.
        if (!JacenUtils.isFastClick()) {
            EventBus.getDefault().post(new TopicShareEB());
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            circle_detail_id = bundle.getInt("tid");
        }
        // Sends the first request before the adapter exists; showComment only hands a refreshed
        // page to the adapter when mReplyAdapter is set.
        getData();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-to-refresh is off and the header has zero height; only load-more at the bottom
        // fetches further pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setHeaderHeight(0);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getComment(false, mOrder);
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The header holds the two sort tabs, and "hot" starts selected to match the initial
        // mOrder of 1.
        View headerView = View.inflate(mContext, R.layout.circle_detail_recycler_item_topic_post, null);
        TextView tvNew = headerView.findViewById(R.id.post_new);
        TextView tvHot = headerView.findViewById(R.id.post_hot);
        tvHot.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvNew.setBackground(null);
        tvHot.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        tvNew.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        tvNew.setOnClickListener(view -> {
            tvNew.setBackgroundResource(R.drawable.bg_topic_item_media_1);
            tvHot.setBackground(null);
            tvHot.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
            tvNew.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            mOrder = 0;
            // Switching tabs reloads from page 1 and shows the loading dialog, which
            // onSuccessGetComment or onFailureGetComment dismisses.
            getComment(true, mOrder);
            showDialog();

        });

        tvHot.setOnClickListener(view -> {
            tvHot.setBackgroundResource(R.drawable.bg_topic_item_media_1);
            tvNew.setBackground(null);
            tvHot.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            tvNew.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
            mOrder = 1;
            getComment(true, mOrder);
            showDialog();
        });
        // Starts with no data. Reply clicks in items come back to this fragment through
        // onDialogReplyClickListener.
        mReplyAdapter = new CircleDetailReplyAdapter(R.layout.circle_detail_reply_item, null, circle_detail_id);
        mReplyAdapter.setOnRelyListener(this);
        mRecyclerView.setAdapter(mReplyAdapter);
        mReplyAdapter.addHeaderView(headerView);

        mViewInput.setVisibility(View.INVISIBLE);

        mRlPostShare.setVisibility(View.VISIBLE);
        mLikeRl.setVisibility(View.GONE);
        mCollectRl.setVisibility(View.GONE);
        tvMessage.setText(this.getResources().getString(R.string.comment));

        faceUtils = new FaceUtils(getActivity(), rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
        mCancelDialog = new CancelDialog(getActivity());
        // Cancelling the upload progress dialog aborts the upload faceUtils has in progress.
        mCancelDialog.setCallback(() -> faceUtils.cancelUpload());
    }

    /**
     * The page size of 15 here must match the 15 threshold in showComment, or the end of the list
     * is detected wrongly.
     */
    private void getComment(boolean isRefresh, int order) {
        if (isRefresh) mPage = 1;
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(circle_detail_id));
        map.put("page_no", String.valueOf(mPage)); //分页页数
        map.put("page_size", String.valueOf(15));//分页大小
        map.put("order_by", String.valueOf(order)); //排序方式
        mPresenter.getComment(map);
    }

    @Override
    public void getData() {
        super.getData();
        getComment(true, mOrder);
    }

    /**
     * Fewer than 15 results means the last page, so load-more is turned off. Fifteen leaves it on,
     * even if the next page turns out empty. On a refresh the first item gets tag 1 under hot
     * order and tag 0 under time order.
     */
    private void showComment(List<ReplyCircleDetailBean> result, boolean isRefresh) {
        rlInput.setVisibility(View.VISIBLE);
        mRefreshLayout.finishLoadMore();
        if (result.size() < 15) {
            mRefreshLayout.setNoMoreData(true);
        } else {
            mRefreshLayout.setNoMoreData(false);
        }
        if (isRefresh) {
            // An empty refresh shows the no-data state, and the empty list still replaces the
            // adapter data below.
            if (result.size() == 0) {
                showNoData("暂无评论");
            }
            if (mReplyAdapter == null) {
                if (Utils.checkListNotNull(result)) {
                    if (mOrder == 1) {
                        //按照热度
                        result.get(0).setTag(1);
                    } else {
                        result.get(0).setTag(0);
                    }
                }
            } else {
                if (Utils.checkListNotNull(result)) {
                    if (mOrder == 1) {
                        //按照热度
                        result.get(0).setTag(1);
                    } else {
                        result.get(0).setTag(0);
                    }
                }
                mReplyAdapter.setNewData(result);
            }
        } else {
            // A load-more page is appended after the existing items.
            mReplyAdapter.addData(result);
        }

    }


    @Override
    public void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> listBaseResponse) {
        dismissDialog();
        showCompleted();
        if (mPage == 1) {
            showComment(listBaseResponse.getResult(), true);
        } else {
            showComment(listBaseResponse.getResult(), false);
        }
        mPage++;

    }

    @Override
    public void onFailureGetComment(String msg) {
        dismissDialog();
        // Marks the load as failed. mPage is unchanged, so the next load-more asks for the same
        // page again.
        mRefreshLayout.finishLoadMore(false);
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onSuccessComment(ReplyCircleDetailBean mReplyBean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        dismissDialog();

        if (mReplyBean != null) {
            this.mReplyBean = mReplyBean;
        } else {
            createReplyBean(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");
        // Load-more is turned on again because showComment may have disabled it after a short
        // page.
        mRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        // Inserted at position 0 of the data, so the new comment shows first without reloading.
        mReplyAdapter.addData(0, this.mReplyBean);
        hideInput();
    }

    @Override
    public void onFailureComment() {
        mCancelDialog.dismiss();
        dismissDialog();
        showError();
        ToastUtil.showToast(mContext, "评论失败");
    }

    @Override
    public void onSuccessReply(ReplyCircleDetailBean mReplyBean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        this.mIsReplyComment = false;
        dismissDialog();
        mCommentReplyBean = new ReplyCircleDetailBean.ReplyListBean();
        String avatarString = Cfsp.getInstance().getString("portrait");
        UserBean userBean = UserInfoControl.getUserInfo();
        if (userBean != null) {
            mCommentReplyBean.setUsername(userBean.getUsername());
            mCommentReplyBean.setNickname(userBean.getName());
            mCommentReplyBean.setUid(userBean.getId());
        }

        mCommentReplyBean.setContent(editPanelReplyEt.getText().toString());
        mCommentReplyBean.setAvatar(avatarString);
        mCommentReplyBean.setAttachment_list(mReplyBean.getAttachment_list());
        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));

        // 更新回复
        List<ReplyCircleDetailBean> lists = mReplyAdapter.getData();
        int size = lists.size();
        // Adds the reply to the first top-level comment whose pid equals mPid, creating its reply
        // list if it was null. If no loaded comment matches, the reply is not shown locally.
        for (int i = 0; i < size; i++) {
            ReplyCircleDetailBean replyCircleDetailBean = lists.get(i);
            int pid = replyCircleDetailBean.getPid();
            if (pid == mPid) {
                List<ReplyCircleDetailBean.ReplyListBean> reply_list = replyCircleDetailBean.getReply_list();
                if (reply_list != null) {
                    reply_list.add(mCommentReplyBean);
                } else {
                    reply_list = new ArrayList<>();
                    reply_list.add(mCommentReplyBean);
                    replyCircleDetailBean.setReply_list(reply_list);
                }
                mReplyAdapter.notifyDataSetChanged();
                break;
            }
        }
        hideInput();
    }

    @Override
    public void onFailureReply(String msg) {
        mCancelDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDialogReplyClickListener(String name, String html, int pid) {
        TextViewUtils.setHtmlText(mContext, mReplyTv, html);
        CharSequence text = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, name, "")));
        CharSequence spannable = SmileyParser.getInstance().addScaledSmileySpans(text);
        mReplyTv.append(spannable);
        mReplyTv.setVisibility(View.VISIBLE);
        faceUtils.checkImage();

        clickReply();
        mIsReplyComment = true;
        mPid = pid;
    }

    @Override
    public void onShowLoadingDialog() {
        showDialog();

    }

    @Override
    public void onDismissLoadingDialog() {
        dismissDialog();

    }

    private void clickReply() {
        // Delays opening the input by 200 ms.
        mHandler.sendEmptyMessageDelayed(SHOW_INPUT, 200);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onDialogDeleteSuccessListener(int pid) {

    }

    /**
     * Sends nothing when the user is not logged in, or when there is no text and no pending
     * attachment; a comment holding only attachments is allowed. The cancel dialog is shown in
     * both branches and closed by the comment, reply or upload callbacks.
     */
    void clickSend() {

        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }

        if (TextUtils.isEmpty(editPanelReplyEt.getText().toString()) && !faceUtils.needUploadFile()) {
            ToastUtil.showToast(getActivity(), "请输入评论内容~");
            return;
        }

        EmoticonsKeyboardUtils.closeSoftKeyboard(getActivity());
        if (faceUtils.needUploadFile()) {
            faceUtils.upload(new UploadManager.UploadCallBack() {
                @Override
                public void onUploadSuccess(List<UploadBean> uploadBeans) {
                    // Each upload result is mapped to an attachment. For file_type 2, url goes to
                    // video_url and file_path to image_url. For any other type, url goes to
                    // image_url and video_url is blanked. For example, type 2 with url "v" and
                    // file_path "p" gives video "v" and image "p".
                    List<UploadFileBean> uploadFileBeans = new ArrayList<>(uploadBeans.size());
                    UploadBean uploadBean;
                    for (int i = 0; i < uploadBeans.size(); i++) {
                        uploadBean = uploadBeans.get(i);
                        UploadFileBean uploadFileBean = new UploadFileBean();
                        uploadFileBean.setAtt_id(uploadBean.getAid());
                        uploadFileBean.setImage_url(uploadBean.getUrl());
                        uploadFileBean.setVideo_url(uploadBean.getUrl());
                        uploadFileBean.setFile_type(uploadBean.getFile_type());
                        if (uploadFileBean.getFile_type() == 2) {
                            uploadFileBean.setImage_url(uploadBean.getFile_path());
                        } else {
                            uploadFileBean.setVideo_url("");
                        }
                        uploadFileBean.setWidth(uploadBean.getFile_width());
                        uploadFileBean.setHeight(uploadBean.getFile_height());
                        // video_time is sent as a string.
                        uploadFileBean.setVideo_duration(uploadBean.getVideo_time() + "");
                        uploadFileBeans.add(uploadFileBean);
                    }
                    sendReply(uploadFileBeans);
                }

                @Override
                public void onUploadFailed() {
                    // On upload failure no request is sent, so the dialog is closed here.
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
     * Attachments are added only when the list is non-empty, so a null or empty list sends text
     * only. The content comes from EditUtils.parseContent, not the raw field text.
     */
    private void sendReply(List<UploadFileBean> uploadFileBeans) {
        Map<String, Object> map = new HashMap<>();
        map.put("tid", String.valueOf(circle_detail_id));
        map.put("content", EditUtils.parseContent(editPanelReplyEt));
        if (uploadFileBeans != null && !uploadFileBeans.isEmpty()) {
            map.put("attachmentList", uploadFileBeans);
        }
        if (mIsReplyComment) {
            map.put("pid", String.valueOf(mPid));
            mPresenter.commentReply(map);
        } else {
            mPresenter.replyThread(map);
        }
    }

    /**
     * A new mReplyBean instance is made for each fallback, so the item already in the list keeps
     * its text.
     */
    private void createReplyBean(String content) {
        mReplyBean = new ReplyCircleDetailBean();
        mReplyBean.setContent(content);
        mReplyBean.setPub_time("刚刚");
        mReplyBean.setAdmire_count(0);
        mReplyBean.setAdmired(0);

        String nickName = UserInfoControl.getUserInfo() != null ? UserInfoControl.getUserInfo().getName() : null;
        String avatarString = Cfsp.getInstance().getString("portrait");
        mReplyBean.setNickname(nickName);
        mReplyBean.setAvatar(avatarString);
        mReplyBean.setReply_count(0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        int pId = event.pId;
        if (mReplyAdapter != null) {
            List<ReplyCircleDetailBean> list = mReplyAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ReplyCircleDetailBean replyCircleDetailBean = list.get(i);
                if (replyCircleDetailBean.getPid() == pId) {
                    mReplyAdapter.remove(i);
                    return;
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events are received only while the fragment
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // faceUtils is null until initViews has run, so results arriving earlier are ignored.
        if (faceUtils != null) {
            faceUtils.onActivityResult(requestCode, resultCode, data);
        }
    }
}
