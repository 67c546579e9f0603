/*
 * Binds a video post row with the same layout as the auto-play big video row, but a tap on the
 * shade view or the player does not play inline; it opens the video detail page by tid. The player
 * is still set up lazily with the URL and cache directory and still gets prepare, completion and
 * fullscreen callbacks, so when playback starts the cover and title are hidden until it completes.
 * The needMute field is never assigned after it is initialised, so onPrepared always asks the
 * manager to mute.
 */
package cn.net.vellazo.world.thread.style;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;

public class ThreadStyleBigVideoNoAutoPlayImpl extends AbsBaseViewItem<PostBean, BaseViewHolder> {
    /**
     * Private and assigned nowhere else in the class, so it stays true for the item's whole life.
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

        // Looping is turned on, so the video restarts when it reaches the end.
        sampleCoverVideo.setLooping(true);

        //点击不在列表内播放，直接进入视频详情
        mVideoShadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that JacenUtils.isFastClick(1000) flags are dropped, which stops repeated
                // taps from opening the detail page twice.
                if (JacenUtils.isFastClick(1000)) {
                    return;
                }
                RouterUtils.getInstance().gotoVideoDetailPage(data.getTid());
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
                // The true flag turns on caching while playing, into FileUtil's cache directory; a
                // player already playing keeps its current source.
                sampleCoverVideo.setUpLazy(videoInfoBean.getVideo_url(), true, new File(FileUtil.getCacheDir()), null, null);
            }
        }


        sampleCoverVideo.getBackButton().setVisibility(View.GONE);
        // The play tag (the simple class name) and the play position set below identify this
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

                // needMute is always true here, so every prepared playback is muted.
                if (needMute){
                    CustomManager.getCustomManager().setNeedMute(true);//自动播放设置静音
                }

                sampleCoverVideo.findViewById(R.id.thumbImage).setVisibility(View.GONE);
                // Unlike the auto-play row, the title is also hidden once prepared; onAutoComplete
                // shows it again along with the cover.
                tvTitle.setVisibility(View.GONE);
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
                // objects[0] is cast to String for the title, so a first argument of another type
                // would throw ClassCastException.
                sampleCoverVideo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }
        });

        // The layout position is captured at bind time as this player's play position.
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
        // Shares its layout with ThreadStyleBigVideoImpl, so both rows look up the same view ids.
        return R.layout.layout_final_thread_style_big_video;
    }
}
