/*
 * Binds a video post row: the title, author name and avatar, publish time, duration, a follow
 * button, and an inline player set up lazily from the video URL. Tapping the shade over an idle
 * player starts playback, or shows the wifi dialog first on mobile data. Tapping it while the
 * video plays hands the running player to the video detail page. A player callback hides the
 * cover, title, second shade and duration once the video is prepared, and restores them when
 * playback completes. The needMute field belongs to the item, not to a row: each bind resets it,
 * the hand-off tap clears it, and onPrepared reads it.
 */
package cn.net.vellazo.world.thread.style;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 视频
 * </pre>
 */
public class ThreadStyleVideoImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {

    //准备完成时是否静音
    private boolean needMute = true;

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_final_thread_style_video;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data,
                                    int position) {

        TextView ivTitle = holder.getView(R.id.tv_item_thread_style_video_title);
        TextView videoTime = holder.getView(R.id.tv_item_thread_style_video_duration);
        TextView name = holder.getView(R.id.tv_item_thread_style_video_name);
        TextView time = holder.getView(R.id.tv_item_thread_style_video_time);
        TextView attention = holder.getView(R.id.tv_item_thread_style_video_attention);
        SampleCoverVideo video = holder.getView(R.id.video_item_player);
        ImageView userIcon = holder.getView(R.id.iv_item_thread_style_video_user_icon);
        View shadeView = holder.getView(R.id.mVideoShadeView);

        time.setText(data.getPub_time());
        name.setText(data.getNickname());
        ivTitle.setText(data.getTitle());
        // The avatar is loaded as a circle and opens the author's user center when tapped.
        GlideUtils.loadCircleImage(context, data.getAvatar(), userIcon, false);
        PostBean.VideoInfoBean videoInfoBean = data.getVideo_info();
        if (videoInfoBean != null) {
            videoTime.setText(videoInfoBean.getVideo_time_str());
        }

        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(context, data.getUid());
            }
        });

        //自己的帖子不显示关注
        if (data.getUid() == UserInfoControl.getUserId()) {
            attention.setVisibility(View.GONE);
        } else {
            attention.setVisibility(View.VISIBLE);
        }
        // Only is_follow 1 gets the followed style; any other value gets the unfollowed style.
        if (data.getIs_follow() == 1) {
            AttentionTextViewUtils.setAttentionStyle(context, attention, true);
        } else {
            AttentionTextViewUtils.setAttentionStyle(context, attention, false);
        }

        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login page and nothing else happens.
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The listener does not change is_follow on the post or restyle the button; it
                // only passes the author's uid to LikeManager.
                if (data.getIs_follow() == 1) {
                    LikeManager.getInstance().cancelFollowWithEvent(data.getUid());
                } else {
                    LikeManager.getInstance().followWithEvent(data.getUid());
                }
            }
        });

        // Resetting on every bind means the next prepare is muted unless a playing video is tapped
        // first.
        needMute = true;
        video.setLooping(true);

        shadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that JacenUtils.isFastClick(1000) reports as too quick are dropped before
                // any player call.
                if (JacenUtils.isFastClick(1000)) {
                    return;
                }
                // A tap while the player is preparing does nothing. Otherwise, a mobile network
                // shows the wifi dialog instead of starting playback, and any other network starts
                // playback and shows the buffering UI.
                if (!video.isPlaying()) {
                    if (!video.isPreparing()) {
                        if (Util.getNetState(context) == Util.NET_MOBILE) {
                            video.showWifiDialog();
                        } else {
                            video.startPlayLogic();
                            video.changeUiToPlayingBufferingShow();
                        }
                    }
                } else {
                    // With needMute false, a later onPrepared does not turn on muting in
                    // CustomManager.
                    needMute = false;
                    try {
                        // If the shared manager is playing a different layout position, all videos
                        // are released. The replay event then carries -1, this row's position and
                        // the "Recommon" tag. Any exception in this block is printed, and the
                        // detail page still opens below.
                        if (CustomManager.getCustomManager().getPlayPosition() != holder.getLayoutPosition()) {
                            Log.i("wsc", "\u5173\u95ed\u522b\u7684\u64ad\u653e\u5668");
                            //关闭之前播放的View。
                            CustomManager.releaseAllVideos();
                        }
                        EventBus.getDefault().post(new VideoRePlayEB(-1, holder.getLayoutPosition(), "Recommon"));
                        //保存播放状态
                        SwitchUtil.savePlayState(video);
                        video.getGSYVideoManager().setLastListener(video);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The context is cast to Activity, so this row must be bound with an Activity
                    // context or the cast throws ClassCastException.
                    RouterUtils.getInstance().gotoVideoDetailPage((Activity) context, data.getTid(),
                            data, "Recommon", video, "view");
                }
            }
        });

        video.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                return;
            }
            RouterUtils.getInstance().gotoVideoDetailPage(data.getTid());
        });

        if (videoInfoBean != null) {
            // The cover uses the video thumbnail, with main_moren as the placeholder.
            video.loadCoverImage(videoInfoBean.getThumb_url(), R.drawable.main_moren);
        }

        // Setup is skipped while the current player is in a playing state, so rebinding a row
        // during playback does not reset its source.
        if (!video.getCurrentPlayer().isInPlayingState() && videoInfoBean != null) {
            video.setUpLazy(videoInfoBean.getVideo_url(), true, new File(FileUtil.getCacheDir()), null, null);
        }
        video.getBackButton().setVisibility(View.GONE);
        // The play tag is the class's simple name, "ThreadStyleVideoImpl".
        video.setPlayTag(getClass().getSimpleName());
        video.setOnClickListener(v -> {

        });
        video.getFullscreenButton().setVisibility(View.GONE);
        video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoVideoDetailPage(data.getTid());

            }
        });


        // The callback is replaced on every bind and captures this bind's views and holder.
        video.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                if (needMute) {
                    CustomManager.getCustomManager().setNeedMute(true);
                }
                video.findViewById(R.id.thumbImage).setVisibility(View.GONE);
                ivTitle.setVisibility(View.GONE);
                holder.setVisibility(R.id.mVideoShadeView1, View.GONE);
                videoTime.setVisibility(View.GONE);
                video.setTopContainerBackground(R.drawable.transparent);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                video.findViewById(R.id.thumbImage).setVisibility(View.VISIBLE);
                ivTitle.setVisibility(View.VISIBLE);
                holder.setVisibility(R.id.mVideoShadeView1, View.VISIBLE);
                videoTime.setVisibility(View.VISIBLE);
                video.setTopContainerBackground(R.drawable.video_title_bg);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // The fullscreen title is read from objects[0] by a String cast, which throws
                // ClassCastException if that argument is of another type.
                video.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

            }
        });

        // This layout position is what the shade handler compares with CustomManager's play
        // position.
        video.setPlayPosition(holder.getLayoutPosition());
        video.setAutoFullWithSize(false);
        //音频焦点冲突时是否释放
        video.setReleaseWhenLossAudio(false);
        //全屏动画
        video.setShowFullAnimation(false);
        video.setIsTouchWiget(false);
    }
}
