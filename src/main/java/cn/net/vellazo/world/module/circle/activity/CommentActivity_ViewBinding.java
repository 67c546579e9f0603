/*
 * Binds the comment screen's views with Butter Knife. The constructor looks up each view by id
 * under a root view and stores it in a field of the activity. For views that take taps, it also
 * attaches a debouncing click listener that calls a method on the activity. It keeps its own
 * reference to each clickable view so that unbind can detach those listeners, clear the activity's
 * fields and then hand over to the parent binding.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity_ViewBinding;

import com.like.LikeButton;

public class CommentActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
    /**
     * Non-null while bindings are live. unbind sets it to null, so a second unbind call throws
     * instead of running twice.
     */
    private CommentActivity target;
    /**
     * These seven fields hold the views that got click listeners. Three of them (tv_input_place,
     * the sheet close icon and tv_publish) have no field on the activity, so these fields are the
     * only way unbind can reach them.
     */
    private View viewEditPanelReplyEt;
    private View viewReplyLine;
    private View viewInputView;
    private View viewTvInputPlace;
    private View viewFaceIv;
    private View viewSheetClose;
    private View viewTvPublish;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's whole view tree.
     */
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        // The parent binding is built before any lookup here, and unbind releases it last, in
        // reverse order.
        super(target, source);
        this.target = target;

        // A required lookup throws when the id is missing or the view has the wrong type. The
        // quoted text only names the field in that error message.
        target.tvSheetReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_sheet_total, "field 'tvSheetReplyCount'", TextView.class);
        View view;
        // This view needs both a typed field and a click listener. It is found once as a plain
        // View and then cast, so the listener and the field share one instance.
        view = Utils.findRequiredView(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt' and method 'editComment'");
        target.editPanelReplyEt = Utils.castView(view, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", EditText.class);
        viewEditPanelReplyEt = view;
        // The debouncing listener drops taps that arrive before it resets, so a fast double tap
        // calls editComment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editComment();
            }
        });
        target.mLlInputPlace = Utils.findRequiredViewAsType(source, R.id.ll_input_place, "field 'mLlInputPlace'", LinearLayout.class);
        target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input_result, "field 'mRlInput'", ConstraintLayout.class);
        // Both this row and tv_input_place call showInputView, so the two views open the input the
        // same way.
        view = Utils.findRequiredView(source, R.id.ll_reply_line, "field 'llPostReply' and method 'showInputView'");
        target.llPostReply = Utils.castView(view, R.id.ll_reply_line, "field 'llPostReply'", RelativeLayout.class);
        viewReplyLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInputView();
            }
        });
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_circle_detail_message, "field 'ivReply'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_message, "field 'tvMessage'", TextView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_collect, "field 'collect'", LikeButton.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_collect, "field 'mTvCollect'", TextView.class);
        target.like = Utils.findRequiredViewAsType(source, R.id.like_circle_detail_like, "field 'like'", LikeButton.class);
        target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_detail_like_count, "field 'tvLikeCount'", TextView.class);
        target.mRlPostShare = Utils.findRequiredViewAsType(source, R.id.ll_post_share, "field 'mRlPostShare'", RelativeLayout.class);
        target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.mReplyTv, "field 'mReplyTv'", TextView.class);
        // Stored as a plain View with no cast, because the activity's field only needs View
        // behaviour.
        view = Utils.findRequiredView(source, R.id.view_input_view, "field 'mViewInput' and method 'clickInputView'");
        target.mViewInput = view;
        viewInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickInputView();
            }
        });
        target.mCollectRl = Utils.findRequiredView(source, R.id.mCollectRl, "field 'mCollectRl'");
        target.mLikeRl = Utils.findRequiredView(source, R.id.mLikeRl, "field 'mLikeRl'");
        target.mFaceViewStub = Utils.findRequiredViewAsType(source, R.id.mFaceViewStub, "field 'mFaceViewStub'", ViewStub.class);
        target.mFaceImageIv = Utils.findRequiredViewAsType(source, R.id.mFaceImageIv, "field 'mFaceImageIv'", ImageView.class);
        target.mFaceAtIv = Utils.findRequiredViewAsType(source, R.id.mFaceAtIv, "field 'mFaceAtIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mFaceIv, "field 'mFaceIv' and method 'showFaceView'");
        target.mFaceIv = Utils.castView(view, R.id.mFaceIv, "field 'mFaceIv'", ImageView.class);
        viewFaceIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showFaceView();
            }
        });
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.mFaceImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFaceImageRecyclerView, "field 'mFaceImageRecyclerView'", RecyclerView.class);
        // Only a listener is bound here and no field is set on the activity.
        view = Utils.findRequiredView(source, R.id.tv_input_place, "method 'showInputView'");
        viewTvInputPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInputView();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_circle_detail_sheet_close, "method 'clickClose'");
        viewSheetClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'clickSend'");
        viewTvPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSend();
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // Guards against double unbinding, since the view fields below would already be null and
        // the calls on them would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tvSheetReplyCount = null;
        target.editPanelReplyEt = null;
        target.mLlInputPlace = null;
        target.mRlInput = null;
        target.llPostReply = null;
        target.ivReply = null;
        target.tvMessage = null;
        target.collect = null;
        target.mTvCollect = null;
        target.like = null;
        target.tvLikeCount = null;
        target.mRlPostShare = null;
        target.mReplyTv = null;
        target.mViewInput = null;
        target.mCollectRl = null;
        target.mLikeRl = null;
        target.mFaceViewStub = null;
        target.mFaceImageIv = null;
        target.mFaceAtIv = null;
        target.mFaceIv = null;
        target.rootView = null;
        target.mFaceImageRecyclerView = null;

        // Each anonymous listener holds the activity. Removing the listeners, and not just nulling
        // fields, stops the views from keeping the activity reachable after unbind.
        viewEditPanelReplyEt.setOnClickListener(null);
        viewEditPanelReplyEt = null;
        viewReplyLine.setOnClickListener(null);
        viewReplyLine = null;
        viewInputView.setOnClickListener(null);
        viewInputView = null;
        viewFaceIv.setOnClickListener(null);
        viewFaceIv = null;
        viewTvInputPlace.setOnClickListener(null);
        viewTvInputPlace = null;
        viewSheetClose.setOnClickListener(null);
        viewSheetClose = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;

        // Runs after this class has released its own references, so the base fields are cleared
        // last.
        super.unbind();
    }
}
