/*
 * Binds each reply in a circle post's comment list: author name, avatar, VIP badge, HTML content
 * with smileys, publish time, a like button with its count, a preview of the first nested reply,
 * and image attachments for both. Like state and count are written back onto the
 * ReplyCircleDetailBean, so a rebind after scrolling shows the toggled values. Taps and long
 * presses on a row go out through an optional OnCommentManagerListener set with setOnRelyListener.
 * Preview and avatar taps go through RouterUtils. The tid given to the constructor travels with
 * each reply into the manage dialog and the reply route.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import cn.net.vellazo.world.utils.CommentImageUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

@SuppressWarnings("uncheck")
public class CircleDetailReplyAdapter extends BaseQuickAdapter<ReplyCircleDetailBean, BaseViewHolder> {

    /**
     * Id passed to CommentManagerDialog and to commentReply for every row.
     */
    private int mTid;
    /**
     * May be null; while it is unset, tapping or long pressing a row does nothing.
     */
    private OnCommentManagerListener mOnReplyListener;

    public CircleDetailReplyAdapter(int layoutResId, @Nullable List<ReplyCircleDetailBean> data, int tid) {
        super(layoutResId, data);
        mTid = tid;
    }

    public void setOnRelyListener(OnCommentManagerListener listener) {
        mOnReplyListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReplyCircleDetailBean item) {
        final ImageView ivCommentGod = helper.getView(R.id.ivCommentGod);
        final ImageView userImage = helper.getView(R.id.item_circle_reply_user_image);
        final ImageView vipIcon = helper.getView(R.id.mVipIv);
        //赞
        final LikeButton likeButton = helper.getView(R.id.item_circle_reply_like);
        final TextView nameView = helper.getView(R.id.item_circle_reply_name);
        final RelativeLayout replyLayout = helper.getView(R.id.item_circle_detail_rl);
        if (item.getTag() == 1) {
            ivCommentGod.setVisibility(View.GONE);
        } else {
            ivCommentGod.setVisibility(View.GONE);
        }

        //赞数
        final TextView likeCount = helper.getView(R.id.item_circle_reply_count);


        final MySpanTextView contentView = helper.getView(R.id.item_circle_reply_content);
        final TextView timeView = helper.getView(R.id.item_circle_reply_time);
        final TextView firstReplyView = helper.getView(R.id.item_circle_detail_reply);
        final TextView replyCountView = helper.getView(R.id.item_circle_detail_reply_reply_count);

        nameView.setText(item.getNickname());

        // Only a non-empty level is parsed; a non-numeric value would throw here. When empty, the
        // icon is hidden.
        if (!TextUtils.isEmpty(item.getUser_vip_level())) {
            if (Integer.valueOf(item.getUser_vip_level()) > 0) {
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            vipIcon.setVisibility(View.INVISIBLE);
        }
        final int admireCount = item.getAdmire_count();

        // A zero count still sets the text to 0 but hides it, so the row shows only the like icon.
        if (admireCount == 0) {
            likeCount.setText(String.valueOf(0));
            likeCount.setVisibility(View.INVISIBLE);
        } else {
            likeCount.setVisibility(View.VISIBLE);
            likeCount.setText(String.valueOf(admireCount));
        }

        // The content is first rendered as HTML into the view. The resulting styled text is then
        // read back and smiley spans are added on top of it.
        TextViewUtils.setHtmlText(mContext, contentView, item.getContent());
        contentView.setLinkTouchMovementMethod(CustomLinkMovementMethod.getInstance1(mContext));
        contentView.setText(SmileyParser.getInstance().addScaledSmileySpans(contentView.getText()));

        contentView.setFocusable(false);
        contentView.setClickable(false);

        String pubTime = item.getPub_time();
        timeView.setText(pubTime);
        List<ReplyCircleDetailBean.ReplyListBean> reply_list = item.getReply_list();
        if (reply_list != null && reply_list.size() > 0) {

            // The reply counter shows only with two or more replies; with one, the preview already
            // shows it. Example: three replies pass 3 into the look_number_reply format.
            if (reply_list.size() == 1) {
                replyCountView.setVisibility(View.GONE);
            } else {
                replyCountView.setVisibility(View.VISIBLE);
            }
            replyLayout.setVisibility(View.VISIBLE);
            ReplyCircleDetailBean.ReplyListBean replyListBean = reply_list.get(0);
            replyCountView.setText(String.format(mContext.getResources().getString(R.string.look_number_reply), reply_list.size()));
            // The HTML is rendered into the view only to obtain the styled text. The view is then
            // reset to "name:" and that text is appended with smileys. Reading getText before the
            // reset is what keeps the reply body.
            TextViewUtils.setHtmlText(mContext, firstReplyView, replyListBean.getContent());
            CharSequence text = firstReplyView.getText();
            firstReplyView.setText(replyListBean.getNickname() + ":");
            firstReplyView.append(SmileyParser.getInstance().addScaledSmileySpans(text));
        } else {
            replyLayout.setVisibility(View.GONE);
        }
        final Resources resources = mContext.getResources();


        // admired 1 means the current user already likes this reply. The button and count color
        // are set on every bind because the row view may be recycled from another item.
        if (item.getAdmired() == 1) {
            likeButton.setLiked(true);
            likeCount.setTextColor(resources.getColor(R.color.gfan_color_fe3333));
        } else {
            likeButton.setLiked(false);
            likeCount.setTextColor(resources.getColor(R.color.gfan_color_bbbbbb));
        }
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {

                // A logged-out user gets the button reverted and is sent to login; the item's
                // count and admired flag are left as they were.
                if (!UserInfoControl.isLogin()) {
                    button.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                likeCount.setTextColor(resources.getColor(R.color.gfan_color_fe3333));
                // Reads the count from the item, not from the value captured at bind time, so
                // repeated toggles build on the latest value. For example, 4 becomes 5 and is
                // stored back.
                int admireCount = item.getAdmire_count();
                likeCount.setVisibility(View.VISIBLE);
                item.setAdmire_count(++admireCount);
                likeCount.setText(String.valueOf(admireCount));
                item.setAdmired(1);
                LikeManager.getInstance().likeReply(item.getPid());
            }

            @Override
            public void unLiked(LikeButton button) {
                if (!UserInfoControl.isLogin()) {
                    button.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                likeCount.setTextColor(resources.getColor(R.color.gfan_color_bbbbbb));
                int admireCount = item.getAdmire_count();

                // Decrement first, then test. A count of 1 becomes 0 and is hidden; a count of 3
                // becomes 2 and stays visible.
                if (0 == --admireCount) {
                    likeCount.setText(String.valueOf(0));
                    likeCount.setVisibility(View.INVISIBLE);
                } else {
                    likeCount.setVisibility(View.VISIBLE);
                    likeCount.setText(String.valueOf(admireCount));
                }
                item.setAdmire_count(admireCount);
                LikeManager.getInstance().likeReply(item.getPid());
                item.setAdmired(0);
            }
        });
        GlideUtils.loadCircleImage(mContext, item.getAvatar(), userImage, true);
        //点击评论
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnReplyListener) {
                    mOnReplyListener.onDialogReplyClickListener(item.getNickname(), item.getContent(), item.getPid());
                }
            }
        });
        // Returning true consumes the long press, so the plain click handler above does not also
        // fire.
        helper.itemView.setOnLongClickListener((view) -> {
            if (mOnReplyListener != null) {
                CommentManagerDialog dialog = new CommentManagerDialog(mContext, mOnReplyListener, item, mTid);
                dialog.show();
            }
            return true;
        });
        //点击回复
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens commentReply for this item and tid through RouterUtils, whether or not
                // mOnReplyListener is set.
                RouterUtils.getInstance().commentReply(item, mTid);
            }
        });
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = item.getUid();
                // Tapping your own avatar opens the self page; any other uid opens that user's
                // page.
                if (id == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(mContext);
                } else {
                    RouterUtils.getInstance().otherPeople(id);
                }
            }
        });

        // Binds the comment's own attachments into mCommentRecyclerView with a final argument of
        // 0. The reply preview below passes 4dp converted to pixels instead.
        CommentImageUtils.setCommentImageList(mContext, helper.itemView, (RecyclerView) helper.getView(R.id.mCommentRecyclerView), item.getAttachment_list(),0);

        // 圖片回覆
        CommentImageUtils.setCommentImageList(mContext, replyLayout, (RecyclerView) helper.getView(R.id.mCommentReplyRecyclerView),
                item.getReply_list() == null || item.getReply_list().isEmpty() ? null : item.getReply_list().get(0).getAttachment_list(),
                ScreenTools.dip2px(mContext, 4));
    }
}
