/*
 * Lists posts related to one data id in pages of 15, with pull-to-refresh and two ways to load
 * more: the refresh layout's load-more gesture and a scroll listener that fires near the end of
 * the list. getContentData builds the request and sets mIsLoading, and onRelatedSuccess and
 * onRelatedFailure clear it. A successful page goes through initContent, which gives each post a
 * view type and either replaces or appends the adapter's list depending on mPage. mPage and
 * mHasMore decide what is fetched next and whether the scroll listener asks at all.
 */
package cn.net.vellazo.world.module.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.live.mvp.LiveThreadFragmentContacts;
import cn.net.vellazo.world.module.live.mvp.LiveThreadFragmentPresenter;
import cn.net.vellazo.world.thread.ad.AdNoSmallIconImpl;
import cn.net.vellazo.world.thread.ad.AdWithSmallIconImpl;
import cn.net.vellazo.world.thread.style.ThreadStyleBigVideoImpl;
import cn.net.vellazo.world.thread.style.ThreadStyleGeneralCarefullyImpl;
import cn.net.vellazo.world.thread.style.ThreadStylePictureAppreciationImpl;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LiveThreadFragment extends GfanBaseFragment<LiveThreadFragmentContacts.IView, LiveThreadFragmentPresenter>
        implements LiveThreadFragmentContacts.IView {

    /**
     * How close to the end of the list, in items, the last visible position may come before the
     * next page is requested.
     */
    private static final int AUTO_LOAD_MORE_NUMBER = 8;
    private int mDataId;
    /**
     * Page number of the next request. It is reset to 1 on refresh and raised by one after each
     * successful response whose list is not null, empty lists included.
     */
    private int mPage = 1;
    /**
     * Cleared when a page comes back empty. Only the scroll listener checks it; the load-more
     * gesture checks only mIsLoading.
     */
    public boolean mHasMore = true;
    private JacenVLayoutAdapter<PostBean> mPostAdapter;
    /**
     * True while a request is outstanding. It blocks scroll-triggered and gesture load-more, but
     * pull-to-refresh still issues a request.
     */
    private boolean mIsLoading;

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRvRecommendChild;

    VirtualLayoutManager mVirtualLayoutManager;

    @Override
    protected LiveThreadFragmentPresenter initPresenter() {
        return new LiveThreadFragmentPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_related_thread;
    }

    public static LiveThreadFragment newInstance(int tid) {
        LiveThreadFragment fragment = new LiveThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDataId = arguments.getInt("data_id");
        }
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getContentData(true));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!mIsLoading) {
                getContentData(false);
            }
        });

        mVirtualLayoutManager = new VirtualLayoutManager(mContext);
        mVirtualLayoutManager.setRecycleOffset(300);
        mRvRecommendChild.setLayoutManager(mVirtualLayoutManager);

        //设置适配器
        DelegateAdapter delegateAdapter = new DelegateAdapter(mVirtualLayoutManager, false);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        initPostAdapter(adapters);

        delegateAdapter.addAdapters(adapters);
        mRvRecommendChild.setAdapter(delegateAdapter);

        getData();

        setAutoLoadMore();
    }


    @Override
    public void getData() {
        super.getData();
        getContentData(true);
    }

    private void getContentData(boolean isRefresh) {
        // Set before the request goes out so that scroll events arriving meanwhile do not start a
        // second one.
        mIsLoading = true;
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", mPage);
        params.put("page_size", 15);
        params.put("data_id", mDataId);
        mPresenter.getRelatedThread(params);
    }

    /**
     * 设置上拉加载更多
     */
    private void setAutoLoadMore() {
        mRvRecommendChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mHasMore && !mIsLoading) {
                    // Exceptions from these lookups, such as a missing adapter, are printed and
                    // that scroll event is ignored.
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (!(layoutManager instanceof LinearLayoutManager)) {
                            return;
                        }
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        int totalItemCount = recyclerView.getAdapter().getItemCount();
                        int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                        int childCount = recyclerView.getChildCount();
                        // Example: with 30 items, loading starts once the last visible position
                        // reaches 22, because 22 >= 30 - 8. The childCount check keeps a list with
                        // no laid-out children from triggering.
                        if (lastVisibleItemPosition >= totalItemCount - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                            getContentData(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!mHasMore || mIsLoading) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }

                try {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int total = recyclerView.getAdapter().getItemCount();
                    int lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();
                    // Same threshold as onScrolled, but checked only once scrolling has come to
                    // rest.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisiblePosition >= total - AUTO_LOAD_MORE_NUMBER && childCount > 0) {
                        getContentData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    /**
     * 初始化适配器
     */
    private void initPostAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The five type codes that initContent assigns, listed in the same order as the five item
        // implementations passed to the adapter below.
        int[] itemStyles = new int[]{
                4,
                5,
                7,
                8,
                9
        };

        mPostAdapter = new JacenVLayoutAdapter<PostBean>(
                mContext,
                null,
                linearLayoutHelper,
                itemStyles,
                new AdWithSmallIconImpl(),
                new AdNoSmallIconImpl(),
                new ThreadStyleGeneralCarefullyImpl(),// 精细排版
                new ThreadStylePictureAppreciationImpl(),// 图片赏析
                new ThreadStyleBigVideoImpl() // 大视频
        );

        mPostAdapter.setStartItemType(300);
        adapters.add(mPostAdapter);

    }

    @Override
    public void onRelatedSuccess(List<PostBean> data) {
        mIsLoading = false;
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // A null list leaves mPage unchanged, so the next load asks for the same page again.
        if (data != null) {
            initContent(data);
            mPage++;
        }

    }

    private void initContent(List<PostBean> posts) {
        List<PostBean> mPosts = new ArrayList<>();
        if (posts != null) {
            if (posts.size() > 0) {

                // Any non-empty page reopens paging, even after an earlier empty page.
                mHasMore = true;
                mSmartRefreshLayout.setNoMoreData(false);

                for (PostBean post : posts) {
                    if (post != null) {
                        // Ads map by style id: 1 becomes type 4 and 2 becomes type 5. An ad with
                        // another style or no ad info keeps whatever type it already had but is
                        // still added.
                        if (post.getIs_ad() == 1) {
                            PostBean.AdInfo adInfo = post.getAd_info();
                            if (adInfo != null) {
                                if (adInfo.getStyle_id() == 1) {
                                    post.setType(4);
                                } else if (adInfo.getStyle_id() == 2) {
                                    post.setType(5);
                                }
                            }

                        } else {
                            // Non-ad posts map by view mode: TD20 becomes 8, TD12 becomes 9, and
                            // anything else, null included, becomes 7.
                            if (TextUtils.equals("TD20", post.getView_mode())) {
                                post.setType(8);
                            } else if (TextUtils.equals("TD12", post.getView_mode())) {
                                post.setType(9);
                            } else {
                                post.setType(7);
                            }
                        }
                        mPosts.add(post);
                    }
                }

                // mPage here is still the number of the page just received, because
                // onRelatedSuccess increments it only after this method returns. Page 1 replaces
                // the list, and later pages append at the current end.
                if (mPage == 1) {
                    mPostAdapter.updateList(mPosts);
                } else {
                    mPostAdapter.addData(mPosts, mPostAdapter.getItemCount());
                }
            } else {

                mSmartRefreshLayout.setNoMoreData(true);
                mHasMore = false;
                if (mPage == 1) {
                    // The empty-state view appears only when the first page is empty; an empty
                    // later page just stops paging.
                    showNoData("暂无数据");
                }
            }
        }
    }

    @Override
    public void onRelatedFailure(String errorMsg) {
        mIsLoading = false;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // mPage is not advanced on failure, so the next attempt retries the same page; the error
        // view is shown only for the first page.
        if (mPage == 1) {
            showError();
        }
    }
}
