/*
 * Shows a vertical, page-by-page feed of post videos. It starts either from a post id alone or
 * from a post object handed over by the calling screen. initViews sets up a RecyclerView with a
 * PagerSnapHelper and requests the first post's details. Each presenter reply is appended to list
 * and to the adapter together, and further posts are requested one at a time through each post's
 * next_tid as the user snaps onto the last loaded page. Playback goes through the shared
 * CustomManager, which releases all players before the snapped page starts. On exit, the play
 * position is posted over EventBus, and on the handed-over first page the player state is passed
 * back through SwitchUtil.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.circle.adapter.VideoDetailAdapter;
import cn.net.vellazo.world.module.circle.mvp.VideoDetailContacts;
import cn.net.vellazo.world.module.circle.mvp.VideoDetailPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.video.CustomManager;
import cn.net.vellazo.world.widget.video.CustomVideoPlayer;
import cn.net.vellazo.world.widget.video.VideoBasePlayer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailActivity extends GfanBaseActivity<VideoDetailContacts.IView, VideoDetailPresenter> implements VideoDetailContacts.IView {

    /**
     * These fields are filled by ARouter.inject in initViews. A non-null imageOrVideoBean seeds
     * page 0 without waiting for the network, and its player is taken over through SwitchUtil.
     */
    int tid;
    String tag;
    PostBean imageOrVideoBean;

    RelativeLayout fullrelayout;
    RecyclerView mRecyclerView;
    ImageView userGuideVideo;

    /**
     * Mirrors the adapter's data in the same order; every add to the adapter is paired with an add
     * here, so one position indexes both.
     */
    private List<PostBean> list = new ArrayList<>();

    /**
     * Adapter position of the page last started by the scroll listener. It stays 0 until the user
     * snaps elsewhere, and onDestroy and sendVideoEventBus use it to tell whether the user is
     * still on the first page.
     */
    private int currentPosition = 0;
    private VideoDetailAdapter mVideoAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private SnapHelper mSnapHelper;
    /**
     * Set once back is handled, so that onPause mutes the shared player instead of pausing it and
     * handed-back playback keeps running.
     */
    private boolean isFinish = false;
    private long time;//进入页面的时间，1秒内的返回键不处理
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_pager_detail;
    }

    @Override
    protected VideoDetailPresenter initPresenter() {
        return new VideoDetailPresenter(this);
    }

    /**
     * Extras are injected first because the adapter's entry flag and the seeding below read
     * imageOrVideoBean. time is stamped here for the back-press guard.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);

        initShareResult();
        time = System.currentTimeMillis();

        mSnapHelper = new PagerSnapHelper();
        mVideoAdapter = new VideoDetailAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);

        //进入方式
        mVideoAdapter.setShowGoToSee(imageOrVideoBean == null);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mVideoAdapter);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        // When scrolling settles, the snap view's holder gives the page now on screen. Snapping
        // back to the same page means the user tried to swipe past the end, so the end toast shows
        // only if that page has no next_tid. A new page releases all players, unmutes, and starts
        // that holder's player. Landing on the last loaded page requests the next post; for
        // example, with 3 posts loaded, snapping to position 2 with next_tid 42 calls
        // getNextVideoInfo(42).
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = mSnapHelper.findSnapView(mLinearLayoutManager);
                    if (view != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder instanceof VideoDetailAdapter.VideoDetailViewHolder) {
                            int position = viewHolder.getAdapterPosition();
                            if (Utils.checkListNotNull(list)) {
                                int next_tid = list.get(position).getNext_tid();
                                if (currentPosition == position) {
                                    if (next_tid == 0)
                                        ToastUtil.showToast(VideoDetailActivity.this, "没有更多视频了");
                                    return;
                                }
                                currentPosition = position;
                                CustomManager.releaseAllVideos();
                                CustomManager.getCustomManager().setNeedMute(false);
                                ((VideoDetailAdapter.VideoDetailViewHolder) viewHolder).gsyVideoPlayer.startPlayLogic();
                                if (position == list.size() - 1) {
                                    if (next_tid != 0) {
                                        getNextVideoInfo(list.get(position).getNext_tid());
                                    } else {
                                        ToastUtil.showToast(VideoDetailActivity.this, "没有更多视频了");
                                    }
                                }
                            }
                        }
                    }
                    // Any settled scroll counts as the user having seen the guide.
                    toHideGuide();
                }
            }
        });
        // A page scrolled off the window has its player released, so only attached pages hold
        // players.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                StandardGSYVideoPlayer ijkVideoView = view.findViewById(R.id.video_view_item);
                if (ijkVideoView != null)
                    ijkVideoView.release();
            }
        });
        // Handover entry: the caller's post becomes page 0 at once, and the window's enter
        // transition is held until the player below is in place.
        if (imageOrVideoBean != null) {
            supportPostponeEnterTransition();
            mVideoAdapter.addNewData(imageOrVideoBean);
            list.add(list.size(), imageOrVideoBean);
            if (list.size() == 1)
                playFirst();
            //延迟接管转场后第一个条目的播放器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // After 150 ms the first child exists. If the recycled view holds a different url,
                // its player is switched to the post's url. Then the surface is attached, audio
                // focus is taken, the transition name "view" is set for the shared element, and
                // the postponed transition is released. If nothing plays yet, mobile data gets the
                // wifi prompt instead of autoplay. The null check covers unbind having cleared the
                // field.
                new Handler().postDelayed(() -> {
                    if (mRecyclerView == null)
                        return;
                    View view = mRecyclerView.getChildAt(0);
                    Log.i("wsc", "view = " + view);

                    if (view != null) {
                        CustomVideoPlayer ijkVideoView = view.findViewById(R.id.video_view_item);
                        ijkVideoView.thumbImage.setVisibility(View.GONE);
                        if (!TextUtils.equals(ijkVideoView.getPlayUrl(), imageOrVideoBean.getVideo_info().getVideo_url())) {
                            ijkVideoView.setSwitchUrl(imageOrVideoBean.getVideo_info().getVideo_url());
                            Log.i("wsc", "播放路径串了");
                        }
                        ijkVideoView.setSurfaceToPlay();
                        ijkVideoView.changeUiToPlayingClear();
                        ijkVideoView.requestAudioFocus();
                        CustomManager.getCustomManager().setNeedMute(false);
                        ViewCompat.setTransitionName(ijkVideoView, "view");
                        ijkVideoView.thumbImage.setVisibility(View.GONE);
                        supportStartPostponedEnterTransition();
                        if (!ijkVideoView.getGSYVideoManager().isPlaying()) {
                            if (Util.getNetState(mContext) == Util.NET_MOBILE) {
                                ijkVideoView.showWifiDialog();
                            } else {
                                ijkVideoView.startPlayLogic();
                            }
                        }
                        Log.i("wsc", "ijkVideoView.getPlayUrl() = " + ijkVideoView.getPlayUrl());
                    }
                }, 150);
            }
        }
        // Details for tid are fetched even on the handover path. onSuccessGetVideoInfo then reads
        // that reply as the first post's own details rather than as a new page.
        getData();
        showGuideForVideo();
    }

    /**
     * Hides the guide only while it is visible, and stores "1" under the guide key so
     * showGuideForVideo stops showing it.
     */
    public void toHideGuide() {
        if (userGuideVideo != null && userGuideVideo.getVisibility() == View.VISIBLE) {
            userGuideVideo.setVisibility(View.GONE);
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_VIDEO_GUIDE, "1");
        }
    }

    /**
     * tid is sent as is; it is 0 when the route carried no tid extra.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        mPresenter.getVideoDetailInfo(map);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * Same request as getData but for a following post; its reply also lands in
     * onSuccessGetVideoInfo.
     */
    private void getNextVideoInfo(int next_tid) {
        Map<String, Object> map = new HashMap<>();
        map.put("tid", next_tid);
        mPresenter.getVideoDetailInfo(map);
    }

    /**
     * Two cases. With exactly one page whose next_tid is 0, the reply is read as that page's own
     * details: only next_tid is copied onto it and the chain continues. For example, handover post
     * 5 gets a reply with next_tid 9, so page 0's next_tid becomes 9 and post 9 is requested.
     * Otherwise the reply is appended; if it is now the only page, it starts playing and its
     * successor is prefetched. Later pages come from the scroll listener.
     */
    @Override
    public void onSuccessGetVideoInfo(BaseResponse<PostBean> response) {
        PostBean postBean = response.getResult();

        int position = list.size();
        int next_tid = postBean.getNext_tid();

        if (position == 1 && list.get(0).getNext_tid() == 0) {
            mVideoAdapter.getData(0).setNext_tid(next_tid);
            list.get(0).setNext_tid(next_tid);
            if (next_tid != 0) {
                getNextVideoInfo(next_tid);
            }
        } else {
            mVideoAdapter.addNewData(postBean);
            list.add(postBean);
            if (list.size() == 1) {
                playFirst();
                if (next_tid != 0) {
                    getNextVideoInfo(next_tid);
                }
            }
        }
        showGuideForVideo();
        //帖子浏览时长统计
        Map<String, String> pramas = new HashMap<>();
        pramas.put("circleId", String.valueOf(postBean.getCircle_id()));
        pramas.put("circleName", postBean.getCircle_name());
        pramas.put("tid", String.valueOf(postBean.getTid()));
        pramas.put("firstReservedField", postBean.getView_mode());
        setTimeState("duration_content", pramas);
    }

    /**
     * Shows the guide image while the cached flag is empty. Clearing the handler first means
     * repeated calls, from initViews and from every reply, restart a single 2.5 s auto-hide
     * instead of stacking several.
     */
    private void showGuideForVideo() {
        String temp = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_VIDEO_GUIDE);
        if ("".equals(temp)) {
            if (handler == null)
                handler = new Handler();
            handler.removeCallbacksAndMessages(null);
            userGuideVideo.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toHideGuide();
                }
            }, 2500);
        }
    }

    /**
     * Starts page 0 after 100 ms, once layout has produced the child; a child without the player
     * view finishes the activity. The handover path loads the caller's url and clones the shared
     * player state through SwitchUtil. Otherwise mobile data shows the wifi prompt, and other
     * networks start directly. startTimeout(tid) is paired with closeTimeout in onDestroy.
     */
    private void playFirst() {
        startTimeout(tid);
        mRecyclerView.postDelayed(() -> {
            if (mRecyclerView != null) {
                View view = mRecyclerView.getChildAt(0);
                if (view != null) {
                    CustomVideoPlayer ijkVideoView = view.findViewById(R.id.video_view_item);
                    if (ijkVideoView == null) {
                        finish();
                        return;
                    }
                    if (imageOrVideoBean != null) {
                        SwitchUtil.optionPlayer(ijkVideoView, imageOrVideoBean.getVideo_info().getVideo_url(), true, "这是title");
                        SwitchUtil.clonePlayState(ijkVideoView);
                    } else if (Util.getNetState(mContext) == Util.NET_MOBILE) {
                        ijkVideoView.showWifiDialog();
                    } else {
                        ijkVideoView.startPlayLogic();
                    }
                    Log.i("wsc", "ijkVideoView.getPlayUrl() = " + ijkVideoView.getPlayUrl());
                }
            }
        }, 100);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    /**
     * Releases audio focus of the player at currentPosition; if that page is no longer laid out,
     * the lookup throws and the exception is only printed. All players are released unless the
     * user is still on page 0 with a tag, the case in which sendVideoEventBus may hand playback
     * back to the caller.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeTimeout();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            for (int i = 0; i < currentPosition + 1; i++) {
                CustomVideoPlayer view = mLinearLayoutManager.findViewByPosition(currentPosition).findViewById(R.id.video_view_item);
                view.releaseAudioFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentPosition != 0)
            CustomManager.releaseAllVideos();
        else if (tag == null)
            CustomManager.releaseAllVideos();

        SwitchUtil.release();
    }

    @Override
    public void onFailureGetVideoInfo(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Path taken by the back icon; it skips the full-window and one-second checks that
     * onBackPressed applies.
     */
    void clickBack() {
        sendVideoEventBus();
        finish();
    }

    /**
     * A back press first leaves full-window playback. Presses within 1000 ms of initViews are
     * ignored; for example, entering at time t and pressing at t+600 does nothing.
     */
    @Override
    public void onBackPressed() {
        if (CustomManager.backFromWindowFull(this))
            return;

        if (System.currentTimeMillis() - time < 1000)
            return;

        sendVideoEventBus();
        super.onBackPressed();
    }

    /**
     * Handover case (still on page 0, entered with a post and a tag): mutes and resumes the shared
     * manager, copies this player's state and surface back to SwitchUtil.sSwitchVideo, and drops
     * this page's listener. It then posts the tag with the play position, or -1 when not playing.
     * Any other exit posts -1 and releases all players. Exceptions during handover are printed and
     * swallowed.
     */
    private void sendVideoEventBus() {
        isFinish = true;
        if (currentPosition == 0 && imageOrVideoBean != null && tag != null) {
            View view = mLinearLayoutManager.findViewByPosition(0);
            if (view != null) {
                try {
                    VideoBasePlayer ijkVideoView = view.findViewById(R.id.video_view_item);
                    CustomManager.getCustomManager().setNeedMute(true);
                    CustomManager.onResume();
                    if (SwitchUtil.sSwitchVideo != null) {
                        SwitchUtil.sSwitchVideo.cloneState(ijkVideoView);
                        SwitchUtil.sSwitchVideo.setSurfaceToPlay();
                        ijkVideoView.getGSYVideoManager().setLastListener(null);
                        //把当前播放进度通知给来源页
                        if (ijkVideoView.isInPlayingState())
                            EventBus.getDefault().post(new VideoRePlayEB(ijkVideoView.getCurrentPositionWhenPlaying(), -1, tag));
                        else
                            EventBus.getDefault().post(new VideoRePlayEB(-1L, -1, tag));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            EventBus.getDefault().post(new VideoRePlayEB(-1L, -1, tag));
            CustomManager.releaseAllVideos();
        }
    }

    /**
     * While finishing, the player is muted rather than paused, so handed-back playback keeps
     * running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinish) {
            CustomManager.onPause();
        } else {
            CustomManager.getCustomManager().setNeedMute(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CustomManager.onResume();
    }

    /**
     * The theme is set before super.onCreate so that it applies to the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Center);
        super.onCreate(savedInstanceState);
    }

    /**
     * The same animation is used for both the entering and the exiting window on close.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.out_out_center, R.anim.out_out_center);
    }
}
