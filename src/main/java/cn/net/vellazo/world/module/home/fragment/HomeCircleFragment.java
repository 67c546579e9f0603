/*
 * Shows a home feed made of a notice header above a paged list of posts, inside a pull-to-refresh
 * layout. On start it asks the presenter for cached header data, then for the live header and the
 * first page of posts, and the presenter callbacks fill two sub-adapters joined in one
 * DelegateAdapter. Scrolling drives both paging, by loading the next page near the end, and
 * autoplay of muted video rows. It also posts a MainRefreshEB telling the host whether a
 * tab-triggered refresh is allowed. EventBus handlers, registered from onCreate to onDestroy,
 * patch like, reply and follow state in place, reload data and hand video playback back to a row.
 */
package cn.net.vellazo.world.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.bean.MainRewardBean;
import cn.net.vellazo.world.bean.NewHomeCircleTopBean;
import cn.net.vellazo.world.bean.NewHomeRecommondBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.TaskListPopBean;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.eventbus.DeleteCircleEB;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MainRefreshEB;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.OnFollowEvent;
import cn.net.vellazo.world.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.eventbus.RequestSignEvent;
import cn.net.vellazo.world.eventbus.ShowlodingEvent;
import cn.net.vellazo.world.eventbus.TaskReceiveEvent;
import cn.net.vellazo.world.eventbus.UpdateHomeCircleTopEB;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.home.impl.HeaderUPMarqueeImpl;
import cn.net.vellazo.world.module.home.mvp.NewHomeCircleContacts;
import cn.net.vellazo.world.module.home.mvp.NewHomeCirclePresenter;
import cn.net.vellazo.world.module.home.newhomecircle.NewHomeCircleRecommendImpl;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.thread.ThreadStyleListUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.ListDialog;
import cn.net.vellazo.world.widget.dialog.TaskListPopDialog;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCircleFragment extends GfanBaseFragment<NewHomeCircleContacts.IView, NewHomeCirclePresenter> implements NewHomeCircleContacts.IView {

    /**
     * Page size for post requests, also sent as the header request's page_size.
     */
    private static final int SIZE = 15;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Next post page to request. getFirstPostData resets it to 1, and it only advances after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * Only read when the header request fails: while false, that failure shows the error view.
     */
    private boolean mHasCache = false;
    /**
     * Rows for the header adapter, cleared and rebuilt by initTopContent on every header result.
     */
    private List<HomeNewRecommendTopBean> mHomeRecommond = new ArrayList<>();
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter mAdapter;
    /**
     * Added to mAdapter before mPostAdapter, so header rows take the first global positions and a
     * post's data index is its global position minus this adapter's item count.
     */
    private JacenVLayoutAdapter<HomeNewRecommendTopBean> mRecommendTopAdapter;
    private JacenVLayoutAdapter<PostBean> mPostAdapter;
    @BindView(R.id.homeCircleRecyclerView)
    RecyclerView mHomeCircleRecyclerView;
    /**
     * Player view found for a VideoRePlayEB handoff, kept so a later event with a position can
     * resume playback in it.
     */
    SampleCoverVideo video;
    private String videoUrl;
    /**
     * Read by the layout manager's canScrollVertically. It is false while a handoff target row has
     * been found, and every VideoRePlayEB first resets it to true.
     */
    private boolean canRecyclerViewScroll = true;
    /**
     * Set by setCurrentTab; both MainRefreshEB posting and AutoRefreshEB handling require it.
     */
    private boolean isCurrentTabResume = true;
    /**
     * Set by checkRefresh: true once the last visible position is at least four past the header
     * rows.
     */
    private boolean isCanRefresh = true;

    /**
     * Guards against overlapping post requests. It is set before each request and cleared only by
     * the post success or failure callbacks.
     */
    private boolean mIsLoading;
    /**
     * Paging starts when the last visible position is within this many items of the end.
     */
    private static final int AUTO_LOAD_MORE_NUMBER = 8;

    @Override
    protected NewHomeCirclePresenter initPresenter() {
        return new NewHomeCirclePresenter(mContext);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            HomeDialogAdManager.getInstance().changePosition("circle.square");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_home_circle_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscribers below stay active for
        // the fragment's whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteCircleEB eb) {
        getTopData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The task popup is only requested for a logged-in user; its callbacks then post
        // RequestSignEvent.
        if (UserInfoControl.isLogin()) {
            mPresenter.getTaskListPop();
        }

        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skips the library's load-more while a request started by scrolling is still in
                // flight. The library indicator is then left for the running request's callback to
                // finish.
                if (mIsLoading) {
                    return;
                }
                getPostData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the header and page 1, which replaces the post
                // list.
                getTopData();
                getFirstPostData();
            }
        });
        // Anonymous manager whose vertical scrolling can be switched off through
        // canRecyclerViewScroll.
        virtualLayoutManager = new VirtualLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return canRecyclerViewScroll;
            }
        };
        mHomeCircleRecyclerView.setLayoutManager(virtualLayoutManager);
        virtualLayoutManager.setRecycleOffset(30);

        mAdapter = new DelegateAdapter(virtualLayoutManager);

        mHomeCircleRecyclerView.setAdapter(mAdapter);
        // The scroll listener reads mRecommendTopAdapter, which is only created on the next line.
        // The listener can fire no earlier than the first scroll, after this method has returned.
        initRecyclerView();
        initRecommendTopAdapter();
        initPostAdapter();

        // The loading view stays until a post or header callback calls showCompleted. The cached
        // header may fill the list before the network answers.
        showLoading();
        mPresenter.getRecommendTopCache();
        getData();
    }


    private void initRecyclerView() {
        // One listener autoplays the video row near the bottom of the screen and triggers paging;
        // the attach listener below releases players whose rows leave the window.
        mHomeCircleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isScrollUp; //判断滑动方向

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is only decided once scrolling stops, based on the last visible row's
                // screen position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = virtualLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = virtualLayoutManager.findLastVisibleItemPosition();
                    View firstView = virtualLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    View lastView = virtualLayoutManager.findViewByPosition(lastVisibleItemPosition);
                    if (firstView == null || lastView == null) {
                        return;
                    }
                    // If the last visible position is still inside the header rows, no post is on
                    // screen, so nothing is played.
                    if (lastVisibleItemPosition < mRecommendTopAdapter.getItemCount()) {
                        return;
                    }

                    int[] location = new int[2];
                    lastView.getLocationOnScreen(location);
                    // Top edge of the last visible row as a fraction of screen height. For
                    // example, a top at 1600 on a 2000-pixel screen gives 0.8.
                    float ratio = (float) location[1] / GfanApplication.screenHeight;
                    try {
                        // The row tested for playback is the one just above the last visible row.
                        View view = virtualLayoutManager.findViewByPosition(lastVisibleItemPosition - 1);
                        if (view != null) {
                            SampleCoverVideo current = view.findViewById(R.id.video_item_player);
                            if (current != null) {
                                // Plays when the ratio is between 0.7 and 0.9 after an upward
                                // scroll, or above 0.8 after a downward one. For example, 0.75
                                // plays only after an upward scroll, and 0.85 plays either way.
                                if (((ratio > 0.7 && ratio < 0.9) && isScrollUp) || (ratio > 0.8 && !isScrollUp)) {
                                    // No autoplay when the network state is 0.
                                    if (Util.getNetState(mContext) != 0) {
                                        // Only starts the player if it is not already playing: the
                                        // shared player is released first, then playback starts
                                        // muted with its controls hidden.
                                        if (!(current.isInPlayingState() && current.getGSYVideoManager().isPlaying())) {
                                            CustomManager.getCustomManager().releaseMediaPlayer();
                                            CustomManager.getCustomManager().setNeedMute(true);
                                            current.startPlayLogic();
                                            current.hideAllWidget();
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
                // Set on every scroll, so any playing surface may be released while the list
                // moves.
                CustomManager.getCustomManager().needReleaseSurface = true;
                // Positive dy means the content moved up; the idle handler uses this flag.
                isScrollUp = dy > 0;
                // The direction is recorded first, so it stays current even while a page is
                // loading.
                if (mIsLoading) {
                    return;
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

                // Paging and the refresh check only run when the manager is a LinearLayoutManager.
                if (manager instanceof LinearLayoutManager) {
                    try {
                        int totalItem = recyclerView.getAdapter().getItemCount();
                        int lastItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                        int visibleItemCount = recyclerView.getChildCount();
                        checkRefresh(lastItemPosition);
                        // For example, with 40 items and last visible position 32, 32 >= 40 - 8
                        // triggers the next page. Requiring more than one child avoids firing
                        // before the list has laid out.
                        if (lastItemPosition >= totalItem - AUTO_LOAD_MORE_NUMBER && visibleItemCount > 1) {
                            //加载更多
                            getPostData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mHomeCircleRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A playing player whose row leaves the window is released, along with the shared
                // media player, so detached rows keep no playback running.
                try {
                    SampleCoverVideo current = view.findViewById(R.id.video_item_player);
                    if (current != null && current.isInPlayingState()) {
                        current.release();
                        CustomManager.getCustomManager().releaseMediaPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void setCurrentTab(boolean isCurrentTab) {
        isCurrentTabResume = isCurrentTab;
        if (isCurrentTab) {
            if (virtualLayoutManager != null) {
                checkRefresh(virtualLayoutManager.findLastVisibleItemPosition());
            }

        }
    }


    private void initPostAdapter() {
        mPostAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 400);
        mAdapter.addAdapter(mPostAdapter);
    }

    private void initRecommendTopAdapter() {
        int[] layout = {0, 2};
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Starts with a null list and two row implementations; initTopContent fills it.
        mRecommendTopAdapter = new JacenVLayoutAdapter<>(mContext, null, linearLayoutHelper, layout, new HeaderUPMarqueeImpl(), new NewHomeCircleRecommendImpl());
        mRecommendTopAdapter.setStartItemType(300);
        mAdapter.addAdapter(mRecommendTopAdapter);
    }


    @Override
    public void getData() {
        super.getData();
        getFirstPostData();
        getTopData();
    }

    /**
     * Requests mPage without changing it; mPage only advances in onGetNewHomeCirclePostSuccess.
     */
    private void getPostData() {
        mIsLoading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("pageSize", SIZE);
        mPresenter.getNewHomeCirclePost(params);
    }

    private void getFirstPostData() {
        // Resetting to 1 makes the success callback replace the list instead of appending to it.
        mPage = 1;
        mIsLoading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("pageSize", SIZE);
        mPresenter.getNewHomeCirclePost(params);
    }

    private void getTopData() {
        Map<String, Object> params = new HashMap<>();
        // The header request uses the key page_size, while the post requests use pageSize.
        params.put("page_size", SIZE);
        mPresenter.getNewHomeRecommendTopInfo(params);
    }

    /**
     * Rebuilds the header rows from a live or cached result. Only a non-empty notice list produces
     * a row, of type 0. The list is cleared even when the adapter update below is skipped because
     * Utils.show(parentContext) returns true.
     */
    private void initTopContent(HomeNewRecommendTopBean homeNewRecommendTopBeans) {
        mSmartRefreshLayout.finishRefresh();
        mHomeRecommond.clear();
        List<HomeNewRecommendTopBean.NoticeListBean> noticeList = homeNewRecommendTopBeans.getNotice_list();
        if(Utils.checkListNotNull(noticeList)) {
            HomeNewRecommendTopBean homeNewRecommendTopBea = new HomeNewRecommendTopBean();
            homeNewRecommendTopBea.setNotice_list(noticeList);
            homeNewRecommendTopBea.setType(0);
            mHomeRecommond.add(homeNewRecommendTopBea);
        }
        if (!Utils.show(parentContext)) {
            mRecommendTopAdapter.updateList(mHomeRecommond);
        }
    }


    @Override
    public void onRefreshSuccess(BaseResponse response) {
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
    }

    @Override
    public void onGetNewHomeCircleTopInfoSuccess(NewHomeCircleTopBean newHomeCircleTopBean) {
        showCompleted();
        mSmartRefreshLayout.finishRefresh();

    }

    @Override
    public void showTopCache(NewHomeCircleTopBean newHomeCircleTopBean) {
    }

    @Override
    public void onGetNewHomeCircleTopInfoFailure(String mes) {
        mSmartRefreshLayout.finishRefresh();
        // Without cached data an error view is shown. Its touch listener returns true, which
        // consumes every touch on that view.
        if (!mHasCache) {
            showError();
        }
        mLoadViewNl.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void onGetNewHomeRecommendTopInfoSuccess(HomeNewRecommendTopBean homeNewRecommendTopBean) {
        // initTopContent also finishes the refresh, so the second call is harmless.
        mSmartRefreshLayout.finishRefresh();
        initTopContent(homeNewRecommendTopBean);
    }

    @Override
    public void onGetNewHomeRecommendTopInfoFailure(String mes) {
    }

    @Override
    public void onGetFirstPageRecommendCacheSuccess(List<NewHomeRecommondBean> newHomeRecommondBeans) {

    }

    @Override
    public void onGetNewHomeCirclePostSuccess(List<NewHomeRecommondBean> newHomeRecommondBeans) {
        showCompleted();
        mIsLoading = false;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (Utils.checkListNotNull(newHomeRecommondBeans)) {
            if (newHomeRecommondBeans.size() > 0) {
                mSmartRefreshLayout.setEnableLoadMore(true);
                List<PostBean> newPostBeans = new ArrayList<>();
                for (NewHomeRecommondBean newHomeRecommondBean : newHomeRecommondBeans) {
                    newPostBeans.add(newHomeRecommondBean.getThreadDetailDto());
                }
                // Row styles are set on the new posts before they reach the adapter.
                ThreadStyleListUtils.setPostType(newPostBeans);
                if (mPage == 1) {
                    mPostAdapter.updateList(newPostBeans);
                } else {
                    mPostAdapter.addData(newPostBeans, mPostAdapter.getItemCount());
                }
                mPage++;
            }
        } else {
            // A missing or empty result shows the error view only on the first page; on later
            // pages the list stays as it was.
            if (mPage == 1) {
                showError();
                mLoadViewNl.setOnTouchListener((v, event) -> true);
            }
        }

    }

    /**
     * For example, with one header row the last visible position must be at least 5. The event
     * carries true only when this tab is also current.
     */
    private void checkRefresh(int lastItemPosition) {
        isCanRefresh = lastItemPosition >= mRecommendTopAdapter.getItemCount() + 4;
        EventBus.getDefault().post(new MainRefreshEB(isCanRefresh && isCurrentTabResume, MainActivity.TAB_CIRCLE));
    }

    @Override
    public void onGetNewHomeCirclePostFailure(String mes) {
        mIsLoading = false;
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, mes);
        showError();
        mLoadViewNl.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void showRecommendTopCache(HomeNewRecommendTopBean homeNewRecommendTopBean) {
        initTopContent(homeNewRecommendTopBean);
    }

    public void scrollTop() {
        // The null check covers calls made before views are bound.
        if (mHomeCircleRecyclerView != null) {
            mHomeCircleRecyclerView.scrollToPosition(0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // A login change requests the task popup again if the user is now logged in, and always
        // refreshes the header.
        if (UserInfoControl.isLogin()) {
            mPresenter.getTaskListPop();
        }
        getTopData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB eb) {
        // Only refreshes when this tab is current, the list is scrolled past the threshold, and no
        // refresh or load is already running. autoRefresh then leads to the onRefresh listener,
        // which reloads both the header and page 1.
        if (isCurrentTabResume && isCanRefresh && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            mHomeCircleRecyclerView.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateHomeCircleTopEB eb) {
        getTopData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB eb) {
        // Scrolling is unlocked first; it only stays locked if a row is found for the index below.
        canRecyclerViewScroll = true;
        // Only events tagged for this feed are handled. An index marks a row to remember, a
        // position asks to resume playback in it, and both -1 means playback finished.
        if (TextUtils.equals(eb.tag, "homeCircle")) {
            if (eb.index != -1) {
                View video = virtualLayoutManager.findViewByPosition(eb.index);
                // The global index is turned into a post index by subtracting the header rows. For
                // example, with one header row, index 6 reads post 5.
                videoUrl = mPostAdapter.getData(eb.index - mRecommendTopAdapter.getItemCount()).getVideo_info().getVideo_url();
                if (video != null) {
                    this.video = video.findViewById(R.id.video_item_player);
                    canRecyclerViewScroll = false;
                }
            }
            if (eb.position != -1) {
                if (this.video != null) {
                    try {
                        // Copies the other player's state into the remembered row and plays it
                        // muted on its own surface with the thumbnail hidden, then releases the
                        // other player.
                        SwitchUtil.optionPlayer(this.video, this.videoUrl, true, "这是title");
                        SwitchUtil.clonePlayState(this.video);
                        this.video.setNeedReleaseSurface(false);
                        CustomManager.getCustomManager().setNeedMute(true);
                        this.video.setSurfaceToPlay();
                        View view = this.video.findViewById(R.id.thumbImage);
                        view.setVisibility(View.GONE);
                        this.video.hideAllWidget();
                        SwitchUtil.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (eb.position == -1 && eb.index == -1) {
                if (this.video != null) {
                    this.video.onCompletion();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeChangeToCircleTabEvent event) {
        scrollTop();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent event) {
        int threadId = event.threadId;
        boolean isUp = event.isLike;
        if (mPostAdapter == null) {
            return;
        }
        List<PostBean> postBeans = mPostAdapter.getList();
        int length = postBeans.size();
        for (int i = 0; i < length; i++) {
            PostBean postBean = postBeans.get(i);
            if (postBean.getTid() == threadId) {
                int n = postBean.getAdmire_count();
                // A like adds one, or two when the post was disliked, since the dislike is removed
                // at the same time. For example, 10 becomes 12. An unlike subtracts one and leaves
                // the dislike flag alone.
                if (isUp) {
                    if(postBean.getTrampled() == 1 ) {
                        postBean.setAdmire_count(n + 2);
                    } else {
                        postBean.setAdmire_count(n + 1);
                    }
                    postBean.setAdmired(1);
                    postBean.setTrampled(0);
                } else {
                    postBean.setAdmire_count(n - 1);
                    postBean.setAdmired(0);
                }
                // Index i refers to the post adapter's own list, not the global position.
                mPostAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int threadId = event.tid;
        if (mPostAdapter == null) {
            return;
        }
        List<PostBean> postBeans = mPostAdapter.getList();
        int length = postBeans.size();
        for (int i = 0; i < length; i++) {
            PostBean postBean = postBeans.get(i);
            if (postBean.getTid() == threadId) {
                int n = postBean.getReply_count();
                // Type 1 adds a reply; any other type removes one.
                if (event.type == 1) {
                    postBean.setReply_count(n + 1);
                } else {
                    postBean.setReply_count(n - 1);
                }
                mPostAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent event) {
        int uid = event.uId;
        boolean isFollow = event.isAttention;
        if (mPostAdapter == null) {
            return;
        }
        List<PostBean> postBeans = mPostAdapter.getList();
        int length = postBeans.size();
        for (int i = 0; i < length; i++) {
            PostBean postBean = postBeans.get(i);
            // Every post by this user is updated with the new follow state.
            if (postBean.getUid() == uid) {
                if (isFollow) {
                    postBean.setIs_follow(1);
                } else {
                    postBean.setIs_follow(0);
                }
                mPostAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Closes the progress dialog opened by ShowlodingEvent, reloads from the top, then shows the
     * received rewards in a list dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskReceiveEvent event) {
        dismissDialog();

        String name = event.getName();
        List<MainListRewardBean> list = event.getList();
        scrollTop();
        getData();
        MainRewardBean rewardBean = new MainRewardBean();
        rewardBean.setTitle(name);
        rewardBean.setRewardBeans(list);
        new ListDialog(mContext, rewardBean).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowlodingEvent event) {
        showDialog();
        setDialogMsg("领取中~");
    }

    @Override
    public void onGetTaskListPop(TaskListPopBean taskListPopBean) {
        // The popup only appears when num is 1 and the Utils.show check passes. RequestSignEvent
        // is posted on success and on failure alike.
        if (taskListPopBean != null) {
            int num = taskListPopBean.getNum();
            if (num == 1) {
                if (!Utils.show(parentContext)) {
                    TaskListPopBean.DataBean dataBean = taskListPopBean.getData();
                    dataBean.setNewRw(true);
                    new TaskListPopDialog(mContext, dataBean).show();
                }
            }
        }
        EventBus.getDefault().post(new RequestSignEvent());
    }

    @Override
    public void onGetFailTaskListPop(String mes) {
        EventBus.getDefault().post(new RequestSignEvent());
    }

    @OnClick({R.id.homePublish})
    void clickPublish() {
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, null,PublishSource.main);
        } else {
            RouterUtils.getInstance().launchAccountLogin();
        }
    }
}
