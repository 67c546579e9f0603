/*
 * Shows the circle tab of search results as a paged list. Each request asks
 * NewSearchResultPresenter for type "circle" with a page number and a page size of 15. A response
 * on page 1 replaces the adapter's data, and any later page is appended. mPage is shared state:
 * getCircleData(true) resets it to 1, load-more requests its current value, and each successful
 * response moves it forward. Refresh is off, so only load-more pages, and an empty page sets
 * no-more-data.
 */
package cn.net.vellazo.world.module.newsearch.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseSearchFragment;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.module.newsearch.adapter.result.SearchResultAllCircleAdapter;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultContacts;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchResultCircleFragment extends GfanBaseSearchFragment<NewSearchResultContacts.IView, NewSearchResultPresenter> implements NewSearchResultContacts.IView {
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.srl_search_result)
    SmartRefreshLayout mSrlSearchResult;
    private String mKeyword;
    /**
     * The next page to request, starting at 1. After the first successful response it is 2.
     */
    private int mPage = 1;
    private int mSearchId;
    private String mSearchSource;
    private SearchResultAllCircleAdapter mCircleAdapter;
    private boolean isHistory;

    @Override
    protected NewSearchResultPresenter initPresenter() {
        return new NewSearchResultPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mKeyword = arguments.getString("keyword");
            mSearchSource = arguments.getString("source");
            mSearchId = arguments.getInt("contentId");
            isHistory = arguments.getBoolean("isHistory");
        }
        mSrlSearchResult.setEnableRefresh(false);
        mSrlSearchResult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passing false keeps mPage, so this requests the page after the last one that
                // loaded.
                getCircleData(false);
            }
        });

        mRvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mCircleAdapter = new SearchResultAllCircleAdapter(R.layout.item_new_search_result_circle);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Draws the translucent divider drawable between rows.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_translate_item_decoration_30);
        dividerItemDecoration.setDrawable(drawable);
        mRvSearchResult.addItemDecoration(dividerItemDecoration);
        mRvSearchResult.setAdapter(mCircleAdapter);
        getData();
    }

    public static NewSearchResultCircleFragment newInstance(String keyword, String source, int contentId, boolean isHistory) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("source", source);
        bundle.putInt("contentId", contentId);
        bundle.putBoolean("isHistory", isHistory);
        NewSearchResultCircleFragment newSearchResultCircleFragment = new NewSearchResultCircleFragment();
        newSearchResultCircleFragment.setArguments(bundle);
        return newSearchResultCircleFragment;
    }

    @Override
    public void getData() {
        super.getData();
        // Always starts from page 1.
        getCircleData(true);
    }

    private void getCircleData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("keyword", mKeyword);
        map.put("type", "circle");
        map.put("source", mSearchSource);
        if (mSearchId != 0) {
            map.put("contentId", String.valueOf(mSearchId));
        }
        map.put("page", String.valueOf(mPage));
        // The returned count is never compared with 15, so the end of the results is found only
        // when a page comes back empty.
        map.put("pageSize", "15");
        if (mPresenter != null) {
            mPresenter.getSearchResult(map);
        }
    }

    @Override
    public void onSearchResultSuccess(NewSearchResultBean bean) {
        showCompleted();
        // Called on every response so the load-more footer stops, whatever the data is.
        mSrlSearchResult.finishLoadMore();
        if (bean != null && bean.getCircle() != null) {
            List<NewSearchResultBean.CircleBean.CircleListBean> circleList = bean.getCircle().getCircleList();
            // An empty page 1 shows the no-data message. An empty page on any page number stops
            // further load-more.
            if (circleList == null || circleList.size() == 0) {
                if (mPage == 1) {
                    showNoData("暂无结果");
                }
                mSrlSearchResult.setNoMoreData(true);
            } else {
                mSrlSearchResult.setNoMoreData(false);
                if (mPage == 1) {
                    // Replacing on page 1 means a keyword change does not keep rows from the old
                    // search.
                    mCircleAdapter.setNewData(circleList);
                } else {
                    mCircleAdapter.addData(circleList);
                }
            }
        }
        // Advances even when the page was empty or the bean was null. For example, page 1 with 15
        // circles sets mPage to 2, load-more requests page 2, and if that page is empty,
        // no-more-data is set and mPage becomes 3.
        mPage++;
        AnalysysManager.trackSearch(mKeyword, isHistory, "圈子");

    }

    @Override
    public void onSearchResultFailure(String msg) {
        // A failure leaves mPage as it was, so the next load-more asks for the same page. Only a
        // failed first page shows the error view.
        mSrlSearchResult.finishLoadMore();
        if (mPage == 1) {
            showError();
        }
    }

    @Override
    public void onRefreshFail(BaseResponse message) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // Returns early on the same keyword. A new keyword resets to page 1 through
        // getCircleData(true).
        if (TextUtils.equals(keyword, this.mKeyword)) {
            return;
        }
        this.mKeyword = keyword;
        getCircleData(true);
    }
}
