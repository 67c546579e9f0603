/*
 * Connects a PhotoTextDetailActivity to its layout: the constructor looks up each view by resource
 * id, casts it to the declared type and stores it in a field of the activity, and for clickable
 * views installs a listener that forwards the click to a method on the activity. Every view that
 * receives a listener is also kept in a private field of this object so that unbind can later
 * detach that listener. Every lookup is required and fails on a missing view, so the binding can
 * only be built once the activity's views exist. unbind may be called once, and a second call
 * throws. Between construction and unbind the activity's bound fields are non-null and its click
 * handlers are live.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Implements Unbinder so the caller can keep this object and release all of its references at
 * teardown through a single call.
 */
public class PhotoTextDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private PhotoTextDetailActivity target;

    /**
     * Views that were given a click listener, kept only so unbind can clear those listeners; each
     * is set once in the constructor and is non-null until unbind, because the lookup that fills
     * it throws rather than returning null.
     */
    private View view7f090679;
    private View view7f0901d1;
    private View view7f0901d2;
    private View view7f0902f5;
    private View view7f0901e6;
    private View view7f090906;
    private View view7f090928;
    private View view7f090cbb;
    private View view7f09064c;
    private View view7f090aef;
    private View view7f090aba;
    private View view7f090af0;
    private View view7f0908b5;
    private View view7f090aee;
    /**
     * Holds tv_top_manager, the view whose clicks go to clickManager; it is the last listener
     * cleared in unbind.
     */
    private View viewTopManager;

    /**
     * Uses the window's decor view as the search root, so any view in the whole window hierarchy
     * can be found; the content view must already be set, or the required lookups fail.
     */
    public PhotoTextDetailActivity_ViewBinding(PhotoTextDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order, and the first missing or mistyped view throws, leaving the fields and
     * listeners assigned before it in place. The third argument of each lookup only labels the
     * failure message. The handlers capture target directly, so the views keep the activity
     * reachable until unbind removes them.
     */
    public PhotoTextDetailActivity_ViewBinding(final PhotoTextDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast; it is used where no listener is
        // needed, so the view is not retained by this object.
        target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
        target.mTopVipIv = Utils.findRequiredViewAsType(source, R.id.mTopVipIv, "field 'mTopVipIv'", ImageView.class);
        target.mContentRootView = Utils.findRequiredViewAsType(source, R.id.mContentRootView, "field 'mContentRootView'", RelativeLayout.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.photo_text_tv_title_name, "field 'tvNameTitle'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.photo_text_tv_attention, "field 'tvAttention'", TextView.class);
        // Reused for each clickable view: it holds the raw View long enough to cast it into the
        // activity's field and also store it for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.photo_text_iv_user_icon, "field 'ivUserIcon' and method 'gotoUser'");
        // castView only checks and narrows the type of a view that was already found; the id is
        // passed so that an error can name it.
        target.ivUserIcon = Utils.castView(view, R.id.photo_text_iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        view7f090679 = view;
        // The debouncing listener ignores a second click that arrives before it has re-enabled
        // itself on the main thread, so a quick double tap calls gotoUser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoUser();
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.photo_text_tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.photo_text_tv_user_title, "field 'tvUserTitle'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.photo_text_smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_photo_text_web, "field 'flWebView'", FrameLayout.class);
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
        // comment_hot is stored in tvAsc and calls clickAsc, while comment_new below is stored in
        // tvDest and calls clickDesc; swapping either id here would invert which header triggers
        // which handler.
        view = Utils.findRequiredView(source, R.id.comment_hot, "field 'tvAsc' and method 'clickAsc'");
        target.tvAsc = Utils.castView(view, R.id.comment_hot, "field 'tvAsc'", TextView.class);
        view7f0901d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAsc();
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_new, "field 'tvDest' and method 'clickDesc'");
        target.tvDest = Utils.castView(view, R.id.comment_new, "field 'tvDest'", TextView.class);
        view7f0901d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDesc();
            }
        });
        target.llEmptyReply = Utils.findRequiredViewAsType(source, R.id.ll_empty_reply, "field 'llEmptyReply'", LinearLayout.class);
        target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
        target.mRlCommentTop = Utils.findRequiredViewAsType(source, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_detail_circle_name, "field 'tvCircleName'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        target.gotoSee = Utils.findRequiredViewAsType(source, R.id.btn_go_to_see, "field 'gotoSee'", Button.class);
        // Giving rl_content_delete a listener that calls clickIntercept makes the layout
        // clickable, so taps on it are consumed there and do not reach views underneath.
        view = Utils.findRequiredView(source, R.id.rl_content_delete, "field 'mRlContentDelete' and method 'clickIntercept'");
        target.mRlContentDelete = Utils.castView(view, R.id.rl_content_delete, "field 'mRlContentDelete'", RelativeLayout.class);
        view7f0901e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickIntercept();
            }
        });
        target.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", RelativeLayout.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_collect, "field 'mTvCollect'", TextView.class);
        // mViewInput is declared as a plain View, so no cast is needed and the found view is
        // assigned directly.
        view = Utils.findRequiredView(source, R.id.view_input_view, "field 'mViewInput' and method 'clickInputView'");
        target.mViewInput = view;
        view7f090906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInputView();
            }
        });
        // ll_reply_line and tv_input_place further down both call showInputView, so either view
        // opens the same input path, and changing that method affects both.
        view = Utils.findRequiredView(source, R.id.ll_reply_line, "field 'llPostReply' and method 'showInputView'");
        target.llPostReply = Utils.castView(view, R.id.ll_reply_line, "field 'llPostReply'", RelativeLayout.class);
        view7f090928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInputView();
            }
        });
        // The ViewStub itself is bound; once the activity inflates it, the stub leaves the
        // hierarchy, and this field then refers to a detached view.
        target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.mFaceViewStub, "field 'mFaceViewStub'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.mFaceIv, "field 'mFaceIv' and method 'showFaceView'");
        target.mFaceIv = Utils.castView(view, R.id.mFaceIv, "field 'mFaceIv'", ImageView.class);
        view7f0902f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showFaceView();
            }
        });
        target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.mFaceImageIv, "field 'mFaceImageIv'", ImageView.class);
        target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.mFaceAtIv, "field 'mFaceAtIv'", ImageView.class);
        target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.mReplyTv, "field 'mReplyTv'", TextView.class);
        target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFaceImageRecyclerView, "field 'mFaceImageRecyclerView'", RecyclerView.class);
        target.mIvTopLogo = Utils.findRequiredViewAsType(source, R.id.iv_top_logo, "field 'mIvTopLogo'", ImageView.class);
        target.mRlTopInfo = Utils.findRequiredViewAsType(source, R.id.rl_top_info, "field 'mRlTopInfo'", RelativeLayout.class);
        target.mIvTopUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'mIvTopUserIcon'", ImageView.class);
        target.mTvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'mIvTopShare' and method 'clickTopShare'");
        target.mIvTopShare = Utils.castView(view, R.id.iv_top_share, "field 'mIvTopShare'", ImageView.class);
        view7f090cbb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTopShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_manager, "field 'mTvTopManager' and method 'clickManager'");
        target.mTvTopManager = Utils.castView(view, R.id.tv_top_manager, "field 'mTvTopManager'", TextView.class);
        // Stored in viewTopManager rather than a field named after its id; unbind clears it after
        // all the other retained views.
        viewTopManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickManager();
            }
        });
        target.mTvTopAttention = Utils.findRequiredViewAsType(source, R.id.tv_top_attention, "field 'mTvTopAttention'", TextView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_detail, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mShopListRecyclerView = Utils.findRequiredViewAsType(source, R.id.mShopListRecyclerView, "field 'mShopListRecyclerView'", RecyclerView.class);
        target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
        // rl_input_result calls a method named empty on click; as with clickIntercept, having any
        // listener makes the layout clickable, so it absorbs taps on its area.
        view = Utils.findRequiredView(source, R.id.rl_input_result, "field 'mRlInput' and method 'empty'");
        target.mRlInput = Utils.castView(view, R.id.rl_input_result, "field 'mRlInput'", ConstraintLayout.class);
        view7f09064c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.empty();
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        // From here on, views are bound only for their click method and get no field on the
        // activity; the private field is their only reference in this class, and unbind needs it
        // to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_input_place, "method 'showInputView'");
        view7f090aef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInputView();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
        view7f090aba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSend();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_circle_detail_back, "method 'clickBack'");
        view7f090af0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_post_share, "method 'clickShare'");
        view7f0908b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content_is_delete, "method 'clickFinish'");
        view7f090aee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFinish();
            }
        });
    }

    /**
     * Releases the activity's view references and detaches every listener this binding installed,
     * so the views no longer hold the activity. Must run once, after which the activity's bound
     * fields are null.
     */
    @Override
    public void unbind() {
        PhotoTextDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so this object counts as unbound even if a later step
        // throws.
        this.target = null;

        // Every field set in the constructor is nulled, including those whose views are also held
        // in the private fields; activity code that runs after unbind must not dereference them.
        target.mVipIv = null;
        target.mTopVipIv = null;
        target.mContentRootView = null;
        target.tvNameTitle = null;
        target.tvAttention = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvUserTitle = null;
        target.smartRefreshLayout = null;
        target.flWebView = null;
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
        target.mRlCommentTop = null;
        target.tvCircleName = null;
        target.tvRecommend = null;
        target.rlTopic = null;
        target.tvTopicName = null;
        target.gotoSee = null;
        target.mRlContentDelete = null;
        target.mRlAdContainer = null;
        target.mTvCollect = null;
        target.mViewInput = null;
        target.llPostReply = null;
        target.mFaceViewStub = null;
        target.mFaceIv = null;
        target.mFaceImageIv = null;
        target.mFaceAtIv = null;
        target.mReplyTv = null;
        target.mFaceImageRecyclerView = null;
        target.mIvTopLogo = null;
        target.mRlTopInfo = null;
        target.mIvTopUserIcon = null;
        target.mTvTopName = null;
        target.mIvTopShare = null;
        target.mTvTopManager = null;
        target.mTvTopAttention = null;
        target.mNestedScrollView = null;
        target.mShopListRecyclerView = null;
        target.mLlInputPlace = null;
        target.mRlInput = null;
        target.rootView = null;

        // Removing the listener drops the anonymous handler and, with it, the captured activity;
        // nulling the private field then lets this object release the view as well.
        view7f090679.setOnClickListener(null);
        view7f090679 = null;
        view7f0901d1.setOnClickListener(null);
        view7f0901d1 = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
        view7f090906.setOnClickListener(null);
        view7f090906 = null;
        view7f090928.setOnClickListener(null);
        view7f090928 = null;
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
        view7f090cbb.setOnClickListener(null);
        view7f090cbb = null;
        view7f09064c.setOnClickListener(null);
        view7f09064c = null;
        view7f090aef.setOnClickListener(null);
        view7f090aef = null;
        view7f090aba.setOnClickListener(null);
        view7f090aba = null;
        view7f090af0.setOnClickListener(null);
        view7f090af0 = null;
        view7f0908b5.setOnClickListener(null);
        view7f0908b5 = null;
        view7f090aee.setOnClickListener(null);
        view7f090aee = null;
        // Each retained view is non-null here because each was set by a lookup that throws on
        // failure, so these calls cannot hit a null reference.
        viewTopManager.setOnClickListener(null);
        viewTopManager = null;
    }
}
