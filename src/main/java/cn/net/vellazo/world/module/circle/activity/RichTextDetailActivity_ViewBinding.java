/*
 * Connects a RichTextDetailActivity to the widgets of its layout and routes their clicks to
 * handler methods on that activity, then undoes both on request. The constructor looks up each
 * view by resource id under one root view and writes it into the matching activity field, casting
 * where the field needs a specific widget type. For fourteen views it also installs a debouncing
 * click listener that calls an activity method, and keeps that view in a private field of its own.
 * unbind later uses those saved views to detach the listeners. The required order is construct
 * once, then unbind once; a second unbind throws.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RichTextDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; it stays set until unbind, and null afterwards
     * marks the bindings as cleared.
     */
    private RichTextDetailActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can remove it. Some of
     * them, such as the input placeholder, publish, back, share and deleted-content views, are
     * bound only to a method and have no activity field, so this field is their only saved
     * reference.
     */
    private View viewCommentHot;
    private View viewCommentNew;
    private View viewRlContentDelete;
    private View viewIvTopShare;
    private View viewTvTopManager;
    private View viewLlReplyLine;
    private View viewRlInputResult;
    private View viewViewInput;
    private View viewMFaceIv;
    private View viewTvInputPlace;
    private View viewTvPublish;
    private View viewIvCircleDetailBack;
    private View viewLlPostShare;
    private View viewTvContentIsDelete;

    /**
     * Uses the window's decor view as the search root, so every view in the activity's window can
     * be found. The content view must already be set when this runs, otherwise the required
     * lookups have nothing to find and fail.
     */
    public RichTextDetailActivity_ViewBinding(RichTextDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it; they call the activity
     * passed in here directly rather than reading this.target.
     */
    public RichTextDetailActivity_ViewBinding(final RichTextDetailActivity target, View source) {
        this.target = target;

        // Each required lookup finds the view by id under source and casts it to the given class;
        // the quoted text names the field so a missing id or wrong type produces an error pointing
        // at it.
        target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
        target.mTopVipIv = Utils.findRequiredViewAsType(source, R.id.mTopVipIv, "field 'mTopVipIv'", ImageView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.photo_text_tv_title_name, "field 'tvNameTitle'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.photo_text_tv_attention, "field 'tvAttention'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.photo_text_iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.photo_text_tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.photo_text_tv_user_title, "field 'tvUserTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.photo_text_smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
        target.mRvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'mRvRelated'", RecyclerView.class);
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_circle_detail_message, "field 'ivReply'", ImageView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_collect, "field 'collect'", LikeButton.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_like, "field 'like'", LikeButton.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvPublishTime'", TextView.class);
        target.tvUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_user_label, "field 'tvUserLabel'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_message, "field 'tvMessage'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
        // Reused for every view that gets a click handler: it is looked up once, cast into the
        // field when there is one, saved for unbind, and then given its listener.
        View view;
        // The description names both the field and the handler, because a missing comment_hot view
        // would break both the tvAsc field and the clickAsc binding.
        view = Utils.findRequiredView(source, R.id.comment_hot, "field 'tvAsc' and method 'clickAsc'");
        target.tvAsc = Utils.castView(view, R.id.comment_hot, "field 'tvAsc'", TextView.class);
        viewCommentHot = view;
        // The debouncing listener drops repeat clicks that arrive before the previous click has
        // been released on the main thread, so a fast double tap reaches clickAsc only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAsc();
            }
        });
        // comment_new is tied to clickDesc and comment_hot to clickAsc, so the two sort tabs call
        // separate handlers.
        view = Utils.findRequiredView(source, R.id.comment_new, "field 'tvDest' and method 'clickDesc'");
        target.tvDest = Utils.castView(view, R.id.comment_new, "field 'tvDest'", TextView.class);
        viewCommentNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDesc();
            }
        });
        target.llEmptyReply = Utils.findRequiredViewAsType(source, R.id.ll_empty_reply, "field 'llEmptyReply'", LinearLayout.class);
        target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.mRlCommentTop = Utils.findRequiredViewAsType(source, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_detail_circle_name, "field 'tvCircleName'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        target.gotoSee = Utils.findRequiredViewAsType(source, R.id.btn_go_to_see, "field 'gotoSee'", Button.class);
        // The whole delete container is clickable and routes to clickIntercept, so taps that land
        // on it while it is showing reach that handler.
        view = Utils.findRequiredView(source, R.id.rl_content_delete, "field 'mRlContentDelete' and method 'clickIntercept'");
        target.mRlContentDelete = Utils.castView(view, R.id.rl_content_delete, "field 'mRlContentDelete'", RelativeLayout.class);
        viewRlContentDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickIntercept();
            }
        });
        target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.mReplyTv, "field 'mReplyTv'", TextView.class);
        target.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", RelativeLayout.class);
        target.mIvTopLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_logo, "field 'mIvTopLogo'", ImageView.class);
        target.mRlTopInfo = Utils.findRequiredViewAsType(source, R.id.rl_top_info, "field 'mRlTopInfo'", RelativeLayout.class);
        target.mIvTopUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'mIvTopUserIcon'", ImageView.class);
        target.mTvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
        // The share icon in the top bar calls clickShareTop, while the ll_post_share view further
        // down calls clickShare, so the two share entry points run different handlers.
        view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'mIvTopShare' and method 'clickShareTop'");
        target.mIvTopShare = Utils.castView(view, R.id.iv_top_share, "field 'mIvTopShare'", ImageView.class);
        viewIvTopShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareTop();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_manager, "field 'mTvTopManager' and method 'clickManager'");
        target.mTvTopManager = Utils.castView(view, R.id.tv_top_manager, "field 'mTvTopManager'", TextView.class);
        viewTvTopManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickManager();
            }
        });
        target.mTvTopAttention = Utils.findRequiredViewAsType(source, R.id.tv_top_attention, "field 'mTvTopAttention'", TextView.class);
        target.mRichTextRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRichTextRecyclerView, "field 'mRichTextRecyclerView'", RecyclerView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_collect, "field 'mTvCollect'", TextView.class);
        // Both ll_reply_line and tv_input_place call showInputView. Each keeps its own saved view
        // field because each carries its own listener that unbind must clear.
        view = Utils.findRequiredView(source, R.id.ll_reply_line, "field 'llPostReply' and method 'showInputView'");
        target.llPostReply = Utils.castView(view, R.id.ll_reply_line, "field 'llPostReply'", RelativeLayout.class);
        viewLlReplyLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInputView();
            }
        });
        target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
        // Clicks on the input result container go to the activity's empty method.
        view = Utils.findRequiredView(source, R.id.rl_input_result, "field 'mRlInput' and method 'empty'");
        target.mRlInput = Utils.castView(view, R.id.rl_input_result, "field 'mRlInput'", ConstraintLayout.class);
        viewRlInputResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.empty();
            }
        });
        // mViewInput is stored as a plain View with no cast, so any widget type at view_input_view
        // is accepted.
        view = Utils.findRequiredView(source, R.id.view_input_view, "field 'mViewInput' and method 'clickInputView'");
        target.mViewInput = view;
        viewViewInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInputView();
            }
        });
        // Only the ViewStub placeholder is bound here. Widgets it inflates later are not found by
        // this constructor.
        target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.mFaceViewStub, "field 'mFaceViewStub'", ViewStub.class);
        // The face icon's clicks go to showFaceView.
        view = Utils.findRequiredView(source, R.id.mFaceIv, "field 'mFaceIv' and method 'showFaceView'");
        target.mFaceIv = Utils.castView(view, R.id.mFaceIv, "field 'mFaceIv'", ImageView.class);
        viewMFaceIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showFaceView();
            }
        });
        // The root is found under swipe_back_layout and kept as a plain View, so its concrete
        // layout class is not checked.
        target.rootView = Utils.findRequiredView(source, R.id.swipe_back_layout, "field 'rootView'");
        target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.mFaceImageIv, "field 'mFaceImageIv'", ImageView.class);
        target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.mFaceAtIv, "field 'mFaceAtIv'", ImageView.class);
        target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFaceImageRecyclerView, "field 'mFaceImageRecyclerView'", RecyclerView.class);
        // Bound to a method only: the view is never written into an activity field, so
        // viewTvInputPlace is the sole reference unbind has to it.
        view = Utils.findRequiredView(source, R.id.tv_input_place, "method 'showInputView'");
        viewTvInputPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInputView();
            }
        });
        // The publish view calls clickSend.
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
        viewTvPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSend();
            }
        });
        // The back icon calls clickBack.
        view = Utils.findRequiredView(source, R.id.iv_circle_detail_back, "method 'clickBack'");
        viewIvCircleDetailBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_post_share, "method 'clickShare'");
        viewLlPostShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });
        // The deleted-content text calls clickFinish.
        view = Utils.findRequiredView(source, R.id.tv_content_is_delete, "method 'clickFinish'");
        viewTvContentIsDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFinish();
            }
        });
    }

    /**
     * Clears every activity field filled by the constructor and removes every listener it
     * installed. It may run only once per binding.
     */
    @Override
    public void unbind() {
        // Copied to a local because this.target is nulled below, and the loop of resets still
        // needs the activity.
        RichTextDetailActivity target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marking the binding as cleared first means that if a later step fails, a retry throws
        // rather than repeating the teardown.
        this.target = null;

        // Nulling the fields keeps the activity from holding references to its views after
        // teardown; activity code that reads any of them after unbind gets null.
        target.mVipIv = null;
        target.mTopVipIv = null;
        target.tvNameTitle = null;
        target.tvAttention = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvUserTitle = null;
        target.smartRefreshLayout = null;
        target.llReply = null;
        target.recyclerView = null;
        target.editPanelReplyEt = null;
        target.mRvRelated = null;
        target.ivReply = null;
        target.collect = null;
        target.like = null;
        target.tvPublishTime = null;
        target.tvUserLabel = null;
        target.tvMessage = null;
        target.tvLikeCount = null;
        target.tvReplyCount = null;
        target.tvAsc = null;
        target.tvDest = null;
        target.llEmptyReply = null;
        target.llRelated = null;
        target.appBarLayout = null;
        target.mRlCommentTop = null;
        target.tvCircleName = null;
        target.tvRecommend = null;
        target.rlTopic = null;
        target.tvTopicName = null;
        target.gotoSee = null;
        target.mRlContentDelete = null;
        target.mReplyTv = null;
        target.mRlAdContainer = null;
        target.mIvTopLogo = null;
        target.mRlTopInfo = null;
        target.mIvTopUserIcon = null;
        target.mTvTopName = null;
        target.mIvTopShare = null;
        target.mTvTopManager = null;
        target.mTvTopAttention = null;
        target.mRichTextRecyclerView = null;
        target.mTvCollect = null;
        target.llPostReply = null;
        target.mLlInputPlace = null;
        target.mRlInput = null;
        target.mViewInput = null;
        target.mFaceViewStub = null;
        target.mFaceIv = null;
        target.rootView = null;
        target.mFaceImageIv = null;
        target.mFaceAtIv = null;
        target.mFaceImageRecyclerView = null;

        // Each listener captured the activity, so removing it both drops that reference and stops
        // a late click from calling a handler whose view fields are now null. The saved view field
        // is cleared right after its listener.
        viewCommentHot.setOnClickListener(null);
        viewCommentHot = null;
        viewCommentNew.setOnClickListener(null);
        viewCommentNew = null;
        viewRlContentDelete.setOnClickListener(null);
        viewRlContentDelete = null;
        viewIvTopShare.setOnClickListener(null);
        viewIvTopShare = null;
        viewTvTopManager.setOnClickListener(null);
        viewTvTopManager = null;
        viewLlReplyLine.setOnClickListener(null);
        viewLlReplyLine = null;
        viewRlInputResult.setOnClickListener(null);
        viewRlInputResult = null;
        viewViewInput.setOnClickListener(null);
        viewViewInput = null;
        viewMFaceIv.setOnClickListener(null);
        viewMFaceIv = null;
        viewTvInputPlace.setOnClickListener(null);
        viewTvInputPlace = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;
        viewIvCircleDetailBack.setOnClickListener(null);
        viewIvCircleDetailBack = null;
        viewLlPostShare.setOnClickListener(null);
        viewLlPostShare = null;
        viewTvContentIsDelete.setOnClickListener(null);
        viewTvContentIsDelete = null;
    }
}
