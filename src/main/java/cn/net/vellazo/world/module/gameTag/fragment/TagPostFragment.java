/*
 * Shows the posts under one tag in a vlayout DelegateAdapter that holds a single post adapter,
 * with a header of two tabs that switch the sort order. getData and getLoadMore send tagId and
 * order_by to TagPostPresenter, whose answers come back through onRefreshSuccess and onLoadSuccess
 * into setData. While the list scrolls, a listener starts a muted video near the bottom of the
 * screen, releases videos whose rows leave the window, and reports through EventBus whether an
 * outer refresh may run. Like, comment and follow events update matching posts in place without a
 * new request.
 */
package cn.net.vellazo.world.module.gameTag.fragment;

import android.os.Bundle;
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
import cn.net.vellazo.world.module.gameTag.mvp.TagPostContacts;
import cn.net.vellazo.world.module.gameTag.mvp.TagPostPresenter;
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

public class TagPostFragment extends BaseRecycleViewFragment<TagPostContacts.IView,
        TagPostPresenter, BaseQuickAdapter, PostBean> implements TagPostContacts.IView {

    /**
     * Hides the inherited mAdapter, so inside this class that name means the DelegateAdapter that
     * is set on the RecyclerView.
     */
    private DelegateAdapter mAdapter;

    /**
     * The tag id is stored under "tagId", the key initViews reads back.
     */
    public static TagPostFragment newInstance(String keyword) {
        TagPostFragment fragment = new TagPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagId", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TagPostPresenter initPresenter() {
        return new TagPostPresenter(mContext);
    }

    /**
     * Kept in a field because the scroll listener and setCurrentTab both query it for visible
     * positions.
     */
    private VirtualLayoutManager virtualLayoutManager;

    private static final int AUTO_LOAD_MORE_NUMBER = 8;

    private JacenVLayoutAdapter<PostBean> mPostAdapter;

    private boolean mIsLoading;

    private boolean canRecyclerViewScroll = true;

    /**
     * Result of the latest checkRefresh, which is combined with isCurrentTabResume before it is
     * posted.
     */
    private boolean isCanRefresh = true;

    /**
     * Set by setCurrentTab; while it is false, checkRefresh posts false whatever the scroll
     * position.
     */
    private boolean isCurrentTabResume = true;

    private String tagId = "";
    /**
     * Sort code read by request(): tab 0 gives "0", tab 1 gives "1", and the name toggle in the
     * header gives "3" or "2".
     */
    private String order_by = "0";

    String[] titles = {"最新","最热"};




    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            tagId = bundle.getString("tagId");
        }
        // The header is built before the list and goes into flHeader, not into the adapter.
        initHeader();
        // Pull-to-refresh reloads through getData, and pulling at the end of the list calls
        // getLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        virtualLayoutManager = new VirtualLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return canRecyclerViewScroll;
            }
        };
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        virtualLayoutManager.setRecycleOffset(30);
        // The DelegateAdapter is attached with no child adapters yet; the post adapter is added
        // after the scroll listeners and before the first request.
        mAdapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        initRecyclerView();

        mPostAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 400);

        mAdapter.addAdapter(mPostAdapter);
        showLoading();
        getData();
    }


    @Override
    public void getData() {
        super.getData();
        mPresenter.request(request());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        mPresenter.loadMore(request());
    }

    public void setKeyword(String keyword) {
        this.tagId = keyword;
        showDialog();
        getData();
    }

    /**
     * Returns a new map on each call, so getData and getLoadMore always send the current tagId and
     * order_by.
     */
    private Map<String, Object> request() {
        Map<String, Object> map = new HashMap<>();
        map.put("tag_id", tagId);
        map.put("order_by", order_by);
        return map;
    }



    /**
     * Installs two listeners: one handles scroll state and position for autoplay and the refresh
     * check, the other releases video when a row is detached.
     */
    private void initRecyclerView() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest onScrolled call, true when dy was positive; the idle branch
            // reads it to pick the threshold.
            boolean isScrollUp = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    //最终停留的地方的时候去处理
                    case RecyclerView.SCROLL_STATE_IDLE:
                        int firstItem = virtualLayoutManager.findFirstVisibleItemPosition();
                        int lastItem = virtualLayoutManager.findLastVisibleItemPosition();

                        View firstVisibleChild = virtualLayoutManager.findViewByPosition(firstItem);
                        View lastVisibleChild = virtualLayoutManager.findViewByPosition(lastItem);

                        // If either edge view has no laid-out view, the autoplay check is skipped
                        // for this stop.
                        if (firstVisibleChild == null || lastVisibleChild == null) {
                            return;
                        }

                        int[] lastViewLocation = new int[2];
                        lastVisibleChild.getLocationOnScreen(lastViewLocation);

                        // The top of the last visible row on screen, divided by the screen height,
                        // tells how far down that row begins.
                        float lastViewTop = (float) lastViewLocation[1];

                        // Example: a top at 1500 on a 2000-pixel screen gives 0.75, which passes
                        // the 0.7 to 0.9 window when isScrollUp is true but fails the above-0.8
                        // test when it is false.
                        float ratio = lastViewTop / GfanApplication.screenHeight;
                        // The video is looked for in the row just before the last visible one, not
                        // in the last row itself.
                        int lastPostion = lastItem - 1;
                        // Any failure in this block, such as a view with that id that is not a
                        // SampleCoverVideo, is printed and ignored.
                        try {
                            View imgItem = virtualLayoutManager.findViewByPosition(lastPostion);
                            if (imgItem != null) {
                                SampleCoverVideo videoView = (SampleCoverVideo) imgItem.findViewById(R.id.video_item_player);
                                if (videoView != null) {
                                    if ((ratio > 0.7 && ratio < 0.9 && isScrollUp) || (ratio > 0.8 && !isScrollUp)) {
                                        if (Util.getNetState(mContext) != 0) {
                                            // Playback starts only when Util.getNetState returns
                                            // nonzero and the player is not already playing.
                                            if (!videoView.isInPlayingState() || !videoView.getGSYVideoManager().isPlaying()) {
                                                // Releasing the shared player first leaves at most
                                                // one video playing; the new one starts muted with
                                                // its controls hidden, and the return skips the
                                                // break.
                                                CustomManager.getCustomManager().releaseMediaPlayer();
                                                CustomManager.getCustomManager().setNeedMute(true);
                                                videoView.startPlayLogic();
                                                videoView.hideAllWidget();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                CustomManager.getCustomManager().needReleaseSurface = true;
                isScrollUp = dy > 0;
                if (mIsLoading) return;

                try {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The refresh check runs only when the layout manager is a
                    // LinearLayoutManager; any exception on the way is printed and ignored.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int totalItemCount = recyclerView.getAdapter().getItemCount();
                        //当前屏幕可见的尾部条目
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        //屏幕可见条目数量
                        int childCount = recyclerView.getChildCount();
                        checkRefresh(lastVisibleItemPosition);
                        if (totalItemCount - AUTO_LOAD_MORE_NUMBER <= lastVisibleItemPosition) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row with a playing video leaves the window, both the view and the shared
                // player are released, so playback does not go on for an off-screen row.
                try {
                    SampleCoverVideo jzVideoPlayer = (SampleCoverVideo) view.findViewById(R.id.video_item_player);
                    if (jzVideoPlayer != null && jzVideoPlayer.isInPlayingState()) {
                        jzVideoPlayer.release();
                        CustomManager.getCustomManager().releaseMediaPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Decides whether an outer refresh may run. Example: with 10 posts the threshold is 14, so a
     * last visible position of 13 gives false, and 14 or more gives true; the posted event is true
     * only if this tab is also current.
     */
    private void checkRefresh(int lastVisibleItemPosition) {
        int postLastPostion;
        postLastPostion = mPostAdapter.getItemCount() + 4;
        if (lastVisibleItemPosition < postLastPostion) {
            isCanRefresh = false;
        } else {
            isCanRefresh = true;
        }
        EventBus.getDefault().post(new MainRefreshEB(isCanRefresh && isCurrentTabResume, 1));
    }


    @Override
    public void setCurrentTab(boolean isCurrent) {
        isCurrentTabResume = isCurrent;
        if (isCurrent && virtualLayoutManager != null) {
            int lastVisibleItemPosition = virtualLayoutManager.findLastVisibleItemPosition();
            checkRefresh(lastVisibleItemPosition);
        }
    }

    private void initHeader() {
        View headerView = View.inflate(mContext, R.layout.search_new_header_layout, null);
        SegmentTabLayout tabLayout = headerView.findViewById(R.id.segmentTabLayout);
        TextView nameTv = headerView.findViewById(R.id.nameTv);
        // The name toggle is hidden, so from this header only the two tabs can change order_by.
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

                showDialog();
                getData();
            }
        });
        tabLayout.setTabData(titles);
        // Tab 0 is marked selected to match the starting order_by of "0".
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    order_by = "0";
                } else {
                    order_by = "1";
                }

                // Each sort change shows a dialog and reloads through getData with the new
                // order_by.
                showDialog();
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        flHeader.addView(headerView);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<PostBean>> response) {
        setData(false, response);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<PostBean>> response) {
        setData(true, response);
    }

    /**
     * Both branches first close the dialog and the refresh, loading and list states, then split on
     * isLoadMore.
     */
    public void setData(boolean isLoadMore, BaseResponse<List<PostBean>> response) {
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!isLoadMore) {
            // A refresh clears the no-more-data flag first; a null or empty result then sets it
            // again and shows the empty view without changing the adapter.
            mRefreshLayout.setNoMoreData(false);
            if (response.getResult() == null || response.getResult().size() == 0) {
                mRefreshLayout.setNoMoreData(true);
                showNoData(getString(R.string.load_no_data));
                return;
            }
            List<PostBean> postBeans = response.getResult();
            // setPostType runs on every page before it reaches the adapter, on refresh and on load
            // more alike.
            ThreadStyleListUtils.setPostType(postBeans);
            mPostAdapter.updateList(postBeans);
        } else {
            loadCompleted();
            if (response.getResult() != null && response.getResult().size() > 0) {
                List<PostBean> postBeans = response.getResult();
                ThreadStyleListUtils.setPostType(postBeans);
                // New posts are appended at the adapter's current end; a null or empty page marks
                // that no more data exists.
                mPostAdapter.addData(postBeans, mPostAdapter.getItemCount());
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }
    }

    /**
     * Runs on the main thread, so the adapter can be changed here; only the first post with the
     * thread id is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent event) {
        int threadId = event.threadId;
        boolean isLike = event.isLike;
        if (mPostAdapter != null) {
            List<PostBean> list = mPostAdapter.getList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PostBean postBean = list.get(i);
                if (postBean.getTid() == threadId) {
                    int count = postBean.getAdmire_count();
                    // Example: a post with 5 likes that was trampled goes to 7 and is no longer
                    // trampled, while one that was not trampled goes to 6.
                    if (isLike) {
                        //点赞数+1
                        if (postBean.getTrampled() == 1) {
                            postBean.setAdmire_count(count+2);
                        }else{
                            postBean.setAdmire_count(count + 1);
                        }
                        postBean.setAdmired(1);
                        postBean.setTrampled(0);
                    } else {
                        //点赞数-1
                        postBean.setAdmire_count(count - 1);
                        // Unliking lowers the count by one and leaves the trampled flag as it is.
                        postBean.setAdmired(0);
                    }
                    mPostAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (mPostAdapter != null) {
            List<PostBean> list = mPostAdapter.getList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PostBean postBean = list.get(i);
                if (postBean.getTid() == tid) {
                    int count = postBean.getReply_count();
                    // Type 1 adds a reply and any other type removes one; only the first matching
                    // post changes.
                    if (event.type == 1) {
                        //评论数+1
                        postBean.setReply_count(count + 1);
                    } else {
                        //评论数-1
                        postBean.setReply_count(count - 1);
                    }
                    mPostAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent event) {
        int uId = event.uId;
        boolean isAttention = event.isAttention;
        if (mPostAdapter != null) {
            List<PostBean> list = mPostAdapter.getList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PostBean postBean = list.get(i);
                // Every post by this user is updated with the new follow state.
                if (postBean.getUid() == uId) {
                    if (isAttention) {
                        postBean.setIs_follow(1);
                    } else {
                        postBean.setIs_follow(0);
                    }
                    // There is no early return here, so each matching row is redrawn in turn.
                    mPostAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the three subscribers
        // active for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
