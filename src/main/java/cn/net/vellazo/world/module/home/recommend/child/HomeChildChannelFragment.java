/*
 * Shows one home channel's feed: an optional horizontal row of sub-tab themes above a
 * virtual-layout list that stacks a banner section, a two-column ad grid and a post list.
 * initViews reads the channel from the arguments, checks the first sub-tab, wires refresh and
 * load-more, asks the presenter for a cached copy and then requests page 1. Every request goes
 * through getContentData, which stamps page, channel and theme. The presenter answers through
 * onGetContentSuccess, onGetContentFailure or showCache, and initContent replaces or appends each
 * section depending on mPage. mIsLoading and mHasMore gate scroll-triggered loads, and an
 * AutoRefreshEB event refreshes the visible tab.
 */
package cn.net.vellazo.world.module.home.recommend.child;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.ad.HomeDialogAdManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.HomeChildContentBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.AutoRefreshEB;
import cn.net.vellazo.world.module.home.recommend.OnHomeRecommendThemeChangeListener;
import cn.net.vellazo.world.module.home.recommend.adapter.HomeRecommendChildThemeChildAdapter;
import cn.net.vellazo.world.module.home.recommend.mvp.HomeChildChannelContacts;
import cn.net.vellazo.world.module.home.recommend.mvp.HomeChildChannelPresenter;
import cn.net.vellazo.world.thread.ThreadStyleListUtils;
import cn.net.vellazo.world.thread.style.ThreadStyleBannerImpl;
import cn.net.vellazo.world.thread.style.ThreadStyleSecondBannerImpl;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeChildChannelFragment extends GfanBaseFragment<HomeChildChannelContacts.IView, HomeChildChannelPresenter> implements HomeChildChannelContacts.IView, OnHomeRecommendThemeChangeListener {
    @BindView(R.id.srl_home_recommend_child)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.rv_home_recommend_theme)
    RecyclerView mRvTheme;
    /**
     * Stays 0 until initViews reads the channel; ad position changes are skipped while it is 0.
     */
    private int mChannelId;
    /**
     * Sent as subTabId. It stays 0 when the channel has no sub-tabs.
     */
    private int mCurrentTheme;
    /**
     * Page to request next. It is reset to 1 on refresh and incremented only after a non-null
     * response, so while a response is handled it still equals the page that was asked for.
     */
    private int mPage = 1;

    /**
     * Only page 1 of this theme is cached, because the cache is shown at start-up, before the
     * first request, which uses this theme.
     */
    private int mFirstThemeId = 0;
    /**
     * Cleared when a page returns no posts and set again by any page that has posts; while false,
     * scrolling does not request more.
     */
    public boolean mHasMore = true;

    JacenVLayoutAdapter<HomeChildContentBean.BannerBean> mBannerListAdapter;
    JacenVLayoutAdapter<HomeChildContentBean.AdvertisementBean.AdvertisementListBean> mAdvertisementListAdapter;
    private JacenVLayoutAdapter<PostBean> mPostAdapter;


    private HomeRecommendChildThemeChildAdapter mThemeAdapter;

    /**
     * Set true by every request and false by both success and failure. The scroll and load-more
     * listeners check it so they do not send duplicate requests.
     */
    private boolean mIsLoading; // 是否正在加载中
    /**
     * Once cached content has been shown, a failed page-1 request keeps it on screen instead of
     * the error view.
     */
    private boolean mHasCache;
    // 距离列表末尾还剩这么多项时自动加载更多
    private final static int AUTO_LOAD_MORE_NUMBER = 8;
    private HomeChannelBean mHomeChannelBean;
    VirtualLayoutManager mVirtualLayoutManager;

    @Override
    protected HomeChildChannelPresenter initPresenter() {
        return new HomeChildChannelPresenter(mContext);
    }

    /**
     * The channel is stored under "channel" and read back in initViews.
     */
    public static HomeChildChannelFragment newInstance(HomeChannelBean channelBean) {
        HomeChildChannelFragment fragment = new HomeChildChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also records visibility so the auto-refresh event acts only on the visible tab. For channel
     * 12 the ad position becomes "homepage.12". It is skipped while mChannelId is 0, which is the
     * case if the hint arrives before initViews.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCurrentTabResume = getUserVisibleHint();
        if (isVisibleToUser) {
            if (mChannelId != 0) {
                HomeDialogAdManager.getInstance().changePosition("homepage." + mChannelId);
            }
        }
    }

    /**
     * Starts true, so a fragment that is never told its visibility still reacts to auto-refresh
     * events.
     */
    boolean isCurrentTabResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the subscriber stays registered for the
        // fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. It does nothing while a refresh or
     * load-more is already running, so repeated events do not stack requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB autoRefreshEB) {
        if (isCurrentTabResume && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            // Jumps to the top first, so the page 1 that replaces the list is seen from its start.
            mRvRecommendChild.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }
    @BindView(R.id.rv_home_recommend_child)
    RecyclerView mRvRecommendChild;
    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mHomeChannelBean = arguments.getParcelable("channel");
            if (mHomeChannelBean != null) {
                mChannelId = mHomeChannelBean.getId();
                // Repeats the ad position update from setUserVisibleHint, which may have run
                // before mChannelId was known.
                if (getUserVisibleHint() && mChannelId != 0) {
                    HomeDialogAdManager.getInstance().changePosition("homepage." + mChannelId);
                }
                List<HomeChannelBean.SubTabBean> subTabBeans = mHomeChannelBean.getSubTab();
                if (subTabBeans != null && subTabBeans.size() > 0) {
                    // The first sub-tab is the default selection. Both mCurrentTheme and
                    // mFirstThemeId take its id, so the first response qualifies for caching.
                    HomeChannelBean.SubTabBean subTabBean = subTabBeans.get(0);
                    subTabBean.setCheck(true);
                    mCurrentTheme = subTabBean.getId();
                    mFirstThemeId = subTabBean.getId();
                    mRvTheme.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRvTheme.setLayoutManager(linearLayoutManager);
                    // The fragment passes itself as listener, so chip taps come back to
                    // onHomeRecommendThemeChange.
                    mThemeAdapter = new HomeRecommendChildThemeChildAdapter(R.layout.item_home_recommend_grandson, subTabBeans, this);
                    mRvTheme.setAdapter(mThemeAdapter);
                } else {
                    // Without sub-tabs the row is hidden and requests carry subTabId 0.
                    mRvTheme.setVisibility(View.GONE);
                }
            }
        }
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // A pull-to-refresh always restarts at page 1.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getContentData(true));
        // While a request is running, the load-more gesture sends nothing; its indicator is closed
        // by that request's finishLoadMore.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!mIsLoading) {
                getContentData(false);
            }
        });
        mVirtualLayoutManager = new VirtualLayoutManager(mContext);
        mVirtualLayoutManager.setRecycleOffset(300);
        mRvRecommendChild.setLayoutManager(mVirtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
        LinkedList<DelegateAdapter.Adapter> delegateAdapters = new LinkedList<>();
        initBannerAdapter(delegateAdapters);
        initBannerTwoAdapter(delegateAdapters);
        initPostAdapter(delegateAdapters);
        // The list order is the on-screen order: banner, ad grid, posts.
        delegateAdapter.addAdapters(delegateAdapters);
        mRvRecommendChild.setAdapter(delegateAdapter);
        // The cache is asked for before the network, so showCache can fill the list first; getData
        // then requests page 1.
        mPresenter.getCache(mChannelId);
        getData();
        setAutoLoadMore();
    }

    @Override
    public void getData() {
        super.getData();
        getContentData(true);
    }

    /**
     * Example: a refresh on channel 3 with theme 5 sends page_no 1, page_size 15, tabId 3,
     * subTabId 5. A non-refresh call sends mPage as left by the last successful response.
     */
    private void getContentData(boolean refresh) {
        mIsLoading = true;
        if (refresh) {
            mPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", mPage);
        params.put("page_size", 15);
        params.put("tabId", mChannelId);
        params.put("subTabId", mCurrentTheme);
        mPresenter.getContent(params);
    }

    /**
     * Both callbacks request the next page once the last visible position is within
     * AUTO_LOAD_MORE_NUMBER of the end. With 40 items, that happens from position 32 on. The check
     * runs only when the list's layout manager is a LinearLayoutManager.
     */
    private void setAutoLoadMore() {
        mRvRecommendChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mHasMore || mIsLoading) {
                    return;
                }
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) { // 判断是否是LinearLayoutManager
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // The count comes from the combined adapter, so banners, ads and posts all
                        // count toward the threshold.
                        int totalItemCount = recyclerView.getAdapter().getItemCount();
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // Requiring laid-out children keeps an empty list from triggering loads.
                        int childCount = recyclerView.getChildCount();
                        if (lastVisibleItem >= totalItemCount - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                            getContentData(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!mHasMore || mIsLoading) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) { // 判断是否是LinearLayoutManager
                    try {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int totalItemCount = recyclerView.getAdapter().getItemCount();
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        int childCount = recyclerView.getChildCount();
                        // When scrolling stops near the end, this retries a load that onScrolled
                        // skipped because a request was still running.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                            getContentData(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initBannerAdapter(List<DelegateAdapter.Adapter> delegateAdapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Starts with no data. Start item type 100 keeps its view types apart from the ad grid's
        // 200.
        mBannerListAdapter = new JacenVLayoutAdapter<>(mContext, null, linearLayoutHelper, new ThreadStyleBannerImpl());
        mBannerListAdapter.setStartItemType(100);
        delegateAdapters.add(mBannerListAdapter);
    }

    private void initBannerTwoAdapter(List<DelegateAdapter.Adapter> delegateAdapters) {
        // Two columns with a 5dp gap and 15dp padding on the left, right and bottom but none on
        // top, over a light background colour.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);

        gridLayoutHelper.setGap(ScreenTools.dip2px(mContext, 5));

        int padding = ScreenTools.dip2px(mContext, 15);
        gridLayoutHelper.setPadding(padding, 0, padding, padding);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.gfan_color_f9f9f9));
        mAdvertisementListAdapter = new JacenVLayoutAdapter<>(getActivity(), null, gridLayoutHelper, new ThreadStyleSecondBannerImpl());
        mAdvertisementListAdapter.setStartItemType(200);
        delegateAdapters.add(mAdvertisementListAdapter);
    }

    private void initPostAdapter(List<DelegateAdapter.Adapter> delegateAdapters) {
        mPostAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 300);
        delegateAdapters.add(mPostAdapter);
    }

    @Override
    public void onGetContentSuccess(HomeChildContentBean homeChildContentBean) {
        // Loading is cleared and both indicators are stopped before the bean is checked, so a null
        // response still ends the spinners; it leaves mPage unchanged.
        mIsLoading = false;
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (homeChildContentBean != null) {
            if (mPage == 1 && mFirstThemeId == mCurrentTheme) {
                mPresenter.setCache(mChannelId, homeChildContentBean);
            }
            // initContent runs before the increment so it still sees page 1 and replaces rather
            // than appends.
            initContent(homeChildContentBean);
            ++mPage;
        }
    }

    /**
     * Page 1 replaces each section and later pages append to it. showCache also calls this while
     * mPage is still 1, so network page 1 later overwrites the cached content. Sections missing
     * from the bean keep their current items.
     */
    private void initContent(HomeChildContentBean homeChildContentBean) {
        HomeChildContentBean.BannerBean bannerBean = homeChildContentBean.getBanner();
        if (bannerBean != null) {
            if (mPage == 1) {
                mBannerListAdapter.updateData(bannerBean, 0);
            } else {
                mBannerListAdapter.addData(bannerBean);
            }
        }
        HomeChildContentBean.AdvertisementBean advertisementBeans = homeChildContentBean.getAdvertisement();
        if (advertisementBeans != null) {
            if (mPage == 1) {
                mAdvertisementListAdapter.updateList(advertisementBeans.getAdvertisementList());
            } else {
                mAdvertisementListAdapter.addData(advertisementBeans.getAdvertisementList(), mAdvertisementListAdapter.getItemCount());
            }
        }
        // Without a thread block or post list, mHasMore and the no-more-data footer keep their
        // previous state.
        if (homeChildContentBean.getThread() == null) {
            return;
        }
        List<PostBean> postBeans = homeChildContentBean.getThread().getData();
        if (postBeans == null) {
            return;
        }
        int size = postBeans.size();
        if (size > 0) {
            mHasMore = true;
            mSmartRefreshLayout.setNoMoreData(false);
            // Post types are set before the posts reach the adapter, which picks each post's style
            // by that type.
            ThreadStyleListUtils.setPostType(postBeans);


            if (mPage == 1) {
                mPostAdapter.updateList(postBeans);
            } else {
                // New posts go after the existing ones, at the current item count.
                mPostAdapter.addData(postBeans, mPostAdapter.getItemCount());
            }
        } else {
            // An empty page ends auto-loading and shows the no-more-data footer; on page 1 the
            // empty view is shown as well.
            mSmartRefreshLayout.setNoMoreData(true);
            mHasMore = false;
            if (mPage == 1) {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onGetContentFailure(String msg) {
        // The error view appears only when nothing could be shown, that is on page 1 without a
        // cache. A failed later page leaves mPage alone, so the next load retries the same page.
        mIsLoading = false;
        if (!mHasCache && mPage == 1) {
            showError();
        }
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showCache(HomeChildContentBean homeChildContentBean) {
        // A null cache leaves mHasCache false, so a failing first request then shows the error
        // view.
        if (homeChildContentBean != null) {
            mHasCache = true;
            initContent(homeChildContentBean);
        }
    }


    @Override
    public void onHomeRecommendThemeChange(int themeId) {
        if (mThemeAdapter != null) {
            List<HomeChannelBean.SubTabBean> list = mThemeAdapter.getData();
            if (list.size() > 0) {
                for (HomeChannelBean.SubTabBean subTabBean : list) {
                    if (subTabBean.getId() == themeId) {
                        subTabBean.setCheck(true);
                    } else {
                        subTabBean.setCheck(false);
                    }
                }
                mThemeAdapter.notifyDataSetChanged();
            }
        }
        if (mCurrentTheme != themeId) {
            mCurrentTheme = themeId;
            // The new theme restarts at page 1. mHasMore is restored only if that page has posts.
            getContentData(true);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_child_channel;
    }
}
