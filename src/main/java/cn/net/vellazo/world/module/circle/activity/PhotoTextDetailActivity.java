/*
 * Shows one circle post: the author header, the HTML body in a WebView, like, collect and follow
 * controls, linked goods, related posts or an ad, and a paged comment list with an input bar for
 * commenting or replying. initViews settles the post id from the injected "thread_id" extra or a
 * deep-link "url" parameter. It then asks the presenter for the detail and the first comment page,
 * and the results come back through the IView methods implemented here. getDetailInfoSuccess
 * stores the post in mCircleDetailBean, which initContent binds to every view. The Handler delays
 * two steps: opening the input bar, and one second after binding, showing the ad and requesting
 * related posts. mPage and mOrder carry comment paging between requests, while mIsReplyComment and
 * mPid decide whether the next send is a top-level comment or a reply to one comment.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.AdManager;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.ShopBean;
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
import cn.net.vellazo.world.module.circle.adapter.impl.ThreadShopListItemImpl;
import cn.net.vellazo.world.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.circle.mvp.PhotoTextDetailContacts;
import cn.net.vellazo.world.module.circle.mvp.PhotoTextDetailPresenter;
import cn.net.vellazo.world.module.common.CommonAndroidBridge;
import cn.net.vellazo.world.module.common.CommonWebViewClient;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.PostManagerUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.SoftKeyBoardListener;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.MyWebView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.loading.CancelDialog;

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
 * Implements the presenter's view contract plus the comment-manager and follow listener
 * interfaces, so the presenter, the comment adapter and LikeManager all call back into this one
 * activity.
 */
