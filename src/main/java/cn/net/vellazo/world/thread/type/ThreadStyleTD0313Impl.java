/*
 * Binds a fixed-layout news-style post: title, time, reply and like counts, a top marker, and an
 * optional thumbnail chosen by att_type. The read state comes from PostLookedManager, keyed by
 * tid, and turns the title grey or black. A tap marks the post read, greys the title at once and
 * opens the post url. When ext equals "link_to_circle", the tap instead posts an event that
 * switches the home screen to its circle tab.
 */
package cn.net.vellazo.world.thread.type;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.world.manager.PostLookedManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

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
 * 类描述: 慎重贴（比较特殊，固定样式，不支持多其他状态场景）
 */
public class ThreadStyleTD0313Impl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean bean, int position) {
        RelativeLayout rlPostImage = (RelativeLayout) holder.getView(R.id.rl_post_image);// 帖子图片布局
        ImageView ivPostImage = (ImageView) holder.getView(R.id.iv_post_image);// 帖子图片
        ImageView ivPlayVideo = (ImageView) holder.getView(R.id.iv_post_video_small);// 新闻视频小图标
        TextView tvPostTitle = (TextView) holder.getView(R.id.tv_post_title);// 帖子标题
        TextView tvPostTime = (TextView) holder.getView(R.id.tv_post_time);// 帖子发表时间
        TextView tvTop = (TextView) holder.getView(R.id.tv_post_top);// 帖子是否置顶
        TextView tvCommentNumber = (TextView) holder.getView(R.id.tv_comment_number);// 帖子评论数
        TextView tvLikeNumber = (TextView) holder.getView(R.id.tv_like_number);// 帖子点赞数
        // The counts are printed raw with String.valueOf, so 1500 shows as "1500" with no
        // abbreviation.
        tvCommentNumber.setText(String.valueOf(bean.getReply_count()));
        tvLikeNumber.setText(String.valueOf(bean.getAdmire_count()));
        // 是否已读
        PostLookedManager postLookedManager = PostLookedManager.getInstance();
        // The read state is checked at bind time, and the click below writes it, so a row rebound
        // after a tap also shows a grey title.
        boolean isRead = postLookedManager.isPostSaved(bean.getTid());
        Resources resources = context.getResources();
        if (isRead) {
            tvPostTitle.setTextColor(resources.getColor(R.color.gfan_color_999999));
        } else {
            tvPostTitle.setTextColor(resources.getColor(R.color.gfan_color_000000));
        }

        // 右边图标
        if (bean.getTag_list() != null && bean.getTag_list().size() > 0) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }
        // att_type 1 shows the first image's thumbnail, 2 shows the video thumbnail with the play
        // icon, and any other value hides the image block. For example, att_type 2 with an empty
        // thumb url hides the block.
        int attType = bean.getAtt_type();// 帖子属性 1, 图片新闻 2, 视频新闻
        if (attType == 1) {
            ivPlayVideo.setVisibility(View.GONE);
            List<PostBean.ImageListBeanX> list = bean.getImage_list();
            if (list != null && list.size() > 0) {
                rlPostImage.setVisibility(View.VISIBLE);
                // The first image's thumb_url is used, not its full url, with corner argument 3.
                GlideUtils.loadCornerImageView(context, ivPostImage, bean.getImage_list().get(0).getThumb_url(), 3);
            } else {
                rlPostImage.setVisibility(View.GONE);
            }
        } else if (attType == 2) {
            PostBean.VideoInfoBean videoInfo = bean.getVideo_info();
            if (videoInfo != null) {
                String thumbUrl = videoInfo.getThumb_url();
                if (!TextUtils.isEmpty(thumbUrl)) {
                    rlPostImage.setVisibility(View.VISIBLE);
                    ivPlayVideo.setVisibility(View.VISIBLE);
                    GlideUtils.loadCornerImageView(context, ivPostImage, thumbUrl, 3);
                } else {
                    rlPostImage.setVisibility(View.GONE);
                }
            } else {
                rlPostImage.setVisibility(View.GONE);
            }
        } else {
            rlPostImage.setVisibility(View.GONE);
        }
        if (tvPostTime != null) {
            tvPostTime.setText(bean.getPub_time());
        }
        tvPostTitle.setText(bean.getTitle());
        // TextUtils.equals treats a null ext as no match rather than throwing, and the result is
        // final so the click lambda can read it.
        final boolean linkToCircle = TextUtils.equals(bean.getExt(), "link_to_circle");
        if (linkToCircle) {
            // Link-to-circle posts get a highlighted time color; all other posts get the plain
            // grey.
            tvPostTime.setTextColor(resources.getColor(R.color.gfan_color_ffb900));//ffb900
        } else {
            tvPostTime.setTextColor(resources.getColor(R.color.gfan_color_bbbbbb));
        }
        RelativeLayout rlRoot = (RelativeLayout) holder.getView(R.id.rl_root);
        rlRoot.setOnClickListener(view -> {
            // A link-to-circle tap only posts the tab-switch event; it is not recorded as read and
            // opens no url.
            if (linkToCircle) {
                EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
            } else {
                postLookedManager.addLookedPost(bean.getTid());
                // The title is greyed directly, so the change shows without waiting for a rebind.
                tvPostTitle.setTextColor(resources.getColor(R.color.gfan_color_999999));
                RouterUtils.getInstance().intentPage(bean.getUrl());
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_final_thread_style_carefully;
    }
}
