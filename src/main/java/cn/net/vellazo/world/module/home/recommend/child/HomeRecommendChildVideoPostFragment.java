/*
 * Shows a paged feed of video posts and ads for one home channel tab, with pull-to-refresh,
 * load-more and muted autoplay. initViews reads the channel from the arguments, puts a single post
 * adapter inside a DelegateAdapter and requests page 1. getRecommendData sends the query through
 * the presenter, and the success callback tags posts with view types, replaces or appends the
 * list, then advances mPage. A scroll listener fetches the next page ahead of the end and picks
 * one visible video to autoplay when scrolling stops. EventBus events, registered in onCreate and
 * unregistered in onDestroy, drive auto-refresh, video replay handoff and follow-state updates.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.eventbus.MainRefreshEB;
import cn.net.vellazo.world.eventbus.OnCancelFollowFailureEventBus;
import cn.net.vellazo.world.eventbus.OnCancelFollowSuccessEventBus;
import cn.net.vellazo.world.eventbus.OnFollowFailureEventBus;
import cn.net.vellazo.world.eventbus.OnFollowSuccessEventBus;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.home.recommend.mvp.HomeRecommendChildContacts;
import cn.net.vellazo.world.module.home.recommend.mvp.HomeRecommendChildPresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.thread.ad.AdNoSmallIconImpl;
import cn.net.vellazo.world.thread.ad.AdWithSmallIconImpl;
import cn.net.vellazo.world.thread.style.ThreadStyleVideoImpl;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendChildVideoPostFragment extends GfanBaseFragment<HomeRecommendChildContacts.IView, HomeRecommendChildPresenter> implements HomeRecommendChildContacts.IView {

    @BindView(R.id.srl_home_recommend_child)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_home_recommend_child)
    RecyclerView mRvRecommendChild;
    @BindView(R.id.rv_home_recommend_theme)
    RecyclerView mRvTheme;

    /**
     * Both this and mTabId take the channel id in initViews; this one is sent as "tabId" in every
     * request, while mTabId only builds the ad position key.
     */
    private int mCurrentCategory;
    private int mTabId;

    /**
     * Next page to request: reset to 1 on refresh, and advanced only after a successful response
     * that carries a thread, so a failed load retries the same page.
     */
    private int mPage = 1;

    private JacenVLayoutAdapter<PostBean> mPostAdapter;

    private DelegateAdapter mAdapter;
    /**
     * Sent as "subTabId"; stays 0 when the channel has no sub tabs.
     */
    private int mCurrentTheme = 0; // 当前主题的id

    private static final int AUTO_LOAD_MORE_NUMBER = 8; // 自动加载更多的提前量 默认为8

    VirtualLayoutManager layoutManager;
    SampleCoverVideo video;
    /**
     * Set by setCurrentTab; gates the MainRefreshEB flag and whether AutoRefreshEB is acted on.
     */
    boolean isCurrentTabResume = true;
    /**
     * True from the moment a request is sent until either presenter callback runs; blocks
     * load-more and scroll prefetch from sending a duplicate page request.
     */
    private boolean mIsLoading;
    private boolean canRecyclerViewScroll = true;
    private boolean isCanRefresh = true;

    /**
     * Video URL of the post at the last replay event's index, kept so a later event with a
     * position can hand playback to that view.
     */
    private String videoUrl;

    /**
     * The channel is stored under "theme", the same key initViews reads it back from.
     */
    public static HomeRecommendChildVideoPostFragment newInstance(HomeChannelBean channelBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("theme", channelBean);
        HomeRecommendChildVideoPostFragment fragment = new HomeRecommendChildVideoPostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mTabId != 0) {
                HomeDialogAdManager.getInstance().changePosition("homepage." + mTabId);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home_recommend_child_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so the subscriber methods below stop receiving
        // events once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh passes true, which resets mPage to 1 so the response replaces the list
                // instead of appending.
                getRecommendData(true);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skipped while a request is in flight, since the scroll prefetch may already have
                // asked for the same page.
                if (!mIsLoading) {
                    getRecommendData(false);
                }
            }
        });

        mRvTheme.setVisibility(View.GONE); // 这里被设置成为不可见

        layoutManager = new VirtualLayoutManager(mContext);
        mRvRecommendChild.setLayoutManager(layoutManager);
        layoutManager.setRecycleOffset(30);

        // The DelegateAdapter hosts only the post adapter added in initPostAdapter, so its
        // positions equal post adapter positions, which the autoplay and replay code rely on.
        mAdapter = new DelegateAdapter(layoutManager);
        mRvRecommendChild.setAdapter(mAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            HomeChannelBean channelBean = bundle.getParcelable("theme");
            if (channelBean != null) {
                mCurrentCategory = channelBean.getId();
                mTabId = channelBean.getId();
                if (getUserVisibleHint() && mTabId != 0) {
                    HomeDialogAdManager.getInstance().changePosition("homepage." + mTabId);
                }
                List<HomeChannelBean.SubTabBean> subTabBeanList = channelBean.getSubTab();
                // The first sub tab is marked checked and its id becomes the subTabId of every
                // request.
                if (subTabBeanList != null && subTabBeanList.size() > 0) {
                    subTabBeanList.get(0).setCheck(true);
                    mCurrentTheme = subTabBeanList.get(0).getId();
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            }
        }
        // The post adapter must exist before data is requested, because the success callback
        // writes into mPostAdapter.
        initPostAdapter();
        getData();
        initRecyclerView();
    }


    private void initRecyclerView() {
        mRvRecommendChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the last scroll delta was positive, i.e. the list moved toward later
            // items; the autoplay thresholds differ by direction.
            boolean isScrollUp;

            //滚动停止时自动播放视频
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //新状态为停止滚动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPostion = layoutManager.findLastVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(firstPosition);
                    View lastView = layoutManager.findViewByPosition(lastPostion);
                    // Either view can be null when the positions are not laid out yet; nothing is
                    // started then.
                    if (firstView == null || lastView == null) {
                        return;
                    }
                    int[] lastlocation = new int[2];
                    lastView.getLocationOnScreen(lastlocation);
                    int[] firstLoaction = new int[2];
                    firstView.getLocationOnScreen(firstLoaction);
                    // Vertical position of the last visible view's top as a fraction of screen
                    // height, e.g. top at 1600 on a 2000 px screen gives 0.8.
                    float proportion = (float) lastlocation[1] / GfanApplication.screenHeight;
                    try {
                        if (firstPosition == 0 && firstLoaction[1] > 150) {
                            SampleCoverVideo firstVideoPlayer = firstView.findViewById(R.id.video_item_player);
                            // Playback starts only when Util.getNetState does not report 0.
                            if (firstVideoPlayer != null && Util.getNetState(mContext) != 0) {
                                // An item already playing is left alone; otherwise the shared
                                // player is released, muted and started on this view, and the
                                // return keeps later candidates from also starting.
                                if (!firstVideoPlayer.isInPlayingState() || !firstVideoPlayer.getGSYVideoManager().isPlaying()) {
                                    CustomManager.getCustomManager().releaseMediaPlayer();
                                    CustomManager.getCustomManager().setNeedMute(true);
                                    firstVideoPlayer.startPlayLogic();
                                    firstVideoPlayer.hideAllWidget();
                                    return;
                                }
                            }
                        }

                        // Applies only when the last visible position is the final adapter item
                        // and top plus height is less than the screen height, i.e. the item's
                        // bottom is fully on screen.
                        if (mPostAdapter.getItemCount() - 1 == lastPostion && (lastlocation[1] + lastView.getHeight() - GfanApplication.screenHeight) < 0) {
                            SampleCoverVideo lastVideoPlayer = lastView.findViewById(R.id.video_item_player);
                            if (lastVideoPlayer != null && Util.getNetState(mContext) != 0) {
                                if (!lastVideoPlayer.isInPlayingState() || !lastVideoPlayer.getGSYVideoManager().isPlaying()) {
                                    CustomManager.getCustomManager().releaseMediaPlayer();
                                    CustomManager.getCustomManager().setNeedMute(true);
                                    lastVideoPlayer.startPlayLogic();
                                    lastVideoPlayer.hideAllWidget();
                                    return;
                                }
                            }

                        }
                        View viewByPosition = layoutManager.findViewByPosition(lastPostion - 1);
                        if (viewByPosition != null) {
                            SampleCoverVideo gsyVideoPlayer = viewByPosition.findViewById(R.id.video_item_player);
                            if (gsyVideoPlayer != null) {
                                // && binds tighter than ||: with proportion 0.8 the item plays
                                // when scrolling toward later items (0.7 < 0.8 < 0.9) but not the
                                // other way, since 0.8 is not greater than 0.8.
                                if (proportion > 0.7 && proportion < 0.9 && isScrollUp || proportion > 0.8 && !isScrollUp) {
                                    if (Util.getNetState(mContext) != 0) {
                                        if (!gsyVideoPlayer.isInPlayingState() || !gsyVideoPlayer.getGSYVideoManager().isPlaying()) {
                                            CustomManager.getCustomManager().releaseMediaPlayer();
                                            CustomManager.getCustomManager().setNeedMute(true);
                                            gsyVideoPlayer.startPlayLogic();
                                            gsyVideoPlayer.hideAllWidget();
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动时允许释放surface
                CustomManager.getCustomManager().needReleaseSurface = true;
                // Recorded on every scroll so onScrollStateChanged knows the direction of the last
                // movement.
                isScrollUp = dy > 0;
                if (!mIsLoading) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // Prefetch only runs when the layout manager is a LinearLayoutManager.
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                            int childCount = recyclerView.getChildCount();
                            // Posts a MainRefreshEB on every scroll callback, not only when the
                            // flag changes.
                            checkRefresh(lastVisibleItemPosition, isCurrentTabResume);
                            // 当剩下多少项的时候开始准备再次刷新数据 默认为8
                            if (lastVisibleItemPosition >= totalItemCount - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                                getRecommendData(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mRvRecommendChild.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A playing video whose row scrolls off is released together with the shared
                // player, so audio does not continue from an unseen row.
                try {
                    SampleCoverVideo jzvd = view.findViewById(R.id.video_item_player);
                    if (jzvd != null && jzvd.isInPlayingState()) {
                        jzvd.release();
                        CustomManager.getCustomManager().releaseMediaPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        // Always loads from page 1, whether called from initViews or from the base class.
        super.getData();
        getRecommendData(true);
    }

    private void getRecommendData(boolean isRefresh) {
        // Set before the request is sent so scroll events arriving meanwhile do not request again.
        mIsLoading = true;
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("subTabId", mCurrentTheme);
        map.put("tabId", mCurrentCategory);
        map.put("page_no", mPage);
        // Fixed page size of 15.
        map.put("page_size", 15);
        mPresenter.getRecommendChild(map);
    }

    private void initPostAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // 视频帖子、带小图标广告、无小图标广告
        int[] itemTypes = {6, 4, 5};
        mPostAdapter = new JacenVLayoutAdapter<PostBean>(mContext, null, layoutHelper, itemTypes,
                new ThreadStyleVideoImpl(),
                new AdWithSmallIconImpl(),
                new AdNoSmallIconImpl());
        mPostAdapter.setStartItemType(100);
        mAdapter.addAdapter(mPostAdapter);
    }

    @Override
    protected HomeRecommendChildPresenter initPresenter() {
        return new HomeRecommendChildPresenter(mContext);
    }

    @Override
    public void onGetRecommendChildSuccess(HomeChildContentBean homeChildContentBean) {
        // Both the refresh and the load-more indicators are finished on every response, whichever
        // of them started the request.
        mIsLoading = false;
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // A response without a thread changes nothing in the list and leaves mPage unchanged.
        if (homeChildContentBean.getThread() != null) {
            List<PostBean> postList = homeChildContentBean.getThread().getData();
            List<PostBean> postBeanList = new ArrayList<>();
            if (postList != null) {
                if (postList.size() > 0) {
                    // An empty page marks the end of data; a null list leaves the no-more-data
                    // flag as it was.
                    mSmartRefreshLayout.setNoMoreData(false);
                    for (PostBean post : postList) {
                        if (post != null) {
                            // Non-ads become type 6; ads with style 1 become 4 and style 2 become
                            // 5; ads with any other style or no ad info keep their existing type
                            // but are still added. Null posts are dropped.
                            if (post.getIs_ad() != 1) {
                                post.setType(6);
                            } else if (post.getIs_ad() == 1) {
                                PostBean.AdInfo adInfo = post.getAd_info();
                                if (adInfo != null)
                                    if (adInfo.getStyle_id() == 1) {
                                        post.setType(4);
                                    } else if (adInfo.getStyle_id() == 2) {
                                        post.setType(5);
                                    }
                            }
                            postBeanList.add(post);
                        }
                    }
                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }

            // Page 1 replaces the whole list; later pages are appended after the current last
            // item.
            if (mPage == 1) {
                mPostAdapter.updateList(postBeanList);
            } else {
                mPostAdapter.addData(postBeanList, mPostAdapter.getItemCount());
            }
            // Incremented even for an empty page.
            mPage++;
        }
    }

    @Override
    public void onGetRecommendChildFailure(String msg) {
        mIsLoading = false;
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // The error view is only shown for a failed first page; a failed later page keeps the
        // current list.
        if (mPage == 1) {
            showError();
        }
    }

    @Override
    public void setCurrentTab(boolean currentTab) {
        isCurrentTabResume = currentTab;
        if (isCurrentTabResume && layoutManager != null) {
            int currentPosition = layoutManager.findLastVisibleItemPosition();
            checkRefresh(currentPosition, currentTab);
        }
    }

    private void checkRefresh(int lastVisibleItemPosition, boolean isCurrentTabResume) {
        // E.g. last visible position 13 posts true, 12 posts false; the flag is always false when
        // the tab is not current.
        boolean isRefresh = lastVisibleItemPosition >= 13;
        EventBus.getDefault().post(new MainRefreshEB(isRefresh && isCurrentTabResume, MainActivity.TAB_HOME));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB autoRefreshEB) {
        // Only acts for the current tab and when neither refresh nor load-more is running;
        // autoRefresh triggers the refresh listener, which reloads page 1.
        if (isCurrentTabResume && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            //滚动到顶部并自动刷新
            mRvRecommendChild.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB videoRePlayEB) {
        canRecyclerViewScroll = true;
        if (TextUtils.equals(videoRePlayEB.tag, "Recommon")) {
            //找到对应位置的视频组件
            if (videoRePlayEB.index != -1) {
                View v = layoutManager.findViewByPosition(videoRePlayEB.index);
                videoUrl = mPostAdapter.getData(videoRePlayEB.index).getVideo_info().getVideo_url();
                if (v != null) {
                    video = v.findViewById(R.id.video_item_player);
                    canRecyclerViewScroll = false;
                }
            }
            if (videoRePlayEB.position != -1) {
                if (video != null) {
                    try {
                        SwitchUtil.optionPlayer(video, videoUrl, true, "这是title");
                        SwitchUtil.clonePlayState(video);
                        video.setNeedReleaseSurface(false);
                        CustomManager.getCustomManager().setNeedMute(true);
                        video.setSurfaceToPlay();
                        //隐藏封面
                        View thumb = video.findViewById(R.id.thumbImage);
                        // The cover image is hidden so the moved playback shows instead of the
                        // thumbnail.
                        thumb.setVisibility(View.GONE);
                        video.hideAllWidget();
                        SwitchUtil.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //index和position都为-1时结束播放
            if (videoRePlayEB.position == -1 && videoRePlayEB.index == -1) {
                if (null != video)
                    video.onCompletion();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowSuccessEventBus onFollowSuccessEventBus) {
        // Every post by the followed user is marked followed and its row redrawn, so several posts
        // by one author are all updated.
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.follow_success));
        int uid = onFollowSuccessEventBus.uId;
        if (mPostAdapter != null) {
            List<PostBean> list = mPostAdapter.getList();
            if (list != null) {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    PostBean post = list.get(index);
                    if (uid == post.getUid()) {
                        post.setIs_follow(1);
                        mPostAdapter.updateData(post, index);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowFailureEventBus onFollowFailureEventBus) {
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.follow_failure));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowSuccessEventBus onCancelFollowSuccessEventBus) {
        // Mirrors the follow handler, setting the follow flag back to 0 on every matching post.
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_success));
        int uid = onCancelFollowSuccessEventBus.uId;
        if (mPostAdapter != null) {
            List<PostBean> list = mPostAdapter.getList();
            if (list != null) {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    PostBean post = list.get(index);
                    if (uid == post.getUid()) {
                        post.setIs_follow(0);
                        mPostAdapter.updateData(post, index);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowFailureEventBus onCancelFollowFailureEventBus) {
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_failure));
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }
}
