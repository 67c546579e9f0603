/*
 * Binds a circle post with images: author header, follow button, content tags, title, body, circle
 * badge, likes, image grid and reply count. Most sub-views are handed to shared helpers in
 * ThreadStyleCommonUtils, AttentionTextViewUtils and TextViewUtils. Each optional view in this
 * method is explicitly shown or hidden on every bind, so recycled holders reset. The row opens
 * thread detail, the share block opens the share dialog, each tag opens its tag page, and the
 * reply block opens the comment page with the count read at bind time.
 */
package cn.net.vellazo.world.thread.type;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.gameTag.adapter.GameTagAdapter;
import cn.net.vellazo.world.thread.ThreadStyleCommonUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.widget.ShowDetailTextView;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.nine.NineGridImageView;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/**
 * .━━━━━━神兽出没━━━━━━
 * 　　　┃┃　　　┃┃
 * 　　　┃┃　　　┻┃
 * 　　　┃　　　　　　　┃
 * 　　　┃　　　━　　　┃
 * 　　　┃　┳┛　┗┳　┃
 * 　　　┃　　　　　　　┃
 * 　　　┃　　　┻　　　┃
 * 　　　┃　　　　　　　┃
 * 　　　┗━━┓　　　┏━┛
 * 　　　　　┃　　　┃
 * 　　　　　┃　　　┃
 * 　　　　　┃　　　┗━━━┓
 * 　　　　　┃　　　　　　　┣┓
 * 　　　　　┃　　　　　　　┏┛
 * 　　　　　┗┓┓┏━┳┓┏┛
 * 　　　　　　┃┫┫　┃┫┫
 * 　　　　　　┗┻┛　┗┻┛
 *
 * .━━━━━━神兽保佑━━━━━━
 * .
 * 项目名称:  world
 * 类描述: 圈子1-1-1
 */
public class ThreadStyleTD0111Impl extends AbsBaseViewItem<PostBean,BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean bean, int position) {
        ImageView userAvatarImg = (ImageView) holder.getView(R.id.iv_user_icon);// 用户头像
        ImageView userVipImg = (ImageView) holder.getView(R.id.mVipIv);// vip标志
        TextView userNameTxt = (TextView) holder.getView(R.id.tv_name);// 用户名称
        TextView userPubTimeTxt = (TextView) holder.getView(R.id.tv_pubtime);// 用户发言时间/次数
        ImageView userLevelIcon = (ImageView) holder.getView(R.id.user_level_icon);// 用户等级
        TextView mUserLabelTxt = (TextView) holder.getView(R.id.tv_user_label);// 用户标签
        TextView contentTitleTxt = (TextView) holder.getView(R.id.tv_title);// 帖子标题
        LinearLayout mTagLl= (LinearLayout) holder.getView(R.id.ll_tag);// 帖子标签
        TextView mTvCircleName = (TextView) holder.getView(R.id.tv_circle);// 圈子名称
        LinearLayout mLlShare= (LinearLayout) holder.getView(R.id.ll_share);// 分享
        ShowDetailTextView tvDetail = (ShowDetailTextView) holder.getView(R.id.tv_detail);// 内容
        NineGridImageView mImageNineGridView = (NineGridImageView) holder.getView(R.id.nine_image);  // 图片组
        ImageView mImgPraise = (ImageView) holder.getView(R.id.iv_like);// 点赞图标
        TextView mPraiseCountTxt = (TextView) holder.getView(R.id.tv_like_count);// 点赞数量
        LinearLayout mCircleLl = (LinearLayout) holder.getView(R.id.ll_circle);// 圈子
        ImageView mCircleIv= (ImageView) holder.getView(R.id.iv_circle);// 圈子图标
        TextView circleAttentionTxt = (TextView) holder.getView(R.id.tv_attention);// 关注

        // The follow button is styled from is_follow, where only the value 1 counts as followed.
        // Its visibility is then set from the author uid, and setAttentionInfo runs last with the
        // whole bean.
        AttentionTextViewUtils.setAttentionStyle(context, circleAttentionTxt, bean.getIs_follow() == 1);
        AttentionTextViewUtils.setAttentionVisible(context, circleAttentionTxt, bean.getUid());
        ThreadStyleCommonUtils.setAttentionInfo(context, circleAttentionTxt,bean);

