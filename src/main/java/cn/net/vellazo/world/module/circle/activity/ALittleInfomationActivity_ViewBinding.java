/*
 * Binds views in an activity's layout to that activity's fields and connects clicks on some of
 * those views to its handler methods, and later undoes both. The constructor finds each id under a
 * root view, casts it to the field's type and assigns it to the target. For every clickable view
 * it also keeps a private reference so that unbind can detach the listener. unbind clears all of
 * this and works only once per binding: a second call throws.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;

import com.like.LikeButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder contract: create it once the layout is in place, and call
 * unbind at most once when the activity no longer needs its views.
 */
public class ALittleInfomationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null after that; unbind uses this to detect a
     * second call.
     */
    private ALittleInfomationActivity target;

    /**
     * The view fields in this class are held only so unbind can remove the click listeners set on
     * them; the activity's own fields are cleared separately.
     */
    private View commentHotView;
    private View commentNewView;

    private View photoTextTitleView;
    private View publishView;
    private View photoTextBackView;
    private View photoTextShareView;
    private View tvShareView;
    private View topManagerView;

    /**
     * Uses the window's decor view as the lookup root, so any id in the activity's content can be
     * found; the layout must already be set, or the required lookups below fail.
     */
    public ALittleInfomationActivity_ViewBinding(ALittleInfomationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls back into the
     * activity.
     */
    public ALittleInfomationActivity_ViewBinding(final ALittleInfomationActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent or the view is not the given
        // class, and the quoted text names the field in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.photo_text_smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_photo_text_web, "field 'flWebView'", FrameLayout.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.small_input_icon, "field 'ivIcon'", ImageView.class);
        target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
        target.mRvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'mRvRelated'", RecyclerView.class);
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_circle_detail_message, "field 'ivReply'", ImageView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_collect, "field 'collect'", LikeButton.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_like, "field 'like'", LikeButton.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_message, "field 'tvMessage'", TextView.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_like_count, "field 'tvLikeCount'", TextView.class);
        target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);

        // A single lookup serves both the tvAsc field and the clickAsc listener, so the
        // description names both of them.
        View view_comment_hot = Utils.findRequiredView(source, R.id.comment_hot, "field 'tvAsc' and method 'clickAsc'");
        target.tvAsc = Utils.castView(view_comment_hot, R.id.comment_hot, "field 'tvAsc'", TextView.class);
        commentHotView = view_comment_hot;
        // DebouncingOnClickListener suppresses rapid repeat taps before doClick runs, so clickAsc
        // does not fire several times from one burst of taps.
        view_comment_hot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAsc();
            }
        });

        // Same pattern as above: tvDest is set from the comment_new view, and taps on it call
        // clickDesc.
        View view_comment_new = Utils.findRequiredView(source, R.id.comment_new, "field 'tvDest' and method 'clickDesc'");
        target.tvDest = Utils.castView(view_comment_new, R.id.comment_new, "field 'tvDest'", TextView.class);
        commentNewView = view_comment_new;
        view_comment_new.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDesc();
            }
        });

        target.llEmptyReply = Utils.findRequiredViewAsType(source, R.id.ll_empty_reply, "field 'llEmptyReply'", LinearLayout.class);
        target.llRelated = Utils.findRequiredViewAsType(source, R.id.ll_related, "field 'llRelated'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_main_app_bar, "field 'appBarLayout'", AppBarLayout.class);

        // The title view is both assigned to tvThreadDetail and made clickable, with taps routed
        // to clickCircle.
        View view_title = Utils.findRequiredView(source, R.id.photo_text_tv_title, "field 'tvThreadDetail' and method 'clickCircle'");
        target.tvThreadDetail = Utils.castView(view_title, R.id.photo_text_tv_title, "field 'tvThreadDetail'", TextView.class);
        photoTextTitleView = view_title;
        view_title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCircle();
            }
        });

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", ProgressBar.class);
        target.mRlCommentTop = Utils.findRequiredViewAsType(source, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_detail_circle_name, "field 'tvCircleName'", TextView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        target.gotoSee = Utils.findRequiredViewAsType(source, R.id.btn_go_to_see, "field 'gotoSee'", Button.class);
        target.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", RelativeLayout.class);
        target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.mReplyTv, "field 'mReplyTv'", TextView.class);


        // This view is bound only to a method, so the activity gets no field for it; publishView
        // is the only reference kept, and unbind needs it to detach the listener.
        View view_publish = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
        publishView = view_publish;
        view_publish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSend();
            }
        });

        View view_back = Utils.findRequiredView(source, R.id.photo_text_iv_back, "method 'clickBack'");
        photoTextBackView = view_back;
        view_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });

        // Two separate views, the share icon and tv_share, both route to clickShare; each has its
        // own listener and its own stored reference, so both are detached in unbind.
        View view_share = Utils.findRequiredView(source, R.id.photo_text_iv_share, "method 'clickShare'");
        photoTextShareView = view_share;
        view_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
        View view_this_share = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
        tvShareView = view_this_share;
        view_this_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
        // mTvTopManager gets both a field and a click handler, clickManager, in the same way as
        // the sort and title views.
        View view_manager = Utils.findRequiredView(source, R.id.tv_top_manager, "field 'mTvTopManager' and method 'clickManager'");
        target.mTvTopManager = Utils.castView(view_manager, R.id.tv_top_manager, "field 'mTvTopManager'", TextView.class);
        topManagerView = view_manager;
        view_manager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickManager();
            }
        });

    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before any cleanup, so a repeated
        // call reaches the throw below instead of clearing things twice.
        ALittleInfomationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity holds no references to the
        // views after unbind.
        target.smartRefreshLayout = null;
        target.flWebView = null;
        target.llReply = null;
        target.recyclerView = null;
        target.ivIcon = null;
        target.editPanelReplyEt = null;
        target.mRvRelated = null;
        target.ivReply = null;
        target.collect = null;
        target.like = null;
        target.tvMessage = null;
        target.tvLikeCount = null;
        target.tvReplyCount = null;
        target.tvAsc = null;
        target.tvDest = null;
        target.llEmptyReply = null;
        target.llRelated = null;
        target.appBarLayout = null;
        target.tvThreadDetail = null;
        target.mProgressBar = null;
        target.mRlCommentTop = null;
        target.tvCircleName = null;
        target.tvRecommend = null;
        target.rlTopic = null;
        target.tvTopicName = null;
        target.gotoSee = null;
        target.mRlAdContainer = null;
        target.mReplyTv = null;
        target.mTvTopManager = null;

        // Each stored view has its listener removed, which drops the anonymous listener and the
        // activity it captured. These use this class's own references rather than the activity's
        // fields, so it does not matter that those fields were already nulled above.
        publishView.setOnClickListener(null);
        publishView = null;
        commentHotView.setOnClickListener(null);
        commentHotView = null;
        commentNewView.setOnClickListener(null);
        commentNewView = null;
        photoTextTitleView.setOnClickListener(null);
        photoTextTitleView = null;
        photoTextBackView.setOnClickListener(null);
        photoTextBackView = null;
        photoTextShareView.setOnClickListener(null);
        photoTextShareView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        topManagerView.setOnClickListener(null);
        topManagerView = null;

    }
}
