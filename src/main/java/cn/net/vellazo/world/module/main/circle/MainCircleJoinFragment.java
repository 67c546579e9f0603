/*
 * Shows the user's joined circles followed by a paged list of posts in one RecyclerView, where a
 * DelegateAdapter stacks a circle adapter above a post adapter. The presenter loads data and
 * returns it through showCircleList and showCircleArticleList, which advance page and reopen the
 * isCanLoadMore gate. A scroll listener loads the next page early and, when scrolling stops,
 * starts a muted inline video. EventBus events handle auto refresh, video handover, new-post
 * counts and in-place updates to likes, comments and follow state.
 */
package cn.net.vellazo.world.module.main.circle;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.MainCircleJoinBean;
import cn.net.vellazo.world.bean.NewCountBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.eventbus.MainRefreshEB;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.OnFollowEvent;
import cn.net.vellazo.world.eventbus.OnJionGetNewCountEvent;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.eventbus.VideoRePlayEB;
import cn.net.vellazo.world.module.circle.SwitchUtil;
import cn.net.vellazo.world.module.main.circle.adapter.MainCircleJoinCircleItemImpl;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleJoinContacts;
import cn.net.vellazo.world.module.main.circle.mvp.MainCircleJoinFragmentPresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.thread.ThreadStyleListUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCircleJoinFragment extends GfanBaseFragment<MainCircleJoinContacts.IView, MainCircleJoinFragmentPresenter>
        implements MainCircleJoinContacts.IView {

    /**
     * Both views are assigned by MainCircleJoinFragment_ViewBinding, which must run before
     * initViews uses them.
     */
    @BindView(R.id.home_recommend_content_rv)
    RecyclerView homeRecommendContentRv;
    @BindView(R.id.home_recommend_srl)
    SmartRefreshLayout mSmartRefreshLayout;

    private VirtualLayoutManager virtualLayoutManager;

    /**
     * Next page to request: set to 1 by pull-to-refresh and incremented after every post list
     * result, even an empty one.
     */
    private int page = 1;

    /**
     * Stays 0 until a first page with posts arrives, so a new-count request sent earlier carries
     * 0.
     */
    private int tid;

    private int pageSize = 15;

    /**
     * Read by the layout manager's canScrollVertically override; a replay event that finds its
     * video view clears it, and any later VideoRePlayEB sets it again.
     */
    private boolean canRecyclerViewScroll = true;

    JacenVLayoutAdapter<MainCircleJoinBean> mCircleListAdapter;
    JacenVLayoutAdapter<PostBean> mCircleArticleListAdapter;

    /**
     * Gate that allows one scroll or load-more request at a time: it is cleared before such a
     * request and set again by either show method or onError.
     */
    private boolean isCanLoadMore = true;

    private boolean isCanRefresh = true;

    /**
     * Set from setCurrentTab; auto refresh and the "updated N items" toast only act while it is
     * true.
     */
    private boolean isCurrentTabResume = true;

    /**
     * New-post count from the last count request; the next post list result shows it in a toast
     * and then zeroes it.
     */
    private int count;

    @Override
    protected MainCircleJoinFragmentPresenter initPresenter() {
        return new MainCircleJoinFragmentPresenter(getContext());
    }

    /**
     * On resume, the refresh state is computed again from the current scroll position, but only
     * once initViews has created the layout manager.
     */
    @Override
    public void setCurrentTab(boolean isResume) {
        isCurrentTabResume = isResume;
        if (isCurrentTabResume && null != virtualLayoutManager) {
            int position = virtualLayoutManager.findLastVisibleItemPosition();
            checkRefresh(position, isResume);
        }
    }

    /**
     * Broadcasts true only for a resumed tab scrolled so that its last visible position is 13 or
     * more: a last position of 12 sends false, and 13 sends true.
     */
    private void checkRefresh(int lastItemPosition, boolean isResume) {
        isCanRefresh = lastItemPosition >= 13;
        EventBus.getDefault().post(new MainRefreshEB(isCanRefresh && isResume, MainActivity.TAB_CIRCLE));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle_join_layout;
    }

    /**
     * Skipped while a refresh or load is running; scrolling to position 0 first brings the refresh
     * header into view before autoRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB autoRefreshEB) {
        if (isCurrentTabResume && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            homeRecommendContentRv.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }


    /**
     * Order matters: both adapters must be in the list before addAdapters, and the circle adapter
     * goes first so its rows take the low positions, which the position arithmetic in the video
     * code relies on.
     */
    @Override
    protected void initViews() {
        super.initViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        virtualLayoutManager = new VirtualLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return canRecyclerViewScroll;
            }
        };
        // Sets a recycle offset of 300 on the layout manager.
        virtualLayoutManager.setRecycleOffset(300);
        homeRecommendContentRv.setLayoutManager(virtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        initRecyclerView();
        initRefreshAndLoadMore();
        initCircleAdapter(adapters);
        initCircleArticleAdapter(adapters);
        //将适配器添加到delegateAdapter
        delegateAdapter.addAdapters(adapters);
        homeRecommendContentRv.setAdapter(delegateAdapter);
        mPresenter.getCache();
        mPresenter.getCircleJoinList(page, pageSize);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Tells the home dialog ad manager which position is showing whenever this tab becomes
            // visible.
            HomeDialogAdManager.getInstance().changePosition("circle.lairage");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Refresh ignores isCanLoadMore, so it can start while a load-more request is still
        // pending; showCircleArticleList then replaces the list because page is 1.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCircleJoinList(page, pageSize);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isCanLoadMore) {
                    isCanLoadMore = false;
                    mPresenter.getCircleJoinList(page, pageSize);
                }
            }
        });
    }

    private void initCircleAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mCircleListAdapter = new JacenVLayoutAdapter<>(getActivity(),
                null,
                linearLayoutHelper,
                new MainCircleJoinCircleItemImpl());
        // Start type 100 here and 200 for the post adapter keep the two adapters' view-type values
        // apart inside the shared DelegateAdapter.
        mCircleListAdapter.setStartItemType(100);
        adapters.add(mCircleListAdapter);
    }

    private void initCircleArticleAdapter(List<DelegateAdapter.Adapter> adapters) {
        mCircleArticleListAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 200);
        adapters.add(mCircleArticleListAdapter);
    }

    private void initRecyclerView() {
        homeRecommendContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True when the last scroll moved by a positive dy, that is toward later items; the
            // idle handler uses it to choose a threshold.
            boolean isScrollUp = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Set on every scroll event, before any check.
                CustomManager.getCustomManager().needReleaseSurface = true;
                isScrollUp = dy > 0;
                int totalItemCount = virtualLayoutManager.getItemCount();
                if (totalItemCount == 0) {
                    return;
                }

                int lastItemPosition = virtualLayoutManager.findLastVisibleItemPosition();
                checkRefresh(lastItemPosition, true);
                // Number of items below the last visible one: with 30 items and last position 24,
                // diff is 5, so the next page is requested early; at position 23 diff is 6 and
                // nothing is requested.
                int diff = (totalItemCount - (lastItemPosition + 1));
                if (diff <= 5 && isCanLoadMore) {
                    isCanLoadMore = false;
                    mPresenter.getCircleJoinList(page, pageSize);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the row above the last visible row may autoplay. Its
                // trigger is where the last row's top sits as a fraction of screen height: with a
                // height of 2000 and a top at 1600 the fraction is 0.8. That plays after an upward
                // scroll (0.7 to 0.9), but not otherwise, because more than 0.8 is required.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = virtualLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = virtualLayoutManager.findLastVisibleItemPosition();

                    View firstView = virtualLayoutManager.findViewByPosition(firstVisibleItem);
                    View lastView = virtualLayoutManager.findViewByPosition(lastVisibleItem);

                    if (firstView == null || lastView == null) return;

                    // A last position below the circle adapter's count lies in the circle section,
                    // which has no video rows.
                    if (lastVisibleItem < mCircleListAdapter.getItemCount()) {
                        return;
                    }

                    int[] location = new int[2];
                    lastView.getLocationOnScreen(location);
                    float top = location[1] / (float) GfanApplication.screenHeight;
                    try {
                        View view = virtualLayoutManager.findViewByPosition(lastVisibleItem - 1);
                        if (view != null) {
                            SampleCoverVideo itemVideo = view.findViewById(R.id.video_item_player);
                            if (itemVideo != null && ((top > 0.7 && top < 0.9 && isScrollUp) || (top > 0.8 && !isScrollUp))
                                    //网络 默认 不播放
                                    && Util.getNetState(mContext) != 0
                                    //已在播放时不重新开始
                                    && !(itemVideo.isInPlayingState() && itemVideo.getGSYVideoManager().isPlaying())) {
                                // The shared player is released and muting turned on before this
                                // item starts, so only one video plays.
                                CustomManager.getCustomManager().releaseMediaPlayer();
                                CustomManager.getCustomManager().setNeedMute(true);
                                itemVideo.startPlayLogic();
                                itemVideo.hideAllWidget();

                                Log.i("wsc", "onScrollStateChanged startPlayLogic");
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.i("wsc", String.format("firstVisibleItem = %s lastVisibleItem = %s",
                            firstVisibleItem, lastVisibleItem));

                }
            }
        });

        // A row that leaves the window while playing is released along with the shared media
        // player, so playback never continues off screen.
        homeRecommendContentRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    SampleCoverVideo itemVideo = view.findViewById(R.id.video_item_player);
                    if (itemVideo != null) {
                        if (itemVideo.isInPlayingState()) {
                            itemVideo.release();
                            CustomManager.getCustomManager().releaseMediaPlayer();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showCircleList(MainCircleJoinBean mainCircleJoinBean) {
        isCanLoadMore = true;
        // The whole bean goes in as the circle adapter's data at index 0; page is not changed, so
        // only post results move paging forward.
        mCircleListAdapter.updateData(mainCircleJoinBean, 0);
    }


    /**
     * Page 1 replaces the post list and later pages append only non-empty lists, but page advances
     * in both cases. Both refresh and load-more indicators are finished, whichever one started the
     * request.
     */
    @Override
    public void showCircleArticleList(List<PostBean> list) {
        isCanLoadMore = true;

        if(page == 1 && Utils.checkListNotNull(list)){
            // The first post's tid on page 1 is kept as the newest known post, and the new-count
            // request sends it.
            tid = list.get(0).getTid();
        }

        if(count > 0 && isCurrentTabResume){
            ToastUtil.showToast(getContext(),"更新了" + count + "条内容");
        }
        count = 0;

        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Post types are set on the list before it reaches the adapter.
        ThreadStyleListUtils.setPostType(list);
        if (page == 1) {
            mCircleArticleListAdapter.updateList(list);
        } else if (list != null && !list.isEmpty()) {
            mCircleArticleListAdapter.addData(list, mCircleArticleListAdapter.getItemCount());
        }
        page++;
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    /**
     * A positive count starts an auto refresh, and the resulting page-1 result shows the count in
     * a toast; a null result leaves count unchanged.
     */
    @Override
    public void onGetNewCountSuccess(BaseResponse<NewCountBean> response) {
        if(null != response.getResult()){
            count = response.getResult().getCount();
            if(count > 0){
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onGetNewCountFailure(String msg) {

    }

    /**
     * Stops both indicators and reopens the load gate so that a failed page can be requested
     * again.
     */
    @Override
    public void onError(String msg, boolean isRefreshPosition) {
        super.onError(msg, isRefreshPosition);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        isCanLoadMore = true;
    }

    /**
     * Held across replay events: an event with an index finds the view and URL, and a later event
     * with a position plays in that view.
     */
    SampleCoverVideo video;
    private String videoUrl;

    /**
     * Only events tagged "Recommon" are handled. index is a position in the combined RecyclerView,
     * and the post index is index minus the circle row count: with 1 circle row, index 4 maps to
     * post 3. An index of -1 skips the lookup, and a position of -1 skips playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB videoRePlayEB) {
        canRecyclerViewScroll = true;
        if (TextUtils.equals(videoRePlayEB.tag, "Recommon")) {
            if (videoRePlayEB.index != -1) {
                View view;
                if (videoRePlayEB.isAttention) {
                    view = virtualLayoutManager.findViewByPosition(videoRePlayEB.index);
                    if (videoRePlayEB.index - mCircleListAdapter.getItemCount() > -1) {
                        videoUrl = mCircleArticleListAdapter.getData(videoRePlayEB.index - mCircleListAdapter.getItemCount()).getVideo_info().getVideo_url();
                    } else {
                        videoUrl = mCircleArticleListAdapter.getData(videoRePlayEB.index - mCircleListAdapter.getItemCount()).getVideo_info().getVideo_url();
                    }
                } else {
                    view = virtualLayoutManager.findViewByPosition(videoRePlayEB.index);
                    videoUrl = mCircleArticleListAdapter.getData(videoRePlayEB.index - mCircleListAdapter.getItemCount()).getVideo_info().getVideo_url();
                }
                // Scrolling is locked only when the row is on screen; otherwise video keeps its
                // earlier value.
                if (view != null) {
                    video = view.findViewById(R.id.video_item_player);
                    canRecyclerViewScroll = false;
                }
            }

            if (videoRePlayEB.position != -1) {
                if (video != null) {
                    try {
                        // SwitchUtil sets up this player with the URL and copies over the play
                        // state, then the surface is reused without release, muted, shown without
                        // thumbnail or controls, and SwitchUtil's own copy is released last.
                        SwitchUtil.optionPlayer(video, videoUrl, true, "这是title");
                        SwitchUtil.clonePlayState(video);
                        video.setNeedReleaseSurface(false);
                        CustomManager.getCustomManager().setNeedMute(true);
                        video.setSurfaceToPlay();
                        View thumbImage = video.findViewById(R.id.thumbImage);
                        thumbImage.setVisibility(View.GONE);
                        video.hideAllWidget();
                        SwitchUtil.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Both values at -1 end playback of the held video.
            if (videoRePlayEB.position == -1 && videoRePlayEB.index == -1) {
                if (video != null) {
                    video.onCompletion();
                }
            }

            Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s",
                    videoRePlayEB.index, videoRePlayEB.position, video));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnJionGetNewCountEvent event) {
        getNewCount();
    }

    /**
     * Sends the newest known post id with tab 2; the reply arrives in onGetNewCountSuccess or
     * onGetNewCountFailure.
     */
    private void getNewCount() {

        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("tab", 2);
        mPresenter.getNewCountData(params);
    }


    /**
     * Updates the first post with the matching tid in place. A like on a trampled post adds 2, for
     * example 10 becomes 12, because the trample is cleared at the same time; otherwise it adds 1.
     * An unlike subtracts 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent event) {
        int threadId = event.threadId;
        boolean is_admired = event.isLike;

        if (null == mCircleArticleListAdapter) {
            return;
        }
        // i indexes the post adapter's own list, so notifyItemChanged is given a position local to
        // that adapter.
        List<PostBean> dataList = mCircleArticleListAdapter.getList();
        int length = dataList.size();
        for (int i = 0; i < length; i++) {
            PostBean viewDataBean = dataList.get(i);

            if (viewDataBean.getTid() == threadId) {
                int likeCount = viewDataBean.getAdmire_count();
                if (is_admired) {//赞
                    if (viewDataBean.getTrampled() == 1) {
                        viewDataBean.setAdmire_count(likeCount + 2);
                    } else {
                        viewDataBean.setAdmire_count(likeCount + 1);
                    }
                    viewDataBean.setAdmired(1);
                    viewDataBean.setTrampled(0);
                } else {//取消赞
                    viewDataBean.setAdmire_count(likeCount - 1);
                    viewDataBean.setAdmired(0);
                }
                mCircleArticleListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Type 1 adds one to the first matching post's reply count, and any other type subtracts one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent onCommentSuccessEvent) {
        int tid = onCommentSuccessEvent.tid;

        if (null == mCircleArticleListAdapter) {
            return;
        }
        List<PostBean> dataList = mCircleArticleListAdapter.getList();
        int length = dataList.size();
        for (int i = 0; i < length; i++) {
            PostBean viewDataBean = dataList.get(i);

            if (viewDataBean.getTid() == tid) {
                int commentCount = viewDataBean.getReply_count();
                if (onCommentSuccessEvent.type == 1) {//添加评论
                    viewDataBean.setReply_count(commentCount + 1);
                } else {//删除评论
                    viewDataBean.setReply_count(commentCount - 1);
                }
                mCircleArticleListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sets is_follow to 1 or 0 and refreshes each matching row, since the loop does not break.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent onFollowEvent) {
        int uid = onFollowEvent.uId;
        boolean isAttention = onFollowEvent.isAttention;

        if (null == mCircleArticleListAdapter) {
            return;
        }
        List<PostBean> dataList = mCircleArticleListAdapter.getList();
        int length = dataList.size();
        for (int i = 0; i < length; i++) {
            PostBean viewDataBean = dataList.get(i);

            // Every post by that uid is updated.
            if (viewDataBean.getUid() == uid) {
                if (isAttention) {//加关注
                    viewDataBean.setIs_follow(1);
                } else {//取消关注
                    viewDataBean.setIs_follow(0);
                }
                mCircleArticleListAdapter.notifyItemChanged(i);
            }
        }
    }
}
