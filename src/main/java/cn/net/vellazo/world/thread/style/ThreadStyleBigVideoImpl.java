/*
 * Binds a video post row with an inline player that can play in the list and then hand off to the
 * video detail page. Binding sets the title and time, loads the cover, sets up the URL lazily with
 * a cache directory when the player is not already playing, and registers callbacks that hide the
 * cover once prepared and show it again on completion. A tap on the shade view starts an idle
 * player, asking first on mobile data. A tap on a playing video saves the play state and opens the
 * detail page with that player. The needMute field decides in onPrepared whether playback starts
 * muted.
 */
package cn.net.vellazo.world.thread.style;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ThreadStyleBigVideoImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    /**
     * Held on the item object, not the row: each bind sets it true, and a tap on a playing video
     * sets it false.
     */
    private boolean needMute = true;
    @Override
    public void onBindViewHolder(BaseViewHolder holder, PostBean data, int position) {
        TextView tvTitle = holder.getView(R.id.tv_item_thread_style_big_video_title);
        TextView tvTime = holder.getView(R.id.tv_item_thread_style_big_video_time);
        SampleCoverVideo sampleCoverVideo = holder.getView(R.id.video_item_player);
        View mVideoShadeView = holder.getView(R.id.mVideoShadeView);

        tvTime.setText(data.getPub_time());
        tvTitle.setText(data.getTitle());

        PostBean.VideoInfoBean videoInfoBean = data.getVideo_info();

        // After this reset, the next onPrepared mutes unless a tap on a playing video happens
        // first.
        needMute = true;
        sampleCoverVideo.setLooping(true);

        mVideoShadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that JacenUtils.isFastClick(1000) flags are ignored.
                if (JacenUtils.isFastClick(1000)) {
                    return;
                }

                if(!sampleCoverVideo.isPlaying()){
                    //没有播放的情况
                    if (!sampleCoverVideo.isPreparing()) {
                        // A tap does nothing while the player is preparing. On mobile data the
                        // player's wifi dialog is shown instead of starting playback.
                        if (Util.getNetState(context) == Util.NET_MOBILE) {
                            /* 3g流量*/
                            sampleCoverVideo.showWifiDialog();
                        } else {
                            // Starts loading, then switches the player UI to its buffering state.
                            sampleCoverVideo.startPlayLogic();
                            sampleCoverVideo.changeUiToPlayingBufferingShow();
                        }
                    }

                }else{
                    //在播放中
                    needMute = false;
                    try {
                        // When the manager's current play position belongs to another row, every
                        // player is released before this one is handed off.
                        if (CustomManager.getCustomManager().getPlayPosition() != holder.getLayoutPosition()) {
                            Log.i("wsc", "关闭别的播放器");
                            CustomManager.releaseAllVideos();
                        }
                        // Broadcasts a VideoRePlayEB with this row's layout position and the same
                        // "Recommon" tag passed to the detail page below.
                        EventBus.getDefault().post(new VideoRePlayEB(-1, holder.getLayoutPosition(), "Recommon"));
                        //保存播放速度和位置
                        SwitchUtil.savePlayState(sampleCoverVideo);
                        // These steps run before gotoVideoDetailPage, so the saved state and the
                        // manager's last listener are in place when navigation starts.
                        sampleCoverVideo.getGSYVideoManager().setLastListener(sampleCoverVideo);

                    } catch (Exception e) {
                        // An exception anywhere in the handoff is only printed; navigation below
                        // still happens.
                        e.printStackTrace();
                    }
                    // The context is cast to Activity, so binding with a non-Activity context
                    // would throw ClassCastException here.
                    RouterUtils.getInstance().gotoVideoDetailPage((Activity) context, data.getTid(), data, "Recommon", sampleCoverVideo, "view");
                }
            }
        });

        sampleCoverVideo.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                return;
            }
            RouterUtils.getInstance().gotoVideoDetailPage(data.getTid());
        });

        if (videoInfoBean != null) {
            sampleCoverVideo.loadCoverImage(videoInfoBean.getThumb_url(), R.drawable.main_moren);
        }

        //如果没有在播放的话，就赋值播放链接
        if (!sampleCoverVideo.getCurrentPlayer().isInPlayingState()) {
            if (videoInfoBean != null) {
                // The true flag turns on caching while playing, into FileUtil's cache directory;
                // no headers or title are passed.
                sampleCoverVideo.setUpLazy(videoInfoBean.getVideo_url(), true, new File(FileUtil.getCacheDir()), null, null);
            }
        }


        sampleCoverVideo.getBackButton().setVisibility(View.GONE);
        // The play tag (the class's simple name) and the play position set below identify this
        // player to the manager.
        sampleCoverVideo.setPlayTag(getClass().getSimpleName());
        sampleCoverVideo.setOnClickListener(v -> {
        });

        sampleCoverVideo.getFullscreenButton().setVisibility(View.GONE);
        sampleCoverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoVideoDetailPage(data.getTid());
            }
        });

        sampleCoverVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Muting applies only while needMute is still true, meaning no inline tap has
                // happened since the last bind.
                if (needMute){
                    CustomManager.getCustomManager().setNeedMute(true);//自动播放设置静音
                }

                // The cover is hidden once prepared and shown again in onAutoComplete, together
                // with the title and the title background.
                sampleCoverVideo.findViewById(R.id.thumbImage).setVisibility(View.GONE);
                sampleCoverVideo.setTopContainerBackground(R.drawable.transparent);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

                sampleCoverVideo.findViewById(R.id.thumbImage).setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                sampleCoverVideo.setTopContainerBackground(R.drawable.video_title_bg);

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // objects[0] is cast to String for the title; a first argument of another type
                // would throw ClassCastException.
                sampleCoverVideo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }
        });

        // The layout position is read at bind time; CustomManager's play position is compared with
        // it in the shade-view tap.
        sampleCoverVideo.setPlayPosition(holder.getLayoutPosition());

        // Turns off size-based auto fullscreen, release on audio focus loss, the fullscreen
        // animation, and touch gestures on the player.
        sampleCoverVideo.setAutoFullWithSize(false);
        sampleCoverVideo.setReleaseWhenLossAudio(false);
        sampleCoverVideo.setShowFullAnimation(false);
        sampleCoverVideo.setIsTouchWiget(false);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_final_thread_style_big_video;
    }


}
