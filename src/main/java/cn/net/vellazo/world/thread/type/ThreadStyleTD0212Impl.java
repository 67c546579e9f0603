/*
 * Binds a circle video post. It shows the same header, follow, tag, title, body, circle, like and
 * reply views as the image style, plus a SampleCoverVideo player sized from the post's video
 * dimensions. The player is set up lazily with a cover image and the app cache directory. It loops
 * and is tagged with this class's simple name and the holder's layout position. A tap on the shade
 * over the player starts playback when the player is idle. While it is playing, the tap saves the
 * player state, notifies others through EventBus and hands the running player to the video detail
 * page. The needMute field links that tap to the player's prepare callback.
 */
package cn.net.vellazo.world.thread.type;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.manager.ImageManager;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.thread.ThreadStyleCommonUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.widget.ShowDetailTextView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;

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
 * 类描述: 首页视频布局
 */
public class ThreadStyleTD0212Impl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    /**
     * The flag belongs to the item, not to a row. Every bind resets it to true, and only the shade
     * tap on a playing video clears it, so a later onPrepared of any row bound through this item
     * reads whatever was written last.
     */
    private boolean needMute = true;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean bean, int position) {

        ImageView avatar = (ImageView) holder.getView(R.id.iv_user_icon);// 用户头像
        ImageView ivVip = (ImageView) holder.getView(R.id.mVipIv);// vip标志
        TextView tvName = (TextView) holder.getView(R.id.tv_name);// 用户名称
        TextView pubtime = (TextView) holder.getView(R.id.tv_pubtime);// 用户发言时间/次数
        ImageView userLevelIcon = (ImageView) holder.getView(R.id.user_level_icon);// 用户等级
        TextView mUserLabelTxt = (TextView) holder.getView(R.id.tv_user_label);// 用户标签
        TextView tvAttention = (TextView) holder.getView(R.id.tv_attention);// 关注
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);// 帖子标题
        TextView tvCircle = (TextView) holder.getView(R.id.tv_circle);// 圈子名称
        LinearLayout llShare  = (LinearLayout) holder.getView(R.id.ll_share);// 分享
        LinearLayout mTagLl  = (LinearLayout) holder.getView(R.id.ll_tag);// 帖子标签
        ShowDetailTextView tvDetail = (ShowDetailTextView) holder.getView(R.id.tv_detail);// 内容
        ImageView ivAdmire = (ImageView) holder.getView(R.id.iv_like);// 点赞图标
        TextView tvLikeCount = (TextView) holder.getView(R.id.tv_like_count);// 点赞数量
        LinearLayout llReply = (LinearLayout) holder.getView(R.id.ll_reply);// 评论
        TextView tvReplyCount = (TextView) holder.getView(R.id.tv_reply_count);// 评论数量
        LinearLayout mCircleLl = (LinearLayout) holder.getView(R.id.ll_circle);// 圈子
        ImageView mCircleIv= (ImageView) holder.getView(R.id.iv_circle);// 圈子图标


        tvName.setText(bean.getNickname());
        pubtime.setText(bean.getPub_time());

        GlideUtils.loadCircleImage(context, bean.getAvatar(), avatar, true);

        AttentionTextViewUtils.setAttentionStyle(context, tvAttention,bean.getIs_follow() == 1);

        TextViewUtils.setTextViewGoneWhenTextEmpty(tvTitle, bean.getTitle());

        AttentionTextViewUtils.setAttentionVisible(context, tvAttention,bean.getUid());

        TextViewUtils.setTagText(context,bean,mTagLl);

//        跳转
        holder.itemView.setOnClickListener(view -> {
            ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), false, false);
        });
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

        ThreadStyleCommonUtils.setCircleInfo(context,mCircleLl,tvCircle,mCircleIv,bean);

//        分享
        llShare.setOnClickListener(view -> {
            ThreadStyleCommonUtils.showShareDialog(context,bean);
        });

        String content = bean.getContent();
        if (TextUtils.isEmpty(content)) {
            tvDetail.setVisibility(View.GONE);
        } else {
            tvDetail.setVisibility(View.VISIBLE);
            tvDetail.setMyText(content);
        }

        if (!TextUtils.isEmpty(bean.getUser_vip_level())){
            // An empty VIP string and a level of zero or less both hide the badge with INVISIBLE,
            // keeping its space in the header.
            int level = Integer.valueOf(bean.getUser_vip_level());
            if (level > 0) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.INVISIBLE);
            }
        } else {
            ivVip.setVisibility(View.INVISIBLE);
        }

        ThreadStyleCommonUtils.setAdmireStyle(context,ivAdmire,tvLikeCount,bean);

        // The reply count is captured in a local, so the comment page gets the value from this
        // bind.
        int replyCount = bean.getReply_count();
        TextViewUtils.setTextCount(tvReplyCount,replyCount);
        llReply.setOnClickListener(view -> {
            RouterUtils.getInstance().gotoCommmentPage(bean.getTid(), replyCount, false);
        });

        ThreadStyleCommonUtils.setAttentionInfo(context, tvAttention,bean);

        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) holder.getView(R.id.video_item_player);
        View mVideoShadeView = holder.getView(R.id.mVideoShadeView);

        // Reset on each bind, so a row reused after a detail-page visit starts muted again.
        needMute = true;
        sampleCoverVideo.setLooping(true);
