/*
 * Shows one thread's detail page. It requests the post and its first page of comments through the
 * presenter, renders the post body from its URL in a WebView that it builds itself, and pages
 * comments into a RecyclerView in ascending or descending order. Presenter callbacks drive the
 * screen: getDetailInfoSuccess stores the post in mCircleDetailBean and initContent builds the
 * page from it, while the reply and comment callbacks update the adapter and the counters. mId,
 * mPage and mOrder are shared by every request builder. Like, collect and comment actions change
 * local state and post EventBus events; incoming events for pinning, thread deletion and comment
 * deletion update or close the page.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.AdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleDetailBean;
import cn.net.vellazo.world.bean.ImagesBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.ShareImageBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.world.eventbus.OnCommentDeleteSuccessEvent;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.circle.adapter.CircleDetailReplyAdapter;
import cn.net.vellazo.world.module.circle.adapter.ItemRelatedAdapter;
import cn.net.vellazo.world.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.world.module.circle.mvp.PhotoTextDetailContacts;
import cn.net.vellazo.world.module.circle.mvp.PhotoTextDetailPresenter;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.PostManagerUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SoftKeyBoardListener;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.MyWebView;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ALittleInfomationActivity extends GfanBaseActivity<PhotoTextDetailContacts.IView, PhotoTextDetailPresenter>
        implements PhotoTextDetailContacts.IView, OnCommentManagerListener{
    /**
     * Message code handled by mHandler; clickReply sends it with a 200 ms delay so the keyboard
     * opens after the tap is handled.
     */
    private static final int SHOW_INPUT = 12;

    /**
     * Filled by the generated injector from the "tid" extra; if the extra is missing it keeps its
     * default of 0.
     */
    @Autowired
    int tid;

    LinearLayout llEmptyReply;

    LinearLayout llReply;

    /**
     * Selects commentReply (true, with "pid") or replyThread (false) in clickSend.
     * onDialogReplyClickListener sets it to true; a keyboard hide clears it only when the input is
     * empty.
     */
    private boolean mIsReplyComment = false;
    /**
     * Thread id sent with every detail, comment, reply and related request; copied from tid once
     * in initViews.
     */
    private int mId;
    /**
     * Parent comment key. It is set from the position argument of onDialogReplyClickListener, sent
     * as "pid" and matched against getPid() in onSuccessReply.
     */
    private int mPid;
    private ReplyCircleDetailBean.ReplyListBean mCommentReplyBean;

    private CircleDetailReplyAdapter mReplyAdapter;

    /**
     * 1 means ascending (clickAsc) and 0 descending (clickDesc); showComment also uses it to pick
     * the tag on the first item of a fresh page.
     */
    private int mOrder = 1;
    /**
     * Next page to request; reset to 1 on any refresh and incremented after each successful page.
     */
    private int mPage = 1;
    /**
     * Holds the most recently posted top-level comment; onSuccessComment replaces it each time
     * before inserting it at the top of the list.
     */
    private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();
    private int mReplySize;

    AppBarLayout appBarLayout;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    RelativeLayout mRlCommentTop;
    TextView mReplyTv;
    RelativeLayout mRlAdContainer;

    TextView tvRecommend,tvAsc,tvDest;

    MyWebView webView;
    FrameLayout flWebView;
    ProgressBar mProgressBar;

    private PostBean mCircleDetailBean;

    TextView tvTopicName;

    TextView tvCircleName;

    ImageView ivIcon;
    TextView tvLikeCount;
    LikeButton like,collect;

    RelativeLayout rlTopic;

    EditText editPanelReplyEt;

    ImageView ivReply;
    TextView tvMessage;
    TextView tvThreadDetail;
    TextView mTvTopManager;
    TextView tvReplyCount;

    LinearLayout llRelated;
    RecyclerView mRvRelated;
    Button gotoSee;
    /**
     * Count shown in tvReplyCount: it starts at the post's reply_count in initContent, goes up by
     * one per posted comment and down by one per deletion event.
     */
    private int mReplyCount;
    private PostManagerDialog mManagerDialog;
    /**
     * Read from the "is_show_circle" extra, defaulting to true; when false, setTopicCircleInfo
     * hides the circle name.
     */
    private boolean mIsShowCircle;

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that creates the
     * activity. Its only job is to run showInput for delayed SHOW_INPUT messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case SHOW_INPUT:
                    showInput();
                    break;
            }
        }
    };

    /**
     * Returns early once the activity is finishing, so a delayed message cannot pop the keyboard
     * over a closing screen.
     */
    private void showInput() {
        if(isFinishing()){
            return;
        }
        if(editPanelReplyEt != null){
            //获取焦点
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            //显示输入键盘
            if(imm != null){
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; the focus
                // request above makes typed text go to the reply box.
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    @Override
    protected PhotoTextDetailPresenter initPresenter() {
        return new PhotoTextDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so the @Subscribe handlers
        // below only run while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The view is detached from flWebView before destroy(), and the field is nulled so the
        // onResume/onPause guards skip it afterwards.
        if (webView != null) {
            flWebView.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the startTimeout call made in getDetailInfoSuccess.
        closeTimeout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_little_advisory;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before mId = tid; otherwise mId would be 0 and every request below would ask
        // for thread 0.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        enableSliding = true;
        mId = tid;
        // The detail request and the first comment page go out together and their callbacks can
        // arrive in either order. initContent and showComment both set the load-more state, so
        // whichever finishes last decides it.
        getData();
        getReplyData(true,mOrder);
        Intent intent = getIntent();
        if (intent != null) {
            // Read after the requests are sent; it is only used in initContent, which runs once
            // the detail response arrives.
            mIsShowCircle = intent.getBooleanExtra("is_show_circle",true);
        }
        //禁止下拉刷新
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Lets the list scroll as part of the outer page instead of as a separate scrolling
        // region.
        recyclerView.setNestedScrollingEnabled(false);
        //监听scrollview滚动到底部
        smartRefreshLayout.setOnLoadMoreListener(layout -> {
            // Passing false keeps mPage as advanced by the last success, so each load-more asks
            // for the following page.
            getReplyData(false,mOrder);
        });

        //监听软键盘隐藏
        setScrollListener();
    }

    private void setScrollListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

                // A draft in the box keeps reply mode and mPid, so hiding the keyboard mid-reply
                // does not turn the reply into a top-level comment.
                if (TextUtils.isEmpty(editPanelReplyEt.getText().toString())) {
                    editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
                    mIsReplyComment = false;
                    editPanelReplyEt.clearFocus();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null){
            // WebView timers are process-wide, so resuming and pausing them here affects every
            // WebView in the app, not just this one.
            webView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(webView != null){
            webView.pauseTimers();
        }
    }

    /**
     * Restyles the two sort tabs, switches to ascending order and reloads from page 1. The loading
     * dialog it shows is dismissed by onGetReplySuccess or onGetReplyFailure.
     */
    void clickAsc(){
        tvAsc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvDest.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        mOrder = 1;
        getComment(true,mOrder);
        showDialog();
    }

    /**
     * Mirror of clickAsc for descending order (mOrder = 0), again reloading from page 1.
     */
    void clickDesc(){
        tvDest.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvAsc.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        mOrder = 0;
        getComment(true, mOrder);
        showDialog();
    }

    /**
     * Requires login, then rejects text of two characters or fewer. For example "ab" shows the
     * toast and "abc" is sent. The request carries tid and content, plus pid when replying to a
     * comment. The presenter reports back through the comment or reply callbacks, which dismiss
     * the dialog.
     */
    void clickSend() {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        Editable text = editPanelReplyEt.getText();
        if(text != null){
            if(text.length() <= 2){
                ToastUtil.showToast(this,"最少输入三个字~");
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tid", String.valueOf(mId));
        map.put("content", editPanelReplyEt.getText().toString());
        if (mIsReplyComment) {
            map.put("pid", String.valueOf(mPid));
            mPresenter.commentReply(map);
        } else {
            mPresenter.replyThread(map);
        }
        showDialog();
    }

    /**
     * Builds a page request with every value as a string, for example tid "42", page_no "1",
     * page_size "15", order_by "1"; refresh resets to page 1 first.
     */
    private void getComment(boolean shouldRefresh, int orderBy) {

        if (shouldRefresh) {
            //刷新时置为第一页
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tid", String.valueOf(mId));
        map.put("page_no", String.valueOf(mPage));
        map.put("page_size", String.valueOf(15));
        map.put("order_by", String.valueOf(orderBy));
        mPresenter.getReply(map);

    }

    /**
     * Fills mReplyBean locally when the server returns no comment. The publish time is "刚刚", the
     * admire and reply counts are zero, the nickname comes from the stored user info (null if
     * none) and the avatar from the stored "portrait" value.
     */
    private void createReplyBean(String text) {
        mReplyBean.setContent(text);
        mReplyBean.setPub_time("刚刚");
        mReplyBean.setAdmire_count(0);
        mReplyBean.setAdmired(0);
        //使用本地的用户名和头像
        String nickName = UserInfoControl.getUserInfo() != null ? UserInfoControl.getUserInfo().getName() : null;
        String avatar = Cfsp.getInstance().getString("portrait");
        mReplyBean.setNickname(nickName);
        mReplyBean.setAvatar(avatar);
        mReplyBean.setReply_count(0);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        // Only the detail is wanted here, so page_size is 0; comments are fetched separately
        // through getReply.
        map.put("page_size", String.valueOf(0));
        map.put("tid", String.valueOf(mId));
        mPresenter.getPhotoTextDetailInfo(map);
    }

    /**
     * Same request as getComment, but page number, size and order are put as integers, and order
     * comes from the mOrder field.
     */
    private void getReplyData(boolean shouldRefresh, int orderBy) {
        if (shouldRefresh) {
            //刷新时置为第一页
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tid", String.valueOf(mId));
        map.put("page_no", mPage);
        map.put("page_size", 15);
        map.put("order_by", mOrder);
        mPresenter.getReply(map);
    }

    @Override
    public void getDetailInfoSuccess(BaseResponse<PostBean> baseResponse) {
        showCompleted();
        // initContent depends on this field being set, and the like, collect, share and manager
        // actions read it later.
        mCircleDetailBean = baseResponse.getResult();
        initContent();
        //开始阅读超时计时
        startTimeout(mId);
    }

    @Override
    public void getDetailInfoFailure(String errorMsg) {
        showError();
    }

    @Override
    public void onGetReplySuccess(BaseResponse<List<ReplyCircleDetailBean>> baseResponse) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        // Page 1 replaces the list and later pages append. Trace: first load asks page 1,
        // replaces, mPage becomes 2; load-more asks page 2, appends, mPage becomes 3.
        if (mPage == 1) {
            showComment(baseResponse.getResult(), true);
        } else {
            showComment(baseResponse.getResult(), false);
        }
        mPage++;
    }

    private void showComment(List<ReplyCircleDetailBean> replyCircleDetailBeans, boolean isFirstLoadData) {
        smartRefreshLayout.finishLoadMore();
        // A page shorter than the page size of 15 is treated as the last one. A result of 15 items
        // keeps load-more on; 7 items turns it off.
        if (replyCircleDetailBeans.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (isFirstLoadData) {
            if (mReplyAdapter == null) {
                // On a fresh page the first item is tagged with the current order (1 ascending, 0
                // descending) before the adapter sees the list.
                if (Utils.checkListNotNull(replyCircleDetailBeans)){
                    if(mOrder == 1){
                        replyCircleDetailBeans.get(0).setTag(1);
                    }else{
                        replyCircleDetailBeans.get(0).setTag(0);
                    }
                }
                // The adapter is created on the first fresh page and reused afterwards; later
                // fresh pages go through setNewData instead.
                mReplyAdapter = new CircleDetailReplyAdapter(R.layout.circle_detail_reply_item, replyCircleDetailBeans,mId);
                mReplyAdapter.setOnRelyListener(this);
                recyclerView.setAdapter(mReplyAdapter);
            } else {
                if (Utils.checkListNotNull(replyCircleDetailBeans)){
                    if(mOrder == 1){
                        replyCircleDetailBeans.get(0).setTag(1);
                    }else{
                        replyCircleDetailBeans.get(0).setTag(0);
                    }
                }
                mReplyAdapter.setNewData(replyCircleDetailBeans);
            }
        } else {
            // Appending needs the adapter made by an earlier fresh page.
            mReplyAdapter.addData(replyCircleDetailBeans);
        }
    }

    @Override
    public void onGetReplyFailure(String errorMsg) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        ToastUtil.showToast(this, errorMsg);
    }

    /**
     * Called after a top-level comment is posted. It uses the server's bean when one is returned,
     * otherwise builds one from the input text and local user data. It then updates both counters,
     * reveals the comment section, inserts the comment at position 0 and posts
     * OnCommentSuccessEvent.
     */
    @Override
    public void onSuccessComment(ReplyCircleDetailBean replyCircleDetailBean) {
        dismissDialog();
        if (replyCircleDetailBean != null) {
            mReplyBean = replyCircleDetailBean;
        } else {
            mReplyBean = new ReplyCircleDetailBean();
            // Must read the input before setText(null) on the next line clears it, or the local
            // comment would be empty.
            createReplyBean(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");
        mReplyCount++;
        //设置新的评论数量
        tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply),mReplyCount));
        llEmptyReply.setVisibility(View.GONE);
        mRlCommentTop.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);
        // A comment on a thread that had none turns the section from the empty state into a list,
        // so load-more is re-enabled here.
        smartRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        if (mReplyAdapter == null) {
            // Covers the first comment on an empty thread, when no comment page has created the
            // adapter yet.
            mReplyAdapter = new CircleDetailReplyAdapter(R.layout.circle_detail_reply_item, new ArrayList<>(), mId);
            mReplyAdapter.setOnRelyListener(this);
            recyclerView.setAdapter(mReplyAdapter);
        }
        mReplyAdapter.addData(0, mReplyBean);
        if (mCircleDetailBean != null) {
            int replyCount = mCircleDetailBean.getReply_count();
            // Pre-increment stores the new value: a reply_count of 9 becomes 10 and tvMessage
            // shows "10".
            mCircleDetailBean.setReply_count(++replyCount);
            tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
        }

        EventBus.getDefault().post(new OnCommentSuccessEvent(mId, 1));
    }

    @Override
    public void onFailureComment(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(mContext, errorMsg);
    }

    /**
     * Builds a sub-reply from the stored user info, avatar and input text, then clears the box. It
     * appends the sub-reply to the first loaded comment whose pid equals mPid, creating that
     * comment's reply list if it has none, and refreshes only that row. If no loaded comment
     * matches, nothing is shown.
     */
    @Override
    public void onSuccessReply(ReplyCircleDetailBean replyCircleDetailBean) {
        dismissDialog();
        mCommentReplyBean = new ReplyCircleDetailBean.ReplyListBean();
        String avatar = Cfsp.getInstance().getString("portrait");
        UserBean userInfo = UserInfoControl.getUserInfo();
        if (userInfo != null) {
            mCommentReplyBean.setUsername(userInfo.getUsername());
            mCommentReplyBean.setNickname(userInfo.getName());
            mCommentReplyBean.setUid(userInfo.getId());
        }
        // The content is read here, before the input is cleared a few lines below.
        mCommentReplyBean.setContent(editPanelReplyEt.getText().toString());
        mCommentReplyBean.setAvatar(avatar);

        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
        List<ReplyCircleDetailBean> data = mReplyAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ReplyCircleDetailBean parentComment = data.get(i);
            if (parentComment.getPid() == mPid) {
                List<ReplyCircleDetailBean.ReplyListBean> reply_list = parentComment.getReply_list();
                if (reply_list != null) {
                    reply_list.add(mCommentReplyBean);
                } else {
                    reply_list = new ArrayList<>();
                    reply_list.add(mCommentReplyBean);
                    parentComment.setReply_list(reply_list);
                }
                mReplyAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFailureReply(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errorMsg);
    }

    /**
     * Re-renders from the post already held in mCircleDetailBean; the response entity itself is
     * not stored.
     */
    @Override
    public void onRefreshSuccess(BaseResponse entity) {
        showCompleted();
        initContent();
    }

    private void setThreadTags(List<CircleDetailBean.ThreadTagInfoDto> threadTagInfoDto) {
        if (threadTagInfoDto != null && threadTagInfoDto.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
    }

    /**
     * Does nothing until the detail has loaded and mCircleDetailBean is set.
     */
    void clickCircle(){
        if (mCircleDetailBean != null) {
            RouterUtils.getInstance().circleMain(mCircleDetailBean.getCircle_id());
        }
    }

    private void getRelated() {

        // Hidden until onSuccessGetRelatedThread decides whether there is anything to show.
        llRelated.setVisibility(View.GONE);

        Map<String, Object> options = new HashMap<>();
        options.put("order_by", 0);
        options.put("page_no", 1);
        options.put("page_size", 15);
        options.put("tid", mId);

        mPresenter.getRelatedThreadList(options);
    }

    @Override
    public void onFailureGetRelatedThread(String errorMsg) {
    }

    /**
     * Shows related threads in a horizontal list; the block becomes visible only when the result
     * holds at least one item.
     */
    @Override
    public void onSuccessGetRelatedThread(BaseResponse<List<PostBean.RelatedThreadListBean>> baseResponse) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRelated.setLayoutManager(linearLayoutManager);

        ItemRelatedAdapter adapter = new ItemRelatedAdapter(R.layout.item_circle_detail_nine_related, baseResponse.getResult());
        mRvRelated.setAdapter(adapter);

        if (baseResponse.getResult() != null && baseResponse.getResult().size() > 0) {
            llRelated.setVisibility(View.VISIBLE);
        } else {
            llRelated.setVisibility(View.GONE);
        }
    }

    private void setTopicCircleInfo(PostBean result) {

        String circleName = result.getCircle_name();
        //设置圈子
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircleName, circleName);

        if(mIsShowCircle){
            tvCircleName.setText(result.getCircle_name());
            tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().circleMain(result.getCircle_id());
                }
            });
        }else{
            tvCircleName.setVisibility(View.GONE);
        }

        //话题推荐
        List<PostBean.TopicListBeanX> topicList = result.getTopic_list();
        // Only the first topic of the list is shown and linked; with no topics, both the
        // recommendation text and the topic row are hidden.
        if (topicList != null && topicList.size() > 0) {
            tvRecommend.setText(result.getRecommend_source());

            final PostBean.TopicListBeanX topicListBean = topicList.get(0);
            tvTopicName.setText(topicListBean.getTopic_name());

            gotoSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoNewTopicPage(topicListBean.getTopic_id());
                }
            });
        } else {
            tvRecommend.setVisibility(View.GONE);
            rlTopic.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the whole page from mCircleDetailBean and does nothing before it is set. It runs on
     * each detail or refresh success, so the WebView and all listeners are rebuilt each time and
     * the new listeners replace the old ones.
     */
    private void initContent() {
        if(mCircleDetailBean == null){
            return;
        }
        boolean isAd = mCircleDetailBean.getIs_ad() == 1;
        // An ad post shows the ad container and never requests related threads; a normal post does
        // the opposite.
        if (isAd) {
            llRelated.setVisibility(View.GONE);
            mRlAdContainer.setVisibility(View.VISIBLE);
            AdManager.showAd(this, mCircleDetailBean.getAd_info(), mRlAdContainer);
        } else {
            getRelated();
            mRlAdContainer.setVisibility(View.GONE);
        }

        setTopicCircleInfo(mCircleDetailBean);
        // The manager entry appears only when the post carries a non-empty op string, which
        // clickManager hands to PostManagerDialog.
        mTvTopManager.setVisibility(TextUtils.isEmpty(mCircleDetailBean.getOp()) ? View.GONE : View.VISIBLE);

        String currAvatar = mCircleDetailBean.getCurr_avatar();
        //头像为空时取本地头像
        String newCurrAvatar = TextUtils.isEmpty(currAvatar) ? Cfsp.getInstance().getString("portrait") : currAvatar;
        GlideUtils.loadCircleImage(mContext, newCurrAvatar, ivIcon, false);

        mReplySize = mCircleDetailBean.getReply_count();
        mReplyCount = mCircleDetailBean.getReply_count();
        tvReplyCount.setText(String.format(getResources().getString(R.string.total_reply),mReplyCount));
        tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));

        List<PostBean.TopicListBeanX> topicList = mCircleDetailBean.getTopic_list();
        // With zero replies the empty-state view replaces the comment header and list, and
        // load-more is switched off.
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
        // Destroys any WebView left from an earlier call so that repeated calls do not stack views
        // in flWebView.
        if (webView != null) {
            flWebView.removeView(webView);
            webView.destroy();
        }
        webView =  new MyWebView(this) {
            @Override
            protected void onSizeChanged(int l, int t, int oldl, int oldt) {
                super.onSizeChanged(l, t, oldl, oldt);
            }
        };
        mReplySize = mCircleDetailBean.getReply_count();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(layoutParams);
        flWebView.addView(webView);
        webView.resumeTimers();
        setDescHtml(webView, mCircleDetailBean.getUrl());
        String userTitle = mCircleDetailBean.getUser_title();
        // Counts of 0 or less show "0", counts up to 1001 show the number, and higher counts use
        // the server's preformatted text. For example, 1001 shows "1001" and 1002 shows
        // admire_count_text.
        if (mCircleDetailBean.getAdmire_count() <= 0) {
            tvLikeCount.setText(String.valueOf(0));
        } else {
            if (mCircleDetailBean.getAdmire_count() > 1001) {
                tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
            } else {
                tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
            }
        }
        if (mCircleDetailBean.getAdmired() == 1) {
            //已赞
            like.setLiked(true);
        } else {
            like.setLiked(false);
        }
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                //检查登录
                if (!UserInfoControl.isLogin()) {
                    // Logged-out users have the button's visual state put back before being sent
                    // to login, so no like is recorded.
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The same LikeManager.like call is used for both liking and unliking; the local
                // state and the posted event carry the direction.
                LikeManager.getInstance().like(mCircleDetailBean.getTid());

                EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(),true));
                int admireCount = mCircleDetailBean.getAdmire_count();
                // The local count goes up by one, the trampled flag is cleared and the post is
                // marked liked, then the label is redrawn with the same thresholds as above.
                mCircleDetailBean.setAdmire_count(++admireCount);
                mCircleDetailBean.setTrampled(0);
                mCircleDetailBean.setAdmired(1);
                if (mCircleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    if (mCircleDetailBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(mCircleDetailBean.getTid());

                EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(),false));
                int admireCount = mCircleDetailBean.getAdmire_count();
                // Decrements the local count; a count that goes negative still displays "0"
                // through the first branch below.
                mCircleDetailBean.setAdmire_count(--admireCount);
                if (mCircleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(String.valueOf(0));
                } else {
                    if (mCircleDetailBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
                    }
                }
                mCircleDetailBean.setAdmired(0);
            }
        });

        ivReply.setOnClickListener(view->{
            clickReply();
        });
        tvReplyCount.setOnClickListener(view->{
            clickReply();
        });

        // Same login guard as the like button. Each toggle calls LikeManager.collect and records
        // collected as 1 or 0 on the local post.
        collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    collect.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(mCircleDetailBean.getTid());
                mCircleDetailBean.setCollected(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    collect.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(mCircleDetailBean.getTid());
                mCircleDetailBean.setCollected(0);
            }
        });
    }

    private void clickReply(){
        // A delayed SHOW_INPUT message rather than a direct showInput call; showInput re-checks
        // isFinishing when it runs.
        mHandler.sendEmptyMessageDelayed(SHOW_INPUT, 200);
    }

    void clickBack() {
        finish();
    }

    void clickShare(){
        GfanShareUtils.showShareDialog(mCircleDetailBean, false);
    }

    void clickManager() {
        // Keeps the dialog in mManagerDialog so that a pin event can dismiss it after changing op.
        mManagerDialog = new PostManagerDialog(mContext, mCircleDetailBean.getOp(), mCircleDetailBean);
        mManagerDialog.show();
    }

    /**
     * Installs the link-handling client, a progress bar that hides at 100, and the JS bridge named
     * "Android", then loads the URL. When there is no network it only shows a toast and loads
     * nothing.
     */
    private void setDescHtml(WebView wv, String url) {
        WebSettings settings = wv.getSettings();
        initWebSettings(settings);
        wv.setWebViewClient(new Reserved1WebViewClient());
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }

            }
        });

        wv.addJavascriptInterface(new AndroidBridge(this), "Android");
        if (!Util.isNetConnected(this)) {
            ToastUtil.showToast(this, "网络异常，请检查网络");
        } else {
            wv.loadUrl(url);
        }

    }

    private void initWebSettings(WebSettings settings) {
        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheEnabled(true);
        // Cache-first: a cached copy is used even if it is stale, and the network is used only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        //设置缓存路径
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        //设置缓存大小
        settings.setAppCacheMaxSize(5 * 1024 * 1024);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Cache and database paths are private app directories named "cache" and "db".
        settings.setDatabasePath(((Context) this).getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
    }

    /**
     * Object exposed to page scripts as window.Android. The page calls performProcess with a JSON
     * string of the form {"method": ..., "data": {...}}.
     */
    private class AndroidBridge {
        private Context context;

        public AndroidBridge(Context context) {
            this.context = context;
        }

        /**
         * Only the method value "photoBrowser:", including its trailing colon, is handled. Its
         * data object is converted to ImagesBean with Gson and opens DownLoadImgActivity. Other
         * methods are ignored, and malformed JSON is only printed.
         */
        @JavascriptInterface
        public void performProcess(String params) {
            JSONObject paramsObject = null;
            try {
                paramsObject = new JSONObject(params);
                String method = paramsObject.getString("method");
                if ("photoBrowser:".equals(method)) {
                    JSONObject data = paramsObject.getJSONObject("data");
                    String jsonStr = data.toString();
                    ImagesBean imgStr = new Gson().fromJson(jsonStr, ImagesBean.class);
                    DownLoadImgActivity.launch(ALittleInfomationActivity.this,imgStr);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理webview中的链接出floating默认浏览器问题
     */
    private class Reserved1WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);

            // Links without a scheme are swallowed and go nowhere.
            if (TextUtils.isEmpty(uri.getScheme())) {
                return true;
            }
            // Pages on the accepted hosts are loaded into this same WebView.
            if (isSiteHost(uri.getHost())) {
                // This is my web site, so do not override; let my WebView load the page
                view.loadUrl(url);
                return true;
            }
            // For any URL containing ".apk", a download listener is installed and the default
            // result lets the WebView go on, which then reports the download to that listener.
            if (url.contains(".apk")) {
                view.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Without storage permission it only asks for it, with request
                                // code 0; the download starts only in the branch where permission
                                // is already granted.
                                if (ContextCompat.checkSelfPermission(ALittleInfomationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ALittleInfomationActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                                } else {
                                    Downloader d = new Downloader(ALittleInfomationActivity.this);
                                    ToastUtil.showToast(ALittleInfomationActivity.this, "后台下载中...");
                                    // The URL is passed as both arguments to downloadAPK.
                                    d.downloadAPK(url, url);
                                }
                            }
                        });
                    }
                });
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;

        }

        private boolean isSiteHost(String host) {
            if (TextUtils.isEmpty(host)) {
                return false;
            }
            String h = host.toLowerCase(Locale.ROOT);
            return h.equals("gfan.com") || h.endsWith(".gfan.com")
                    || h.equals("vellazo.net.cn") || h.endsWith(".vellazo.net.cn");
        }


        //开始加载网页
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        //加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            WebSettings settings = view.getSettings();
            // Makes sure network images are allowed once the page has loaded.
            settings.setBlockNetworkImage(false);
        }

        //加载网页失败
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


    }

    /**
     * 监听圈子置顶更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent event) {
        if (mCircleDetailBean != null) {
            String op = mCircleDetailBean.getOp();
            if (!TextUtils.isEmpty(op)) {
                String newOp = event.isTop ? PostManagerUtils.changeTop2CancelTop(op, false) : PostManagerUtils.changeTop2CancelTop(op, true);
                mCircleDetailBean.setOp(newOp);
            }
        }
        if (mManagerDialog != null) {
            mManagerDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        int tid = event.tid;
        // Closes this page only when the deleted thread is the one shown.
        if (mId == tid) {
            finish();
        }
    }

    /**
     * 回复评论
     */
    @Override
    public void onDialogReplyClickListener(String name, String content, int position) {
        // Parses the quoted content into mReplyTv first and captures it. The name header from
        // comment_reply_new then replaces the text, and the captured quote is appended with scaled
        // smileys.
        TextViewUtils.setHtmlText(mContext, mReplyTv, content);
        CharSequence text = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, name, "")));
        mReplyTv.append(SmileyParser.getInstance().addScaledSmileySpans(text));
        mReplyTv.setVisibility(View.VISIBLE);
        showInput();
        // Reply mode is switched on and mPid is taken from the position argument; clickSend and
        // onSuccessReply both rely on this pair.
        mIsReplyComment = true;
        mPid = position;
    }

    @Override
    public void onShowLoadingDialog() {
        showDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        // Removes the first loaded comment whose pid matches and lowers the displayed count once;
        // a pid that is not loaded changes nothing.
        int pId = event.pId;
        if (mReplyAdapter == null) {
            return;
        }
        List<ReplyCircleDetailBean> data = mReplyAdapter.getData();
        int size = data.size();

        for (int i = 0; i < size; i++) {
            if (data.get(i).getPid() == pId) {
                mReplyAdapter.remove(i);
                mReplyCount--;
                tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply),mReplyCount));
                return;
            }
        }
    }

    @Override
    public void onContentHasDelete() {

    }

    @Override
    public void onDialogDeleteSuccessListener(int position) {

    }

    /**
     * Fills a share card: the header comes from the circle's logo, name and description, and the
     * body from the post's author, title, summary and publish time.
     */
    private ShareImageBean createShareImageBean() {
        ShareImageBean shareImageBean = new ShareImageBean();

        shareImageBean.setTopLogoString(mCircleDetailBean.getCircle_logo());
        shareImageBean.setTopName(mCircleDetailBean.getCircle_name());
        shareImageBean.setTopDesc(mCircleDetailBean.getCircle_desc());

        shareImageBean.setContentLogoString(mCircleDetailBean.getAvatar());
        shareImageBean.setContentUserTitle(mCircleDetailBean.getUser_title());
        shareImageBean.setContentUserName(mCircleDetailBean.getUsername());
        shareImageBean.setContentTitle(mCircleDetailBean.getTitle());
        shareImageBean.setContentDesc(mCircleDetailBean.getSummary());
        shareImageBean.setContentUserName(mCircleDetailBean.getNickname());
        shareImageBean.setContentPublishTime(mCircleDetailBean.getPub_time());

        List<ShareImageBean.SimpleShareImageBean> imageList = new ArrayList<>();

        for(PostBean.ImageListBeanX p : mCircleDetailBean.getImage_list()){

            ShareImageBean.SimpleShareImageBean simple = new ShareImageBean.SimpleShareImageBean();
            // Every entry gets type 2 when the post has a non-empty video URL and type 1
            // otherwise; the type does not depend on the individual image.
            boolean isImage = !(mCircleDetailBean.getVideo_info() != null && !TextUtils.isEmpty(mCircleDetailBean.getVideo_info().getVideo_url()));
            simple.setType(isImage ? 1 : 2);
            simple.setImageUrl(p.getImage_url());
            imageList.add(simple);

            // The check runs after adding, so at most nine entries are kept: the ninth add makes
            // the size 9, which is greater than 8, and the loop stops.
            if(imageList.size() > 8){
                break;
            }
        }
        shareImageBean.setImageList(imageList);

        //链接模式
        shareImageBean.setLinkMode(mCircleDetailBean.getLink_mode());

        shareImageBean.setType(1);
        return shareImageBean;
    }
}
