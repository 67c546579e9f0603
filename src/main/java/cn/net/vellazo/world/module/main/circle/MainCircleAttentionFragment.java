/*
 * Shows a paged feed of followed posts in a RecyclerView inside a SmartRefreshLayout, and plays
 * inline videos muted as the user scrolls. getData asks the presenter for cached posts and then
 * the first page; the presenter answers through the IView callbacks, which fill the adapter and
 * move mPage on after each non-empty page. A scroll listener asks for more pages near the bottom
 * and, once scrolling stops, picks one row's player to start or release. EventBus events,
 * registered in initViews and dropped in onDestroy, trigger reloads, new-post counts, video replay
 * and like or comment count updates on the shown posts.
 */
package cn.net.vellazo.world.module.main.circle;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.MainCircleAttentionBean;
import cn.net.vellazo.world.bean.MainConcercCacheBean;
import cn.net.vellazo.world.bean.NewCountBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MainRefreshEB;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.OnGetNewCountEvent;
import cn.net.vellazo.world.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.world.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.world.eventbus.OnRefreshAttentionCircleEvent;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.eventbus.OnUpdateCountEvent;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.home.mvp.HomeNewConcernContacts;
import cn.net.vellazo.world.module.home.mvp.HomeNewConcernPresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.thread.ThreadStyleListUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, so the presenter's results come back through the onGet…, showCache
 * and onGetNewCount… methods below.
 */
public class MainCircleAttentionFragment extends GfanBaseFragment<HomeNewConcernContacts.IView, HomeNewConcernPresenter> implements HomeNewConcernContacts.IView {
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Player found by the VideoRePlayEB handler; it is kept between events, so a later event with
     * index -1 still works on it.
     */
    SampleCoverVideo video;
    private JacenVLayoutAdapter<PostBean> mPostAdapter;
    /**
     * Next page number to request: a refresh resets it to 1, and each non-empty page adds one.
     * After a refresh loads page 1 it is 2, so the next load-more asks for page 2.
     */
    private int mPage = 1;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set once cached posts are shown; while true, an empty or failed first page keeps the cached
     * list instead of showing the empty or error view.
     */
    private boolean mHasCache;
    /**
     * Guard against overlapping load-more requests: cleared before each request, and set again
     * only on load-more success with data or on any failure.
     */
    private boolean isCanLoadMore = true;
    /**
     * Tid of the first post in the list, sent as "tid" when asking for the count of newer posts.
     */
    private int tid;
    /**
     * Read by the layout manager: false stops vertical scrolling while a replayed video holds its
     * row, and onPause pauses playback only while it is true.
     */
    private boolean canRecyclerViewScroll = true;
    /**
     * Adapter index from the last VideoRePlayEB whose index was not -1; used to look up that
     * post's video URL.
     */
    private int currentPosition;
    /**
     * Set by setCurrentTab; auto refresh and the update-count toast happen only while it is true.
     */
    private boolean isCurrentTabResume = false;
    //是否可以刷新
    private boolean isCanRefresh = true;
    /**
     * Whether the last first-page result had posts; OnRefreshAttentionCircleEvent reloads
     * everything when it is false.
     */
    private boolean isData = false;
    /**
     * True after a new-count answer above zero, so OnRefreshAttentionCircleEvent then triggers a
     * pull-down refresh.
     */
    private boolean isAutoRefresh = false;

    @Override
    protected HomeNewConcernPresenter initPresenter() {
        return new HomeNewConcernPresenter(mContext);
    }