        TagFlowLayout mTagFlowLayout = (TagFlowLayout) holder.getView(R.id.flowLayout);
        // A fresh GameTagAdapter is built on every bind from the post's content tags, so the flow
        // layout never keeps tags from the row's earlier post.
        GameTagAdapter gameTagAdapter = new GameTagAdapter(bean.getContent_tag_list());
        mTagFlowLayout.setAdapter(gameTagAdapter);
        mTagFlowLayout.setOnTagClickListener((view, tagPosition, parent) -> {
            // The clicked index is mapped back through the same adapter to its tag_id, and the
            // extra 0 goes to launchTags unchanged.
            RouterUtils.getInstance().launchTags(gameTagAdapter.getItem(tagPosition).tag_id,0);
            return false;
        });
        // 昵称
        userNameTxt.setText(bean.getNickname());
        // 发表时间
        userPubTimeTxt.setText(bean.getPub_time());
        // With no icon url, the level icon is removed from the layout with GONE rather than left
        // showing an older image.
        if (!TextUtils.isEmpty(bean.getUser_level_icon())) {
            userLevelIcon.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, bean.getUser_level_icon(), userLevelIcon);
        } else {
            userLevelIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getUser_label())) {
            mUserLabelTxt.setVisibility(View.VISIBLE);
            mUserLabelTxt.setText(bean.getUser_label());
        } else {
            mUserLabelTxt.setVisibility(View.GONE);
        }
        // The avatar loads through the circle loader on every bind, with no empty check, unlike
        // the level icon above.
        GlideUtils.loadCircleImage(context, bean.getAvatar(), userAvatarImg, true);
        TextViewUtils.setTagText(context,bean,mTagLl);
//         标题
        TextViewUtils.setTextViewGoneWhenTextEmpty(contentTitleTxt, bean.getTitle());
        holder.itemView.setOnClickListener(view -> {
            // link_mode and tid come from the bean captured for this bind, and both false flags go
            // to gotoThreadDetail as they are.
            ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), false, false);
        });
//        圈子
        ThreadStyleCommonUtils.setCircleInfo(context,mCircleLl,mTvCircleName,mCircleIv,bean);
//        分享
        mLlShare.setOnClickListener(view -> {
            ThreadStyleCommonUtils.showShareDialog(context,bean);
        });
//        内容
        String content = bean.getContent();
        if (TextUtils.isEmpty(content)) {
            tvDetail.setVisibility(View.GONE);
        } else {
            tvDetail.setVisibility(View.VISIBLE);
            tvDetail.setMyText(content);
        }
//        vip标志
        if (!TextUtils.isEmpty(bean.getUser_vip_level())) {
            // The VIP badge uses INVISIBLE rather than GONE, so it keeps its space and the header
            // does not shift. A level string of "3" shows the badge; "0" or an empty string hides
            // it.
            int level = Integer.valueOf(bean.getUser_vip_level());
            if (level > 0) {
                userVipImg.setVisibility(View.VISIBLE);
            } else {
                userVipImg.setVisibility(View.INVISIBLE);
            }
        } else {
            userVipImg.setVisibility(View.INVISIBLE);
        }
//       点赞
        ThreadStyleCommonUtils.setAdmireStyle(context,mImgPraise,mPraiseCountTxt,bean);
//        图片
        ThreadStyleCommonUtils.setNineLayout(context,bean,mImageNineGridView);
//        评论
        LinearLayout llReply = (LinearLayout) holder.getView(R.id.ll_reply);
        TextView tvCommentCount = (TextView) holder.getView(R.id.tv_reply_count);
        // The count is read once into a local, so the listener gets the bind-time value. A later
        // change to the bean's reply count reaches this click only after the next bind.
        int mCommentCount = bean.getReply_count();
        TextViewUtils.setTextCount(tvCommentCount,mCommentCount);
        llReply.setOnClickListener(view -> {
            RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), mCommentCount, false);
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_thread_style_td_01;
    }
}
