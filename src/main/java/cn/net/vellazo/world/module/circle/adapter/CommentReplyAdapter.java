/*
 * Binds each comment reply into a list row: like state and count, nickname, time, avatar, content
 * and attached images. Tapping the row sends the reply's nickname, content and pid to the
 * OnCommentManagerListener set through setCommentManagerListener, and a long press opens
 * CommentManagerDialog with that same listener, so it should be set before users interact. The
 * like button changes the visible count locally by parsing and rewriting the counter text, which
 * works because convert always leaves a decimal number there. mCurrentUserId decides whether the
 * content gets a clickable "@nickname" reply prefix.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CommentReplyBean;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.dialog.CommentManagerDialog;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.CommentImageUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {

    private int mCurrentUserId;

    public CommentReplyAdapter(int layoutResId, int mCurrentUserId) {
        super(layoutResId);
        this.mCurrentUserId = mCurrentUserId;
    }

    /**
     * May be null: the row tap checks it, but the long-press dialog is given it as it is.
     */
    private OnCommentManagerListener mManagerListener;

    public void setCommentManagerListener(OnCommentManagerListener commentManagerListener) {
        mManagerListener = commentManagerListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentReplyBean item) {
        Resources resources = mContext.getResources();
        TextView tvName = (TextView) helper.getView(R.id.comment_reply_item_tv_name);
        TextView tvContent = (TextView) helper.getView(R.id.comment_reply_item_tv_content);
        TextView tvTime = (TextView) helper.getView(R.id.comment_reply_item_tv_time);
        TextView tvCommentReplyCount = helper.getView(R.id.comment_item_tv_reply_count);
        LikeButton likeButton = helper.getView(R.id.like_comment_reply);
        ImageView ivUserImage = (ImageView) helper.getView(R.id.comment_reply_item_iv_user_image);

        //区分是否点赞
        if (item.getAdmired() == 1) {
            // An admired value of 1 shows the reply as liked, with a red count; any other value
            // resets the button and uses grey, which also clears state left over from a recycled
            // row.
            likeButton.setLiked(true);
            tvCommentReplyCount.setTextColor(resources.getColor(R.color.gfan_color_fe3333));
        } else {
            likeButton.setLiked(false);
            tvCommentReplyCount.setTextColor(resources.getColor(R.color.gfan_color_bbbbbb));
        }
        //喜欢某条评论
        int pID = item.getPid();

        // The listener is replaced on every bind, so the captured pID and counter view always
        // belong to this item. For users who are not logged in, the button's change is reverted
        // and login is opened, and LikeManager is not called.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()){
                    likeButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
               // liked and unLiked both call likeReply with the same pid and differ only in how
               // they adjust the local count.
               LikeManager.getInstance().likeReply(pID);
                // The counter text is always a number here, because convert writes "0" even when
                // it hides the view; for example "4" becomes "5" and is shown in red.
                int likeCount = Integer.parseInt(String.valueOf(tvCommentReplyCount.getText()));
                tvCommentReplyCount.setText(String.valueOf(likeCount + 1));
                tvCommentReplyCount.setVisibility(View.VISIBLE);
                tvCommentReplyCount.setTextColor(resources.getColor(R.color.gfan_color_fe3333));
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()){
                    likeButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().likeReply(pID);
                int likeCount = Integer.parseInt(String.valueOf(tvCommentReplyCount.getText()));
                // Going from 1 to 0 hides the counter but still writes "0", so the next parse
                // succeeds; going from 3 leaves "2" visible.
                if ((likeCount - 1) == 0) {
                    tvCommentReplyCount.setText(String.valueOf(0));
                    tvCommentReplyCount.setVisibility(View.INVISIBLE);
                } else {
                    tvCommentReplyCount.setVisibility(View.VISIBLE);
                    tvCommentReplyCount.setText(String.valueOf(likeCount - 1));
                }
                tvCommentReplyCount.setTextColor(resources.getColor(R.color.gfan_color_bbbbbb));
            }
        });


        tvName.setText(item.getNickname());
        tvTime.setText(item.getPub_time());

        int admire_count = item.getAdmire_count();
        // A zero count is written as "0" and hidden with INVISIBLE, which keeps its layout space
        // so the row does not shift.
        if (admire_count == 0) {
            tvCommentReplyCount.setText(String.valueOf(0));
            tvCommentReplyCount.setVisibility(View.INVISIBLE);
        } else {
            tvCommentReplyCount.setVisibility(View.VISIBLE);
            tvCommentReplyCount.setText(String.valueOf(admire_count));
        }

        GlideUtils.loadCircleImage(mContext, item.getAvatar(), ivUserImage ,false);

        //回复评论
        helper.itemView.setOnClickListener(v -> {
            // Does nothing when no listener is set.
            if (mManagerListener != null) {
                mManagerListener.onDialogReplyClickListener(item.getNickname(), item.getContent(), item.getPid());
            }
        });

        //评论长按弹出管理对话框
        helper.itemView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so the row's tap listener does not also
            // fire.
            new CommentManagerDialog(mContext, mManagerListener, item).show();
            return true;
        });

        //获取的回复者的id
        int to_uid = item.getTo_uid();

        //判断该评论是否是别人回复的评论
        if (mCurrentUserId != to_uid) {
            // Only here, for replies addressed to someone other than the current user, is the
            // "@nickname" span built.
            String to_nickname = item.getTo_nickname();
            //获取回复者的name
            SpannableString spStrReply = new SpannableString("@" + to_nickname);
            //设置回复者的颜色和点击
            spStrReply.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping the "@nickname" span opens that user's centre. updateDrawState gives
                    // the span a fixed colour and removes the underline that ClickableSpan draws
                    // by default.
                    int to_uid = item.getTo_uid();
                    RouterUtils.getInstance().gotoUserCenter(mContext,to_uid);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
                    ds.setUnderlineText(false);
                }
            }, 0, spStrReply.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //判断返回不为空时 显示 回复 ，否则显示纯文本
            if (!TextUtils.isEmpty(to_nickname)) {
                // 复用的条目先清空旧内容再拼接
                tvContent.setText("");
                // Builds "<comment_reply text>@nickname:content" with smileys in the content
                // turned into image spans.
                tvContent.append(mContext.getResources().getString(R.string.comment_reply));
                tvContent.append(spStrReply);
                tvContent.append(":");
                tvContent.append(SmileyParser.getInstance().addScaledSmileySpans(item.getContent()));
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                //评论内容显示
                TextViewUtils.setHtmlText(mContext, tvContent, item.getContent());
                // An empty to_nickname falls back to the same HTML-then-smiley rendering that is
                // used for replies addressed to the current user.
                tvContent.setText(SmileyParser.getInstance().addScaledSmileySpans(tvContent.getText()));
            }
        } else {
            TextViewUtils.setHtmlText(mContext, tvContent, item.getContent());
            tvContent.setText(SmileyParser.getInstance().addScaledSmileySpans(tvContent.getText()));
        }
        // Attachments are rendered into the nested recycler inside this row.
        CommentImageUtils.setCommentImageList(mContext, helper.itemView, helper.getView(R.id.mCommentRecyclerView), item.getAttachment_list(),0);
    }
}