    /**
     * Required by the view interface; nothing is done here.
     */
    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * Each time the fragment becomes visible it tells the dialog ad manager its position is
     * "circle.follow".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            HomeDialogAdManager.getInstance().changePosition("circle.follow");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle_attention_layout;
    }

    /**
     * EventBus rejects a second register of the same subscriber, so the isRegistered check lets
     * this run more than once; initView then builds the list and starts loading.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void setCurrentTab(boolean isResume) {
        this.isCurrentTabResume = isResume;
        if (isResume && mLinearLayoutManager != null) {
            checkRefresh(mLinearLayoutManager.findLastVisibleItemPosition(), isResume);
        }
    }

    /**
     * Skipped while a refresh or load is already running; scrolling to the top first lets the
     * header show, and autoRefresh fires the refresh listener, which reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB autoRefreshEB) {
        if (isCurrentTabResume && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            mRecyclerView.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Tab 0 reloads page 1 directly, without the pull-down header animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeChangeToCircleTabEvent event) {
        if (event.tabIndex == 0) {
            mRecyclerView.scrollToPosition(0);
            getDetailData(true);
        }
    }

    /**
     * Posts MainRefreshEB for TAB_CIRCLE whose flag is true only when the row at position 13 or
     * later is visible and the fragment is visible. Last visible 12 gives false; last visible 20
     * while visible gives true.
     */
    private void checkRefresh(int lastVisibleItemPosition, boolean isVisibleToUser) {
        isCanRefresh = lastVisibleItemPosition >= 13;
        EventBus.getDefault().post(new MainRefreshEB(isCanRefresh && isVisibleToUser, MainActivity.TAB_CIRCLE));
    }

    private void initView() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getDetailData(true));
        // isCanLoadMore is cleared first, so the scroll listener does not ask for the same page
        // while this request runs.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isCanLoadMore = false;
            getDetailData(false);
        });

        setTimeState("duration_follow", new HashMap<>());

        // This manager honours canRecyclerViewScroll, so setting canRecyclerViewScroll to false
        // stops scrolling.
        mLinearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return canRecyclerViewScroll;
            }
        };
        mPostAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 100);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mPostAdapter);

        // When a row holding a player leaves the window, both that player and the shared media
        // player are released, so playback does not continue off screen; errors are only logged.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    SampleCoverVideo gsyVideoPlayer = view.findViewById(R.id.video_item_player);
                    if (null != gsyVideoPlayer) {
                        gsyVideoPlayer.release();
                        CustomManager.getCustomManager().releaseMediaPlayer();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        // Fields keep values between callbacks: first and last visible positions from the latest
        // non-empty onScrolled, and the last scroll direction.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isScrollUp;
            int totalItemCount;
            int lastVisibleItem;
            int firstVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A zero dy keeps the previous direction; a positive dy, moving toward the end of
                // the list, sets isScrollUp to true.
                if (dy != 0) isScrollUp = dy > 0;

                CustomManager.getCustomManager().needReleaseSurface = true;

                totalItemCount = mLinearLayoutManager.getItemCount();
                // Skipped on an empty list, so firstVisibleItem and lastVisibleItem keep their
                // earlier values.
                if (totalItemCount != 0) {
                    firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                    int last = lastVisibleItem;
                    int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                    checkRefresh(lastVisibleItemPosition, true);
                    //接近底部时加载更多
                    if (totalItemCount - (firstVisibleItem + 1) <= 5 && isCanLoadMore) {
                        isCanLoadMore = false;
                        getDetailData(false);
                    }
                }
                // A negative play position means nothing is playing; otherwise a player whose row
                // lies outside the visible range is released.
                int index = CustomManager.getCustomManager().getPlayPosition();
                if (index >= 0) {
                    if (index < firstVisibleItem || index > lastVisibleItem) {
                        CustomManager.releaseAllVideos();
                        Log.i("wsc", "releaseAllVideos position = " + index);
                    }
                }
            }

            // On idle, at most one player is started or released, and each branch returns after
            // acting; on settling, playback is paused.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem = %s lastVisibleItem = %s", firstVisibleItem, lastVisibleItem));
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = mLinearLayoutManager.findFirstVisibleItemPosition();
                    int last = mLinearLayoutManager.findLastVisibleItemPosition();

                    View firstView = mLinearLayoutManager.findViewByPosition(first);
                    View lastView = mLinearLayoutManager.findViewByPosition(last);

                    // Either end row may not be laid out yet; nothing is decided without both
                    // views.
                    if (firstView == null || lastView == null) {
                        return;
                    }
                    int[] location = new int[2];
                    lastView.getLocationOnScreen(location);

                    int[] location2 = new int[2];
                    firstView.getLocationOnScreen(location2);

                    Log.i("wsc", String.format("onScrollStateChanged lastView =  %s %s ", last, location[1]));

                    SampleCoverVideo firstVideo = firstView.findViewById(R.id.video_item_player);

                    SampleCoverVideo lastVideo = lastView.findViewById(R.id.video_item_player);

                    try {
                        // Special case for the top row: at position 0, with its top more than 150
                        // px down the screen and a non-zero network state, its player starts muted
                        // unless it is already playing.
                        if (firstVideo != null && first == 0 && location2[1] > 150 && Util.getNetState(mContext) != 0) {
                            if (!firstVideo.isInPlayingState() || !firstVideo.getGSYVideoManager().isPlaying()) {
                                CustomManager.getCustomManager().releaseMediaPlayer();
                                CustomManager.getCustomManager().setNeedMute(true);
                                firstVideo.startPlayLogic();
                                firstVideo.hideAllWidget();
                                return;
                            }
                        }

                        // The checks below act only when att_type is 2 and the row has a player
                        // view.
                        int attType = mPostAdapter.getList().get(first).getAtt_type();

                        if (firstVideo != null && attType == 2) {
                            int[] videoLocation = new int[2];
                            firstVideo.getLocationOnScreen(videoLocation);
                            // A playing video whose top is above 100 px on screen is released with
                            // its surface.
                            if (videoLocation[1] < 100 && firstVideo.isInPlayingState()) {
                                firstVideo.setNeedReleaseSurface(true);
                                firstVideo.release();
                                return;
                            }
                            Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem =  %s %s ", first, videoLocation[1]));
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }


                    try {
                        int attLastType = mPostAdapter.getList().get(last).getAtt_type();

                        // Top of the last visible row as a fraction of screen height; a top at
                        // 1500 px on a 2000 px screen gives 0.75.
                        float ratio = (float) location[1] / GfanApplication.screenHeight;

                        if (lastVideo != null && attLastType == 2) {
                            int[] lastVideoLocation = new int[2];
                            lastVideo.getLocationOnScreen(lastVideoLocation);
                            float videoRatio = (float) lastVideoLocation[1] / GfanApplication.screenHeight;

                            // A playing video in the last row whose top is past 80% of the screen
                            // is released instead of starting another.
                            if (videoRatio > 0.8 && lastVideo.isInPlayingState()) {
                                lastVideo.setNeedReleaseSurface(true);
                                lastVideo.release();
                                return;
                            }

                            Log.i("wsc", String.format("onScrollStateChanged lastVisibleItem =  %s %s %s %s", last, lastVideoLocation[1], GfanApplication.screenHeight, videoRatio));
                        }

                        // && binds tighter than ||: moving toward the end, the last row's top must
                        // sit between 70% and 90%; otherwise above 80%. Ratio 0.75 starts the row
                        // before it only when isScrollUp is true.
                        if ((ratio > 0.7 && ratio < 0.9 && isScrollUp || ratio > 0.8 && !isScrollUp) && last != 0) {
                            if (mPostAdapter.getList().get(last - 1).getAtt_type() == 2 && Util.getNetState(mContext) != 0) {

                                View view = mLinearLayoutManager.findViewByPosition(last - 1);

                                SampleCoverVideo previousVideo = view.findViewById(R.id.video_item_player);

                                if (!previousVideo.isInPlayingState() || !previousVideo.getGSYVideoManager().isPlaying()) {
                                    // RecyclerView reuses row views, so the player may still hold
                                    // another post's URL; it is switched to this post's URL before
                                    // playing.
                                    if (!TextUtils.equals(mPostAdapter.getList().get(last - 1).getVideo_info().getVideo_url(), previousVideo.getPlayUrl())) {
                                        previousVideo.setSwitchUrl(mPostAdapter.getList().get(last - 1).getVideo_info().getVideo_url());
                                        Log.i("wsc", "路径串了");
                                    }

                                    // The shared player is released first, so only this video
                                    // plays, and it plays muted.
                                    CustomManager.getCustomManager().releaseMediaPlayer();
                                    CustomManager.getCustomManager().setNeedMute(true);
                                    previousVideo.startPlayLogic();
                                    previousVideo.hideAllWidget();

                                    Log.i("wsc", "onScrollStateChanged startPlayLogic"
                                    );
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    CustomManager.onPause();
                }
            }
        });
        // Runs after the adapter is set, so the first results have a list to fill.
        getData();
    }


    /**
     * New-post count from the last count answer; shown in a toast on the next first-page success,
     * then reset to zero.
     */
    private int count;

    /**
     * Scrolling is enabled again on every event, but only tag "Recommon" is handled. A valid index
     * locks scrolling once its row is found; a valid position then plays that post's URL muted on
     * the found player, reuses its surface and hides the thumbnail; index and position both -1
     * completes playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB videoRePlayEB) {
        canRecyclerViewScroll = true;
        if (TextUtils.equals(videoRePlayEB.tag, "Recommon")) {
            if (videoRePlayEB.index != -1) {
                currentPosition = videoRePlayEB.index;
                if (mLinearLayoutManager.findViewByPosition(videoRePlayEB.index) != null) {
                    video = mLinearLayoutManager.findViewByPosition(videoRePlayEB.index).findViewById(R.id.video_item_player);
                    canRecyclerViewScroll = false;
                }

            }

            if (videoRePlayEB.position != -1 && video != null) {
                try {
                    SwitchUtil.optionPlayer(video, (mPostAdapter.getData(currentPosition)).getVideo_info().getVideo_url(), true, "这是title");
                    SwitchUtil.clonePlayState(video);
                    video.setNeedReleaseSurface(false);
                    CustomManager.getCustomManager().setNeedMute(true);
                    video.setSurfaceToPlay();
                    video.hideAllWidget();
                    video.findViewById(R.id.thumbImage).setVisibility(View.GONE);

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            if (videoRePlayEB.position == -1 && videoRePlayEB.index == -1 && video != null) {
                video.onCompletion();
            }

            Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s", videoRePlayEB.index, videoRePlayEB.position, video));
        }

    }


    @Override
    public void getData() {
        super.getData();

        mPresenter.getConcernCache();
        getDetailData(true);

    }

    /**
     * Asks for page mPage with 15 items and type 1; a refresh resets mPage to 1 first. Nothing is
     * sent while mPresenter is null.
     */
    public void getDetailData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("page", mPage);
        mParams.put("pageSize", 15);
        mParams.put("type", 1);

        if (mPresenter != null) {
            if (isRefresh) {
                mPresenter.getFirstPageConcernData(mParams);
            } else {
                mPresenter.getMoreConcernData(mParams);
            }
        }
    }

    /**
     * Unlocks scrolling and resumes shared playback muted.
     */
    @Override
    public void onResume() {
        super.onResume();
        canRecyclerViewScroll = true;
        CustomManager.getCustomManager().setNeedMute(true);
        CustomManager.onResume();
    }

    @Override
    public void onPause() {
        // While a replayed video has locked scrolling, playback is left running on pause.
        super.onPause();
        if (canRecyclerViewScroll) {
            CustomManager.onPause();
        }
    }

    @Override
    public void onGetFirstPageSuccess(BaseResponse<MainCircleAttentionBean> result) {
        showCompleted();
        if (count > 0 && isCurrentTabResume) {
            ToastUtil.showToast(getContext(), "更新了" + count + "条内容");
        }
        count = 0;
        EventBus.getDefault().post(new OnUpdateCountEvent(0));
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (result != null) {

            List<PostBean> data = result.getResult().getThreadDetailDtos();
            // With a non-empty thread status, the first post gets a header with that status as its
            // title.
            if (!TextUtils.isEmpty(result.getResult().getThreadStatus()) && Utils.checkListNotNull(data)) {
                tid = data.get(0).getTid();
                Log.d("LSCXD", "TID_tid====" + tid);
                data.get(0).setShowOtherTitle(true);
                data.get(0).setShowTitle(true);
                data.get(0).setAttentionTitle(result.getResult().getThreadStatus());
            }
            // Non-empty data replaces the adapter list, enables load-more and moves mPage on, so
            // page 2 is next.
            if (Utils.checkListNotNull(data)) {
                tid = data.get(0).getTid();
                Log.d("LSCXD", "TID_tid====" + tid);
                isData = true;
                mSmartRefreshLayout.setEnableLoadMore(true);
                ThreadStyleListUtils.setPostType(data);
                mPostAdapter.updateList(data);
                mPage++;
            } else {
                isData = false;
                //返回结果为空且没有缓存时显示空页面
                if (!mHasCache) {
                    showNoData("暂无数据～");
                    // The empty view consumes every touch.
                    mLoadViewNl.setOnTouchListener((v, event) -> true);
                }
            }
        } else {
            isData = false;
            //返回结果为空且没有缓存时显示空页面
            if (!mHasCache) {
                showNoData("暂无数据～");
                mLoadViewNl.setOnTouchListener((v, event) -> true);
            }
        }
    }

    @Override
    public void onGetFirstPageFailure(String msg) {
        isCanLoadMore = true;
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        //第一页加载失败，如果没缓存，显示错误页面
        if (!mHasCache) {
            showError();
        }
    }

    @Override
    public void onGetMoreSuccess(BaseResponse<MainCircleAttentionBean> result) {
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // New posts are appended after the current last item. An empty page leaves isCanLoadMore
        // false, so scrolling stops asking for more.
        List<PostBean> data = result.getResult().getThreadDetailDtos();
        if (data.size() > 0) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            ThreadStyleListUtils.setPostType(data);
            mPostAdapter.addData(data, mPostAdapter.getItemCount());
            isCanLoadMore = true;
            mPage++;
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了～");
        }
    }

    @Override
    public void onGetMoreFailure(String msg) {
        // The guard is reset and mPage is unchanged, so the next load-more retries the same page.
        isCanLoadMore = true;
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showCache(MainConcercCacheBean result) {
        // Cached posts are inserted at the top and mark mHasCache; a null or empty cache changes
        // nothing.
        if (result != null) {
            showCompleted();
            if (Utils.checkListNotNull(result.getList())) {
                tid = result.getList().get(0).getTid();
                mHasCache = true;
                ThreadStyleListUtils.setPostType(result.getList());
                mPostAdapter.addData(result.getList(), 0);
            }
        }
    }

    @Override
    public void onGetNewCountSuccess(BaseResponse<NewCountBean> baseResponse) {
        // A count above zero updates the badge and arms isAutoRefresh; zero clears both. A null
        // result changes neither.
        if (baseResponse.getResult() != null) {
            count = baseResponse.getResult().getCount();
            if (count > 0) {
                EventBus.getDefault().post(new OnUpdateCountEvent(count));
                isAutoRefresh = true;
            } else {
                EventBus.getDefault().post(new OnUpdateCountEvent(0));
                isAutoRefresh = false;
            }
        }

    }

    @Override
    public void onGetNewCountFailure(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews, so events stop after the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnIsLoginMessageEvent onIsLoginMessageEvent) {
        // Only a true message reloads page 1.
        if (onIsLoginMessageEvent.message) {
            getDetailData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Any login state change reloads page 1.
        getDetailData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnRefreshAttentionCircleEvent event) {
        // With no data from the last load, cache and page 1 are reloaded; new posts counted
        // earlier also trigger a pull-down refresh.
        if (!isData) {
            getData();
        }
        if (isAutoRefresh)
            mSmartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnGetNewCountEvent event) {
        // The count answer comes back through onGetNewCountSuccess or onGetNewCountFailure.
        getNewCount();
    }

    private void getNewCount() {
        // Asks for new posts since the first shown post's tid, with tab 1.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("tid", tid);
        mParams.put("tab", 1);
        mPresenter.getNewCountData(mParams);
    }

    /**
     * 同步帖子点赞事件
     *
     * @param onThreadLikeEvent OnThreadLikeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent onThreadLikeEvent) {
        // Only the first post with a matching tid is updated. A like adds 2 when the post was
        // trampled, clearing the trample, and 1 otherwise; an unlike subtracts 1. A count of 10
        // that was trampled becomes 12.
        int threadId = onThreadLikeEvent.threadId;
        boolean isLike = onThreadLikeEvent.isLike;
        if (mPostAdapter != null) {
            List<PostBean> list = mPostAdapter.getList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PostBean postBean = list.get(i);
                if (postBean.getTid() == threadId) {
                    int admireCount = postBean.getAdmire_count();
                    if (isLike) {
                        if (postBean.getTrampled() == 1) {
                            admireCount = admireCount + 2;
                            postBean.setAdmire_count(admireCount);
                        } else {
                            postBean.setAdmire_count(admireCount + 1);
                        }
                        postBean.setAdmired(1);
                        postBean.setTrampled(0);
                    } else {
                        postBean.setAdmire_count(admireCount - 1);
                        postBean.setAdmired(0);
                    }
                    mPostAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * 同步帖子评论事件
     *
     * @param onCommentSuccessEvent OnCommentSuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent onCommentSuccessEvent) {
        // Only the first post with a matching tid changes: type 1 adds one reply, any other type
        // removes one; only that row is redrawn.
        int tid = onCommentSuccessEvent.tid;
        if (mPostAdapter != null) {
            List<PostBean> list = mPostAdapter.getList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PostBean postBean = list.get(i);
                if (postBean.getTid() == tid) {
                    int reply_count = postBean.getReply_count();
                    if (onCommentSuccessEvent.type == 1) {
                        postBean.setReply_count(reply_count + 1);
                    } else {
                        postBean.setReply_count(reply_count - 1);
                    }
                    mPostAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

}