public class PhotoTextDetailActivity extends GfanBaseActivity<PhotoTextDetailContacts.IView,
        PhotoTextDetailPresenter> implements PhotoTextDetailContacts.IView, OnCommentManagerListener,
        OnFollowListener, OnCancelFollowListener {


    RecyclerView mShopListRecyclerView;
    FrameLayout flWebView;

    private static final String TAG = "PhotoTextDetailActivity";
    private static final int SHOW_INPUT = 12;
    private static final int SHOW_AD = 14;
    /**
     * Post id that must be set before initViews reads it. The ARouter injector in this package
     * writes it directly, so it cannot be private. A deep link can then override it, and mId
     * copies the final value.
     */
    int thread_id;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout rootView;
    ImageView ivUserIcon;
    TextView tvUserName;
    TextView tvNameTitle;
    TextView tvUserTitle;
    TextView mTvTopName;
    MyWebView webView;
    TextView tvLikeCount;
    LikeButton like;
    ImageView ivReply;
    TextView tvReplyCount;
    TextView tvMessage;
    RelativeLayout llPostReply;
    LikeButton collect;
    LinearLayout llReply;
    LinearLayout llEmptyReply;
    EditText editPanelReplyEt;
    Button gotoSee;
    RelativeLayout mContentRootView;
    RecyclerView mRvRelated;
    LinearLayout llRelated;
    TextView tvPublishTime;
    TextView tvAsc;
    TextView tvDest;
    TextView tvTopicName;
    TextView tvRecommend;
    RelativeLayout rlTopic;
    TextView tvUserLabel;
    TextView tvCircleName;
    TextView tvAttention;
    TextView mTvTopAttention;
    TextView mTvCollect;
    /**
     * Post id used for the detail, comment and reply requests and for matching delete events. It
     * equals thread_id once initViews has run.
     */
    private int mId;
    /**
     * True only between choosing a comment to reply to and the next send result or overlay tap.
     * While it is set, sendReply adds mPid and calls commentReply instead of replyThread.
     */
    private boolean mIsReplyComment = false;
    private int mReplySize;
    /**
     * Comment sort sent as order_by. It is 1 after clickAsc (the default) and 0 after clickDesc.
     * showComment also uses it to tag the first item.
     */
    private int mOrder = 1;
    /**
     * Next comment page to request, counted from 1. A refresh resets it to 1, and every successful
     * page response increments it.
     */
    private int mPage = 1;
    private Resources mResources;
    /**
     * pid of the comment being replied to. sendReply sends it, and onSuccessReply uses it to find
     * the row where the new reply is attached.
     */
    private int mPid;
    CancelDialog mCancelDialog;
    ImageView mFaceAtIv;
    ImageView mFaceImageIv;
    RecyclerView mFaceImageRecyclerView;
    ViewStub mFaceViewStub;
    ImageView mFaceIv;
    TextView mReplyTv;
    private View mFaceView;
    private FaceUtils faceUtils;
    ImageView mVipIv;
    private boolean mIsShowCircle;
    ConstraintLayout mRlInput;
    /**
     * Post from the detail request. It is null until that request succeeds, or when the response
     * has no result. Like, collect, follow and comment actions change it locally.
     */
    private PostBean mCircleDetailBean;
    /**
     * Comment total shown in tvReplyCount. It starts from the post's reply_count and is then
     * adjusted by local additions and delete events.
     */
    private int mReplyCount;
    RelativeLayout mRlTopInfo;
    ImageView mIvTopLogo;
    ImageView mIvTopUserIcon;
    RelativeLayout mRlCommentTop;
    View mViewInput;
    RelativeLayout mRlAdContainer;
    LinearLayout mLlInputPlace;
    ImageView mIvTopShare;
    TextView mTvTopManager;
    RelativeLayout mRlContentDelete;
    ImageView mTopVipIv;
    NestedScrollView mNestedScrollView;
    JacenRecyclerViewAdapter<ShopBean> mShopListAdapter;
    private CircleDetailReplyAdapter mReplyAdapter;
    /**
     * Last comment inserted at the top of the list: either the server's object or one built by
     * createReplyBean.
     */
    private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();
    private ReplyCircleDetailBean.ReplyListBean mCommentReplyBean;
    /**
     * LikeManager receives only these weak references, so a pending follow or unfollow request
     * does not by itself keep this activity reachable.
     */
    private WeakReference<OnFollowListener> followWeakReference;
    private WeakReference<OnCancelFollowListener> cancelFollowWeakReference;
    private PostManagerDialog mManagerDialog;
    /**
     * Runs delayed UI steps on the main thread. SHOW_INPUT comes from clickReply after 200 ms, and
     * SHOW_AD from initContent after 1000 ms. onDestroy clears the queue so neither runs after the
     * page is gone.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_INPUT:
                    showInput();
                    break;
                case SHOW_AD:
                    showAd();
                    break;
            }
        }

    };

    /**
     * Shows the dimming overlay and the input bar. The placeholder bar becomes INVISIBLE rather
     * than GONE, so its layout space stays. Focus and keyboard are skipped when the activity is
     * finishing, because this can run from a delayed message.
     */
    private void showInput() {
        mViewInput.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.VISIBLE);
        mLlInputPlace.setVisibility(View.INVISIBLE);
        if (!isFinishing() && editPanelReplyEt != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            if (imm != null) {
                // toggleSoftInput flips the keyboard state, so this opens the keyboard only when
                // it is currently hidden.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Tap on the overlay: closes the input, hides the reply-target label and clears
     * mIsReplyComment, so the next send is a top-level comment again.
     */
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInput();
        mReplyTv.setVisibility(View.GONE);
        mIsReplyComment = false;
    }

    /**
     * Closes the keyboard first, then restores the placeholder bar. mRlInput goes GONE while the
     * overlay only turns INVISIBLE.
     */
    private void hideInput() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the input at once, without the 200 ms delay that clickReply uses, and hides any
     * reply-target label left from an earlier reply. It uses the same FaceUtils instance created
     * in initViews.
     */
    void showInputView() {
        showInput();
        mReplyTv.setVisibility(View.GONE);
        faceUtils.checkImage();
    }

    void showFaceView() {
        // A ViewStub can be inflated only once, so the inflated face panel is cached in mFaceView
        // and reused on later taps.
        if (mFaceView == null) {
            mFaceView = mFaceViewStub.inflate();
        }
        faceUtils.showFaceView(mFaceView, mFaceIv);
    }

    @Override
    protected PhotoTextDetailPresenter initPresenter() {
        return new PhotoTextDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_text_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers receive
        // events only during the activity's life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before it is destroyed, so the container no
        // longer holds a destroyed view.
        if (webView != null) {
            flWebView.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dropping queued SHOW_INPUT and SHOW_AD messages keeps showInput and showAd from touching
        // views after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        closeTimeout();

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Writes thread_id from the "thread_id" extra. It must run before the deep-link check
        // below so that a link id can override it.
        ARouter.getInstance().inject(this);
        initShareResult();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String dataString = intent.getDataString();
        // Deep-link case: when the data string contains "url", the "url" query parameter is read
        // as the post id, e.g. ...?url=123 gives 123. A missing or non-numeric parameter makes
        // parseInt throw NumberFormatException, which is caught. thread_id then keeps the extra's
        // value, or 0 when there was no extra either.
        if (uri != null && !TextUtils.isEmpty(dataString) && dataString.contains("url")) {
            try {
                thread_id = Integer.parseInt(uri.getQueryParameter("url"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
        mId = thread_id;
        mResources = getResources();
        // The detail and the first comment page are requested before the adapter and listeners
        // below exist. onGetReplySuccess writes into mReplyAdapter, so the adapter has to be set
        // by the time a comment page arrives.
        getData();
        getReplyData(true, mOrder);

        Intent iOrderIntent = getIntent();
        if (iOrderIntent != null) {
            // Defaults to true, so setTopicCircleInfo shows the circle name unless the caller
            // passes is_show_circle=false.
            mIsShowCircle = iOrderIntent.getBooleanExtra("is_show_circle", true);
        }
        addKeyBoardListener();
        // Pull-to-refresh is off. The layout only loads further comment pages, using the current
        // mOrder and mPage.
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getReplyData(false, mOrder));
        // The adapter starts with no data and gets the post id. This activity is registered as its
        // listener for comment actions.
        mReplyAdapter = new CircleDetailReplyAdapter(R.layout.circle_detail_reply_item, null, mId);
        mReplyAdapter.setOnRelyListener(this);
        recyclerView.setAdapter(mReplyAdapter);
        editPanelReplyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        mViewInput.setVisibility(View.INVISIBLE);
        // One FaceUtils instance is bound to the reply EditText and the image picker views.
        // clickSend, showInputView, showFaceView and onActivityResult all go through it.
        faceUtils = new FaceUtils(this, rootView, editPanelReplyEt, mFaceImageIv,
                mFaceAtIv, mFaceImageRecyclerView);
        mCancelDialog = new CancelDialog(this);
        // Cancelling the progress dialog aborts any attachment upload still running.
        mCancelDialog.setCallback(() -> {
            faceUtils.cancelUpload();
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 200 px of vertical scroll, the top bar swaps the logo for the compact
                // author info. Scrolling back to 200 px or less restores the logo.
                if (scrollY > 200) {
                    mIvTopLogo.setVisibility(View.GONE);
                    mRlTopInfo.setVisibility(View.VISIBLE);
                } else {
                    mIvTopLogo.setVisibility(View.VISIBLE);
                    mRlTopInfo.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mShopListRecyclerView.setLayoutManager(linearLayoutManager);
        mShopListAdapter = new JacenRecyclerViewAdapter<ShopBean>(this, null, new ThreadShopListItemImpl());
        mShopListRecyclerView.setAdapter(mShopListAdapter);
        mShopListRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Spacing for the horizontal goods list: 10 dp before the first item and 10 dp
                // after every item. Three items therefore lay out as 10|a|10|b|10|c|10.
                if (params.getViewLayoutPosition() == 0) {
                    outRect.left = ScreenTools.dip2px(PhotoTextDetailActivity.this, 10);
                }
                outRect.right = ScreenTools.dip2px(PhotoTextDetailActivity.this, 10);

            }
        });
    }

    void gotoUser() {
        // Ignores taps within 1000 ms of the previous one. Once the post has loaded, it opens the
        // user's own page when the author is the logged-in user, otherwise the author's page.
        if (JacenUtils.isFastClick(1000)) {
            Log.i("wsc", "点那么快 你要上天啊");
            return;
        }
        if (mCircleDetailBean != null) {
            if (mCircleDetailBean.getUid() == UserInfoControl.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(mCircleDetailBean.getUid());
            }

        }
    }

    void clickAsc() {
        // Highlights the ascending tab, sets mOrder to 1 and reloads comments from page 1 with the
        // loading dialog showing. onGetReplySuccess or onGetReplyFailure dismisses the dialog.
        tvAsc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvDest.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        mOrder = 1;
        getComment(true, mOrder);
        showDialog();
    }

    void clickDesc() {
        // Mirror of clickAsc: highlights the other tab and reloads from page 1 with mOrder 0.
        tvDest.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvAsc.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        mOrder = 0;
        getComment(true, mOrder);
        showDialog();
    }

    void clickSend() {
        // Sending requires login and either non-blank text or attachments waiting to upload. With
        // attachments, the upload runs first and sendReply is called from its success callback.
        // Otherwise sendReply runs straight away. The cancel dialog then stays up until a success
        // or failure callback dismisses it.
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (!TextUtils.isEmpty(editPanelReplyEt.getText().toString().trim()) || faceUtils.needUploadFile()) {
            EmoticonsKeyboardUtils.closeSoftKeyboard(this);
            if (faceUtils.needUploadFile()) {
                faceUtils.upload(new UploadManager.UploadCallBack() {
                    @Override
                    public void onUploadSuccess(List<UploadBean> list) {
                        // Maps each uploaded file to the reply attachment form. For file_type 2,
                        // image_url becomes the file_path and video_url keeps the url. For any
                        // other type, image_url keeps the url and video_url is cleared. The
                        // duration is sent as text, e.g. a video_time of 12 becomes "12".
                        List<UploadFileBean> replyList = new ArrayList<>(list.size());
                        for (int i = 0; i < list.size(); i++) {
                            UploadBean uploadBean = list.get(i);
                            UploadFileBean uploadFileBean = new UploadFileBean();
                            uploadFileBean.setAtt_id(uploadBean.getAid());
                            uploadFileBean.setImage_url(uploadBean.getUrl());
                            uploadFileBean.setVideo_url(uploadBean.getUrl());
                            uploadFileBean.setFile_type(uploadBean.getFile_type());
                            //保存视频地址
                            if (uploadFileBean.getFile_type() == 2) {
                                uploadFileBean.setImage_url(uploadBean.getFile_path());
                            } else {
                                uploadFileBean.setVideo_url("");
                            }
                            uploadFileBean.setWidth(uploadBean.getFile_width());
                            uploadFileBean.setHeight(uploadBean.getFile_height());
                            uploadFileBean.setVideo_duration(uploadBean.getVideo_time() + "");
                            replyList.add(uploadFileBean);
                        }
                        sendReply(replyList);
                    }

                    @Override
                    public void onUploadFailed() {
                        // On upload failure nothing is sent, and the typed text and chosen files
                        // stay in place for another try.
                        mCancelDialog.cancel();
                        ToastUtil.showToast(mContext, "评论失败");
                    }
                });
            } else {
                sendReply(null);
            }
           mCancelDialog.show();
        } else {
            ToastUtil.showToast(this, "请输入评论内容~");
        }
    }

    private void sendReply(List<UploadFileBean> replyList) {
        // Reads the text from the edit box rather than from an argument, so the box must still
        // hold it when the upload callback fires. attachmentList is added only when non-empty.
        // With mIsReplyComment set, pid targets the chosen comment and commentReply is used;
        // otherwise replyThread comments on the post itself.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(mId));
        params.put("content", EditUtils.parseContent(editPanelReplyEt));
        if (replyList != null && !replyList.isEmpty()) {
            params.put("attachmentList", replyList);
        }
        if (mIsReplyComment) {
            params.put("pid", String.valueOf(mPid));
            mPresenter.commentReply(params);
        } else {
            mPresenter.replyThread(params);
        }
    }

    private void getComment(boolean isRefresh, int order) {
        // Same request as getReplyData, but every value is sent as a string and the order comes
        // from the argument. A refresh resets mPage to 1 before the page number is sent.
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tid", String.valueOf(mId));
        params.put("page_no", String.valueOf(mPage));
        params.put("page_size", String.valueOf(15));
        params.put("order_by", String.valueOf(order));
        mPresenter.getReply(params);
    }

    private void createReplyBean(String commentContent) {
        // Builds the comment to display when the server returns none. It takes the given text, a
        // pub time of "刚刚", zero like and reply counts, the user's name (null without user info)
        // and the avatar stored under "portrait".
        mReplyBean = new ReplyCircleDetailBean();
        mReplyBean.setContent(commentContent);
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

    @Override
    public void getData() {
        super.getData();
        // Detail request for post mId with page_size 0. The result arrives in getDetailInfoSuccess
        // or getDetailInfoFailure.
        Map<String, String> map = new HashMap<>();
        map.put("page_size", String.valueOf(0));
        map.put("tid", String.valueOf(mId));
        mPresenter.getPhotoTextDetailInfo(map);
    }

    private void getReplyData(boolean isRefresh, int order) {
        // Requests one page of 15 comments for mId in mOrder. A refresh restarts at page 1.
        // Load-more sends the current mPage, which onGetReplySuccess has already advanced past the
        // last page received.
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> replyParams = new HashMap<>();
        replyParams.put("tid", String.valueOf(mId));
        replyParams.put("page_no", mPage);
        replyParams.put("page_size", 15);
        replyParams.put("order_by", mOrder);
        mPresenter.getReply(replyParams);
    }

    @Override
    public void getDetailInfoSuccess(BaseResponse<PostBean> response) {
        // The result may be null. initContent then returns at once, and only the timing and
        // completed-state calls below take effect.
        mCircleDetailBean = response.getResult();
        initContent();
        startTimeout(mId);
        showCompleted();
        // The post view is reported with the author follow state. The stay-duration extras carry
        // circle, post id and view mode. They add the first topic only when its id is positive and
        // its name is non-empty.
        if (mCircleDetailBean != null) {
            // 上报维度
            boolean attentionState = (mCircleDetailBean.getIs_follow() == 1);
            AnalysysManager.trackPostView(mCircleDetailBean.getTitle(), null,
                    mCircleDetailBean.getCircle_name(), null, mCircleDetailBean.getUsername(), attentionState);
            // 上报页面停留时长扩展维度
            Map<String, String> pushExtraAttributesMap = new HashMap<>();
            pushExtraAttributesMap.put("circleId", String.valueOf(mCircleDetailBean.getCircle_id()));
            pushExtraAttributesMap.put("circleName", mCircleDetailBean.getCircle_name());
            pushExtraAttributesMap.put("tid", String.valueOf(mCircleDetailBean.getTid()));
            pushExtraAttributesMap.put("firstReservedField", mCircleDetailBean.getView_mode());
            List<PostBean.TopicListBeanX> topic_list = mCircleDetailBean.getTopic_list();
            if (topic_list != null && topic_list.size() > 0) {
                PostBean.TopicListBeanX topicListBeanX = topic_list.get(0);
                if (topicListBeanX != null) {
                    int topicID = topicListBeanX.getTopic_id();
                    String topicName = topicListBeanX.getTopic_name();
                    // 预防后台数据未校验，专门校验非正常数据
                    if (topicID > 0 && !TextUtils.isEmpty(topicName)) {
                        pushExtraAttributesMap.put("topicId", String.valueOf(topicID));
                        pushExtraAttributesMap.put("topicName", topicName);
                    }
                }
            }

            setTimeState("duration_content", pushExtraAttributesMap);
        }
    }

    @Override
    public void getDetailInfoFailure(String message) {
        // Failure only switches to the error state; no retry is issued from here.
        showError();
    }

    @Override
    public void onGetReplySuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        // When mPage is 1 the page replaces the list; any later page is appended. mPage is then
        // advanced, e.g. receiving page 1 sets the list and leaves 2 for the next load-more.
        if (mPage == 1) {
            showComment(response.getResult(), true);
        } else {
            showComment(response.getResult(), false);
        }
        mPage++;
    }

    private void showComment(List<ReplyCircleDetailBean> datas, boolean isRefresh) {
        // A null list counts as empty. Fewer than 15 items marks the last page and turns load-more
        // off. Exactly 15 keeps it on, and a following empty page then turns it off.
        smartRefreshLayout.finishLoadMore();
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (datas.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (isRefresh) {
            // On refresh, the first item is tagged with the current order (1 for ascending, 0
            // otherwise) before the list is replaced.
            if (Utils.checkListNotNull(datas)) {
                if (mOrder == 1) {
                    datas.get(0).setTag(1);
                } else {
                    datas.get(0).setTag(0);
                }
            }
            mReplyAdapter.setNewData(datas);
        } else {
            mReplyAdapter.addData(datas);
        }
    }


    @Override
    public void onGetReplyFailure(String message) {
        smartRefreshLayout.finishLoadMore();
        dismissDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onSuccessComment(ReplyCircleDetailBean replyBean) {
        // Clears the attachments and the reply flag, inserts the new comment at the top and
        // scrolls there. The fallback bean reads the edit box, so it must be built before the text
        // is cleared below.
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        mIsReplyComment = false;
        dismissDialog();
        if (replyBean != null) {
            mReplyBean = replyBean;
        } else {
            createReplyBean(editPanelReplyEt.getText().toString());
        }
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");
        // The total label, header, list and load-more are switched on here because initContent
        // hides them when the post had no comments.
        mReplyCount++;
        tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), mReplyCount));
        llEmptyReply.setVisibility(View.GONE);
        mRlCommentTop.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        mReplyAdapter.addData(0, mReplyBean);
        // The bean's reply_count is kept in step, so a later initContent from onRefreshSuccess
        // shows the new total.
        if (mCircleDetailBean != null) {
            int replyCount = mCircleDetailBean.getReply_count();
            mCircleDetailBean.setReply_count(replyCount + 1);
            if (mCircleDetailBean.getReply_count() == 0) {
                tvMessage.setText(mResources.getString(R.string.comment));
            } else {
                tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
            }
        }
        // Tells other screens that post mId gained one comment.
        EventBus.getDefault().post(new OnCommentSuccessEvent(mId, 1));
        hideInput();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onFailureComment(String e) {
        mCancelDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(mContext, e);
    }


    @Override
    public void onSuccessReply(ReplyCircleDetailBean bean) {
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
        // Read before the box is cleared a few lines below.
        mCommentReplyBean.setContent(editPanelReplyEt.getText().toString());
        mCommentReplyBean.setAvatar(portrait);
        mCommentReplyBean.setAttachment_list(bean.getAttachment_list());
        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
        List<ReplyCircleDetailBean> data = mReplyAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ReplyCircleDetailBean replyCircleDetailBean = data.get(i);
            if (replyCircleDetailBean.getPid() == mPid) {
                List<ReplyCircleDetailBean.ReplyListBean> replyList = replyCircleDetailBean.getReply_list();
                if (replyList != null) {
                    replyList.add(mCommentReplyBean);
                } else {
                    List<ReplyCircleDetailBean.ReplyListBean> list = new ArrayList<>();
                    list.add(mCommentReplyBean);
                    replyCircleDetailBean.setReply_list(list);
                }
                mReplyAdapter.notifyItemChanged(i);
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

    private void getRelated() {
        // 获取相关帖子列表
        llRelated.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("order_by", 0);
        map.put("page_no", 1);
        map.put("page_size", 15);
        map.put("tid", thread_id);
        mPresenter.getRelatedThreadList(map);
    }

    @Override
    public void onSuccessGetRelatedThread(BaseResponse<List<PostBean.RelatedThreadListBean>> response) {
        // Creates a fresh horizontal layout manager and adapter on each response. The row is shown
        // only when the result is non-null and non-empty.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRelated.setLayoutManager(mLayoutManager);
        ItemRelatedAdapter adapter = new ItemRelatedAdapter(R.layout.item_circle_detail_nine_related, response.getResult());
        mRvRelated.setAdapter(adapter);
        if (response.getResult() != null && response.getResult().size() > 0) {
            llRelated.setVisibility(View.VISIBLE);
        } else {
            llRelated.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailureGetRelatedThread(String e) {

    }

    @Override
    public void onContentHasDelete() {
        showHasDeleteContent();
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        // Rebinds every view from the current mCircleDetailBean, which also replaces the WebView.
        initContent();
        showCompleted();
    }

    private void setTopicCircleInfo(PostBean tabListBean) {
        // Circle name: hidden when empty or when mIsShowCircle is false; otherwise it is set and a
        // tap opens that circle. Topic: only the first topic is shown and linked from gotoSee.
        // With no topics, both the recommend text and the topic row are hidden.
        String circleName = tabListBean.getCircle_name();
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircleName, circleName);
        if (mIsShowCircle) {
            tvCircleName.setText(tabListBean.getCircle_name());
            tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().circleMain(tabListBean.getCircle_id());
                }
            });
        } else {
            tvCircleName.setVisibility(View.GONE);
        }
        List<PostBean.TopicListBeanX> topic_list = tabListBean.getTopic_list();
        if (topic_list != null && topic_list.size() > 0) {
            tvRecommend.setText(tabListBean.getRecommend_source());
            PostBean.TopicListBeanX topicListBeanX = topic_list.get(0);
            tvTopicName.setText(topicListBeanX.getTopic_name());
            gotoSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RouterUtils.getInstance().gotoNewTopicPage(topicListBeanX.getTopic_id());
                }
            });
        } else {
            tvRecommend.setVisibility(View.GONE);
            rlTopic.setVisibility(View.GONE);
        }
    }

    private void initContent() {
        // Binds mCircleDetailBean to the header, counts, WebView, like, collect, follow and goods
        // views and wires their listeners. It does nothing without a bean. It can run again from
        // onRefreshSuccess, so each step replaces earlier state instead of adding to it.
        if (mCircleDetailBean == null) {
            return;
        }
        if (mHandler != null) {
            // Removing any pending SHOW_AD first means two binds within a second still trigger
            // showAd once, 1000 ms after the last bind.
            mHandler.removeMessages(SHOW_AD);
            mHandler.sendEmptyMessageDelayed(SHOW_AD, 1000);
        }
        // The manager button appears only when the op string is non-empty. clickManager builds its
        // dialog from that string.
        mTvTopManager.setVisibility(TextUtils.isEmpty(mCircleDetailBean.getOp()) ? View.GONE : View.VISIBLE);
        setTopicCircleInfo(mCircleDetailBean);
        tvNameTitle.setText(mCircleDetailBean.getTitle());
        mReplySize = mCircleDetailBean.getReply_count();
        int userId = mCircleDetailBean.getUid();
        if (userId == UserInfoControl.getUserId()) {
            tvAttention.setVisibility(View.GONE);
        }
        mReplyCount = mCircleDetailBean.getReply_count();
        tvReplyCount.setText(String.format(getResources().getString(R.string.total_reply), mReplyCount));
        if (mCircleDetailBean.getReply_count() == 0) {
            tvMessage.setText(mResources.getString(R.string.comment));
        } else {
            tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
        }
        // A non-empty level is parsed as an integer. "2" shows both VIP badges, while "0" hides
        // them but keeps their space. An empty level leaves them as they were.
        if (!TextUtils.isEmpty(mCircleDetailBean.getUser_vip_level())) {
            if (Integer.valueOf(mCircleDetailBean.getUser_vip_level()) > 0) {
                mVipIv.setVisibility(View.VISIBLE);
                mTopVipIv.setVisibility(View.VISIBLE);
            } else {
                mVipIv.setVisibility(View.INVISIBLE);
                mTopVipIv.setVisibility(View.INVISIBLE);
            }
        }
        tvPublishTime.setText(mCircleDetailBean.getPub_time());
        tvUserLabel.setText(mCircleDetailBean.getUser_label());
        // With no comments, the empty view replaces the header and list, and load-more is off.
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
        llPostReply.setOnClickListener(v -> clickReply());
        // Both follow buttons are hidden on the user's own post and shown on anyone else's.
        if (mCircleDetailBean.getUid() == UserInfoControl.getUserId()) {
            tvAttention.setVisibility(View.GONE);
            mTvTopAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            mTvTopAttention.setVisibility(View.VISIBLE);
        }

        boolean isAttention;
        if (mCircleDetailBean.getIs_follow() == 1) {
            isAttention = true;
        } else {
            isAttention = false;
        }
        AttentionTextViewUtils.setAttentionStyle(PhotoTextDetailActivity.this, tvAttention, isAttention);
        AttentionTextViewUtils.setAttentionStyle(PhotoTextDetailActivity.this, mTvTopAttention, isAttention);
        String headImg = mCircleDetailBean.getAvatar();
        GlideUtils.loadCircleImageView(mContext, ivUserIcon, headImg, 1);
        GlideUtils.loadCircleImageView(mContext, mIvTopUserIcon, headImg, 1);
        mIvTopUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(PhotoTextDetailActivity.this, userId);
            }
        });
        ivUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(mContext, mCircleDetailBean.getUid());
            }
        });
        String userName = mCircleDetailBean.getNickname();
        mTvTopName.setText(userName);
        tvUserName.setText(userName);
        // Any previous WebView is detached and destroyed, and a new one is built on each bind, so
        // nothing from an earlier load remains.
        if (webView != null) {
            flWebView.removeView(webView);
            webView.destroy();
        }
        webView = new MyWebView(this) {
            @Override
            protected void onSizeChanged(int w, int h, int ow, int oh) {
                super.onSizeChanged(w, h, ow, oh);
            }
        };
        mReplySize = mCircleDetailBean.getReply_count();
        // A WRAP_CONTENT height lets the WebView grow with its page inside flWebView.
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        flWebView.addView(webView);
        // WebView timers are process-wide and paused in onPause; resuming them here lets the new
        // page's scripts run.
        webView.resumeTimers();
        try {
            setDescHtml(webView, mCircleDetailBean.getContent(), mCircleDetailBean
                    .getHtml_templete_content());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String userTitle = mCircleDetailBean.getUser_title();
        if (TextUtils.isEmpty(userTitle)) {
            tvUserTitle.setVisibility(View.GONE);
        } else {
            tvUserTitle.setText(userTitle);
        }
        // Like label: 0 or less shows the plain like string, 1 to 1001 shows the number, and above
        // 1001 shows the server's preformatted admire_count_text. For example, 1001 shows "1001"
        // and 1002 shows the text.
        if (mCircleDetailBean.getAdmire_count() <= 0) {
            tvLikeCount.setText(mResources.getString(R.string.like));
        } else {
            tvLikeCount.setVisibility(View.VISIBLE);
            if (mCircleDetailBean.getAdmire_count() > 1001) {
                tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
            } else {
                tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
            }
        }

        like.setLiked(mCircleDetailBean.getAdmired() == 1);
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(mCircleDetailBean.getTid());
                EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(), true));
                // 点赞帖子
                int likeCount = mCircleDetailBean.getAdmire_count();
                mCircleDetailBean.setAdmire_count(likeCount + 1);
                mCircleDetailBean.setTrampled(0);
                mCircleDetailBean.setAdmired(1);

                if (mCircleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(mResources.getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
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
                // 取消点赞
                EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(), false));
                int likeCount = mCircleDetailBean.getAdmire_count();
                mCircleDetailBean.setAdmire_count(likeCount - 1);
                if (mCircleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(mResources.getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    if (mCircleDetailBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(mCircleDetailBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(mCircleDetailBean.getAdmire_count()));
                    }
                }
                mCircleDetailBean.setAdmired(0);
            }
        });

        ivReply.setOnClickListener(view -> clickReply());
        tvReplyCount.setOnClickListener(v -> clickReply());
        // The collect button and its label mirror the collected flag, where 1 means collected.
        collect.setLiked(mCircleDetailBean.getCollected() == 1 ? true : false);

        if (mCircleDetailBean.getCollected() == 1) {
            mTvCollect.setText(mResources.getString(R.string.has_collect));
        } else {
            mTvCollect.setText(mResources.getString(R.string.collect));
        }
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
                mTvCollect.setText(mResources.getString(R.string.has_collect));
                boolean attentionState = (mCircleDetailBean.getIs_follow() == 1);

                // 上报维度
                AnalysysManager.trackFavPost(true, mCircleDetailBean.getTitle(),
                        null, mCircleDetailBean.getCircle_name(), null, mCircleDetailBean.getUsername(), attentionState);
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
                mTvCollect.setText(mResources.getString(R.string.collect));
                boolean attentionState = (mCircleDetailBean.getIs_follow() == 1);

                //上报维度
                AnalysysManager.trackFavPost(false, mCircleDetailBean.getTitle(),
                        null, mCircleDetailBean.getCircle_name(), null, mCircleDetailBean.getUsername(), attentionState);
            }
        });

        // Both references point to this activity, in its follow and cancel-follow listener roles.
        followWeakReference = new WeakReference<>(this);
        cancelFollowWeakReference = new WeakReference<>(this);
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The current is_follow picks the action: 0 follows, any other value unfollows.
                // The flag itself is changed only in onFollowSuccess and onCancelFollowSuccess.
                if (mCircleDetailBean.getIs_follow() == 0) {
                    //上报维度
                    AnalysysManager.trackFollow("帖子", mCircleDetailBean.getUsername(), String.valueOf(mCircleDetailBean.getUid()), true);
                    LikeManager.getInstance().follow(mCircleDetailBean.getUid(), followWeakReference);
                } else {
                    AnalysysManager.trackFollow("帖子", mCircleDetailBean.getUsername(), String.valueOf(mCircleDetailBean.getUid()), false);
                    LikeManager.getInstance().cancelFollow(mCircleDetailBean.getUid(), cancelFollowWeakReference);
                }
            }
        });

        // Same toggle as tvAttention, but without the analytics call.
        mTvTopAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                if (mCircleDetailBean.getIs_follow() == 0) {
                    LikeManager.getInstance().follow(mCircleDetailBean.getUid(), followWeakReference);
                } else {
                    LikeManager.getInstance().cancelFollow(mCircleDetailBean.getUid(), cancelFollowWeakReference);
                }
            }
        });

        mShopListAdapter.updateList(mCircleDetailBean.getRef_goods_list());
    }

    private void clickReply() {
        // Opens the input bar through the handler after 200 ms instead of directly.
        mHandler.sendEmptyMessageDelayed(SHOW_INPUT, 200);


    }

    private void addKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    void clickBack() {
        finish();
    }

    void clickShare() {
        // Both share entries pass the loaded post: this one passes true, and clickTopShare passes
        // false.
        GfanShareUtils.showShareDialog(mCircleDetailBean, true);
    }

    void clickIntercept() {

    }

    void clickTopShare() {
        GfanShareUtils.showShareDialog(mCircleDetailBean, false);
    }

    void clickManager() {
        // A new dialog is built on every tap from the current op string, so an update from the pin
        // event is picked up. This requires the post to be loaded.
        mManagerDialog = new PostManagerDialog(mContext, mCircleDetailBean.getOp(), mCircleDetailBean);
        mManagerDialog.show();
    }

    private void setDescHtml(MyWebView webview, String content, String jsCode) {
        // Renders the post by putting the body into the HTML template at "{{content}}" and loading
        // the result with no base URL. When either string is empty it returns before loading
        // anything, leaving the WebView blank.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(jsCode)) {
            return;
        }

        String content2 = content.replace("<img", "<img");

        WebSettings settings = webview.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the WebView's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setUserAgentString("gfan-app-android");
        try {
            webview.setWebViewClient(new CommonWebViewClient(this));
            webview.setWebChromeClient(new WebChromeClient() {

                //视频播放相关的方法
                private View mCustomView;
                private CustomViewCallback mCustomViewCallback;


                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // Only one full-screen view is allowed at a time; a second request is declined
                    // at once through its callback.
                    if (mCustomView != null) {
                        callback.onCustomViewHidden();
                        return;
                    }
                    // Full-screen video: the view is laid over rootView on black, the normal
                    // content is hidden and the screen turns landscape. onHideCustomView reverses
                    // each step.
                    mCustomView = view;
                    rootView.addView(mCustomView);
                    rootView.setBackgroundColor(getResources().getColor(R.color.gfan_color_000000));
                    mCustomViewCallback = callback;
                    mContentRootView.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                @Override
                public void onHideCustomView() {
                    // The content is made visible again even when no custom view is showing.
                    mContentRootView.setVisibility(View.VISIBLE);
                    if (mCustomView == null) {
                        return;
                    }
                    //隐藏VideoView渲染组件
                    mCustomView.setVisibility(View.GONE);
                    rootView.removeView(mCustomView);
                    rootView.setBackgroundColor(getResources().getColor(R.color.gfan_color_ffffff));
                    mCustomViewCallback.onCustomViewHidden();

                    mCustomView = null;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    super.onHideCustomView();

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // TEXT_AUTOSIZING exists from API 19 (KITKAT), so older devices fall back to NORMAL. The
        // mixed-content mode below needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // For example, a template "<div>{{content}}</div>" with content "<p>hi</p>" loads
        // "<div><p>hi</p></div>".
        String newJsCode = jsCode.replace("{{content}}", content2);

        // Page scripts reach CommonAndroidBridge through the global name Android.
        webview.addJavascriptInterface(getJavascriptInterfaceObj(), "Android");
        webview.loadDataWithBaseURL(null, newJsCode, "text/html", "utf-8", null);
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Handles a download started from the page on the UI thread. Without storage
                // permission, the permission is requested with code 0 and this download is
                // dropped, so the link must be tapped again. With permission, the file is fetched
                // under the name taken from its URL.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ContextCompat.checkSelfPermission(PhotoTextDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PhotoTextDetailActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        } else {
                            try {
                                Downloader downloader = new Downloader(PhotoTextDetailActivity.this);
                                ToastUtil.showToast(PhotoTextDetailActivity.this, "后台下载中...");
                                downloader.downloadAPK(url, FileUtil.getFileNameWithUrl(url));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e(e.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != webView) {
            // pauseTimers acts on all WebViews in the process, not only this one. onResume and
            // initContent resume them.
            webView.pauseTimers();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.resumeTimers();
        }
    }


    private Object getJavascriptInterfaceObj() {
        return new CommonAndroidBridge(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {

        // Closes the page when the deleted post is the one shown here.
        int tid = event.tid;
        if (mId == tid) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent event) {
        // After a pin or unpin elsewhere, the op string is rewritten with changeTop2CancelTop,
        // passing false when event.isTop is set and true otherwise. The next dialog built by
        // clickManager uses the new string, and any open dialog is dismissed.
        if (mCircleDetailBean != null) {
            String option = mCircleDetailBean.getOp();
            if (!TextUtils.isEmpty(option)) {
                String newOption;
                if (event.isTop) {
                    newOption = PostManagerUtils.changeTop2CancelTop(option, false);
                } else {
                    newOption = PostManagerUtils.changeTop2CancelTop(option, true);
                }
                mCircleDetailBean.setOp(newOption);
            }
        }
        if (mManagerDialog != null) {
            mManagerDialog.dismiss();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All results are forwarded to FaceUtils once it exists; results arriving before initViews
        // are handled only by the base class.
        if (faceUtils != null) {
            faceUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        // Removes the first loaded comment with the deleted pid, then lowers the total and updates
        // its label.
        int pId = event.pId;
        if (mReplyAdapter != null) {
            List<ReplyCircleDetailBean> datas = mReplyAdapter.getData();
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                ReplyCircleDetailBean data = datas.get(i);
                int postId = data.getPid();
                if (postId == pId) {
                    mReplyAdapter.remove(i);
                    mReplyCount--;
                    tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), mReplyCount));
                    return;
                }
            }

        }
    }

    @Override
    public void onDialogDeleteSuccessListener(int position) {

    }

    @Override
    public void onDialogReplyClickListener(String pName, String pComment, int pId) {
        // setHtmlText first renders pComment into the label so its text can be captured. The label
        // is then replaced by the header formatted from pName and an empty number, and the
        // captured text is appended with smiley spans. Finally the input opens at once, and
        // mIsReplyComment and mPid are set so sendReply targets this comment.
        TextViewUtils.setHtmlText(mContext, mReplyTv, pComment, true);
        CharSequence text = mReplyTv.getText();
        String number = "";
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, pName, number)));
        mReplyTv.append(SmileyParser.getInstance().addScaledSmileySpans(text));
        mReplyTv.setVisibility(View.VISIBLE);
        faceUtils.checkImage();
        showInput();
        mIsReplyComment = true;
        mPid = pId;
    }

    @Override
    public void onShowLoadingDialog() {
        showDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissDialog();
    }

    void empty() {

    }

    void clickFinish() {
        finish();
    }

    private void showHasDeleteContent() {
        mRlContentDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelFollowSuccess() {
        // Updates both follow buttons and the local flag, and posts OnFollowEvent so other screens
        // update the same user.
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, false);
        mCircleDetailBean.setIs_follow(0);
        EventBus.getDefault().post(new OnFollowEvent(mCircleDetailBean.getUid(), false));
        ToastUtil.showToast(mContext, "取消关注成功");
    }

    @Override
    public void onCancelFollowFailure(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onFollowSuccess() {
        // Same as onCancelFollowSuccess with the followed state: both buttons, the is_follow flag
        // of 1 and an OnFollowEvent.
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, true);
        mCircleDetailBean.setIs_follow(1);
        EventBus.getDefault().post(new OnFollowEvent(mCircleDetailBean.getUid(), true));
        ToastUtil.showToast(mContext, "关注成功");
    }

    @Override
    public void onFollowFailure(String message) {
        ToastUtil.showToast(this, message);
    }

    private void showAd() {
        // Runs from the SHOW_AD message. An ad post (is_ad 1) hides the related row and fills the
        // ad container; any other value hides the container. Related posts are requested in both
        // cases, and their success handler shows the row again when results exist.
        if (mCircleDetailBean != null) {
            boolean isAd = mCircleDetailBean.getIs_ad() == 1;
            if (isAd) {
                llRelated.setVisibility(View.GONE);
                mRlAdContainer.setVisibility(View.VISIBLE);
                AdManager.showAd(this, mCircleDetailBean.getAd_info(), mRlAdContainer);
            } else {
                mRlAdContainer.setVisibility(View.GONE);
            }
            getRelated();
        }
    }
}
