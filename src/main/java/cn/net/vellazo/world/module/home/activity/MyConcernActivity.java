/*
 * Shows a paged, pull-to-refresh feed of followed posts in which video rows auto-play muted and
 * are released as they scroll out of place. initViews registers for EventBus events, wires the
 * refresh layout, list and listeners, then getData asks the presenter for cached posts and the
 * first page. The presenter calls back into the onGet* and showCache methods, which map each
 * post's view_mode to one of the adapter's four view types before handing the list over. mPage and
 * isCanLoadMore are shared by pull-to-refresh, pull-to-load and the scroll listener, and
 * isCanLoadMore keeps the scroll listener from sending a new request while one is pending.
 * VideoRePlayEB events can lock vertical scrolling and pass playback back to a row's player, and
 * OnCommentSuccessEvent adjusts a post's reply count in place.
 */
package cn.net.vellazo.world.module.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MainCircleAttentionBean;
import cn.net.vellazo.world.bean.MainConcercCacheBean;
import cn.net.vellazo.world.bean.NewCountBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.home.impl.concerned.MyConcerenPostNineImpl;
import cn.net.vellazo.world.module.home.impl.concerned.MyConcernedPostArticleImpl;
import cn.net.vellazo.world.module.home.impl.recommond.RecommendSmallPicImpl;
import cn.net.vellazo.world.module.home.impl.recommond.RecommendVideoImpl;
import cn.net.vellazo.world.module.home.mvp.HomeNewConcernContacts;
import cn.net.vellazo.world.module.home.mvp.HomeNewConcernPresenter;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyConcernActivity extends GfanBaseActivity<HomeNewConcernContacts.IView, HomeNewConcernPresenter> implements HomeNewConcernContacts.IView {
    @BindView(R.id.rv_my_concerned)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_concerned)
    SmartRefreshLayout mSmartRefreshLayout;
    private JacenRecyclerViewAdapter<PostBean> mPostAdapter;
    /**
     * Next page number to request: reset to 1 at the start of each refresh and raised by one after
     * each non-empty page, so after two successful pages it is 3.
     */
    private int mPage = 1;
    /**
     * Kept as a field because the scroll listener and both event handlers look up visible
     * positions and row views through it.
     */
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_concerned_layout;
    }

    @Override
    protected HomeNewConcernPresenter initPresenter() {
        return new HomeNewConcernPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Paired with the unregister in onDestroy; both @Subscribe handlers below are delivered on
        // the main thread.
        EventBus.getDefault().register(this);
        initView();
        // Runs after initView because the presenter callbacks use the adapter and refresh layout
        // created there.
        getData();
    }

    private void initView() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(this));
        // A pull-down reloads from page 1; a pull-up requests whatever page mPage holds.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getDetailData(true));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getDetailData(false));
        setTimeState("duration_follow", new HashMap<>());
        mLinearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return canRecyclerViewScroll;
            }
        };
        // Each id is paired by order with the item implementation after it, so type 1 uses
        // RecommendSmallPicImpl, 2 RecommendVideoImpl, 4 MyConcerenPostNineImpl and 7
        // MyConcernedPostArticleImpl; the view_mode switches below assign exactly these four
        // values.
        int[] viewTypes = new int[]{1, 2, 4, 7};
        mPostAdapter = new JacenRecyclerViewAdapter<>(mContext, null, viewTypes,
                new RecommendSmallPicImpl(), new RecommendVideoImpl(), new MyConcerenPostNineImpl(), new MyConcernedPostArticleImpl());

        // The manager built above honours canRecyclerViewScroll; the scroll handler below uses it.
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mPostAdapter);
        // Releasing the player of a row that leaves the window, and the shared media player with
        // it, stops a recycled row from going on playing off screen.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {

                    // Rows without a video have no such view, so a null result means there is
                    // nothing to release.
                    SampleCoverVideo videoPlayer = view.findViewById(R.id.video_item_player);
                    if (videoPlayer != null) {
                        videoPlayer.release();
                        CustomManager.getCustomManager().releaseMediaPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The positions are refreshed in onScrolled and read again there for the playing-row
            // check.
            int firstVisibleItem, lastVisibleItem, totalItemCount;
            boolean isScrollUp;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem = %s lastVisibleItem = %s", firstVisibleItem, lastVisibleItem));
                switch (newState) {
                    // When scrolling stops, the code either releases a video pushed near the top
                    // or bottom edge, or starts one near the bottom; each release returns at once,
                    // so no auto-play follows it in the same pass.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                        int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();

                        //得到播放器
                        View firstView = mLinearLayoutManager.findViewByPosition(firstPosition);
                        View lastView = mLinearLayoutManager.findViewByPosition(lastPosition);
                        // Either row may not be laid out yet; returning skips both the release
                        // checks and auto-play.
                        if (null == firstView || null == lastView) {
                            return;
                        }
                        int[] location_last = new int[2];
                        lastView.getLocationOnScreen(location_last);
                        Log.i("wsc", String.format("onScrollStateChanged lastView =  %s %s ", lastPosition, location_last[1]));
                        SampleCoverVideo firstJZVD = firstView.findViewById(R.id.video_item_player);
                        SampleCoverVideo lastJZVD = lastView.findViewById(R.id.video_item_player);
                        try {
                            //第一个可见的view
                            int type = mPostAdapter.getList().get(firstPosition).getAtt_type();
                            if (null != firstJZVD && type == 2) {
                                int[] location = new int[2];
                                firstJZVD.getLocationOnScreen(location);
                                // A playing video whose top is under 100 px from the top of the
                                // screen is released; for example a top at y = 60 qualifies, while
                                // y = 240 only logs.
                                if (location[1] < 100 && firstJZVD.isInPlayingState()) {
                                    firstJZVD.setNeedReleaseSurface(true);
                                    firstJZVD.release();
                                    return;
                                } else {
                                    Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem =  %s %s ", firstPosition, location[1]));
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //最后一个可见的view
                        try {
                            int type = mPostAdapter.getList().get(lastPosition).getAtt_type();

                            // Top of the last visible row as a fraction of screen height; a top at
                            // 1500 px on a 1920 px screen gives about 0.78.
                            float visibilityScale = location_last[1] / (float) GfanApplication.screenHeight;
                            if (null != lastJZVD && type == 2) {
                                int[] location = new int[2];
                                lastJZVD.getLocationOnScreen(location);
                                float scale = location[1] / (float) GfanApplication.screenHeight;
                                // A playing video whose top lies in the bottom fifth is released;
                                // a top at 1700 px on a 1920 px screen gives about 0.885, which is
                                // over 0.8.
                                if (scale > 0.8 && lastJZVD.isInPlayingState()) {
                                    lastJZVD.setNeedReleaseSurface(true);
                                    lastJZVD.release();
                                    return;
                                } else {
                                    Log.i("wsc", String.format("onScrollStateChanged lastVisibleItem =  %s %s %s %s", lastPosition, location[1], GfanApplication.screenHeight, scale));
                                }

                            }

                            // Auto-play targets the row just above the last visible one, and only
                            // while the last row's top sits in a band of screen height: between
                            // 0.7 and 0.9 when isScrollUp is true, above 0.8 otherwise.
                            if ((0.7 < visibilityScale && visibilityScale < 0.9 && isScrollUp) || (visibilityScale > 0.8 && !isScrollUp)) {
                                // Position 0 has no row above it to play.
                                if (lastPosition != 0) {

                                    // Only video posts are started, and only while
                                    // Util.getNetState returns a non-zero value.
                                    if (mPostAdapter.getList().get(lastPosition - 1).getAtt_type() == 2 && Util.getNetState(mContext) != 0) {
                                        // 自动播放处理
                                        View lastFirstView = mLinearLayoutManager.findViewByPosition(lastPosition - 1);
                                        // If that row has no laid-out view or no player, the
                                        // exception is caught below and nothing starts.
                                        final SampleCoverVideo lastFirstJZVD = lastFirstView.findViewById(R.id.video_item_player);
                                        // A row that is already playing is left alone, so repeated
                                        // idle events do not restart it.
                                        if (lastFirstJZVD.isInPlayingState() && lastFirstJZVD.getGSYVideoManager().isPlaying()) {
                                            return;
                                        } else {
                                            // A recycled player may still hold another post's URL,
                                            // so it is pointed at this row's URL before starting.
                                            if (!TextUtils.equals(mPostAdapter.getList().get(lastPosition - 1).getVideo_info().getVideo_url(), lastFirstJZVD.getPlayUrl())) {
                                                lastFirstJZVD.setSwitchUrl(mPostAdapter.getList().get(lastPosition - 1).getVideo_info().getVideo_url());
                                                Log.i("wsc", "路径串了");
                                            }
                                            // The shared player is released first, then muted, so
                                            // only this row plays and it starts silent with its
                                            // controls hidden.
                                            CustomManager.getCustomManager().releaseMediaPlayer();
                                            CustomManager.getCustomManager().setNeedMute(true);
                                            lastFirstJZVD.startPlayLogic();
                                            lastFirstJZVD.hideAllWidget();
                                            Log.i("wsc", "onScrollStateChanged startPlayLogic");
                                        }

                                    }


                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // A fling pauses playback until the list comes to rest and the idle branch
                        // decides what to play.
                        CustomManager.onPause();
                        break;
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                CustomManager.getCustomManager().needReleaseSurface = true;

                totalItemCount = mLinearLayoutManager.getItemCount();
                if (totalItemCount != 0) {
                    firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                    // Starts loading the next page when five or fewer rows remain below the first
                    // visible one. With 30 rows and first visible at 24, 30 - 25 = 5, so it loads.
                    // isCanLoadMore blocks repeat requests until a page loads or a request fails.
                    if ((totalItemCount - (firstVisibleItem + 1) <= 5) && isCanLoadMore) {
                        isCanLoadMore = false;
                        getDetailData(false);
                    }
                }

                // A non-negative play position means some row owns playback; if it lies outside
                // the visible range, for example row 3 while rows 5 to 9 show, every video is
                // released.
                if (CustomManager.getCustomManager().getPlayPosition() >= 0) {

                    int position = CustomManager.getCustomManager().getPlayPosition();

                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        CustomManager.releaseAllVideos();
                        Log.i("wsc", "releaseAllVideos position = " + position);
                    }

                }
            }
        });
    }

    /**
     * Row index from the last VideoRePlayEB that carried one; used later to look up that row's
     * video URL.
     */
    private int currentPosition;
    /**
     * Player of that row; it is kept across events until a later event with an on-screen index
     * replaces it.
     */
    SampleCoverVideo video;
    /**
     * Read by the layout manager's canScrollVertically; false only while a VideoRePlayEB has taken
     * over an on-screen row, and set back to true by every event and by onResume.
     */
    private boolean canRecyclerViewScroll = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB event) {
        // Every event unlocks scrolling first; only a "Concern" event with an on-screen index
        // locks it again.
        canRecyclerViewScroll = true;
        if (TextUtils.equals(event.tag, "Concern")) {
            // An index other than -1 selects a row; when that row is laid out, its player is
            // captured and scrolling is locked.
            if (event.index != -1) {
                currentPosition = event.index;
                if (mLinearLayoutManager.findViewByPosition(event.index) != null) {
                    video = mLinearLayoutManager.findViewByPosition(event.index).findViewById(R.id.video_item_player);
                    canRecyclerViewScroll = false;
                }
            }

            // A position other than -1 makes the captured player take over playback: it is set to
            // the row's URL, copies the play state, keeps its surface, plays muted on that surface
            // and hides its controls and thumbnail.
            if (event.position != -1) {
                if (null != video) {
                    try {
                        SwitchUtil.optionPlayer(video, mPostAdapter.getData(currentPosition).getVideo_info().getVideo_url(), true, "这是title");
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
            }

            // With both values -1, the captured player is ended through onCompletion.
            if (event.position == -1 && event.index == -1) {
                if (null != video) {
                    video.onCompletion();
                }
            }
            Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s", event.index, event.position, video));
        }
    }

    /**
     * Set false when a scroll-triggered load or a refresh starts; set true again after a first
     * page with posts, a non-empty further page, or any failed request. An empty further page
     * leaves it false.
     */
    private boolean isCanLoadMore = true;
    /**
     * True once showCache has inserted a cached list; after that an empty or failed first page
     * keeps the cached posts on screen instead of the empty or error view.
     */
    private boolean mHasCache;

    @Override
    public void getData() {
        super.getData();
        // Both requests go out together; cached posts are inserted at index 0 by showCache, while
        // the first page goes through updateList.
        mPresenter.getConcernCache();
        getDetailData(true);
    }

    /**
     * A refresh resets to page 1 and shows the loading view; a load-more sends the current mPage.
     * Both ask for 15 posts per page, and when mPresenter is null no request is sent.
     */
    public void getDetailData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            isCanLoadMore = false;
            showLoading();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page_no", mPage);
        params.put("page_size", 15);

        if (mPresenter != null) {
            if (isRefresh) {
                mPresenter.getFirstPageConcernData(params);
            } else {
                mPresenter.getMoreConcernData(params);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaving and returning unlocks scrolling, keeps playback muted and resumes the shared
        // player.
        canRecyclerViewScroll = true;
        CustomManager.getCustomManager().setNeedMute(true);
        CustomManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause is skipped while scrolling is locked by a VideoRePlayEB takeover.
        if (canRecyclerViewScroll) {
            CustomManager.onPause();
        }
    }

    @Override
    public void onGetFirstPageSuccess(BaseResponse<MainCircleAttentionBean> response) {
        showCompleted();
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<PostBean> list = response.getResult().getThreadDetailDtos();
        int size = list.size();
        if (size > 0) {
            //上拉加载更多
            mSmartRefreshLayout.setEnableLoadMore(true);

            for (int i = 0; i < size; i++) {
                PostBean bean = list.get(i);
                // TD13 maps to type 1, TD12 to 2, TD04 to 7, and any other mode to 4, matching the
                // adapter's viewTypes.
                switch (bean.getView_mode()) {
                    case "TD13":
                        bean.setType(1);
                        break;
                    case "TD12":
                        bean.setType(2);
                        break;
                    case "TD04":
                        bean.setType(7);
                        break;
                    default:
                        bean.setType(4);
                        break;

                }
            }

            mPostAdapter.updateList(list);
            isCanLoadMore = true;
            mPage = mPage + 1;
        } else {
            //检查是否存在缓存
            if (!mHasCache) {
                showNoData("暂无数据～");
                // The listener consumes every touch on the no-data view.
                mLoadViewNl.setOnTouchListener((v, event) -> true);
            }
        }
    }

    @Override
    public void onGetFirstPageFailure(String msg) {
        // Turning load-more back on lets the next scroll retry; the error view is shown only when
        // no cache was displayed.
        isCanLoadMore = true;
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (!mHasCache) {
            showError();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onGetNewCountSuccess(BaseResponse<NewCountBean> response) {

    }

    @Override
    public void onGetNewCountFailure(String msg) {

    }

    @Override
    public void onGetMoreSuccess(BaseResponse<MainCircleAttentionBean> response) {
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<PostBean> list = response.getResult().getThreadDetailDtos();
        int size = list.size();
        if (size > 0) {
            //上拉加载更多
            mSmartRefreshLayout.setEnableLoadMore(true);

            for (int i = 0; i < size; i++) {
                PostBean bean = list.get(i);
                switch (bean.getView_mode()) {
                    case "TD13":
                        bean.setType(1);
                        break;
                    case "TD12":
                        bean.setType(2);
                        break;
                    case "TD04":
                        bean.setType(7);
                        break;
                    default:
                        bean.setType(4);
                        break;
                }
            }
            // Appends at the end. After an empty page, scrolling no longer loads more until a
            // refresh, though pull-to-load still can.
            mPostAdapter.addData(list, mPostAdapter.getItemCount());
            isCanLoadMore = true;
            mPage = mPage + 1;
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了～");
        }
    }

    @Override
    public void onGetMoreFailure(String msg) {
        // Turning load-more back on lets the next scroll near the end retry the same mPage, since
        // the page number was not advanced; the server message is shown as a toast.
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
    public void showCache(MainConcercCacheBean bean) {
        if (bean != null) {
            showCompleted();
            List<PostBean> list = bean.getList();
            if (Utils.checkListNotNull(list)) {
                mHasCache = true;
                for (int i = 0; i < bean.getList().size(); i++) {
                    PostBean postBean = bean.getList().get(i);
                    switch (postBean.getView_mode()) {
                        case "TD13":
                            postBean.setType(1);
                            break;
                        case "TD12":
                            postBean.setType(2);
                            break;
                        case "TD04":
                            postBean.setType(7);
                            break;
                        default:
                            postBean.setType(4);
                            break;
                    }
                }
                mPostAdapter.addData(bean.getList(), 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (mPostAdapter == null)
            return;
        List<PostBean> list = mPostAdapter.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = list.get(i);
            //先判断是否是评论的帖子 再看是评论还是取消评论
            if (postBean.getTid() == tid) {
                int replyCount = postBean.getReply_count();
                if (event.type == 1) {
                    //评论
                    postBean.setReply_count(replyCount + 1);
                } else {
                    //取消评论
                    postBean.setReply_count(replyCount - 1);
                }
                try {
                    // A row that is not laid out gives a null view, and the exception falls back
                    // to notifyItemChanged so the row redraws from the updated bean.
                    View view = mLinearLayoutManager.findViewByPosition(i);
                    TextView replyTxv = view.findViewById(R.id.tv_item_new_home_reply_count);
                    if (postBean.getReply_count() <= 0) {
                        replyTxv.setVisibility(View.INVISIBLE);
                    } else {
                        replyTxv.setVisibility(View.VISIBLE);
                    }
                    replyTxv.setText(String.valueOf(postBean.getReply_count()));
                } catch (Exception e) {
                    e.printStackTrace();
                    mPostAdapter.notifyItemChanged(i);
                }
                return;
            }
        }
    }
}
