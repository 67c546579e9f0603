/*
 * Lists the commodity results of a search, 15 per page, in a RecyclerView inside a
 * SmartRefreshLayout that only loads more. initViews reads the search parameters that newInstance
 * stored, wires the list and starts the first request via getData. getShopData sends the query to
 * the presenter, and the IView callbacks fill or extend the adapter. mPage is the state they
 * share: a fresh search resets it to 1 and each successful reply advances it.
 */
package cn.net.vellazo.world.module.newsearch.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseSearchFragment;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.module.newsearch.adapter.result.SearchResultShopAdapter;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultContacts;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchResultShopFragment extends GfanBaseSearchFragment<NewSearchResultContacts.IView, NewSearchResultPresenter> implements NewSearchResultContacts.IView {

    /**
     * Package-private so the _ViewBinding class can assign them. Both are null before binding and
     * after unbind, yet initViews dereferences them.
     */
    RecyclerView mRvSearchResult;
    SmartRefreshLayout mSrlSearchResult;
    private SearchResultShopAdapter mShopAdapter;
    /**
     * Next page to request. While it is 1, the callbacks replace the list rather than append to
     * it.
     */
    private int mPage = 1;
    private String mKeyword;
    private String mSearchSource;
    private int mSearchId;
    private boolean isHistory;

    @Override
    protected NewSearchResultPresenter initPresenter() {
        return new NewSearchResultPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Without arguments the keyword and source stay null, the id stays 0 and the flag stays
        // false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mKeyword = arguments.getString("keyword");
            mSearchSource = arguments.getString("source");
            mSearchId = arguments.getInt("contentId");
            isHistory = arguments.getBoolean("isHistory");
        }

        // Pull-down refresh is off, so the list changes only through getData, changeSearchKeyword
        // and load-more.
        mSrlSearchResult.setEnableRefresh(false);
        mSrlSearchResult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getShopData(false);
            }
        });
        mShopAdapter = new SearchResultShopAdapter(R.layout.item_new_search_result_shop);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));

        mRvSearchResult.setAdapter(mShopAdapter);
        getData();
    }

    public static NewSearchResultShopFragment newInstance(String keyword, String source, int contentId, boolean isHistory) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("source", source);
        bundle.putInt("contentId", contentId);
        bundle.putBoolean("isHistory", isHistory);
        NewSearchResultShopFragment newSearchShopFragment = new NewSearchResultShopFragment();
        newSearchShopFragment.setArguments(bundle);
        return newSearchShopFragment;
    }


    @Override
    public void getData() {
        super.getData();
        getShopData(true);
    }

    /**
     * isRefresh true restarts at page 1; false asks for the current mPage, which each successful
     * response has already advanced.
     */
    private void getShopData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyword", mKeyword);
        map.put("type", "commodity");
        map.put("source", mSearchSource);
        // Bundle.getInt yields 0 for a missing key, so an absent id leaves contentId out of the
        // query.
        if (mSearchId != 0) {
            map.put("contentId", String.valueOf(mSearchId));
        }
        map.put("page", String.valueOf(mPage));
        map.put("pageSize", "15");
        // Without a presenter the request is dropped.
        if (mPresenter != null) mPresenter.getSearchResult(map);
    }


    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onSearchResultSuccess(NewSearchResultBean data) {
        showCompleted();
        // Ends the load-more spinner before the reply is examined, whatever the reply holds.
        mSrlSearchResult.finishLoadMore();
        if (data != null) {
            if (data.getCommodity() != null) {
                List<NewSearchResultBean.Commodity.CommodityListBean> commodityListBeans = data.getCommodity().getCommodityList();
                if (commodityListBeans.size() == 0) {
                    if (mPage == 1) {
                        showNoData("暂无结果");
                    }
                    mSrlSearchResult.setNoMoreData(true);
                } else {
                    mSrlSearchResult.setNoMoreData(false);
                    if (mPage == 1) {
                        mShopAdapter.setNewData(commodityListBeans);
                    } else {
                        mShopAdapter.addData(commodityListBeans);
                    }
                }
            }
        }
        // mPage advances after any success, even when data or its commodity part is null. Example:
        // page 1 with 15 items replaces the list and sets mPage to 2. Load-more then asks for page
        // 2 and appends. An empty page 3 sets no-more-data without the empty view, because mPage
        // is 3, not 1.
        mPage++;
        // Tracked on every successful reply, load-more pages included.
        AnalysysManager.trackSearch(mKeyword, isHistory, "商品");
    }

    @Override
    public void onSearchResultFailure(String msg) {
        mSrlSearchResult.finishLoadMore();
        // Failure leaves mPage unchanged. A failed first page shows the error view, and a retry
        // asks for page 1 again. A failed later page only stops the spinner, and the next
        // load-more repeats it.
        if (mPage == 1) {
            showError();
        }
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // TextUtils.equals also treats two nulls as equal, so an unchanged keyword sends no
        // request.
        if (TextUtils.equals(keyword, mKeyword)) return;
        mKeyword = keyword;
        getShopData(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }


}
