/*
 * Bottom sheet of actions on one reply message: toggle its like, reply, open the original article,
 * or report it. MsgBottomDialog_ViewBinding sets mTvLike and wires the package-private methods
 * below to their row clicks. initContent sets the like label from the bean. Every action except
 * the like toggle closes the dialog.
 */
package cn.net.vellazo.world.module.message.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.module.message.listener.OnReplyClickListener;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.share.ReportDialog;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;

public class MsgBottomDialog extends BaseDialog {
    LikeAndCollectionBean likeAndCollectionBean;
    private OnReplyClickListener mReplyClickListener;
    TextView mTvLike;
    /**
     * Holds 1 while the label offers to cancel the like and 0 while it offers to like; it flips
     * locally after each tap.
     */
    private int likeStatus;

    public MsgBottomDialog(@NonNull Context context, LikeAndCollectionBean likeAndCollectionBean, OnReplyClickListener likeClickListener) {
        super(context);
        this.likeAndCollectionBean = likeAndCollectionBean;
        this.mReplyClickListener = likeClickListener;

    }


    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // This dialog uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_bottom_dialog_layout;
    }

    @Override
    public void initContent() {
        if (likeAndCollectionBean.getPraiseStatus() == 1) {
            mTvLike.setText("取消赞");
            likeStatus = 1;
        } else {
            mTvLike.setText("赞");
            likeStatus = 0;
        }
    }

    //点赞和取消赞
    void getLikeStatus() {
        // Both branches make the same likeReply call with the reply's pid. Only the label and
        // likeStatus differ, so the local state alone decides the text shown.
        if (likeStatus == 1) {
            LikeManager.getInstance().likeReply(likeAndCollectionBean.getPid());
            mTvLike.setText("赞");
            likeStatus = 0;
        } else {
            LikeManager.getInstance().likeReply(likeAndCollectionBean.getPid());
            mTvLike.setText("取消赞");
            likeStatus = 1;
        }
    }

    //回复
    void getReply() {

        // When the listener is null the callback is skipped, but the dialog still closes.
        if (mReplyClickListener != null) {
            mReplyClickListener.onReplyClick(likeAndCollectionBean.getTid(), likeAndCollectionBean.getPid());
        }
        dismiss();
    }

    //查看原文
    void getArticle() {

        RouterUtils.getInstance().intentPage(likeAndCollectionBean.getUrl());
        dismiss();
    }

    //举报
    void getReport() {
        // The report dialog is opened with the same bean and shown before this dialog is
        // dismissed.
        new ReportDialog(mContext, likeAndCollectionBean).show();
        dismiss();
    }

    void dismissDialog() {
        dismiss();
    }
}
