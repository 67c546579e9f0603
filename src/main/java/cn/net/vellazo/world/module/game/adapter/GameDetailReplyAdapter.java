/*
 * Binds each reply on a game detail screen into a list row; BaseQuickAdapter calls convert once
 * per bound item. convert fills in the author, rating, HTML content with smiley spans and a
 * preview of the first nested reply, then attaches click handlers. The like handlers change the
 * item's admire count and admired flag in place before calling LikeManager, so a later rebind
 * shows the changed values. Taps and long presses go to the listener set through
 * setOnRelyListener, and nothing is opened while that listener is null.
 */
package cn.net.vellazo.world.module.game.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.face.MySpanTextView;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.module.dialog.CommentManagerDialog;
import cn.net.vellazo.world.module.dialog.OnCommentManagerListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.rich.CustomLinkMovementMethod;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.CommentImageUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.rating.CBRatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

public class GameDetailReplyAdapter extends BaseQuickAdapter<ReplyCircleDetailBean, BaseViewHolder> {
    /**
     * Gets tap-to-reply events and is also handed to CommentManagerDialog on long press; it may
     * stay null.
     */
    private OnCommentManagerListener mOnReplyListener;
    /**
     * Used here only when passed to CommentManagerDialog and RouterUtils.commentReply.
     */
    private int mTid;
    /**
     * Written onto the item just before sharing, so the share dialog gets the game id.
     */
    private int mGameId;

    /**
     * convert looks up all of its views by id inside this row layout.
     */
    public GameDetailReplyAdapter(int layoutResId, List<ReplyCircleDetailBean> data, int tid, int gameId) {
        super(layoutResId, data);
        this.mTid = tid;
        this.mGameId = gameId;
    }


    /**
     * The row handlers read this field when they are clicked, not when they are bound, so setting
     * it later still affects rows that are already on screen.
     */
    public void setOnRelyListener(OnCommentManagerListener onRelyListener) {
        mOnReplyListener = onRelyListener;
    }


