/*
 * Shows one forum thread with its circle card, media, quoted link and a paged comment list, and
 * lets the user like, collect, follow the author, comment and reply. initViews reads the thread
 * id, first from the router extra and then from a deep link's "url" query value if it parses, and
 * asks the presenter for the detail and the first comment page. The answers come back through the
 * ICircleDetail.IView callbacks, mainly onSuccessGetCircleDetail and onSuccessGetComment.
 * mCircleDetailBean holds the loaded thread, and the like, collect, follow and comment handlers
 * change it in place so later taps read the latest state. mPage, mOrder and mReplyAdapter carry
 * comment paging from call to call, while mIsReplyComment and mPid decide whether sendReply posts
 * to the thread or replies to one comment. EventBus subscriptions keep the screen in step with
 * thread deletion, pinning and comment removal done elsewhere.
 */
package cn.net.vellazo.world.module.circle.activity;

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
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import cn.net.vellazo.world.eventbus.RefreshAttentionEB;
import cn.net.vellazo.world.face.FaceUtils;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.manager.ImageManager;
import cn.net.vellazo.world.module.circle.adapter.CircleDetailReplyAdapter;
import cn.net.vellazo.world.module.circle.adapter.ItemRelatedAdapter;
import cn.net.vellazo.world.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.circle.mvp.CircleDetailPresenter;
import cn.net.vellazo.world.module.circle.mvp.ICircleDetail;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.gameTag.adapter.GameTagAdapter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.PostManagerUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SoftKeyBoardListener;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.TimeUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.WithTextImageView;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.loading.CancelDialog;
import cn.net.vellazo.world.widget.nine.NineGridImageView;
import cn.net.vellazo.world.widget.nine.NineGridImageViewAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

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
 * 帖子详情页
 */
public class CircleDetailActivity extends GfanBaseActivity<ICircleDetail.IView, CircleDetailPresenter> implements ICircleDetail.IView, OnCommentManagerListener, OnFollowListener, OnCancelFollowListener {
    /**
     * Message code for mHandler. clickReply posts it with a 200 ms delay, so the panel opens
     * through showInput on the handler's thread.
     */
    private static final int SHOW_INPUT = 12;

    // 帖子 id，由路由参数 circle_detail_id 注入
    int circle_detail_id;

