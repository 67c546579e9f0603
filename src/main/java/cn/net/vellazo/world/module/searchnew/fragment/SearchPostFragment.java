/*
 * Shows post search results for a keyword in a RecyclerView whose vlayout DelegateAdapter holds
 * one post adapter, and reloads them whenever the keyword or the sort order changes. Each load
 * sends the map built by request(), holding keyword and order_by, to the presenter;
 * pull-to-refresh and the first load end in setData(false, ...), while paging ends in
 * setData(true, ...). A scroll listener auto-plays an inline video once scrolling stops and
 * releases players whose rows detach, while checkRefresh broadcasts whether the outer page may
 * refresh. EventBus subscriptions, registered in onCreate and removed in onDestroy, patch the
 * like, reply and follow state of loaded posts in place.
 */
package cn.net.vellazo.world.module.searchnew.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.MainRefreshEB;
import cn.net.vellazo.world.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.world.eventbus.OnFollowEvent;
import cn.net.vellazo.world.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.world.module.searchnew.mvp.SearchPostContacts;
import cn.net.vellazo.world.module.searchnew.mvp.SearchPostPresenter;
import cn.net.vellazo.world.module.video.SampleCoverVideo;
import cn.net.vellazo.world.thread.ThreadStyleListUtils;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.tablayout1.SegmentTabLayout;
import cn.net.vellazo.world.widget.tablayout1.listener.OnTabSelectListener;
import cn.net.vellazo.world.widget.video.CustomManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPostFragment extends BaseRecycleViewFragment<SearchPostContacts.IView, SearchPostPresenter, BaseQuickAdapter, PostBean> implements SearchPostContacts.IView {

    /**
     * Gates vertical scrolling through the anonymous VirtualLayoutManager built in initViews; it
     * starts true so the list scrolls.
     */
    private boolean canRecyclerViewScroll = true;
    private static final int AUTO_LOAD_MORE_NUMBER = 8;
    /**
     * While true, onScrolled returns right after recording the scroll direction, so checkRefresh
     * is skipped.
     */
    private boolean mIsLoading;
    /**
     * Result of the last checkRefresh: true only when the last visible position is at least the
     * post count plus four.
     */
    private boolean isCanRefresh = true;
    /**
     * Set by setCurrentTab; MainRefreshEB carries true only when both this and isCanRefresh are
     * true.
     */
    private boolean isCurrentTabResume = true;
    private JacenVLayoutAdapter<PostBean> mPostAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Starts empty and is replaced from the "keywords" argument in initViews or by setKeyword;
     * Bundle.getString gives null if that argument is absent.
     */
    private String keyword = "";
    /**
     * Sort code sent with every request: tab 0 sets "0", tab 1 sets "1", and the name toggle sets
     * "3" when selected and "2" otherwise.
     */
    private String order_by = "0";
    private DelegateAdapter mAdapter;
    /**
     * Tab titles in the order onTabSelect expects: position 0 maps to order_by "0", any other
     * position to "1".
     */
    String[] titles = {"最新", "最热"};

    /**
     * The keyword travels in the arguments Bundle under "keywords" so initViews can read it back,
     * and fragment arguments survive recreation.
     */
    public static SearchPostFragment newInstance(String keywords) {
        SearchPostFragment fragment = new SearchPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SearchPostPresenter initPresenter() {
        return new SearchPostPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The argument is read before initHeader and the first getData, so the first request
        // already carries the keyword.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keywords");
        }
        initHeader();
        // Refresh restarts from the first page through getData, and load-more pages through
        // getLoadMore; both send the current keyword and order_by.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The layout manager is built before the DelegateAdapter because the adapter takes it in
        // its constructor; canScrollVertically defers to canRecyclerViewScroll.
        virtualLayoutManager = new VirtualLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return canRecyclerViewScroll;
            }
        };
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        virtualLayoutManager.setRecycleOffset(30);
        mAdapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Listeners are attached before the post adapter is added and before any data arrives, so
        // scroll and detach handling also covers the first rows.
        initRecyclerView();
        mPostAdapter=ThreadStyleListUtils.getPostAdapter(mContext, 400);
        mAdapter.addAdapter(mPostAdapter);

        // The loading view is shown for the first load only; later reloads from setKeyword or the
        // header use showDialog instead.
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // getData and getLoadMore each call their base version first and then pass a freshly built
        // parameter map to the presenter, whose reply arrives in onRefreshSuccess or
        // onLoadSuccess.
        mPresenter.request(request());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        mPresenter.loadMore(request());
    }

    /**
     * Replaces the keyword and reloads from the first page; order_by is kept, so a new search
     * keeps the chosen sort.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        showDialog();
        getData();
    }

    /**
     * A new map per call, so each request reflects the keyword and order_by at the moment it is
     * sent.
     */
    private Map<String, Object> request() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("order_by", order_by);
        return map;
    }

    private void initRecyclerView() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest onScrolled call: true when dy was positive, false for zero
            // or negative dy.
            boolean isScrollUp;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // once scrolling stops, auto-play the video item above the last visible one
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = virtualLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = virtualLayoutManager.findLastVisibleItemPosition();
                    View firstView = virtualLayoutManager.findViewByPosition(firstVisibleItem);
                    View lastView = virtualLayoutManager.findViewByPosition(lastVisibleItem);
                    if (firstView != null && lastView != null) {
                        int[] location = new int[2];
                        lastView.getLocationOnScreen(location);
                        float y = (float) location[1];
                        // moveY is the top of the last visible row as a fraction of screen height;
                        // on a 2000 px screen, a row top at 1600 px gives 0.8.
                        float moveY = y / GfanApplication.screenHeight;
                        try {
                            // The row above the last visible one is the candidate; a missing view,
                            // or one without a video player, is ignored.
                            View tempView = virtualLayoutManager.findViewByPosition(lastVisibleItem - 1);
                            if (tempView != null) {
                                final SampleCoverVideo jzVideo = tempView.findViewById(R.id.video_item_player);
                                if (jzVideo != null) {
                                    // With the 0.8 example, a scroll with positive dy starts
                                    // playback because 0.8 lies between 0.7 and 0.9, while any
                                    // other scroll needs moveY above 0.8 and so does not.
                                    if ((moveY > 0.7 && moveY < 0.9 && isScrollUp) || (moveY > 0.8 && !isScrollUp)) {
                                        // Playback starts only when Util.getNetState reports a
                                        // nonzero state; a player that is actually playing is left
                                        // alone, and an idle or paused one restarts muted after
                                        // the shared player is released.
                                        if (Util.getNetState(mContext) != 0) {
                                            if (!jzVideo.isInPlayingState() || (jzVideo.isInPlayingState() && !jzVideo.getGSYVideoManager().isPlaying())) {
                                                CustomManager.getCustomManager().releaseMediaPlayer();
                                                CustomManager.getCustomManager().setNeedMute(true);
                                                jzVideo.startPlayLogic();
                                                jzVideo.hideAllWidget();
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
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This flag on the shared manager is set on every scroll step and before the
                // loading check, so it is set even while a load is running.
                CustomManager.getCustomManager().needReleaseSurface = true;
                isScrollUp = dy > 0;
                if (mIsLoading) {
                    return;
                }
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        int mDataCount = recyclerView.getAdapter().getItemCount();
                        int lastPos = manager.findLastVisibleItemPosition();
                        int childCount = recyclerView.getChildCount();
                        // Only the last visible position is used here, and the refresh flag is
                        // recomputed on each scroll step.
                        checkRefresh(lastPos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A detaching row that is in a playing state releases its own player and the
                // shared one, so playback stops once the row leaves the window; errors are only
                // printed.
                try {
                    SampleCoverVideo tempView = view.findViewById(R.id.video_item_player);
                    if (tempView != null) {
                        if (tempView.isInPlayingState()) {
                            tempView.release();
                            CustomManager.getCustomManager().releaseMediaPlayer();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkRefresh(int lastPos) {
        // Example: with 10 posts, lastPos 14 or more gives true and 13 gives false; the event then
        // sends true only if this fragment is also the current tab.
        isCanRefresh = lastPos >= mPostAdapter.getItemCount() + 4 ? true : false;
        EventBus.getDefault().post(new MainRefreshEB(isCanRefresh && isCurrentTabResume, 1));
    }

    @Override
    public void setCurrentTab(boolean isCurrentTab) {
        // The flag is stored even when false, but the event is re-sent only on becoming current,
        // using the last visible position; before initViews the manager is null and nothing is
        // sent.
        this.isCurrentTabResume = isCurrentTab;
        if (isCurrentTabResume) {
            if (virtualLayoutManager != null)
                checkRefresh(virtualLayoutManager.findLastVisibleItemPosition());
        }
    }

    private void initHeader() {
        // The header is inflated with no parent and is added to flHeader at the end of this
        // method.
        View view = View.inflate(mContext, R.layout.search_new_header_layout, null);
        SegmentTabLayout segmentTabLayout = view.findViewById(R.id.segmentTabLayout);
        TextView nameTv = view.findViewById(R.id.nameTv);
        // The name toggle starts hidden; its click handler still flips its selected state, swaps
        // the arrow icon and sets order_by.
        nameTv.setVisibility(View.GONE);
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameTv.setSelected(!nameTv.isSelected());
                if (nameTv.isSelected()) {
                    order_by = "3";
                    nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search_up), null);
                } else {
                    order_by = "2";
                    nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search_down), null);
                }
                // Each sort change shows the dialog and reloads from the first page; setData
                // dismisses the dialog when the reply arrives.
                showDialog();
                getData();
            }
        });
        segmentTabLayout.setTabData(titles);
        // Tab 0 is selected to match the initial order_by value "0".
        segmentTabLayout.setCurrentTab(0);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab overwrites order_by, even if the name toggle had set it to "2"
                // or "3".
                if (position == 0) {
                    order_by = "0";
                } else {
                    order_by = "1";
                }
                showDialog();
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        flHeader.addView(view);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<PostBean>> data) {
        setData(false, data);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<PostBean>> data) {
        setData(true, data);
    }

    /**
     * Handles the presenter's replies; the dialog, the refresh spinner and the loading view are
     * closed first, whatever the result.
     */
    public void setData(boolean isLoadMore, BaseResponse<List<PostBean>> response) {
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!isLoadMore) {
            // A refresh clears the no-more-data flag so paging works again; a null or empty result
            // sets it back, shows the no-data view and returns before the adapter is touched.
            mRefreshLayout.setNoMoreData(false);
            if (response.getResult() == null || response.getResult().size() == 0) {
                mRefreshLayout.setNoMoreData(true);
                showNoData(getString(R.string.load_no_data));
                return;
            }
            List<PostBean> postBeans = response.getResult();
            // Each batch goes through ThreadStyleListUtils.setPostType before it reaches the
            // adapter, on both refresh and load-more.
            ThreadStyleListUtils.setPostType(postBeans);
            // updateList replaces the list on refresh, while load-more appends at the current item
            // count.
            mPostAdapter.updateList(postBeans);
        } else {
            loadCompleted();
            // A null or empty page ends paging; mRefreshLayout is null-checked only on this path.
            if (response.getResult() == null || response.getResult().size() <= 0) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            } else {
                List<PostBean> postBeans = response.getResult();
                ThreadStyleListUtils.setPostType(postBeans);
                mPostAdapter.addData(postBeans,mPostAdapter.getItemCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent event) {
        // Finds the first post with the matching thread id, adjusts its counters and redraws only
        // that row.
        int tid = event.threadId;
        boolean isSupot = event.isLike;
        if (mPostAdapter == null) {
            return;
        }
        List<PostBean> posts = mPostAdapter.getList();
        int size = posts.size();
        for (int i = 0; i < size; i++) {
            PostBean bean = posts.get(i);
            if (bean.getTid() == tid) {
                int spot_count = bean.getAdmire_count();
                if (isSupot) {
                    // Liking a trampled post adds two, so a count of 5 becomes 7; otherwise it
                    // becomes 6, and either way admired is set to 1 and trampled to 0. Unliking
                    // subtracts one and clears admired without touching trampled.
                    if (bean.getTrampled() == 1) {
                        bean.setAdmire_count(spot_count + 2);
                    } else {
                        bean.setAdmire_count(spot_count + 1);
                    }
                    bean.setAdmired(1);
                    bean.setTrampled(0);
                } else {
                    bean.setAdmire_count(spot_count - 1);
                    bean.setAdmired(0);
                }
                mPostAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (mPostAdapter == null) {
            return;
        }
        List<PostBean> posts = mPostAdapter.getList();
        int size = posts.size();
        for (int i = 0; i < size; i++) {
            PostBean bean = posts.get(i);
            if (bean.getTid() == tid) {
                int comment_count = bean.getReply_count();
                // Event type 1 adds one reply and any other type removes one, so a count of 3
                // becomes 4 or 2.
                if (event.type == 1) {
                    bean.setReply_count(comment_count + 1);
                } else {
                    bean.setReply_count(comment_count - 1);
                }
                mPostAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent event) {
        // Unlike the like and reply handlers, this loop does not break after a match, since one
        // user can own several posts in the list.
        int uId = event.uId;
        boolean isAttention = event.isAttention;
        if (mPostAdapter == null) {
            return;
        }
        List<PostBean> posts = mPostAdapter.getList();
        int size = posts.size();
        for (int i = 0; i < size; i++) {
            PostBean bean = posts.get(i);
            // Every post by this user is updated with the new follow state.
            if (bean.getUid() == uId) {
                if (isAttention) {
                    bean.setIs_follow(1);
                } else {
                    bean.setIs_follow(0);
                }
                mPostAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties the three subscribers to the
        // fragment's life, so events can arrive before initViews; each handler checks mPostAdapter
        // for null first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