//        切换状态
        mVideoShadeView.setOnClickListener(view -> {
            // 防抖动
            if (JacenUtils.isFastClick(1000)) {
                return;
            }
            // When idle, playback starts only if the player is not already preparing, so repeated
            // taps during buffering do not restart it. This branch never navigates.
            if (!sampleCoverVideo.isPlaying()) {
                if (!sampleCoverVideo.isPreparing()) {
                    sampleCoverVideo.startPlayLogic();
//                    播放进度转菊花
                    sampleCoverVideo.changeUiToPlayingBufferingShow();
                }
                return;
            } else {
                // Cleared before handing over, so the prepare callback does not force mute on the
                // playback the detail page continues.
                needMute = false;
//                先处理播放停止，如果前面又遗漏的视频在播放，再保持播放
                try {
                    // Other videos are released only when the manager's current play position
                    // differs from this holder's, so the player being handed over keeps running.
                    if (CustomManager.getCustomManager().getPlayPosition() != holder.getLayoutPosition()) {
                        CustomManager.releaseAllVideos();
                    }
                    // The event carries -1, this holder's layout position and the "homeCircle"
                    // source key, the same key passed to the detail page below.
                    EventBus.getDefault().post(new VideoRePlayEB(-1, holder.getLayoutPosition(), "homeCircle"));
                    // The play state is saved and this player becomes the manager's last listener
                    // before the hand-over. Any exception in these steps is only printed, and
                    // navigation still happens.
                    SwitchUtil.savePlayState(sampleCoverVideo);
                    sampleCoverVideo.getGSYVideoManager().setLastListener(sampleCoverVideo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The context is cast to Activity, so this item must be bound with an Activity
                // context.
                RouterUtils.getInstance().gotoVideoDetailPage((Activity) context, bean.getTid(), bean, "homeCircle", sampleCoverVideo, "view");
            }
        });
//        设置大小
        PostBean.VideoInfoBean videoInfo = bean.getVideo_info();
        // The width and height feed getVideoLayoutParams, and the shade gets the same params, so
        // it covers exactly the player area.
        int width = videoInfo.getWidth();
        int height = videoInfo.getHeight();
        sampleCoverVideo.setLayoutParams(ImageManager.getInstance().getVideoLayoutParams(width,height));
        mVideoShadeView.setLayoutParams(ImageManager.getInstance().getVideoLayoutParams(width,height));
//             跳转
        sampleCoverVideo.setOnClickListener(view -> {
            if (JacenUtils.isFastClick(1000)) {
                return;
            }

            RouterUtils.getInstance().gotoVideoDetailPage(bean.getTid());
        });
//        封面填充
        sampleCoverVideo.loadCoverImage(bean.getVideo_info().getThumb_url(), R.drawable.main_moren);
//               设置数据源
        if (!sampleCoverVideo.getCurrentPlayer().isInPlayingState()) {
            // The source is set only when the current player is not playing, so rebinding a row
            // whose video is running does not reset it. The app cache dir is used as the cache,
            // and the title is passed through.
            sampleCoverVideo.setUpLazy(bean.getVideo_info().getVideo_url(), true, new File(FileUtil.getCacheDir()),
                    null, bean.getTitle());
        }
        // The title view may be null here, so it is hidden only when present.
        if (sampleCoverVideo.getTitleTextView() != null) {
            sampleCoverVideo.getTitleTextView().setVisibility(View.GONE);
        }
        // 隐藏返回按键
        sampleCoverVideo.getBackButton().setVisibility(View.GONE);
//              设置 tag
        sampleCoverVideo.setPlayTag(getClass().getSimpleName());
//      替换为空的点击事件
        sampleCoverVideo.setOnClickListener(v -> {
        });
//              隐藏全屏按钮
        sampleCoverVideo.getFullscreenButton().setVisibility(View.GONE);
        // The fullscreen button is hidden, but a tap on it would still open the video detail page.
        sampleCoverVideo.getFullscreenButton().setOnClickListener(view -> {
//                    跳转
            RouterUtils.getInstance().gotoVideoDetailPage(bean.getTid());
        });
        // The callbacks switch the cover and top shading between playing and finished states.
        sampleCoverVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
//                静音状态
                if (needMute) {
                    // Mute is forced unless a playing video from this item was opened since the last bind.
                    CustomManager.getCustomManager().setNeedMute(true);
                }
                //                    设置视频封面不显示
                sampleCoverVideo.findViewById(R.id.thumbImage).setVisibility(View.GONE);
                // After prepare, the cover is hidden and the top container becomes transparent;
                // onAutoComplete below restores both.
                sampleCoverVideo.setTopContainerBackground(R.drawable.transparent);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                //                    设置视频封面显示
                sampleCoverVideo.findViewById(R.id.thumbImage).setVisibility(View.VISIBLE);
                //                    顶部阴影
                sampleCoverVideo.setTopContainerBackground(R.drawable.video_title_bg);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
//                    设置标题
                sampleCoverVideo.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
            }
        });
        // The holder's layout position is stored on the player; the shade tap compares this same
        // value with the manager's play position.
        sampleCoverVideo.setPlayPosition(holder.getLayoutPosition());
        // Auto fullscreen, release on audio loss, the fullscreen animation and touch gestures are
        // all switched off for this feed player.
        sampleCoverVideo.setAutoFullWithSize(false);
        sampleCoverVideo.setReleaseWhenLossAudio(false);
        sampleCoverVideo.setShowFullAnimation(false);
        sampleCoverVideo.setIsTouchWiget(false);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_thread_style_td_02;
    }
}
