/*
 * Shows a game's comment list in pages, with a header where the user posts a star-rated comment
 * and a bottom panel for replying to the thread or to one comment. initViews reads the arguments,
 * builds the adapter and its two headers, and asks the presenter for page 1. The presenter answers
 * through the onSuccess and onFailure callbacks, which fill or extend the adapter. mPage, mOrder,
 * mPid and mIsReplyComment are shared between the requests and their callbacks. Header posts go
 * through commentReplyStart, and panel posts go through commentReply or replyThread. Delete events
 * from EventBus are received between onCreate and onDestroy.
 */
package cn.net.vellazo.world.module.game.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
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
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.game.activity.GameDetailActivity;
import cn.net.vellazo.world.module.game.adapter.GameDetailReplyAdapter;
import cn.net.vellazo.world.module.game.mvp.GameCommentFragmentContacts;
import cn.net.vellazo.world.module.game.mvp.GameCommentPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.loading.CancelDialog;
import cn.net.vellazo.world.widget.rating.CBRatingBar;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class GameCommentFragment extends GfanBaseFragment<GameCommentFragmentContacts.IView, GameCommentPresenter> implements GameCommentFragmentContacts.IView, OnCommentManagerListener {

    /**
     * Message code for the delayed keyboard opening queued by clickReply and handled by mHandler.
     */
    private final static int SHOW_INPUT = 12;

    CancelDialog mCancelDialog;
    AppCompatEditText contentEt;
    TextView numTv;
    ImageView userIconIv;
    CBRatingBar ratingBar;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    View mViewInput;
    RelativeLayout mRlPostShare;
    EditText editPanelReplyEt;
    ConstraintLayout mRlInput;
    TextView mReplyTv;
    ImageView mFaceIv;
    ImageView mFaceImageIv;
    ImageView mFaceAtIv;
    ViewStub mFaceViewStub;
    View mLikeRl;
    View mCollectRl;
    LikeButton collect;
    TextView tvLikeCount;
    LikeButton like;
    TextView mTvCollect;
    TextView tvMessage;
    RelativeLayout rlInput;
    ImageView ivReply;
    RelativeLayout llPostReply;
    View rootView;
    LinearLayout mLlInputPlace;
    RecyclerView mFaceImageRecyclerView;
    /**
     * Reply entry built locally in onSuccessReply so it can be appended to its parent comment
     * without a reload.
     */
    private ReplyCircleDetailBean.ReplyListBean mCommentReplyBean;

    /**
     * Thread id read from the "tid" argument and sent as "tid" with every post and reply.
     */
    private int circle_detail_id;
    private int gameId;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Sort order sent as order_by: 1 is the hot tab (the default) and 0 is the newest tab.
     */
    private int mOrder = 1;
    private GameDetailReplyAdapter mReplyAdapter;

    /**
     * When true, sendReply posts a reply to the comment mPid; when false, it posts to the thread.
     */
    private boolean mIsReplyComment = false;
    /**
     * Next page number to request. It is reset to 1 for a fresh load and incremented after each
     * successful page.
     */
    private int mPage = 1;

    /**
     * Comment passed in the arguments. When present it is shown in the header's comment list.
     */
    private ReplyCircleDetailBean mReplyData;

    /**
     * Comment most recently posted, taken from the server or built by createReplyBean, and then
     * inserted into a list.
     */
    private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();
    /**
     * Id of the comment chosen in onDialogReplyClickListener. It stays 0 until one is chosen and
     * is also sent as pid by publishComment.
     */
    private int mPid;
    private View mFaceView;


    private FaceUtils faceUtils;

    /**
     * Created with the looper of the thread that builds the fragment. It runs showInput for
     * SHOW_INPUT messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_INPUT:
                    showInput();
                    break;
            }
        }
    };

    /**
     * Opens the reply panel for a reply to the thread: the quoted-comment line is hidden and
     * faceUtils refreshes its image state.
     */
    void showInputView() {
        showInput();
        mReplyTv.setVisibility(View.GONE);
        faceUtils.checkImage();
    }

    @Override
    protected GameCommentPresenter initPresenter() {
        return new GameCommentPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_topic_comment;
    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * Makes the input panel visible, hides the placeholder bar, focuses the reply field and
     * toggles the soft keyboard. The keyboard step is skipped when the field or the input service
     * is missing.
     */
    private void showInput() {
        rlInput.setVisibility(View.VISIBLE);
        mViewInput.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        mLlInputPlace.setVisibility(View.INVISIBLE);
        if (editPanelReplyEt != null) {
            final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            if (imm != null) {
                imm.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Closes the panel and leaves reply-to-comment mode, so the next send goes to the thread
     * through replyThread.
     */
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInput();
        mReplyTv.setVisibility(View.GONE);
        mIsReplyComment = false;
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is cached in mFaceView and reused
     * on later calls.
     */
    void showFaceView() {
        if (mFaceView == null) {
            mFaceView = mFaceViewStub.inflate();
        }
        faceUtils.showFaceView(mFaceView, mFaceIv);
    }

    /**
     * Reverses showInput: the keyboard is closed, the panel views are hidden and the placeholder
     * bar is shown again.
     */
    private void hideInput() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getActivity());
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        rlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    /**
     * The bundle keys "tid", "gameId" and "data" must match the keys read in initViews.
     */
    public static GameCommentFragment newInstance(int gameId, int id, ReplyCircleDetailBean data) {
        GameCommentFragment gameCommentFragment = new GameCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tid", id);
        bundle.putInt("gameId", gameId);
        bundle.putParcelable("data", data);
        gameCommentFragment.setArguments(bundle);
        return gameCommentFragment;
    }

    /**
     * isFastClick filters rapid repeat taps, so only one share event is posted for them.
     */
    void clickShare() {
        if (!JacenUtils.isFastClick()) {
            EventBus.getDefault().post(new TopicShareEB());
        }
    }


    /**
     * Arguments are read before getData because the first request needs gameId. The adapter and
     * FaceUtils are created here, so most callbacks depend on this method having run.
     */
    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            circle_detail_id = bundle.getInt("tid");
            gameId = bundle.getInt("gameId");
            mReplyData = bundle.getParcelable("data");
        }
        getData();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-to-refresh is turned off and the header has zero height, so the layout is used only
        // for load-more paging.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setHeaderHeight(0);
        // Load-more asks for the next page in the current order without resetting mPage.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getComment(false, mOrder));
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //头布局

        View header = View.inflate(mContext, R.layout.game_detail_reply_header_one, null);
        TextView postNewTv = header.findViewById(R.id.post_new);
        TextView postHotTv = header.findViewById(R.id.post_hot);
        postHotTv.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        postNewTv.setBackground(null);
        postHotTv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        postNewTv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        // Each tab swaps the highlight, sets mOrder and reloads from page 1. The loading dialog
        // shown here is dismissed in onSuccessGetComment or onFailureGetComment.
        postNewTv.setOnClickListener(view -> {
            postNewTv.setBackgroundResource(R.drawable.bg_topic_item_media_1);
            postHotTv.setBackground(null);
            postHotTv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
            postNewTv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            mOrder = 0;
            getComment(true, mOrder);
            showDialog();
        });
        postHotTv.setOnClickListener(view -> {
            postHotTv.setBackgroundResource(R.drawable.bg_topic_item_media_1);
            postNewTv.setBackground(null);
            postHotTv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            postNewTv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
            mOrder = 1;
            getComment(true, mOrder);
            showDialog();
        });
        //评论
        mReplyAdapter = new GameDetailReplyAdapter(R.layout.game_detail_reply_item, null, circle_detail_id, gameId);
        mReplyAdapter.setOnRelyListener(this);
        mRecyclerView.setAdapter(mReplyAdapter);
        // The comment-writing header is added inside initViewHeader, before the sort-tab header is
        // added on the next lines.
        initViewHeader();
        mReplyAdapter.addHeaderView(header);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlPostShare.setVisibility(View.VISIBLE);
        mLikeRl.setVisibility(View.GONE);
        mCollectRl.setVisibility(View.GONE);
        tvMessage.setText(getResources().getString(R.string.comment));
        // Built after the views are bound. showInputView, showFaceView, clickSend and the reply
        // callbacks all use it.
        faceUtils = new FaceUtils(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
        mCancelDialog = new CancelDialog(getActivity());
        // Cancelling the dialog that clickSend shows also cancels any attachment upload still
        // running.
        mCancelDialog.setCallback(() -> faceUtils.cancelUpload());
    }

    View mReplyLl;
    View mNoReplyCl;
    private GameDetailReplyAdapter mReplyHeaderAdapter;

    /**
     * Builds the header that holds the user's own comment: a nested list that shows it, an empty
     * state when there is none, and the rating and text input for posting one.
     */
    private void initViewHeader() {
        View headerView = View.inflate(mContext, R.layout.game_detail_comment_layout, null);
        mReplyLl = headerView.findViewById(R.id.mReplyLl);
        mNoReplyCl = headerView.findViewById(R.id.mNoReplyCl);
        final RecyclerView recyclerViewReply = headerView.findViewById(R.id.recyclerViewReply);
        mReplyHeaderAdapter = new GameDetailReplyAdapter(R.layout.game_detail_reply_item, new ArrayList<>(), circle_detail_id, gameId);
        recyclerViewReply.setAdapter(mReplyHeaderAdapter);
        recyclerViewReply.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // In the header list, a reply tap opens the reply screen for the first comment of that
        // list, whichever comment was tapped.
        mReplyHeaderAdapter.setOnRelyListener(new OnCommentManagerListener() {
            @Override
            public void onShowLoadingDialog() {

            }

            @Override
            public void onDismissLoadingDialog() {

            }

            @Override
            public void onDialogReplyClickListener(String pName, String pContent, int pId) {
                RouterUtils.getInstance().commentReply(mReplyHeaderAdapter.getData().get(0), circle_detail_id);
            }

            @Override
            public void onDialogDeleteSuccessListener(int pId) {

            }
        });
        // With a comment passed in, the list is shown and the empty state hidden; without one, the
        // reverse.
        if (mReplyData != null) {
            mNoReplyCl.setVisibility(View.GONE);
            mReplyLl.setVisibility(View.VISIBLE);
            mReplyHeaderAdapter.addData(mReplyData);
        } else {
            mNoReplyCl.setVisibility(View.VISIBLE);
            mReplyLl.setVisibility(View.GONE);
        }


        numTv = headerView.findViewById(R.id.numTv);
        userIconIv = headerView.findViewById(R.id.userIconIv);
        contentEt = headerView.findViewById(R.id.contentEt);
        ratingBar = headerView.findViewById(R.id.searchRatingRb);
        TextView publishTv = headerView.findViewById(R.id.publishTv);
        GlideUtils.loadCircleImage(mContext, UserInfoControl.getPortrait(), userIconIv, false);
        mReplyAdapter.addHeaderView(headerView);
        numTv.setText("0/50");
        // On ACTION_UP the host GameDetailActivity, when it is one, scrolls to the top. Returning
        // false lets the field still take focus and move its cursor.
        contentEt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mContext instanceof GameDetailActivity) {
                ((GameDetailActivity) mContext).scrollTop();
            }
            return false;
        });

        publishTv.setOnClickListener(v -> publishComment());
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString().trim();
                // Text is trimmed before the 50-character check, so the counter ignores
                // surrounding spaces. At 50 or more characters the field is reset to the first 49,
                // and that setText fires this watcher again on the shorter text. Example: a pasted
                // 60-character string becomes 49 characters, and the counter shows the shortened
                // length.
                if (msg.length() >= 50) {
                    msg = msg.substring(0, 49);
                    contentEt.setText(msg);
                }
                numTv.setText(msg.length() + "/50");
            }
        });
        // The keyboard's Done action publishes the same way as the publish button. Returning false
        // keeps the default Done handling.
        contentEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                publishComment();
            }
            return false;
        });
    }

    /**
     * Status values 0 and 2 send the user to ID verification instead of posting. Blank text only
     * shows a toast. Otherwise the text, the star rating and pid go to commentReplyStart, and the
     * result comes back to onSuccessReplyStart or onFailureReplyStart.
     */
    private void publishComment() {
        Utils.hideKeyBoard(contentEt);
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
            return;
        }
        String content = contentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext, "请添加内容");
            return;
        }
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(circle_detail_id));
        params.put("content", content);
        params.put("score", ratingBar.getStarProgress());
        params.put("pid", String.valueOf(mPid));
        mPresenter.commentReplyStart(params);
    }

    /**
     * @param order 1--热门  0--最新
     */
    private void getComment(boolean isLoadMore, int order) {
        // Despite the name, true starts a fresh load by resetting to page 1. Example: a tab tap
        // makes the request page_no 1, page_size 15, order_by 0.
        if (isLoadMore) {
            mPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("game_id", String.valueOf(gameId));
        params.put("page_no", String.valueOf(mPage));
        params.put("page_size", String.valueOf(15));
        params.put("order_by", String.valueOf(order));
        mPresenter.getComment(params);
    }

    @Override
    public void getData() {
        super.getData();
        getComment(true, mOrder);
    }


    /**
     * For a fresh load the list replaces the adapter data and the first row is tagged with the
     * current order; otherwise the rows are appended. A null list counts as empty.
     */
    private void showComment(List<ReplyCircleDetailBean> replyList, boolean isLoadMore) {
        if (replyList == null) {
            replyList = new ArrayList<>();
        }

        mRefreshLayout.finishLoadMore();
        // A page shorter than the page size of 15 means the server has no more rows, so load-more
        // is switched off. It is switched back on by a full page or a successful comment post.
        if (replyList.size() < 15) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setNoMoreData(false);
        }
        if (isLoadMore) {
            // An empty fresh load shows the "no comments" state in addition to clearing the list.
            if (replyList.size() == 0) {
                showNoData("暂无评论");
            }
            if (mReplyAdapter == null) {
                if (Utils.checkListNotNull(replyList)) {
                    if (mOrder == 1) {
                        replyList.get(0).setTag(1);
                    } else {
                        replyList.get(0).setTag(0);
                    }
                }
            } else {
                if (Utils.checkListNotNull(replyList)) {
                    if (mOrder == 1) {
                        replyList.get(0).setTag(1);
                    } else {
                        replyList.get(0).setTag(0);
                    }
                }
                mReplyAdapter.setNewData(replyList);
            }
        } else {
            mReplyAdapter.addData(replyList);
        }
    }

    /**
     * Deleting a comment removes it only from the header list, found by pid. When found, the
     * header input and rating are cleared and the empty state is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent onDeleteCommentEvent) {
        int pId = onDeleteCommentEvent.pId;

        if (mReplyHeaderAdapter != null) {
            //热门评论
            List<ReplyCircleDetailBean> datas = mReplyHeaderAdapter.getData();
            if (datas != null && datas.size() > 0) {
                int position = -1;
                int size = datas.size();
                for (int i = 0; i < size; i++) {
                    if (datas.get(i).getPid() == pId) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    mReplyHeaderAdapter.remove(position);

                    contentEt.setHint("说点什么…");
                    contentEt.setText("");
                    ratingBar.setStarProgress(0);
                    mNoReplyCl.setVisibility(View.VISIBLE);
                    mReplyLl.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so delete events reach this fragment
        // during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailureGetComment(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
        // After a failed first page an empty list is shown as a fresh load, which turns off
        // load-more and shows the "no comments" state. A failed later page keeps the loaded list.
        if (mPage == 1) {
            showComment(null, true);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> baseResponse) {
        dismissDialog();
        showCompleted();
        if (mPage == 1) {
            showComment(baseResponse.getResult(), true);
        } else {
            showComment(baseResponse.getResult(), false);
        }
        mPage++;
    }

    @Override
    public void onSuccessComment(ReplyCircleDetailBean bean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        dismissDialog();
        if (bean != null) {
            mReplyBean = bean;
        } else {
            // createReplyBean fills a new mReplyBean instance, so each inserted placeholder is a
            // separate object.
            createReplyBean(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");
        mRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        mReplyAdapter.addData(0, mReplyBean);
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
    public void onSuccessReply(ReplyCircleDetailBean bean) {
        mCancelDialog.dismiss();
        rlInput.setVisibility(View.GONE);
        faceUtils.resetImage();
        mIsReplyComment = false;
        dismissDialog();
        mCommentReplyBean = new ReplyCircleDetailBean.ReplyListBean();
        String portrait = Cfsp.getInstance().getString("portrait");
        UserBean userBean = UserInfoControl.getUserInfo();
        if (userBean != null) {
            mCommentReplyBean.setUsername(userBean.getUsername());
            mCommentReplyBean.setNickname(userBean.getName());
            mCommentReplyBean.setUid(userBean.getId());
        }
        mCommentReplyBean.setContent(editPanelReplyEt.getText().toString());
        mCommentReplyBean.setAvatar(portrait);
        mCommentReplyBean.setAttachment_list(bean.getAttachment_list());
        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
        List<ReplyCircleDetailBean> datas = mReplyAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            ReplyCircleDetailBean replyCircleDetailBean = datas.get(i);
            if (replyCircleDetailBean.getPid() == mPid) {
                replyCircleDetailBean.setReply_count(replyCircleDetailBean.getReply_count() + 1);
                List<ReplyCircleDetailBean.ReplyListBean> replyCircleDetailBeanList = replyCircleDetailBean.getReply_list();
                if (replyCircleDetailBeanList != null) {
                    replyCircleDetailBeanList.add(mCommentReplyBean);
                } else {
                    List<ReplyCircleDetailBean.ReplyListBean> replyListBeans = new ArrayList<>();
                    replyListBeans.add(mCommentReplyBean);
                    replyCircleDetailBean.setReply_list(replyListBeans);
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
    public void onSuccessReplyStart(ReplyCircleDetailBean bean) {
        dismissDialog();
        if (bean != null) {
            mReplyBean = bean;
        } else {
            createReplyBean(contentEt.getText().toString());
        }
        ToastUtil.showToast(mContext, "评论成功");
        mReplyBean.setGame_score_star(ratingBar.getStarProgress());
        mNoReplyCl.setVisibility(View.GONE);
        mReplyLl.setVisibility(View.VISIBLE);
        mReplyHeaderAdapter.addData(0, mReplyBean);

    }

    @Override
    public void onFailureReplyStart(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * The comment is first rendered as HTML so its plain text can be read back. The view is then
     * reset to the "reply to pName" line and that text is appended with smileys scaled. mPid and
     * reply mode are set here for sendReply.
     */
    @Override
    public void onDialogReplyClickListener(String pName, String pContent, int pId) {
        TextViewUtils.setHtmlText(mContext, mReplyTv, pContent);
        CharSequence comment = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, pName, "")));
        mReplyTv.append(SmileyParser.getInstance().addScaledSmileySpans(comment));

        mReplyTv.setVisibility(View.VISIBLE);
        faceUtils.checkImage();
        clickReply();
        mIsReplyComment = true;
        mPid = pId;
    }

    @Override
    public void onDialogDeleteSuccessListener(int pId) {

    }

    @Override
    public void onShowLoadingDialog() {
        showDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissDialog();
    }

    /**
     * Opening the keyboard is delayed by 200 ms through mHandler instead of happening at once.
     */
    private void clickReply() {
        mHandler.sendEmptyMessageDelayed(SHOW_INPUT, 200);
    }

    /**
     * Order of checks: login, then verification status, then content. An empty message is allowed
     * when attachments are waiting to upload. The cancel dialog is shown in both branches and is
     * dismissed by the success or failure callbacks.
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
        //回复
        if (TextUtils.isEmpty(editPanelReplyEt.getText().toString()) && !faceUtils.needUploadFile()) {
            ToastUtil.showToast(getActivity(), "请输入评论内容~");
            return;
        }
        EmoticonsKeyboardUtils.closeSoftKeyboard(getActivity());

        if (faceUtils.needUploadFile()) {
            faceUtils.upload(new UploadManager.UploadCallBack() {
                @Override
                public void onUploadSuccess(List<UploadBean> data) {
                    // Maps each uploaded file to an attachment. Type 2 gets file_path as its image
                    // URL and keeps url as its video URL. Any other type uses url as the image URL
                    // and an empty video URL. Example: type 2 with url U and path P gives image P
                    // and video U.
                    List<UploadFileBean> attachmentList = new ArrayList<>(data.size());
                    for (int i = 0; i < data.size(); i++) {
                        UploadBean uploadBean = data.get(i);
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
                        fileBean.setVideo_duration("" + uploadBean.getVideo_time());
                        attachmentList.add(fileBean);
                    }
                    sendReply(attachmentList);
                }

                @Override
                public void onUploadFailed() {
                    // On a failed upload no request is sent, so the dialog is closed here.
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
     * Attachments are sent only when the list is non-empty. pid is added only in reply mode, which
     * also picks commentReply over replyThread.
     */
    private void sendReply(List<UploadFileBean> attachmentList) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(circle_detail_id));
        params.put("content", EditUtils.parseContent(editPanelReplyEt));
        if (attachmentList != null && !attachmentList.isEmpty()) {
            params.put("attachmentList", attachmentList);
        }
        if (mIsReplyComment) {
            params.put("pid", String.valueOf(mPid));
            mPresenter.commentReply(params);
        } else {
            mPresenter.replyThread(params);
        }
    }

    /**
     * Builds a placeholder comment from the current user, with a fixed relative publish time and
     * all counters set to zero. A new object is assigned each time, and the nickname stays null
     * when there is no user info.
     */
    private void createReplyBean(String content) {
        mReplyBean = new ReplyCircleDetailBean();
        mReplyBean.setContent(content);
        mReplyBean.setPub_time("刚刚");
        mReplyBean.setAdmire_count(0);
        mReplyBean.setAdmired(0);

        String nickName = null;
        if (UserInfoControl.getUserInfo() != null) {
            nickName = UserInfoControl.getUserInfo().getName();
        }

        String portrait = Cfsp.getInstance().getString("portrait");
        mReplyBean.setNickname(nickName);
        mReplyBean.setAvatar(portrait);
        mReplyBean.setReply_count(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (faceUtils != null) {
            faceUtils.onActivityResult(requestCode, resultCode, data);
        }
    }
}
