/*
 * Binds a post that can carry a music link into a card with an author header, a follow button, a
 * title, like and circle info, share and reply actions, and an optional music block.
 * onBindViewHolder reads every view from the holder and fills it from the PostBean. The click
 * listeners it sets capture this bind's data. The like style, circle row and share dialog go
 * through ThreadStyleCommonUtils, so those parts follow that shared helper. Each optional element
 * is shown or hidden on every bind, so a recycled holder carries no stale state.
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
import cn.net.vellazo.world.utils.TimeUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glide.MyRoundedCorners;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class ThreadStyleTD0515Impl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        ImageView mIvUserIcon = holder.getView(R.id.iv_user_icon);
        ImageView mMVipIv = holder.getView(R.id.mVipIv);
        TextView mTvName = holder.getView(R.id.tv_name);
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
        GlideUtils.loadCircleImage(context, data.getAvatar(), mIvUserIcon, true);

        // An empty VIP level hides the badge left from the previous bind; a
        // non-numeric value throws NumberFormatException from Integer.valueOf.
        if (!TextUtils.isEmpty(data.getUser_vip_level())) {
            int vip_level = Integer.valueOf(data.getUser_vip_level());
            // For example, "3" shows the badge, while "0" or "-1" hides it. INVISIBLE keeps the
            // badge's space in the header, unlike the GONE used for the level icon and label
            // below.
            if (vip_level > 0) {
                mMVipIv.setVisibility(View.VISIBLE);
            } else {
                mMVipIv.setVisibility(View.INVISIBLE);
            }
        } else {
            mMVipIv.setVisibility(View.INVISIBLE);
        }

        // The level icon and user label are collapsed with GONE when they are empty, so the header
        // shrinks instead of leaving a gap.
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

        // Only an is_follow value of 1 counts as followed, and any other value, such as 0 or 2,
        // gets the not-followed style.
        AttentionTextViewUtils.setAttentionStyle(context, mTvAttention, data.getIs_follow() == 1);

        TextViewUtils.setTextViewGoneWhenTextEmpty(mTvTitle, data.getTitle());
        AttentionTextViewUtils.setAttentionVisible(context, mTvAttention,data.getUid());

        holder.itemView.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(data.getLink_mode(), data.getTid(),
                    false, false);
        });

        ThreadStyleCommonUtils.setAdmireStyle(context, ivLike, mTvLikeCount, data);
        ThreadStyleCommonUtils.setCircleInfo(context, mCircleLayout, mTvCircle, mIvCircle, data);

        mLLShare.setOnClickListener(v -> {
            ThreadStyleCommonUtils.showShareDialog(context, data);
        });

        // The reply count is shown and also copied into count, so the comment page opened later
        // gets the value as of this bind.
        TextViewUtils.setTextCount(mTvReplyCount, data.getReply_count());
        final int count = data.getReply_count();
        mLLReply.setOnClickListener(v -> {
            RouterUtils.getInstance().gotoCommmentPage(data.getTid(), count, false);
        });


        ImageView iv_music_cover = holder.getView(R.id.iv_music_cover);
        TextView tv_music_time = holder.getView(R.id.tv_music_time);
        TextView tv_music_name = holder.getView(R.id.tv_music_name);
        TextView tv_music_author = holder.getView(R.id.tv_music_author);
        TextView tv_music_from = holder.getView(R.id.tv_music_from);
        RelativeLayout rl_music = holder.getView(R.id.rl_music);
        PostBean.ThreadLink threadLink = data.getThreadLink();
        // Only link type 1 fills and shows the music block; for other types or no link, the block
        // is hidden.
        if (threadLink != null && threadLink.getType() == 1) {
            rl_music.setVisibility(View.VISIBLE);
            GlideUtils.loadImageRound(context, threadLink.getImageUrl(), R.drawable.publish_icon_link_default, 5, true, false, MyRoundedCorners.BitmapFillet.LEFT, iv_music_cover);
            tv_music_name.setText(threadLink.getTitle());
            // The link's time passes through TimeUtils.timeParse before it is shown. The name,
            // author and source are shown as given, with the source placed after a fixed prefix.
            tv_music_time.setText(TimeUtils.timeParse(threadLink.getTime()));
            tv_music_author.setText(threadLink.getAuthor());
            tv_music_from.setText("来自:" + threadLink.getFrom());
            // The lambda captures this bind's threadLink, so tapping the block routes to that
            // link's source URL.
            rl_music.setOnClickListener(v -> RouterUtils.getInstance().intentPage(threadLink.getSourceUrl()));
        } else {
            // The listener is cleared as well as the block being hidden, so a recycled holder
            // keeps no click target from an earlier music post.
            rl_music.setOnClickListener(null);
            rl_music.setVisibility(View.GONE);
        }

    }

    @Override
    public int getViewHolderLayoutId() {
        // Returns the layout that holds every view id looked up in onBindViewHolder.
        return R.layout.layout_thread_style_td_05;
    }
}