    /**
     * Runs on every bind, including recycled rows, so most views have their visibility and text
     * set in both branches to replace what an earlier item left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReplyCircleDetailBean item) {
        ImageView userIv = helper.getView(R.id.ivCommentGod);
        ImageView avatarIv = helper.getView(R.id.item_circle_reply_user_image);
        ImageView vipIv = helper.getView(R.id.mVipIv);
        LikeButton likeButton = helper.getView(R.id.item_circle_reply_like);
        TextView name = helper.getView(R.id.item_circle_reply_name);
        RelativeLayout rl = helper.getView(R.id.item_circle_detail_rl);
        TextView mCommentTv = helper.getView(R.id.commentTv);
        TextView shareTv = helper.getView(R.id.shareTv);
        // The lambda captures this row's item, and mGameId is copied into it on each tap.
        shareTv.setOnClickListener(v -> {
            item.setGameId(mGameId);
            GfanShareUtils.showShareDialog(item);
        });
        if (item.getTag() == 1) {
            userIv.setVisibility(View.GONE);
        } else {
            userIv.setVisibility(View.GONE);
        }
        TextView like = helper.getView(R.id.item_circle_reply_count);
        MySpanTextView content = helper.getView(R.id.item_circle_reply_content);
        TextView time = helper.getView(R.id.item_circle_reply_time);
        TextView reply = helper.getView(R.id.item_circle_detail_reply);
        TextView replyCountTv = helper.getView(R.id.item_circle_detail_reply_reply_count);
        CBRatingBar ratingBar = helper.getView(R.id.searchRatingRb);
        // The duration label and the phone-model label get fixed Chinese captions meaning game
        // duration and source phone.
        helper.setText(R.id.gameTimeTv, String.valueOf("游戏时长：" + Utils.isEmptyStr(item.getGame_duration_text())));
        // An empty model clears the label so that no caption appears with nothing after it.
        if (!TextUtils.isEmpty(item.getPhone_model())) {
            helper.setText(R.id.originalTv, String.valueOf("来自手机 " + Utils.isEmptyStr(item.getPhone_model())));
        } else {
            helper.setText(R.id.originalTv, "");
        }
        name.setText(item.getNickname());
        // Integer.valueOf throws NumberFormatException on a non-numeric level. When the level is
        // empty, the badge is hidden.
        if (!TextUtils.isEmpty(item.getUser_vip_level())) {
            if (Integer.valueOf(item.getUser_vip_level()) > 0) {
                vipIv.setVisibility(View.VISIBLE);
            } else {
                vipIv.setVisibility(View.INVISIBLE);
            }
        } else {
            vipIv.setVisibility(View.INVISIBLE);
        }
        // A zero count is hidden, and any other value is shown. For example, 0 makes the number
        // invisible and 5 shows "5".
        int admire_count = item.getAdmire_count();
        if (admire_count == 0) {
            like.setText(String.valueOf(0));
            like.setVisibility(View.INVISIBLE);
        } else {
            like.setVisibility(View.VISIBLE);
            like.setText(String.valueOf(admire_count));
        }

        // The content is first turned from HTML into styled text, and smiley spans are then added
        // on top of that result.
        TextViewUtils.setHtmlText(mContext, content, item.getContent());
        content.setLinkTouchMovementMethod(CustomLinkMovementMethod.getInstance1(mContext));
        content.setText(SmileyParser.getInstance().addScaledSmileySpans(content.getText()));
        content.setFocusable(false);
        content.setClickable(false);
        time.setText(item.getPub_time());
        mCommentTv.setText(String.valueOf(item.getReply_count()));
        ratingBar.setStarProgress(item.getGame_score_star());
        List<ReplyCircleDetailBean.ReplyListBean> reply_list = item.getReply_list();
        // The preview box appears only when the list has at least one reply and reply_count is
        // positive. With two loaded replies the "view N replies" line shows, and with one loaded
        // reply it is hidden.
        if (reply_list != null && reply_list.size() > 0 && item.getReply_count() > 0) {
            if (reply_list.size() == 1) {
                replyCountTv.setVisibility(View.GONE);
            } else {
                replyCountTv.setVisibility(View.VISIBLE);
            }
            rl.setVisibility(View.VISIBLE);
            ReplyCircleDetailBean.ReplyListBean firstReply = reply_list.get(0);
            // The number comes from getReply_count, not from the list size, so it can be larger
            // than the number of replies loaded.
            replyCountTv.setText(String.format(mContext.getResources().getString(R.string.look_number_reply), item.getReply_count()));
            // The first reply's HTML is rendered into the view only to capture its styled text.
            // The view is then reset to "nickname:" and the smiley-processed text is appended
            // after it.
            TextViewUtils.setHtmlText(mContext, reply, firstReply.getContent());
            CharSequence text = reply.getText();
            reply.setText(firstReply.getNickname() + ":");
            reply.append(SmileyParser.getInstance().addScaledSmileySpans(text));
        } else {
            rl.setVisibility(View.GONE);
        }
        Resources resources = mContext.getResources();
        // Only admired == 1 counts as liked; any other value shows the unliked colour.
        if (item.getAdmired() == 1) {
            likeButton.setLiked(true);
            like.setTextColor(resources.getColor(R.color.gfan_color_fe3333));
        } else {
            likeButton.setLiked(false);
            like.setTextColor(resources.getColor(R.color.gfan_color_bbbbbb));
        }

        // Both handlers change the bound item, so the new count and flag remain when the row is
        // recycled and bound again.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A logged-out user is sent to login and the button is reverted, without changing
                // the count or calling LikeManager.
                if (!UserInfoControl.isLogin()) {
                    likeButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    like.setTextColor(resources.getColor(R.color.gfan_color_fe3333));
                    int admire_count = item.getAdmire_count();
                    like.setVisibility(View.VISIBLE);
                    // Pre-increment: a count of 4 becomes 5, is stored back on the item and is
                    // displayed.
                    item.setAdmire_count(++admire_count);
                    like.setText(String.valueOf(admire_count));
                    item.setAdmired(1);
                    LikeManager.getInstance().likeReply(item.getPid());
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserInfoControl.isLogin()) {
                    // The button is set back to liked and login is opened; the count stays as it
                    // was.
                    likeButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    like.setTextColor(resources.getColor(R.color.gfan_color_bbbbbb));
                    int admire_count = item.getAdmire_count();
                    // Pre-decrement: 3 becomes 2 and is shown, while 1 becomes 0 and the number is
                    // hidden.
                    if ((--admire_count) == 0) {
                        like.setText(String.valueOf(0));
                        like.setVisibility(View.INVISIBLE);
                    } else {
                        like.setVisibility(View.VISIBLE);
                        like.setText(String.valueOf(admire_count));
                    }
                    item.setAdmire_count(admire_count);
                    // The same likeReply call, keyed by pid, is made for both like and unlike.
                    LikeManager.getInstance().likeReply(item.getPid());
                    item.setAdmired(0);
                }
            }
        });

        GlideUtils.loadCircleImage(mContext, item.getAvatar(), avatarIv, true);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出回复的弹窗
                if (null != mOnReplyListener) {
                    mOnReplyListener.onDialogReplyClickListener(item.getNickname(), item.getContent(), item.getPid());
                }
            }
        });

        // Returning true consumes the long press even when no listener is set, so the tap handler
        // does not also fire.
        helper.itemView.setOnLongClickListener(v -> {
            // 弹出评论管理弹窗
            if (mOnReplyListener != null) {
                new CommentManagerDialog(mContext, mOnReplyListener, item, mTid).show();
            }
            return true;
        });

        // Tapping the preview box opens the full reply thread for this item under mTid.
        rl.setOnClickListener(v -> RouterUtils.getInstance().commentReply(item, mTid));


        // The avatar opens the user's own page when the uid matches the logged-in id, and that
        // user's profile otherwise.
        avatarIv.setOnClickListener(v -> {
            int uid = item.getUid();
            if (uid == UserInfoControl.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(uid);
            }
        });

        // Attachments fill two image grids: the item's own grid with spacing 0, and the first
        // nested reply's grid inside the preview box with 4dp. When there is no nested reply, null
        // is passed for the second grid.
        CommentImageUtils.setCommentImageList(mContext, helper.itemView, helper.getView(R.id.mCommentRecyclerView), item.getAttachment_list(), 0);
        CommentImageUtils.setCommentImageList(mContext, rl, helper.getView(R.id.mCommentReplyRecyclerView), item.getReply_list() == null || item.getReply_list().isEmpty() ? null : item.getReply_list().get(0).getAttachment_list(), ScreenTools.dip2px(mContext, 4));
    }
}
