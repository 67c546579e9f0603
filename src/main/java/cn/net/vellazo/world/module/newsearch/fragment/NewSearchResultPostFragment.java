/*
 * Shows the post tab of search results as a paged list, using the same paging rules as the circle
 * tab but with request type "thread". Posts go into an adapter from ThreadStyleListUtils that sits
 * inside a DelegateAdapter. mPage is reset to 1 by getPostData(true), sent as "page", and advanced
 * after each successful response. Every post is set to the common style type before it is shown.
 * Refresh is off, so load-more is the only way to fetch further pages.
 */
package cn.net.vellazo.world.module.newsearch.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseSearchFragment;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultContacts;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultPresenter;
import cn.net.vellazo.world.thread.ThreadStyleConst;
import cn.net.vellazo.world.thread.ThreadStyleListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchResultPostFragment extends GfanBaseSearchFragment<NewSearchResultContacts.IView, NewSearchResultPresenter> implements NewSearchResultContacts.IView {
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.srl_search_result)
    SmartRefreshLayout mSrlSearchResult;
    private String mKeyword;
    /**
     * The next page to request, starting at 1 and reset by any refresh or keyword change.
     */
    private int mPage = 1;
    private int mSearchId;
    private String mSearchSource;
    private DelegateAdapter mAdapter;
    JacenVLayoutAdapter<PostBean> mPostAdapter;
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
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        mAdapter = new DelegateAdapter(virtualLayoutManager);
        mSrlSearchResult.setEnableRefresh(false);
        // Passing false keeps the current mPage, so load-more fetches the page after the last one
        // that loaded.
        mSrlSearchResult.setOnLoadMoreListener(refreshLayout -> getPostData(false));

        // The adapter is built by ThreadStyleListUtils and registered with the DelegateAdapter
        // before the list is attached.
        mPostAdapter = ThreadStyleListUtils.getPostAdapter(mContext, 100);
        mAdapter.addAdapter(mPostAdapter);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mRvSearchResult.setAdapter(mAdapter);
        // The adapters are ready before this first request goes out.
        getData();
    }

    public static NewSearchResultPostFragment newInstance(String keyword, String source, int contentId, boolean isHistory) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("source", source);
        bundle.putInt("contentId", contentId);
        bundle.putBoolean("isHistory", isHistory);
        NewSearchResultPostFragment newSearchResultPostFragment = new NewSearchResultPostFragment();
        newSearchResultPostFragment.setArguments(bundle);
        return newSearchResultPostFragment;
    }

    @Override
    public void getData() {
        super.getData();
        getPostData(true);
    }

    private void getPostData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("keyword", mKeyword);
        map.put("type", "thread");
        map.put("source", mSearchSource);
        if (mSearchId != 0) {
            map.put("contentId", String.valueOf(mSearchId));
        }
        map.put("page", String.valueOf(mPage));
        // Page size is fixed at 15, and the end of the results is found only when a page comes
        // back empty.
        map.put("pageSize", "15");
        if (mPresenter != null) {
            mPresenter.getSearchResult(map);
        }
    }

    @Override
    public void onSearchResultSuccess(NewSearchResultBean bean) {
        showCompleted();
        // Stops the load-more footer on every successful response, including empty ones.
        mSrlSearchResult.finishLoadMore();
        if (bean != null && bean.getThread() != null) {
            List<PostBean> list = bean.getThread().getThreadList();
            // An empty first page shows the no-data message, and any empty page stops further
            // load-more.
            if (list == null || list.size() == 0) {
                if (mPage == 1) {
                    showNoData("暂无结果");
                }
                mSrlSearchResult.setNoMoreData(true);
            } else {
                // Every post is forced to the common style type, so the adapter draws them all
                // with one row style whatever type the response carried.
                for (PostBean postBean : list) {
                    postBean.setType(ThreadStyleConst.COMMON_STYLE_TYPE);
                }
                mSrlSearchResult.setNoMoreData(false);
                if (mPage == 1) {
                    mPostAdapter.updateList(list);
                } else {
                    // Inserting at the current item count appends the new page after the existing
                    // rows.
                    mPostAdapter.addData(list, mPostAdapter.getItemCount());
                }
            }
        }
        // Advances even for an empty or null result. For example, pages 1 and 2 loaded leave mPage
        // at 3 for the next load-more.
        mPage++;
        AnalysysManager.trackSearch(mKeyword, isHistory, "文章");
    }

    @Override
    public void onSearchResultFailure(String msg) {
        // A failure does not advance mPage, so a retry asks for the same page. Only a failed first
        // page shows the error view.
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
        // Returns early on the same keyword. A different keyword restarts from page 1.
        if (TextUtils.equals(keyword, this.mKeyword)) {
            return;
        }
        this.mKeyword = keyword;
        getPostData(true);
    }
}
