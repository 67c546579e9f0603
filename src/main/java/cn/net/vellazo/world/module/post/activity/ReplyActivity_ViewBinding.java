/*
 * Connects a ReplyActivity to its layout. The constructor finds the emoticon reply board and the
 * reply text field and stores them in the activity's fields. It then wires the face, link and
 * about icons to the activity's seitchFace, intentLink and intentABout methods. The three icon
 * views are kept here so that unbind can detach their listeners and drop every reference, after
 * which the binding cannot be used again.
 */
package cn.net.vellazo.world.module.post.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.world.widget.emoji.PostEmoticonsReplyBoard;

public class ReplyActivity_ViewBinding implements Unbinder {
    private ReplyActivity target;

    /**
     * Held only so unbind can take off the click listeners set on these views.
     */
    private View faceIvView;
    private View linkIvView;
    private View aboutIvView;

    public ReplyActivity_ViewBinding(ReplyActivity target) {
        // With no explicit root, views are searched for in the window's decor view, so the
        // activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
        this.target = target;

        // If the id is missing or the view is of another class, the lookup fails with an exception
        // that quotes the string naming the field.
        target.postEmoticonsReplyBoard = Utils.findRequiredViewAsType(source, R.id.postReplyBoard, "field 'postEmoticonsReplyBoard'", PostEmoticonsReplyBoard.class);
        target.editPanelReplyEt = Utils.findRequiredViewAsType(source, R.id.editPanelReplyEt, "field 'editPanelReplyEt'", PostEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.editPanelFaceIv, "method 'seitchFace'");
        faceIvView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap runs seitchFace once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seitchFace();
            }
        });
        view = Utils.findRequiredView(source, R.id.editPanelLinkIv, "method 'intentLink'");
        linkIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentLink();
            }
        });
        view = Utils.findRequiredView(source, R.id.editPanelAboutIv, "method 'intentABout'");
        aboutIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentABout();
            }
        });
    }

    @Override
    public void unbind() {
        ReplyActivity target = this.target;
        // The target is cleared first, so a second call to unbind throws instead of clearing
        // everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postEmoticonsReplyBoard = null;
        target.editPanelReplyEt = null;

        faceIvView.setOnClickListener(null);
        faceIvView = null;
        linkIvView.setOnClickListener(null);
        linkIvView = null;
        aboutIvView.setOnClickListener(null);
        aboutIvView = null;
    }
}
