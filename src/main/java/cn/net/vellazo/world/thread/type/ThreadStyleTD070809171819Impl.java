/*
 * Binds a post with a linked video into a card that has an author header, a follow button, a
 * title, like and circle info, share and reply actions, and a video block. onBindViewHolder
 * fetches every view from the holder, fills it from the PostBean, and sets listeners that capture
 * this bind's data and reply count. The video block here depends only on whether the post has a
 * link at all, and the link type is never checked. The like style, circle row and share dialog are
 * delegated to ThreadStyleCommonUtils.
 */
package cn.net.vellazo.world.thread.type;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.thread.ThreadStyleCommonUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class ThreadStyleTD070809171819Impl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * layout_thread_style_td_07_08_09
     */

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        ImageView mIvUserIcon = holder.getView(R.id.iv_user_icon);
        ImageView mMVipIv = holder.getView(R.id.mVipIv);
        TextView mTvName = holder.getView(R.id.tv_name);
        TextView mTvPubTime = holder.getView(R.id.tv_pubtime);
        ImageView mIvUserIconLevel = holder.getView(R.id.user_level_icon);
        TextView mTvUserLabel = holder.getView(R.id.tv_user_label);
        TextView mTvAttention = holder.getView(R.id.tv_attention);
        TextView mTvTitle = holder.getView(R.id.tv_title);

        TextView mTvCircle = holder.getView(R.id.tv_circle);
        LinearLayout mLLShare = holder.getView(R.id.ll_share);
        TextView mTvLikeCount = holder.getView(R.id.tv_like_count);
        LinearLayout mLLReply = holder.getView(R.id.ll_reply);
        TextView mTvReplyCount = holder.getView(R.id.tv_reply_count);

        ImageView mIvCircle = holder.getView(R.id.iv_circle);
        LinearLayout mCircleLayout = holder.getView(R.id.ll_circle);

        ImageView ivLike = holder.getView(R.id.iv_like);
        mTvName.setText(data.getNickname());
        // The publish time is shown exactly as the post holds it.
        mTvPubTime.setText(data.getPub_time());
        GlideUtils.loadCircleImage(context, data.getAvatar(), mIvUserIcon, false);

        // The follow style treats only is_follow == 1 as followed, and 0 or any other value uses
        // the not-followed style.
        AttentionTextViewUtils.setAttentionStyle(context, mTvAttention, data.getIs_follow() == 1);

        TextViewUtils.setTextViewGoneWhenTextEmpty(mTvTitle, data.getTitle());
        AttentionTextViewUtils.setAttentionVisible(context, mTvAttention,data.getUid());
        // An empty VIP level hides the badge of the recycled view; a
        // non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(data.getUser_vip_level())) {
            int vip_level = Integer.valueOf(data.getUser_vip_level());
            // For instance, "1" shows the badge and "0" hides it. INVISIBLE keeps the badge's
            // space in the header.
            if (vip_level > 0) {
                mMVipIv.setVisibility(View.VISIBLE);
            } else {
                mMVipIv.setVisibility(View.INVISIBLE);
            }
        } else {
            mMVipIv.setVisibility(View.INVISIBLE);
        }

        // The level icon and label collapse with GONE when they are empty, so missing ones leave
        // no gap.
        if (!TextUtils.isEmpty(data.getUser_level_icon())) {
            mIvUserIconLevel.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, data.getUser_level_icon(), mIvUserIconLevel);
        } else {
            mIvUserIconLevel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getUser_label())) {
            mTvUserLabel.setVisibility(View.VISIBLE);
            mTvUserLabel.setText(data.getUser_label());
        } else {
            mTvUserLabel.setVisibility(View.GONE);
        }

        // Tapping the card opens the thread detail for this post's tid and link mode.
        holder.itemView.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(data.getLink_mode(), data.getTid(),
                    false, false);
        });


        ThreadStyleCommonUtils.setAdmireStyle(context, ivLike, mTvLikeCount, data);
        ThreadStyleCommonUtils.setCircleInfo(context, mCircleLayout, mTvCircle, mIvCircle, data);


        // count is captured before the listeners are created, so the comment page opens with the
        // reply count as of this bind.
        final int count = data.getReply_count();
        TextViewUtils.setTextCount(mTvReplyCount, data.getReply_count());

        mLLShare.setOnClickListener(v -> {
            ThreadStyleCommonUtils.showShareDialog(context, data);
        });

        mLLReply.setOnClickListener(v -> {
            RouterUtils.getInstance().gotoCommmentPage(data.getTid(), count, false);
        });

        PostBean.ThreadLink threadLink = data.getThreadLink();
        // Any non-null link fills the video block regardless of its type; with no link the block
        // is hidden.
        if (threadLink != null){
            ImageView iv_video_cover = holder.getView(R.id.iv_video_cover);
            TextView tv_video_title = holder.getView(R.id.tv_video_title);
            TextView tv_video_from = holder.getView(R.id.tv_video_from);
            // The cover load is passed R.drawable.publish_icon_link_default and the LEFT fillet.
            // The title and source are set after it, with the source after a fixed prefix.
            GlideUtils.loadImageRound(context,threadLink.getImageUrl(),R.drawable.publish_icon_link_default,5,true,false,MyRoundedCorners.BitmapFillet.LEFT,iv_video_cover);
            RelativeLayout rl_video = holder.getView(R.id.rl_video);
            rl_video.setVisibility(View.VISIBLE);
            tv_video_title.setText(threadLink.getTitle());
            tv_video_from.setText("来自:"+threadLink.getFrom());
            // Tapping the block routes to this link's source URL.
            rl_video.setOnClickListener(v -> RouterUtils.getInstance().intentPage(threadLink.getSourceUrl()));
        } else {
            RelativeLayout rl_video = holder.getView(R.id.rl_video);
            // The listener is cleared along with hiding the block, so a recycled holder does not
            // keep an earlier post's link as a click target.
            rl_video.setOnClickListener(null);
            rl_video.setVisibility(View.GONE);
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        // Returns the layout that holds every id fetched in onBindViewHolder.
        return R.layout.layout_thread_style_td_07_08_09;
    }
}