    /**
     * Circle card. It is shown only when the thread's circle_id is non-zero, and its tap target
     * depends on is_game_circle (see showMainData).
     */
    @BindView(R.id.ll_game_gonghui_card)
    LinearLayout ll_game_gonghui_card;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_game_title)
    TextView tv_game_title;
    @BindView(R.id.tv_game_grade)
    TextView tv_game_grade;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Divider that is visible exactly when the circle card is hidden, and hidden when the card is
     * shown.
     */
    @BindView(R.id.view_line)
    View view_line;


    /**
     * like, collect, flWeb, htmlTextView, nineImageLayout, tvCircleName and tvContentTitle have no
     * binding annotation here. showMainData dereferences all of them, so they must be assigned
     * before the detail arrives.
     */
    LikeButton like;
    LikeButton collect;
    FrameLayout flWeb;
    TextView htmlTextView;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_title)
    TextView tvUserTitle;

    @BindView(R.id.iv_user_image)
    ImageView ivUserImage;
    @BindView(R.id.tv_user_label)
    TextView tvUserLabel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    /**
     * Shows the reply count, or the "comment" string when the count is zero. onSuccessComment
     * refreshes it from the bean's incremented reply_count.
     */
    @BindView(R.id.tv_xiaoxi)
    TextView tvMessage;
    /**
     * Text formatted with R.string.total_reply from mReplyCount. It is rewritten on load, after a
     * new comment and after a comment deletion event.
     */
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    /**
     * Shows the like string when the count is zero or below, the number itself up to 1001, and the
     * server's admire_count_text above 1001.
     */
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    NineGridImageView<String> nineImageLayout;
    @BindView(R.id.llCircle)
    LinearLayout llCircle;
    @BindView(R.id.reply_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_video_gif)
    ImageView videoGif;
    /**
     * Overlay behind the input panel. showInput makes it visible, and a tap on it (clickInputView)
     * closes the panel and leaves reply mode.
     */
    @BindView(R.id.view_face)
    View mViewInput;
    @BindView(R.id.ll_related)
    LinearLayout llRelated;
    @BindView(R.id.rv_related)
    RecyclerView mRvRelated;
    /**
     * Shown by onContentHasDelete. Nothing in this class hides it again.
     */
    @BindView(R.id.rl_content_delete)
    RelativeLayout rlContentDelete;

    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.tv_topic_desc)
    TextView tvTopicDesc;
    @BindView(R.id.tv_topic)
    TextView tvRecommend;
    @BindView(R.id.goto_see)
    Button gotoSee;

    @BindView(R.id.rootView)
    View rootView;

    /**
     * Comment text box. sendReply reads it for the request. onSuccessComment and onSuccessReply
     * read it again to build the local list entry and only then clear it.
     */
    @BindView(R.id.et_face_content)
    EditText editPanelReplyEt;
    @BindView(R.id.edit_guoka_new_dialog_icon)
    ImageView mFaceIv;
    @BindView(R.id.et_at_iv)
    ImageView mFaceAtIv;
    @BindView(R.id.et_image_iv)
    ImageView mFaceImageIv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_circle_new_video)
    ImageView videoView;
    @BindView(R.id.iv_circle_new_video_icon)
    ImageView videoIcon;
    /**
     * Comment list area. It is hidden together with mRlCommentTop when the thread has no replies,
     * and shown again when a first comment succeeds.
     */
    @BindView(R.id.ll_reply_all)
    LinearLayout llReply;
    @BindView(R.id.rl_post_reply)
    RelativeLayout llPostReply;

    /**
     * Copy of the thread's is_follow taken at load time and passed to the analytics calls. The
     * follow callbacks update the bean's is_follow but not this flag.
     */
    private boolean isFollow;
    /**
     * title, userName and circleName are cached from the loaded detail for the comment-publish
     * analytics in onSuccessComment.
     */
    private String title;
    private String userName;
    private String circleName;
    /**
     * Loaded thread; null until onSuccessGetCircleDetail runs. The like, collect, follow and
     * comment handlers change its fields in place, so the next tap reads the updated state instead
     * of the state at load time.
     */
    private PostBean mCircleDetailBean;
    /**
     * Progress dialog shown while a comment is being sent. Its cancel callback calls
     * faceUtils.cancelUpload, and each send outcome dismisses or cancels it.
     */
    CancelDialog mCancelDialog;
    /**
     * Compact author bar. The app bar listener shows it in place of mIvTopLogo once the bar has
     * been scrolled more than 200 px.
     */
    @BindView(R.id.rl_top_info)
    RelativeLayout mRlTopInfo;
    @BindView(R.id.rl_post_share)
    RelativeLayout mRlPostShare;
    @BindView(R.id.post_top_logo)
    ImageView mIvTopLogo;
    @BindView(R.id.iv_post_top_logo)
    ImageView mIvTopUserIcon;
    @BindView(R.id.tv_post_top_name)
    TextView mTvTopName;
    @BindView(R.id.tv_post_top_attention)
    TextView mTvTopAttention;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.rl_comment_top)
    RelativeLayout mRlCommentTop;
    @BindView(R.id.iv_top_share)
    ImageView mIvTopShare;
    /**
     * Visible only when the thread's op string is non-empty. A tap on it opens PostManagerDialog
     * with that op string.
     */
    @BindView(R.id.tv_top_manager)
    TextView mTvTopManager;
    /**
     * Empty-comments placeholder. It is shown when the loaded reply_count is zero and hidden after
     * the first successful comment.
     */
    @BindView(R.id.ll_empty_reply)
    LinearLayout llEmptyReply;
    /**
     * Holds an ad only when the thread's is_ad is 1; otherwise it is hidden.
     */
    @BindView(R.id.rl_ad_container)
    RelativeLayout mRlAdContainer;



    /**
     * Collapsed input placeholder. It is made invisible while the full panel mRlInput is open and
     * visible again when the panel closes.
     */
    @BindView(R.id.ll_reply)
    LinearLayout mLlInputPlace;
    @BindView(R.id.input_place)
    TextView mTvInputPlace;
    @BindView(R.id.rl_input)
    ConstraintLayout mRlInput;
    /**
     * Both VIP badges become visible when user_vip_level parses above 0 and invisible at 0 or
     * below. An empty level leaves them as they are.
     */
    @BindView(R.id.iv_vip_label)
    ImageView mVipIv;
    @BindView(R.id.iv_vip_label_top)
    ImageView mTopVipIv;
    /**
     * Header naming the comment being replied to. onDialogReplyClickListener shows it; opening the
     * panel from the placeholder or tapping the overlay hides it.
     */
    @BindView(R.id.reply_tv)
    TextView mReplyTv;


    /**
     * Created in initViews. It shows the emoji panel, tracks attachments and uploads them, and its
     * image state is reset after each successful send.
     */
    private FaceUtils faceUtils;
    /**
     * Inflated on the first emoji tap only. The inflated view is kept in mFaceView so later taps
     * reuse it.
     */
    ViewStub mFaceViewStub;
    private View mFaceView;
    RecyclerView mFaceImageRecyclerView;
    ImageView ivReply;
    TextView tvImageIcon;


    /**
     * Created by the first refreshed comment page and reused afterwards. Later refreshes replace
     * its data, and load-more pages append to it.
     */
    private CircleDetailReplyAdapter mReplyAdapter;
    /**
     * Starts from the thread's reply_count. It goes up by one per successful top-level comment and
     * down by one per deleted comment found in the loaded list.
     */
    private int mReplyCount;
    private Resources mResources;
    /**
     * Set from circle_id in showMainData. That method runs before onSuccessGetCircleDetail reads
     * this field for the duration statistics.
     */
    private int mCircleId;
    /**
     * Weak references to this activity, passed to LikeManager's follow and cancelFollow. A weak
     * reference lets the activity be collected even while the request still holds the reference.
     */
    private WeakReference<OnFollowListener> followListenerWeakReference;
    private WeakReference<OnCancelFollowListener> cancelFollowListenerWeakReference;


    private PostManagerDialog mManagerDialog;
    /**
     * Read from the "is_show_circle" extra, default true. When false, the circle name link is
     * hidden.
     */
    private boolean mIsShowCircle;
    /**
     * Id and name of the thread's first topic. They go into the statistics map only when the id is
     * positive and the name is non-empty.
     */
    private int mTopic_id;
    private String mTopic_name;
    TextView tvCircleName;
    TextView tvContentTitle;
    /**
     * Content of the last published comment, passed to the publish analytics.
     */
    private String contentP;


    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_asc)
    TextView tvAsc;
    @BindView(R.id.tv_dest)
    TextView tvDest;

    /**
     * Next comment page to request, counted from 1. getComment(true, …) resets it to 1 and
     * onSuccessGetComment increments it after each page. A failed request therefore leaves it
     * unchanged, and the next load asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Entry inserted at the top of the list after a top-level comment. It is replaced by the
     * server's bean, or rebuilt by createReplyBean when the server returns none.
     */
    private ReplyCircleDetailBean mReplyBean = new ReplyCircleDetailBean();
    /**
     * Read from "is_goto_comment". When true, showMainData collapses the app bar so the comments
     * come into view.
     */
    private boolean mIsGotoComment = false;

    /**
     * Comment sort sent as order_by: clickAsc sets 1 and clickDesc sets 0. showComment tags the
     * first item of a refreshed page with 1 for order 1 and with 0 otherwise.
     */
    private int mOrder = 1;

    /**
     * Set by onDialogReplyClickListener. It is cleared when a reply succeeds or when the overlay
     * is tapped. While true, sendReply sends a reply with mPid instead of a thread comment.
     */
    private boolean mIsReplyComment = false;

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity. It only
     * acts on SHOW_INPUT and ignores any other message.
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
     * Opens the full input panel. It shows the overlay and the panel, hides the placeholder, then,
     * if the activity is not finishing, focuses the text box and toggles the soft keyboard. The
     * null and isFinishing checks matter because the call can arrive 200 ms late through mHandler.
     */
    private void showInput() {
        if (mViewInput != null) {
            mViewInput.setVisibility(View.VISIBLE);
        }
        if (mRlInput != null) {
            mRlInput.setVisibility(View.VISIBLE);
        }
        if (mLlInputPlace != null) {
            mLlInputPlace.setVisibility(View.INVISIBLE);
        }
        if (!isFinishing() && null != editPanelReplyEt) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            editPanelReplyEt.setFocusable(true);
            editPanelReplyEt.requestFocus();
            if (null != imm) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Reverses showInput: it closes the keyboard, hides the overlay and the panel, and restores
     * the placeholder bar.
     */
    private void hideInput() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mViewInput.setVisibility(View.INVISIBLE);
        mRlInput.setVisibility(View.GONE);
        mLlInputPlace.setVisibility(View.VISIBLE);
    }


    /**
     * Tap outside the panel. It closes the panel, hides the reply header and leaves reply mode, so
     * the next send goes to the thread and not to mPid.
     */
    @OnClick(R.id.view_face)
    void clickInputView() {
        mViewInput.setVisibility(View.INVISIBLE);
        hideInput();
        mReplyTv.setVisibility(View.GONE);
        mIsReplyComment = false;
    }

    /**
     * The stub can be inflated only once, so the inflated view is cached and faceUtils toggles
     * that same view on later taps.
     */
    @OnClick(R.id.edit_guoka_new_dialog_icon)
    void showFaceView() {
        if (mFaceView == null) {
            mFaceView = mFaceViewStub.inflate();
        }
        faceUtils.showFaceView(mFaceView, mFaceIv);
    }

    /**
     * Tap on the placeholder. It opens the panel at once, without the 200 ms delay used by
     * clickReply, and hides the reply-to header.
     */
    @OnClick(R.id.input_place)
    void showInputView() {
        showInput();
        mReplyTv.setVisibility(View.GONE);
        faceUtils.checkImage();
    }


    /**
     * Collects circle id and name, thread id, a fixed click source and the first topic's id and
     * name into a map. It does nothing before the detail has loaded.
     */
    private void statisticsClick(String source) {
        if (mCircleDetailBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("circleId", String.valueOf(mCircleDetailBean.getCircle_id()));
            map.put("circleName", mCircleDetailBean.getCircle_name());
            map.put("tid", String.valueOf(mCircleDetailBean.getTid()));
            map.put("clickSource", "帖子详情页");
            List<PostBean.TopicListBeanX> list = mCircleDetailBean.getTopic_list();
            if (list != null && list.size() > 0) {
                PostBean.TopicListBeanX topic = list.get(0);
                if (topic != null) {
                    int topicId = topic.getTopic_id();
                    String topic_name = topic.getTopic_name();
                    map.put("topicId", String.valueOf(topicId));
                    map.put("topicName", topic_name);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the startTimeout call that showMainData makes with the thread id.
        closeTimeout();
    }

    /**
     * Sets up the screen and sends the first requests. ARouter injection has to run before the id
     * is read, the deep-link parse may then overwrite it, and only after both does getData and
     * getComment send the id.
     */
    @Override
    public void initViews() {
        super.initViews();
        fullScreen();
        initShareResult();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        // Fills circle_detail_id from the intent extras through the generated Autowired class.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        Intent intent = getIntent();
        if (intent != null) {
            mIsShowCircle = intent.getBooleanExtra("is_show_circle", true);
            mIsGotoComment = intent.getBooleanExtra("is_goto_comment", false);
        }

        // Pull-to-refresh is turned off with a zero header. The layout is used only for load-more,
        // which fetches the next page in the current sort order.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setHeaderHeight(0);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getComment(false, mOrder);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        // getData returns the intent's data URI, so both values are null for a plain in-app launch
        // and the branch below is skipped.
        Uri uri = intent.getData();
        String scheme = intent.getDataString();

        //如果是内链跳转
        if (uri != null && !TextUtils.isEmpty(scheme) && scheme.contains("url")) {
            // Example: a url value of "123" sets the id to 123. A value of "abc", or no url
            // parameter at all (parseInt rejects null), throws NumberFormatException, and the
            // injected id is kept.
            try {
                circle_detail_id = Integer.parseInt(uri.getQueryParameter("url"));
            } catch (NumberFormatException e) {
                // keeps the id injected from the router extras
            }
        }


        // Requests the detail and then the first comment page, page 1 in the current order.
        getData();
        getComment(true, mOrder);
        setScrollListener();
        editPanelReplyEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        mResources = getResources();
        mViewInput.setVisibility(View.INVISIBLE);
        // FaceUtils gets the root view, the text box, the image and at buttons, and the image list
        // view.
        faceUtils = new FaceUtils(this, rootView, editPanelReplyEt, mFaceImageIv, mFaceAtIv, mFaceImageRecyclerView);
        mCancelDialog = new CancelDialog(this);
        // Cancelling the progress dialog stops an upload that faceUtils has started.
        mCancelDialog.setCallback(() -> faceUtils.cancelUpload());

    }

    private void setScrollListener() {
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
     * Builds a comment page request. A refresh resets mPage to 1. The page size is fixed at 15,
     * the same threshold showComment uses to decide whether more pages exist. Example: after pages
     * 1 and 2 have loaded, a load-more sends page_no 3.
     */
    private void getComment(boolean refresh, int order) {
        if (refresh) {
            mPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("tid", String.valueOf(circle_detail_id));
        map.put("page_no", String.valueOf(mPage));
        map.put("page_size", String.valueOf(15));
        map.put("order_by", String.valueOf(order));
        mPresenter.getComment(map);
    }


    @Override
    public void getData() {
        super.getData();
        getMainData();
    }

    /**
     * Requests the thread detail by tid, with page_size sent as 0.
     */
    private void getMainData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_size", String.valueOf(0));
        map.put("tid", String.valueOf(circle_detail_id));
        mPresenter.getCircleDetailData(map);
    }


    @Override
    public int getLayoutId() {
        return R.layout.circle_thread_detail_nine_new;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    /**
     * Builds the dialog from the bean's op string and keeps it in mManagerDialog so a pin event
     * can dismiss it. It needs the detail to be loaded first.
     */
    @OnClick(R.id.tv_top_manager)
    void clickManager() {
        mManagerDialog = new PostManagerDialog(mContext, mCircleDetailBean.getOp(), mCircleDetailBean);
        mManagerDialog.show();
    }


    /**
     * Renders one page of comments. A page with fewer than 15 items turns load-more off, because
     * page_size is 15. A refresh creates the adapter or replaces its data and tags the first item
     * with the sort order; any other page is appended. Example: 15 items keep load-more on, 14
     * turn it off.
     */
    private void showComment(List<ReplyCircleDetailBean> replyBeanList, boolean isRefresh) {
        // Ends the load-more spinner first, so it stops even when the page is empty.
        mRefreshLayout.finishLoadMore();
        // A null result is treated as an empty page: load-more turns off, and a refresh clears the
        // list.
        if (replyBeanList == null) {
            replyBeanList = new ArrayList<>();
        }
        if (replyBeanList.size() < 15) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        if (isRefresh) {
            if (mReplyAdapter == null) {
                // Only the first item of a refreshed page is tagged: 1 for order 1, 0 for any
                // other order.
                if (Utils.checkListNotNull(replyBeanList)) {
                    if (mOrder == 1) {
                        replyBeanList.get(0).setTag(1);
                    } else {
                        replyBeanList.get(0).setTag(0);
                    }
                }
                mReplyAdapter = new CircleDetailReplyAdapter(R.layout.circle_detail_reply_item, replyBeanList, circle_detail_id);
                mReplyAdapter.setOnRelyListener(this);
                mRecyclerView.setAdapter(mReplyAdapter);
            } else {
                if (Utils.checkListNotNull(replyBeanList)) {
                    if (mOrder == 1) {
                        replyBeanList.get(0).setTag(1);
                    } else {
                        replyBeanList.get(0).setTag(0);
                    }
                }
                mReplyAdapter.setNewData(replyBeanList);
            }
        } else {
            // Load-more pages are appended after the items already shown.
            mReplyAdapter.addData(replyBeanList);
        }
    }

    @Override
    public void onShowLoadingDialog() {
        showDialog();
    }


    @Override
    public void onDismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    protected CircleDetailPresenter initPresenter() {
        return new CircleDetailPresenter(this);
    }

    /**
     * Thread detail arrived: render it, then record follow state and start the read-duration stat.
     * A null result stops right after showMainData, which itself returns early for it.
     */
    @Override
    public void onSuccessGetCircleDetail(BaseResponse<PostBean> bean) {
        showCompleted();
        // Stored before showMainData runs, because that method reads this field rather than taking
        // a parameter.
        mCircleDetailBean = bean.getResult();
        showMainData();
        if (mCircleDetailBean == null) {
            return;
        }
        // An is_follow of 1 means followed; any other value counts as not followed.
        if (mCircleDetailBean.getIs_follow() == 1) {
            isFollow = true;
        } else {
            isFollow = false;
        }
        title = mCircleDetailBean.getTitle();
        userName = mCircleDetailBean.getUsername();
        circleName = mCircleDetailBean.getCircle_name();
        // Tracked once per successful detail load, with the follow state just computed.
        AnalysysManager.trackPostView(mCircleDetailBean.getTitle(), null, mCircleDetailBean.getCircle_name(), null, mCircleDetailBean.getUsername(), isFollow);
        if (mCircleDetailBean != null) {
            Map<String, String> map = new HashMap<>();
            // showMainData set mCircleId just above, so it equals this thread's circle_id.
            map.put("circleId", String.valueOf(mCircleId));
            map.put("circleName", mCircleDetailBean.getCircle_name());
            map.put("tid", String.valueOf(mCircleDetailBean.getTid()));
            map.put("firstReservedField", mCircleDetailBean.getView_mode());
            List<PostBean.TopicListBeanX> list = mCircleDetailBean.getTopic_list();
            if (list != null && list.size() > 0) {
                PostBean.TopicListBeanX topic = list.get(0);
                if (topic != null) {
                    mTopic_id = topic.getTopic_id();
                    mTopic_name = topic.getTopic_name();
                }
            }
            // Topic fields are added only for a positive id with a non-empty name. Example: topic
            // id 0 leaves the map with circle, tid and view_mode only.
            if (mTopic_id > 0 && !TextUtils.isEmpty(mTopic_name)) {
                map.put("topicId", String.valueOf(mTopic_id));
                map.put("topicName", mTopic_name);
            }
            // Passes the key "duration_content" and this map to the base class's timing.
            setTimeState("duration_content", map);
        }
    }

    @Override
    public void onFailureGetCircleDetail(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<PostBean> response) {
    }

    /**
     * mPage equal to 1 means this answers a refresh, so the list is replaced; any other page is
     * appended. mPage is advanced only here, on success.
     */
    @Override
    public void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> bean) {
        dismissDialog();
        if (mPage == 1) {
            showComment(bean.getResult(), true);
        } else {
            showComment(bean.getResult(), false);
        }
        mPage++;
    }

    /**
     * mPage is not advanced, so the next load-more asks for the same page again.
     */
    @Override
    public void onFailureGetComment(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errorMsg);
    }


    /**
     * Updates the screen locally after a top-level comment instead of reloading. It inserts the
     * new entry at position 0, raises mReplyCount and the bean's reply_count, reveals the comment
     * area that was hidden at zero replies, and posts OnCommentSuccessEvent for this thread.
     */
    @Override
    public void onSuccessComment(ReplyCircleDetailBean bean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        dismissDialog();
        if (bean != null) {
            mReplyBean = bean;
        } else {
            mReplyBean = new ReplyCircleDetailBean();
            // With no bean from the server, the entry is built from the text box. This must run
            // before the box is cleared a few lines below, or the local entry would be empty.
            createReplyBean(editPanelReplyEt.getText().toString());
        }
        contentP = mReplyBean.getContent();
        editPanelReplyEt.setText(null);
        ToastUtil.showToast(mContext, "评论成功");
        mReplyCount++;
        tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), mReplyCount));
        llEmptyReply.setVisibility(View.GONE);
        mRlCommentTop.setVisibility(View.VISIBLE);
        llReply.setVisibility(View.VISIBLE);
        // Load-more is turned back on here because a first comment follows a state where it was
        // off.
        mRefreshLayout.setEnableLoadMore(true);
        showCompleted();
        if (mReplyBean != null && mReplyAdapter != null) {
            // Inserted only when the adapter exists, which needs an earlier refreshed comment
            // page.
            mReplyAdapter.addData(0, mReplyBean);
        }
        if (mCircleDetailBean != null) {
            int replyCount = mCircleDetailBean.getReply_count();
            mCircleDetailBean.setReply_count(replyCount + 1);
            TextViewUtils.setTextCount(tvMessage, mCircleDetailBean.getReply_count());
        }
        // Tells other screens that one comment was added to this thread.
        EventBus.getDefault().post(new OnCommentSuccessEvent(circle_detail_id, 1));
        hideInput();
        AnalysysManager.trackCommentPublish(title, null, circleName, null, userName, isFollow, "帖子", contentP, true);
    }

    @Override
    public void onFailureComment() {
        mCancelDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(mContext, "评论失败");
    }

    /**
     * Adds the new reply to the parent comment whose pid equals mPid. The entry is built locally
     * from the logged-in user's data, the stored portrait and the text box, and then only that row
     * is redrawn. The text has to be read before the box is cleared and the hint reset.
     */
    @Override
    public void onSuccessReply(ReplyCircleDetailBean bean) {
        mCancelDialog.dismiss();
        faceUtils.resetImage();
        mIsReplyComment = false;
        dismissDialog();
        mCommentReplyBean = new ReplyCircleDetailBean.ReplyListBean();
        // Avatar comes from the stored "portrait" preference, not from the server's answer; only
        // the attachments come from the returned bean.
        String avatar = Cfsp.getInstance().getString("portrait");
        UserBean userBean = UserInfoControl.getUserInfo();
        if (userBean != null) {
            mCommentReplyBean.setUsername(userBean.getUsername());
            mCommentReplyBean.setNickname(userBean.getName());
            mCommentReplyBean.setUid(userBean.getId());
        }
        mCommentReplyBean.setContent(editPanelReplyEt.getText().toString());
        mCommentReplyBean.setAvatar(avatar);
        mCommentReplyBean.setAttachment_list(bean.getAttachment_list());

        editPanelReplyEt.setText(null);
        editPanelReplyEt.setHint(getResources().getString(R.string.comment_dialog_edit_hint));
        List<ReplyCircleDetailBean> replyBeans = mReplyAdapter.getData();
        int size = replyBeans.size();
        // Only the first loaded comment with that pid is updated. If the parent is not in the
        // loaded pages, the reply is not shown locally.
        for (int i = 0; i < size; i++) {
            ReplyCircleDetailBean replyCircleDetailBean = replyBeans.get(i);
            if (replyCircleDetailBean.getPid() == mPid) {
                List<ReplyCircleDetailBean.ReplyListBean> list = replyCircleDetailBean.getReply_list();
                if (list != null) {
                    // A missing reply list is created and set on the parent, so the adapter sees
                    // the new reply.
                    list.add(mCommentReplyBean);
                } else {
                    list = new ArrayList<>();
                    list.add(mCommentReplyBean);
                    replyCircleDetailBean.setReply_list(list);
                }
                mReplyAdapter.notifyItemChanged(i);
                break;
            }
        }
        hideInput();
    }

    /**
     * Last locally built reply entry; a new one is assigned on each successful reply.
     */
    private ReplyCircleDetailBean.ReplyListBean mCommentReplyBean;

    @Override
    public void onFailureReply(String errorMsg) {
        mCancelDialog.dismiss();
        dismissDialog();
        ToastUtil.showToast(this, errorMsg);
    }

    /**
     * Hides the related section until its answer arrives, then requests the first 15 related
     * threads for this tid with order_by 0.
     */
    private void getRelated() {
        llRelated.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("order_by", 0);
        map.put("page_no", 1);
        map.put("page_size", 15);
        map.put("tid", circle_detail_id);
        mPresenter.getRelatedThreadList(map);
    }

    /**
     * Builds a horizontal list of related threads. The section becomes visible only when the
     * result has at least one item.
     */
    @Override
    public void onSuccessGetRelatedThread(BaseResponse<List<PostBean.RelatedThreadListBean>> response) {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRelated.setLayoutManager(manager);
        ItemRelatedAdapter adapter = new ItemRelatedAdapter(R.layout.item_circle_detail_nine_related, response.getResult());
        mRvRelated.setAdapter(adapter);
        if (response.getResult() != null && response.getResult().size() > 0) {
            llRelated.setVisibility(View.VISIBLE);
        } else {
            llRelated.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailureGetRelatedThread(String errorMsg) {

    }

    /**
     * Enters reply mode for comment pid. The content is first rendered into mReplyTv only to get
     * its parsed text. The header is then reset to the reply prefix for nickname, and that text is
     * appended with scaled smileys. The panel opens 200 ms later through clickReply, while
     * mIsReplyComment and mPid are set right away.
     */
    @Override
    public void onDialogReplyClickListener(String nickname, String content, int pid) {
        TextViewUtils.setHtmlText(mContext, mReplyTv, content);
        CharSequence text = mReplyTv.getText();
        mReplyTv.setText(Html.fromHtml(getResources().getString(R.string.comment_reply_new, nickname, "")));
        mReplyTv.append(SmileyParser.getInstance().addScaledSmileySpans(text));
        mReplyTv.setVisibility(View.VISIBLE);
        faceUtils.checkImage();
        clickReply();
        mIsReplyComment = true;
        mPid = pid;
    }

    @Override
    public void onContentHasDelete() {
        rlContentDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDialogDeleteSuccessListener(int position) {

    }

    /**
     * Pid of the comment being replied to. sendReply and onSuccessReply read it; it matters only
     * while mIsReplyComment is true.
     */
    private int mPid;

    /**
     * The circle name is hidden when empty or when mIsShowCircle is false; otherwise a tap opens
     * that circle. With topics, the first topic fills the topic card and its button opens that
     * topic and collects click statistics. Without topics, the card and the recommend text are
     * hidden.
     */
    private void setTopicCircleInfo(PostBean bean) {
        String circleName = bean.getCircle_name();
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircleName, circleName);
        if (mIsShowCircle) {
            tvCircleName.setText(bean.getCircle_name());
            tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().circleMain(bean.getCircle_id());
                }
            });
        } else {
            tvCircleName.setVisibility(View.GONE);
        }
        List<PostBean.TopicListBeanX> list = bean.getTopic_list();
        if (list != null && list.size() > 0) {
            tvRecommend.setText(bean.getRecommend_source());
            PostBean.TopicListBeanX topic = list.get(0);
            tvTopicName.setText(topic.getTopic_name());
            tvTopicDesc.setText(topic.getTopic_desc());
            gotoSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoNewTopicPage(topic.getTopic_id());
                    statisticsClick("click_topic");
                }
            });
        } else {
            tvRecommend.setVisibility(View.GONE);
            rlTopic.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the whole loaded thread and returns at once while mCircleDetailBean is null. It also
     * installs the like, collect, follow and card listeners. Most of them read mCircleDetailBean
     * when tapped, so in-place changes reach later taps.
     */
    private void showMainData() {
        if (mCircleDetailBean == null)
            return;
        final GameTagAdapter adapter = new GameTagAdapter(mCircleDetailBean.getContent_tag_list());
        flowLayout.setAdapter(adapter);
//set clickListener
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            RouterUtils.getInstance().launchTags(adapter.getItem(position).tag_id, 0);
            return false;
        });

        // is_ad 1 hides the related section and fills the ad container through AdManager with the
        // thread's ad_info.
        boolean isAd = mCircleDetailBean.getIs_ad() == 1;
        if (isAd) {
            llRelated.setVisibility(View.GONE);
            mRlAdContainer.setVisibility(View.VISIBLE);
            AdManager.showAd(this, mCircleDetailBean.getAd_info(), mRlAdContainer);
        } else {
            mRlAdContainer.setVisibility(View.GONE);
        }

        //判断是否展示游戏/轻社区
        if (mCircleDetailBean.getCircle_id() == 0) {
            // A circle_id of 0 hides the circle card and shows the divider line in its place.
            ll_game_gonghui_card.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            ll_game_gonghui_card.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
            GlideUtils.loadCornerImageView(this, iv_cover, mCircleDetailBean.getCircle_logo(), 3);
            if (!TextUtils.isEmpty(mCircleDetailBean.getCircle_name())) {
                tv_game_title.setText(mCircleDetailBean.getCircle_name());
            }
            // is_game_circle 0 shows the thread and member count texts; any other value shows only
            // the game score. Each text is set only when non-empty.
            if (mCircleDetailBean.getIs_game_circle() == 0) {
                //轻社区
                tv_game_grade.setVisibility(View.GONE);
                tv_desc.setVisibility(View.VISIBLE);
                tv_people_num.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mCircleDetailBean.getThreads_text())) {
                    tv_desc.setText(mCircleDetailBean.getThreads_text());
                }
                if (!TextUtils.isEmpty(mCircleDetailBean.getMembers_text())) {
                    tv_people_num.setText(mCircleDetailBean.getMembers_text());
                }
            } else {
                //游戏
                tv_game_grade.setVisibility(View.VISIBLE);
                tv_desc.setVisibility(View.GONE);
                tv_people_num.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mCircleDetailBean.getGame_score())) {
                    tv_game_grade.setText(mCircleDetailBean.getGame_score());
                }
            }

            //跳转
            ll_game_gonghui_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decided at tap time: 0 opens the circle page by circle_id, and any other
                    // value opens the game detail page by game_id.
                    if (mCircleDetailBean.getIs_game_circle() == 0) {
                        //轻社区
                        RouterUtils.getInstance().unionDetailMain(mCircleDetailBean.getCircle_id());
                    } else {
                        //游戏
                        RouterUtils.getInstance().launchGameDetail(mCircleDetailBean.getGame_id(), 0);
                    }
                }
            });
        }

        // Related threads are requested on every render. For an ad thread, llRelated was just
        // hidden, and getRelated keeps it hidden until results arrive.
        getRelated();
        setTopicCircleInfo(mCircleDetailBean);
        mCircleId = mCircleDetailBean.getCircle_id();

        if (mCircleDetailBean.getReply_count() == 0) {
            tvMessage.setText(mResources.getString(R.string.comment));
        } else {
            tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
        }
        if(!TextUtils.isEmpty(mCircleDetailBean.getUser_vip_level())){
            // User_vip_level is a string, so it is parsed here before being compared with 0.
            if(Integer.valueOf(mCircleDetailBean.getUser_vip_level())>0){
                mVipIv.setVisibility(View.VISIBLE);
                mTopVipIv.setVisibility(View.VISIBLE);
            }else{
                mVipIv.setVisibility(View.INVISIBLE);
                mTopVipIv.setVisibility(View.INVISIBLE);
            }
        }

        // Called with the thread id each time the detail renders; onDestroy calls closeTimeout.
        startTimeout(circle_detail_id);
        final Resources resources = getResources();
        mTvTopManager.setVisibility(TextUtils.isEmpty(mCircleDetailBean.getOp()) ? View.GONE : View.VISIBLE);
        // mReplyCount is reset from the server count here, and the empty state follows from it.
        // Zero shows llEmptyReply and turns load-more off; anything else shows the comment header
        // and list.
        mReplyCount = mCircleDetailBean.getReply_count();
        if (mReplyCount == 0) {
            llEmptyReply.setVisibility(View.VISIBLE);
            mRlCommentTop.setVisibility(View.GONE);
            llReply.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            llEmptyReply.setVisibility(View.GONE);
            mRlCommentTop.setVisibility(View.VISIBLE);
            llReply.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(true);
        }
        tvTime.setText(mCircleDetailBean.getPub_time());
        String userLabel = mCircleDetailBean.getUser_label();
        tvUserLabel.setText(userLabel);
        tvReplyCount.setText(String.format(resources.getString(R.string.total_reply), mReplyCount));


        // collected 1 sets the button liked and the "has collect" label; any other value sets the
        // plain label.
        if (mCircleDetailBean.getCollected() == 1) {
            collect.setLiked(true);
            mTvCollect.setText(mResources.getString(R.string.has_collect));
        } else {
            collect.setLiked(false);
            mTvCollect.setText(mResources.getString(R.string.collect));
        }

        final String userTitle = mCircleDetailBean.getUser_title();
        if (TextUtils.isEmpty(userTitle)) {
            tvUserTitle.setVisibility(View.GONE);
        } else {
            tvUserTitle.setText(userTitle);
        }
        mRlPostShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GfanShareUtils.showShareDialog(mCircleDetailBean, true);
            }
        });
        mIvTopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GfanShareUtils.showShareDialog(mCircleDetailBean, false);
            }
        });
        // Recomputed here from the bean, the same way onSuccessGetCircleDetail does after this
        // method returns.
        if (mCircleDetailBean.getIs_follow() == 1) {
            isFollow = true;
        } else {
            isFollow = false;
        }

        like.setLiked(mCircleDetailBean.getAdmired() == 1 ? true : false);
        // Like toggles optimistically. The count and flags change locally, LikeManager.like is
        // called with the tid in both directions, and an OnThreadLikeEvent tells other screens. A
        // tap while logged out puts the button back and opens login.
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
                int admireCount = mCircleDetailBean.getAdmire_count();
                mCircleDetailBean.setAdmire_count(admireCount + 1);
                // Liking also clears the trampled flag locally.
                mCircleDetailBean.setTrampled(0);
                mCircleDetailBean.setAdmired(1);
                AnalysysManager.trackPraise(true, mCircleDetailBean.getTitle(), null, mCircleDetailBean.getCircle_name(), null, mCircleDetailBean.getUsername(), isFollow, "帖子");
                if (mCircleDetailBean.getAdmire_count() <= 0) {
                    tvLikeCount.setText(mResources.getString(R.string.like));
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    // Above 1001 the server's formatted text replaces the number. Example: 1002
                    // shows admire_count_text, while 1001 shows "1001".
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
                EventBus.getDefault().post(new OnThreadLikeEvent(mCircleDetailBean.getTid(), false));
                int admireCount = mCircleDetailBean.getAdmire_count();
                // At 0 or below after the decrement, the like label replaces the number.
                mCircleDetailBean.setAdmire_count(admireCount - 1);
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
                AnalysysManager.trackPraise(false, mCircleDetailBean.getTitle(), null, mCircleDetailBean.getCircle_name(), null, mCircleDetailBean.getUsername(), isFollow, "帖子");
            }
        });
        // Collect uses the same toggle pattern. LikeManager.collect is called with the tid in both
        // directions, and only the collected flag and its label change locally.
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
                AnalysysManager.trackFavPost(true, mCircleDetailBean.getTitle(), null, mCircleDetailBean.getCircle_name(),
                        null, mCircleDetailBean.getUsername(), isFollow);
                statisticsClick("click_collect");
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
                AnalysysManager.trackFavPost(false, mCircleDetailBean.getTitle(), null, mCircleDetailBean.getCircle_name(), null, mCircleDetailBean.getUsername(), isFollow);
                statisticsClick("click_cancel_collect");
            }
        });
        final int uID = mCircleDetailBean.getUid();
        final String userName = mCircleDetailBean.getUsername();
        // On the user's own thread, both follow buttons are hidden and no follow listeners are
        // set.
        if (UserInfoControl.getUserId() == uID) {
            tvAttention.setVisibility(View.GONE);
            mTvTopAttention.setVisibility(View.GONE);
        } else {
            if (mCircleDetailBean.getIs_follow() == 1) {
                AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
                AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, true);
            } else {
                AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
                AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, false);
            }
            this.followListenerWeakReference = new WeakReference<>(this);
            this.cancelFollowListenerWeakReference = new WeakReference<>(this);
            // Chooses follow or unfollow from the bean's current is_follow, which the follow
            // callbacks update. The result arrives in onFollowSuccess, onCancelFollowSuccess or
            // their failure methods.
            tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    if (mCircleDetailBean.getIs_follow() == 1) {
                        AnalysysManager.trackFollow("帖子", userName, String.valueOf(uID), false);
                        LikeManager.getInstance().cancelFollow(uID, cancelFollowListenerWeakReference);
                    } else {
                        AnalysysManager.trackFollow("帖子", userName, String.valueOf(uID), true);
                        LikeManager.getInstance().follow(uID, followListenerWeakReference);
                    }
                }
            });
            // Top-bar twin of tvAttention, without the analytics call.
            mTvTopAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        if (!UserInfoControl.isLogin()) {
                            RouterUtils.getInstance().launchLogin();
                            return;
                        }
                        if (mCircleDetailBean.getIs_follow() == 1) {
                            LikeManager.getInstance().cancelFollow(uID, cancelFollowListenerWeakReference);
                        } else {
                            LikeManager.getInstance().follow(uID, followListenerWeakReference);
                        }
                    }
                }
            });
        }
        String nickname = mCircleDetailBean.getNickname();
        tvNickname.setText(nickname);
        mTvTopName.setText(nickname);
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvContentTitle, mCircleDetailBean.getTitle());

        if (mCircleDetailBean.getReply_count() == 0) {
            tvMessage.setText(mResources.getString(R.string.comment));
        } else {
            tvMessage.setText(String.valueOf(mCircleDetailBean.getReply_count()));
        }
        // Same three-way like label as in the listeners: the like text at zero or below, the
        // number up to 1001, and the server text above.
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

        final List<String> imageUrlList = new ArrayList<>();
        mCircleDetailBean.getReply_list();
        int attType = mCircleDetailBean.getAtt_type();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        // att_type 1 means images. A single image goes large into videoView, with a gif badge for
        // image_type 1 or a long-picture badge for 2; more images go into the nine-grid. att_type
        // 2 shows the video cover with a play icon, and any other value hides both.
        if (attType == 1) {
            List<PostBean.ImageListBeanX> imageListBeans = mCircleDetailBean.getImage_list();
            if (imageListBeans != null) {
                for (int i = 0, size = imageListBeans.size(); i < size; i++) {
                    imageUrlList.add(imageListBeans.get(i).getThumb_url());
                }
            }
            if (imageListBeans.size() == 1) {
                nineImageLayout.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoIcon.setVisibility(View.GONE);
                final PostBean.ImageListBeanX imageBean = imageListBeans.get(0);
                int imageType = imageBean.getImage_type();
                if (imageType == 1) {
                    videoGif.setBackgroundResource(R.drawable.ic_gif);
                    videoGif.setVisibility(View.VISIBLE);
                } else if (imageType == 2) {
                    videoGif.setBackgroundResource(R.drawable.long_pic_task);
                    videoGif.setVisibility(View.VISIBLE);
                } else
                    videoGif.setVisibility(View.GONE);
                int imageWidth = imageBean.getWidth();
                int imageHeight = imageBean.getHeight();
                // Layout size comes from ImageManager, using the image's width, height and type.
                ViewGroup.LayoutParams layoutParams = ImageManager.getInstance().getImageLayoutParams(imageWidth, imageHeight, imageType);
                videoView.setLayoutParams(layoutParams);
                // Loads the thumb URL collected above; a tap opens the picture page at index 0.
                GlideUtils.loadCornerImageView(mContext, videoView, imageUrlList.get(0), 3);
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().gotoNewPicturePage(mCircleDetailBean, 0);
                    }
                });

            } else {
                setNineLayout(nineImageLayout, imageUrlList, mCircleDetailBean);
                videoView.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                videoGif.setVisibility(View.GONE);
            }

        } else if (attType == 2) {
            nineImageLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.VISIBLE);
            videoGif.setVisibility(View.GONE);
            if (mCircleDetailBean.getVideo_info() != null) {
                int imageWidth = mCircleDetailBean.getVideo_info().getWidth();
                int imageHeight = mCircleDetailBean.getVideo_info().getHeight();
                ViewGroup.LayoutParams layoutParams = ImageManager.getInstance().getVideoLayoutParams(imageWidth, imageHeight);
                videoView.setLayoutParams(layoutParams);
                String thumbUrl = mCircleDetailBean.getVideo_info().getThumb_url();
                // Uses the video URL as the cover when thumb_url is empty.
                GlideUtils.loadCornerImageView(mContext, videoView, TextUtils.isEmpty(thumbUrl) ? mCircleDetailBean.getVideo_info().getVideo_url() : (mCircleDetailBean.getVideo_info().getThumb_url()),3);
            }
            // The tap opens the video page by tid, even when video_info is null.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoVideoDetailPage(mCircleDetailBean.getTid());
                }
            });
        } else {
            nineImageLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        }
        String content = mCircleDetailBean.getContent();
        if (TextUtils.isEmpty(content)) {
            flWeb.setVisibility(View.GONE);
        } else {
            flWeb.setVisibility(View.VISIBLE);
            // Paragraph tags in both letter cases are stripped before the HTML is rendered.
            // Example: "<p>a</p><p>b</p>" becomes "ab".
            String newString = content.replace("</p>", "").replace("<p>", "").replace("<P>", "").replace("</P>", "");
            TextViewUtils.setHtmlText(this, htmlTextView, newString);
        }

        String avatar = mCircleDetailBean.getAvatar();
        GlideUtils.loadCircleImage(mContext, avatar, ivUserImage, true);
        GlideUtils.loadCircleImage(mContext, avatar, mIvTopUserIcon, true);
        // The top avatar always opens the user center by uid. The main avatar below opens the
        // user's own page when uid is the logged-in user's, and the other user's page otherwise.
        mIvTopUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(CircleDetailActivity.this, uID);
            }
        });
        ivUserImage.setOnClickListener(view -> {
            if (mCircleDetailBean.getUid() == UserInfoControl.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(mCircleDetailBean.getUid());
            }

        });
        llPostReply.setOnClickListener(view -> {
            clickReply();
        });

        // Collapses the app bar once, so a launch aimed at the comments starts with them in view.
        if (mIsGotoComment) {
            appBarLayout.setExpanded(false);
        }

        // Once the app bar is collapsed past 200 px, the compact author bar replaces the logo.
        // Example: an offset of -250 shows the bar, and -150 brings the logo back.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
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

        setOtherContent(mCircleDetailBean);
    }

    /**
     * Shows the thread's quoted link, if any. is_quote 0 hides both cards. Otherwise threadLink
     * type 1 fills the music card, type 2 fills the video card with a play icon, and any other
     * type fills the video card with a default link icon and no source line. Each card opens
     * threadLink's source URL.
     */
    private void setOtherContent(PostBean bean) {
        RelativeLayout relVideo = findViewById(R.id.rl_video);
        RelativeLayout relMusic = findViewById(R.id.rl_music);
        final PostBean.ThreadLink threadLink = bean.getThreadLink();
        if (bean.getIs_quote() == 0) {
            relVideo.setVisibility(View.GONE);
            relMusic.setVisibility(View.GONE);

        } else {
            int type = threadLink.getType();
            if (type == 1) {
                relVideo.setVisibility(View.GONE);
                relMusic.setVisibility(View.VISIBLE);
                ImageView iv_music_cover = findViewById(R.id.iv_music_cover);
                TextView tv_music_name = findViewById(R.id.tv_music_name);
                TextView tv_music_time = findViewById(R.id.tv_music_time);
                TextView tv_music_author = findViewById(R.id.tv_music_author);
                TextView tv_music_from = findViewById(R.id.tv_music_from);

                GlideUtils.loadCornerImageView(mContext, iv_music_cover, threadLink.getImageUrl(), 2, 4);
                tv_music_name.setText(threadLink.getTitle());
                // TimeUtils.timeParse formats the link's time value for display.
                tv_music_time.setText(TimeUtils.timeParse(threadLink.getTime()));
                tv_music_author.setText(threadLink.getAuthor());
                tv_music_from.setText("来自:" + threadLink.getFrom());
                relMusic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                    }
                });

            } else if (type == 2) {
                relVideo.setVisibility(View.VISIBLE);
                relMusic.setVisibility(View.GONE);

                ImageView iv_video_cover = findViewById(R.id.iv_video_cover);
                TextView tv_video_title = findViewById(R.id.tv_video_title);
                TextView tv_video_from = findViewById(R.id.tv_video_from);
                findViewById(R.id.iv_video_icon).setVisibility(View.VISIBLE);
                GlideUtils.loadCornerImageView(mContext, iv_video_cover, threadLink.getImageUrl(), 2);
                tv_video_title.setText(threadLink.getTitle());
                tv_video_from.setText("来自:" + threadLink.getFrom());

                relVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                    }
                });


            } else {
                relVideo.setVisibility(View.VISIBLE);
                relMusic.setVisibility(View.GONE);

                ImageView iv_video_cover = findViewById(R.id.iv_video_cover);
                TextView tv_video_title = findViewById(R.id.tv_video_title);
                TextView tv_video_from = findViewById(R.id.tv_video_from);
                findViewById(R.id.iv_video_icon).setVisibility(View.GONE);

                iv_video_cover.setImageResource(R.drawable.publish_icon_link_default);
                tv_video_title.setText(threadLink.getTitle());
                tv_video_from.setVisibility(View.GONE);

                relVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().intentPage(threadLink.getSourceUrl());
                    }
                });

            }
        }

    }

    /**
     * Opens the input through mHandler after 200 ms instead of directly. Each call queues its own
     * SHOW_INPUT message.
     */
    private void clickReply() {
        mHandler.sendEmptyMessageDelayed(SHOW_INPUT, 200);
    }

    /**
     * Fills the nine-grid with the thumb URLs and loads each child here, because onDisplayImage
     * does nothing. Child i is matched with picGroup[i] and image_list[i], so both lists must be
     * in the same order; empty URLs are skipped. A tap opens the picture page at the tapped index.
     */
    private void setNineLayout(NineGridImageView<String> ngLayout, List<String> picGroup, PostBean bean) {
        ngLayout.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String t) {
            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemImageClick(context, imageView, index, list);
                RouterUtils.getInstance().gotoNewPicturePage(bean, index);
            }
        });
        ngLayout.setImagesData(picGroup);
        int childCount = ngLayout.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // Children are cast to WithTextImageView, so the grid has to create that view type.
            final WithTextImageView childAt = (WithTextImageView) ngLayout.getChildAt(i);
            String imageUrl = picGroup.get(i);
            if (TextUtils.isEmpty(imageUrl)) {
                continue;
            }
            // image_type 1 and 2 are passed on as the child's type; any other value becomes 0.
            if (bean.getImage_list().get(i).getImage_type() == 1) {
                //gif
                childAt.setImageType(1);
            } else if (bean.getImage_list().get(i).getImage_type() == 2) {
                //long pic
                childAt.setImageType(2);
            } else {
                childAt.setImageType(0);
            }
            GlideUtils.loadCornerImageView(mContext, childAt, imageUrl, 3);
        }
    }


    /**
     * Switches to order 1, highlights the asc tab and reloads from page 1. The loading dialog is
     * dismissed by either comment callback.
     */
    @OnClick(R.id.tv_asc)
    void clickAsc() {
        tvAsc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvDest.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        mOrder = 1;
        getComment(true, mOrder);
        showDialog();
    }

    /**
     * Switches to order 0, highlights the desc tab and reloads from page 1.
     */
    @OnClick(R.id.tv_dest)
    void clickDesc() {
        tvDest.setBackgroundResource(R.drawable.bg_topic_item_media_1);
        tvAsc.setBackground(null);
        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        tvDest.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
        mOrder = 0;
        getComment(true, mOrder);
        showDialog();
    }

    /**
     * Send flow. Logged-out users go to login, and auth status 0 or 2 goes to identity
     * verification. Otherwise the send needs text or a pending attachment. Attachments are
     * uploaded first and the send goes out with their converted descriptions; without attachments
     * it goes out at once. The cancel dialog is shown in both cases.
     */
    @OnClick(R.id.tv_send)
    void clickSend() {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // Only auth statuses other than 0 and 2 may post. Example: status 1 continues, and status
        // 2 is sent to verification.
        if (UserInfoControl.getUserAuthStatus() != 0 && UserInfoControl.getUserAuthStatus() != 2) {
            // Text made only of whitespace counts as empty, unless a file is waiting to be
            // uploaded.
            if (TextUtils.isEmpty(editPanelReplyEt.getText().toString().trim())
                    && !faceUtils.needUploadFile()) {
                ToastUtil.showToast(this, "请输入评论内容~");
                return;
            }
            EmoticonsKeyboardUtils.closeSoftKeyboard(this);
            if (faceUtils.needUploadFile()) {
                faceUtils.upload(new UploadManager.UploadCallBack() {
                    @Override
                    public void onUploadSuccess(List<UploadBean> body) {
                        // Each UploadBean becomes an UploadFileBean. For file_type 2, url stays as
                        // video_url and file_path becomes the image; for any other type, url is
                        // the image and video_url is blanked. Example: type 2 with url U and path
                        // P gives image P and video U.
                        List<UploadFileBean> uploadFileBeans = new ArrayList<>(body.size());
                        for (int i = 0; i < body.size(); i++) {
                            UploadBean uploadBean = body.get(i);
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
                            // Video time is sent as a string.
                            uploadFileBean.setVideo_duration("" + uploadBean.getVideo_time());
                            uploadFileBeans.add(uploadFileBean);
                        }
                        sendReply(uploadFileBeans);
                    }

                    @Override
                    public void onUploadFailed() {
                        // An upload failure ends the send without calling the presenter.
                        mCancelDialog.cancel();
                        ToastUtil.showToast(mContext, "评论失败");
                    }
                });
            } else {
                sendReply(null);
            }
            // Shown after the request or upload has started; the comment and reply callbacks
            // dismiss it.
            mCancelDialog.show();
        } else {
            RouterUtils.getInstance().launchMineIdVerified();
        }
    }

    /**
     * Sends the parsed text of the box for this tid, and adds attachments only when the list is
     * non-empty. In reply mode the request carries pid and goes to commentReply; otherwise it goes
     * to replyThread.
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
     * Fills mReplyBean from the sent text, the logged-in user's name and the stored portrait, with
     * publish time "刚刚" and zero likes and replies. The nickname stays null when no user info is
     * stored.
     */
    private void createReplyBean(String content) {
        mReplyBean.setContent(content);
        mReplyBean.setPub_time("刚刚");
        mReplyBean.setAdmire_count(0);
        mReplyBean.setAdmired(0);
        String nickname = null;
        if (UserInfoControl.getUserInfo() != null) {
            nickname = UserInfoControl.getUserInfo().getName();
        }
        String avatar = Cfsp.getInstance().getString("portrait");
        mReplyBean.setNickname(nickname);
        mReplyBean.setAvatar(avatar);
        mReplyBean.setReply_count(0);
    }

    /**
     * Closes this screen when the deleted thread is the one being shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        int tid = event.tid;
        if (circle_detail_id == tid) {
            finish();
        }
    }

    /**
     * Handles a pin change made elsewhere. When op is non-empty it is rewritten with
     * PostManagerUtils.changeTop2CancelTop, passing false when event.isTop is true and true
     * otherwise. An open manager dialog is dismissed, so the next one is built from the new op.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCircleTopThreadEvent event) {
        if (mCircleDetailBean != null) {
            String op = mCircleDetailBean.getOp();
            if (!TextUtils.isEmpty(op)) {
                if (event.isTop) {
                    op = PostManagerUtils.changeTop2CancelTop(op, false);
                } else {
                    op = PostManagerUtils.changeTop2CancelTop(op, true);
                }
                mCircleDetailBean.setOp(op);
                if (mManagerDialog != null) {
                    mManagerDialog.dismiss();
                }
            }
        }

    }

    /**
     * Removes the first loaded comment whose pid matches and decrements mReplyCount. A comment
     * outside the loaded pages leaves the list and the count unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentDeleteSuccessEvent event) {
        int pId = event.pId;
        if (mReplyAdapter != null) {
            List<ReplyCircleDetailBean> list = mReplyAdapter.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ReplyCircleDetailBean bean = list.get(i);
                if (bean.getPid() == pId) {
                    mReplyAdapter.remove(i);
                    mReplyCount--;
                    tvReplyCount.setText(String.format(mContext.getString(R.string.total_reply), mReplyCount));
                    break;
                }
            }
        }
    }


    /**
     * Forwards the result to faceUtils once initViews has created it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (faceUtils != null) {
            faceUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    void empty() {

    }

    /**
     * Having a click handler makes flWeb take taps, so taps on the content do nothing.
     */
    @OnClick(R.id.flWeb)
    void clickIntercept() {

    }

    @OnClick(R.id.iv_home_back)
    void finishActivity() {
        finish();
    }

    /**
     * The follow result callbacks update both buttons, post RefreshAttentionEB and OnFollowEvent
     * for the author's uid, and set is_follow, so the next tap takes the other branch.
     */
    @Override
    public void onCancelFollowSuccess() {
        EventBus.getDefault().post(new RefreshAttentionEB(false, mCircleDetailBean.getUid()));
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, false);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, false);
        ToastUtil.showToast(mContext, "取消关注成功");
        EventBus.getDefault().post(new OnFollowEvent(mCircleDetailBean.getUid(), false));
        mCircleDetailBean.setIs_follow(0);
    }

    /**
     * On failure, is_follow is set back to the value that led to this request: 1 here, and 0 in
     * onFollowFailure.
     */
    @Override
    public void onCancelFollowFailure(String err) {
        ToastUtil.showToast(mContext, err);
        mCircleDetailBean.setIs_follow(1);
    }

    @Override
    public void onFollowSuccess() {
        EventBus.getDefault().post(new RefreshAttentionEB(true, mCircleDetailBean.getUid()));
        AttentionTextViewUtils.setAttentionStyle(this, tvAttention, true);
        AttentionTextViewUtils.setAttentionStyle(this, mTvTopAttention, true);
        ToastUtil.showToast(mContext, "关注成功");
        EventBus.getDefault().post(new OnFollowEvent(mCircleDetailBean.getUid(), true));
        mCircleDetailBean.setIs_follow(1);
    }

    @Override
    public void onFollowFailure(String err) {
        ToastUtil.showToast(mContext, err);
        mCircleDetailBean.setIs_follow(0);
    }

}
