/*
 * Shows a paged, two-column list of wallpaper posts and ads for one home channel, with a
 * horizontal strip of sub-tabs above it. The channel bean from the arguments sets the tab id and
 * the first sub-tab. Pull-to-refresh, load-more, a sub-tab change and the bottom-tab refresh event
 * all go through getRecommendData, which sends the page request to the presenter. The success
 * callback gives each post an item type, then replaces or appends the list depending on mPage and
 * advances it. Scrolling posts a MainRefreshEB flag on the event bus, and collect events update
 * the matching post in place.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.eventbus.MainRefreshEB;
import cn.net.vellazo.world.eventbus.OnCancelCollectSuccessEventBus;
import cn.net.vellazo.world.eventbus.OnCollectSuccessEventBus;
import cn.net.vellazo.world.module.home.recommend.OnHomeRecommendThemeChangeListener;
import cn.net.vellazo.world.module.home.recommend.adapter.HomeRecommendChildThemeChildAdapter;
import cn.net.vellazo.world.module.home.recommend.mvp.HomeRecommendChildContacts;
import cn.net.vellazo.world.module.home.recommend.mvp.HomeRecommendChildPresenter;
import cn.net.vellazo.world.module.start.MainActivity;
import cn.net.vellazo.world.thread.ad.AdNoSmallIconImpl;
import cn.net.vellazo.world.thread.ad.AdWithSmallIconImpl;
import cn.net.vellazo.world.thread.style.ThreadStyleWallPaperImpl;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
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

public class HomeRecommendChildWallPaperFragment extends GfanBaseFragment<HomeRecommendChildContacts.IView, HomeRecommendChildPresenter> implements HomeRecommendChildContacts.IView, OnHomeRecommendThemeChangeListener {


    SmartRefreshLayout mSmartRefreshLayout;

    RecyclerView mRvRecommendChild;

    RecyclerView mRvTheme;


    VirtualLayoutManager layoutManager;
    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and each success that carries
     * a thread adds one, so mPage == 1 in a callback means the response answers a refresh.
     */
    private int mPage = 1;
    /**
     * Id of the checked sub-tab, sent as subTabId; it stays 0 when the channel has no sub-tabs.
     */
    private int mCurrentTheme;
    private int mCurrentCategory;
    /**
     * Both this and mCurrentCategory hold the channel id. This one also builds the ad position key
     * "homepage.<id>", which is skipped while it is 0.
     */
    private int mTabId;

    private DelegateAdapter mAdapter;
    private HomeRecommendChildThemeChildAdapter mThemeAdapter;

    /**
     * Starts true and changes only through setCurrentTab; it gates scroll reporting and the
     * bottom-tab auto refresh.
     */
    private boolean isCurrentTabResume = true;


    /**
     * Stores the channel under the key "theme", which initViews reads back.
     */
    public static HomeRecommendChildWallPaperFragment newInstance(HomeChannelBean homeChannelBean) {
        Bundle args = new Bundle();
        args.putParcelable("theme", homeChannelBean);
        HomeRecommendChildWallPaperFragment fragment = new HomeRecommendChildWallPaperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home_recommend_child;
    }

    /**
     * 根据此判断tab是否展现
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mTabId is still 0 until initViews reads the arguments, so an earlier visibility call
        // does nothing here; initViews repeats the check with getUserVisibleHint to cover that
        // case.
        if (isVisibleToUser && mTabId != 0) {
            HomeDialogAdManager.getInstance().changePosition("homepage." + mTabId);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only in between.
        EventBus.getDefault().register(this);
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always asks for page 1.
                getRecommendData(true);
            }

        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more asks for the current mPage, which the last success already advanced.
                getRecommendData(false);

            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        mRvRecommendChild.setLayoutManager(layoutManager);
        layoutManager.setRecycleOffset(30);
        // Created before initPostAdapter, which adds the post adapter to it.
        mAdapter = new DelegateAdapter(layoutManager);
        mRvRecommendChild.setAdapter(mAdapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            HomeChannelBean theme = arguments.getParcelable("theme");
            if (theme != null) {
                mCurrentCategory = theme.getId();
                mTabId = theme.getId();
                if (getUserVisibleHint() && mTabId != 0) {
                    HomeDialogAdManager.getInstance().changePosition("homepage." + mTabId);
                }
                List<HomeChannelBean.SubTabBean> subTab = theme.getSubTab();
                if (subTab != null && subTab.size() > 0) {
                    // Pre-checks the first sub-tab so the strip highlights it and the first
                    // request uses its id.
                    subTab.get(0).setCheck(true);
                    mCurrentTheme = subTab.get(0).getId();
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRvTheme.setLayoutManager(linearLayoutManager);
                // Passes this fragment as the listener, which ties the sub-tab strip to
                // onHomeRecommendThemeChange.
                mThemeAdapter = new HomeRecommendChildThemeChildAdapter(R.layout.item_home_recommend_grandson, theme.getSubTab(), this);
                mRvTheme.setAdapter(mThemeAdapter);
            }
        }

        // Must run before getData, because the success callback writes into mPostAdapter.
        initPostAdapter();
        getData();

        mRvRecommendChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isCurrentTabResume) {
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    checkRefresh(lastItemPosition, true);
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
        super.getData();
        getRecommendData(true);
    }

    /**
     * Example: a refresh sends page_no 1 and page_size 10; after it succeeds mPage is 2, so the
     * next load more asks for page 2.
     */
    private void getRecommendData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("subTabId", mCurrentTheme);
        map.put("tabId", mCurrentCategory);
        map.put("page_no", mPage);
        map.put("page_size", 10);
        mPresenter.getRecommendChild(map);
    }

    private JacenVLayoutAdapter<PostBean> mPostAdapter;

    private void initPostAdapter() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        // item types: 3 = wallpaper post, 4 = ad with small icon, 5 = ad without small icon
        int[] enableItemType = {3, 4, 5};
        mPostAdapter = new JacenVLayoutAdapter<>(mContext,
                null, gridLayoutHelper, enableItemType, new ThreadStyleWallPaperImpl(),
                new AdWithSmallIconImpl(), new AdNoSmallIconImpl());
        mPostAdapter.setStartItemType(100);
        mAdapter.addAdapter(mPostAdapter);
    }

    @Override
    protected HomeRecommendChildPresenter initPresenter() {
        return new HomeRecommendChildPresenter(mContext);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onGetRecommendChildSuccess(HomeChildContentBean homeTagThreadBean) {
        // Both indicators are finished whichever kind of request this answers.
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();

        // With no thread, the list stays as it is and mPage does not advance.
        if (homeTagThreadBean.getThread() != null) {
            List<PostBean> data = homeTagThreadBean.getThread().getData();
            List<PostBean> newDataList = new ArrayList<>();
            if (data != null) {
                if (data.size() > 0) {
                    mSmartRefreshLayout.setNoMoreData(false);
                    for (PostBean postBean : data) {
                        if (postBean != null) {
                            // Non-ads become type 3, ads with style 1 type 4, and ads with style 2
                            // type 5. An ad with another style or no ad_info keeps its existing
                            // type but is still added.
                            if (postBean.getIs_ad() != 1) {
                                postBean.setType(3);
                            } else {
                                PostBean.AdInfo adInfo = postBean.getAd_info();
                                if (adInfo != null) {
                                    if (adInfo.getStyle_id() == 1) {
                                        postBean.setType(4);
                                    } else if (adInfo.getStyle_id() == 2) {
                                        postBean.setType(5);
                                    }
                                }
                            }
                            newDataList.add(postBean);
                        }
                    }
                } else {
                    // An empty page still reaches updateList or addData with an empty list, and
                    // mPage still advances. Example: page 3 empty leads to no more data, nothing
                    // appended, and mPage 4.
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }

            // The first page replaces the list and scrolls back to the top; later pages are
            // appended after the last item.
            if (mPage == 1) {
                mPostAdapter.updateList(newDataList);
                mRvRecommendChild.smoothScrollToPosition(0);
            } else {
                mPostAdapter.addData(newDataList, mPostAdapter.getItemCount());
            }
            mPage++;
        }

    }

    @Override
    public void onGetRecommendChildFailure(String msg) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // A failed later page keeps the list and leaves mPage unchanged, so the next load more
        // asks for the same page again.
        if (mPage == 1) {
            showError();
        }
    }

    @Override
    public void onHomeRecommendThemeChange(int themeId) {
        // Checks only the sub-tab with the given id and unchecks every other one before redrawing
        // the strip.
        if (mThemeAdapter != null){
            List<HomeChannelBean.SubTabBean> data = mThemeAdapter.getData();
            if (data.size() > 0){
                for (HomeChannelBean.SubTabBean subTabBean : data) {
                    if (subTabBean.getId() == themeId){
                        subTabBean.setCheck(true);
                    }else {
                        subTabBean.setCheck(false);
                    }
                }
                mThemeAdapter.notifyDataSetChanged();
            }
        }
        // Tapping the sub-tab that is already checked only redraws the strip and sends no request.
        if (mCurrentTheme != themeId){
            mCurrentTheme = themeId;
            getRecommendData(true);
        }
    }

    @Override
    public void setCurrentTab(boolean currentTab) {
        isCurrentTabResume = currentTab;
        if (isCurrentTabResume) {
            if (layoutManager != null) {
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                checkRefresh(lastItemPosition, isCurrentTabResume);
            }
        }
    }

    private void checkRefresh(int lastItemPosition, boolean isResume) {
        // Example: with item 13 as the last visible item the flag is true, with item 12 it is
        // false; it is also false whenever isResume is false.
        boolean needShowFab = lastItemPosition >= 13;
        EventBus.getDefault().post(new MainRefreshEB(needShowFab && isResume, MainActivity.TAB_HOME));
    }

    /**
     * 点击底部Tab刷新时回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB event) {
        // A tap is ignored while a refresh or load is running. Otherwise autoRefresh goes through
        // the refresh listener set in initViews, which requests page 1.
        if (isCurrentTabResume && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            mRvRecommendChild.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCollectSuccessEventBus onCollectSuccessEventBus) {
        // Marks only the first post with this tid as collected and redraws that row; if no post
        // matches, nothing changes.
        int tid = onCollectSuccessEventBus.tid;
        List<PostBean> dataList = mPostAdapter.getList();
        for (int i = 0, size = dataList.size(); i < size; i++) {
            PostBean dataBean = dataList.get(i);
            if (tid == dataBean.getTid()) {
                dataBean.setCollected(1);
                mPostAdapter.updateData(dataBean, i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelCollectSuccessEventBus onCollectSuccessEventBus) {
        // Same search as the collect handler, but it sets collected back to 0.
        int tid = onCollectSuccessEventBus.tid;
        List<PostBean> dataList = mPostAdapter.getList();
        for (int i = 0, size = dataList.size(); i < size; i++) {
            PostBean dataBean = dataList.get(i);
            if (tid == dataBean.getTid()) {
                dataBean.setCollected(0);
                mPostAdapter.updateData(dataBean, i);
                break;
            }
        }
    }


}
