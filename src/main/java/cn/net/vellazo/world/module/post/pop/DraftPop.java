/*
 * A full-screen dimmed confirmation popup with a title, a message and cancel and confirm buttons.
 * Both buttons only report to the click listener inherited from the base popup and do not close it
 * themselves; a tap on the background root closes it. setSingleSure hides the cancel button and
 * its divider to leave one button, and the setters fill in texts once the views are bound.
 */
package cn.net.vellazo.world.module.post.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;

public class DraftPop extends BasePopWindow {

    TextView linkTitleTv;
    TextView linkContentTv;
    TextView linkCancelTv;
    TextView linkSureTv;
    View viewLine1;
    View parents;

    public DraftPop(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.post_edit_draft_pop;
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView(View upView) {
        // Turning off clipping lets the full-size window cover areas such as the status bar.
        setClippingEnabled(false);
        linkTitleTv = upView.findViewById(R.id.linkTitleTv);
        linkContentTv = upView.findViewById(R.id.linkContentTv);
        linkCancelTv = upView.findViewById(R.id.linkCancelTv);
        linkSureTv = upView.findViewById(R.id.linkSureTv);
        viewLine1 = upView.findViewById(R.id.viewLine1);
        // A tap anywhere on the outer layout closes the popup.
        upView.findViewById(R.id.parents).setOnClickListener(v -> dismiss());
        linkCancelTv.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.cancle();
        });
        linkSureTv.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.sure();
        });
    }


    /**
     * Reads linkCancelTv and viewLine1 with no null check, so it must run after initView has bound
     * them.
     */
    public void setSingleSure(boolean singleSure) {
        if (singleSure) {
            linkCancelTv.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
        } else {
            linkCancelTv.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

    public void setTitleAndTitle(String title, String content) {
        // Null checks make calls made before initView quietly do nothing, so the texts must be set
        // again after binding.
        if (null != linkTitleTv) linkTitleTv.setText(title);
        if (null != linkContentTv) linkContentTv.setText(content);
    }

    public void setCancelAndSure(String cancle, String sure) {
        if (null != linkCancelTv) linkCancelTv.setText(cancle);
        if (null != linkSureTv) linkSureTv.setText(sure);
    }

    /**
     * Takes string resource ids rather than literal text.
     */
    public void setCancelAndSure(int cancle, int sure) {
        if (null != linkCancelTv) linkCancelTv.setText(cancle);
        if (null != linkSureTv) linkSureTv.setText(sure);
    }
}
