/*
 * Lists the user results of a search, 15 per page, with dividers between rows, in a
 * SmartRefreshLayout that offers load-more but no pull-down refresh. The search parameters travel
 * from newInstance through the arguments into fields that initViews reads before building the list
 * and calling getData for the first page. getUserData sends those fields to the presenter. The
 * success callback replaces or extends the adapter's list, and the failure callback shows an error
 * only for the first page. mPage steers both callbacks: it starts each search at 1 and grows after
 * every successful reply.
 */
package cn.net.vellazo.world.module.newsearch.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseSearchFragment;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.module.newsearch.adapter.result.SearchResultUserAdapter;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultContacts;
import cn.net.vellazo.world.module.newsearch.mvp.NewSearchResultPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchResultUserFragment extends GfanBaseSearchFragment<NewSearchResultContacts.IView, NewSearchResultPresenter> implements NewSearchResultContacts.IView {

    /**
     * Left package-private for NewSearchResultUserFragment_ViewBinding, which sets them and nulls
     * them in unbind.
     */
    RecyclerView mRvSearchResult;
    SmartRefreshLayout mSrlSearchResult;
    private SearchResultUserAdapter mUserAdapter;
    /**
     * 1 marks a first page, whose reply replaces the list. Higher values make the reply append.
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
        Bundle arguments = getArguments();
        // With no arguments the fields keep their defaults: null keyword and source, id 0, flag
        // false.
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
                getUserData(false);
            }
        });
        mUserAdapter = new SearchResultUserAdapter(R.layout.item_new_search_result_circle);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_translate_item_decoration_30));
        mRvSearchResult.addItemDecoration(dividerItemDecoration);
        mRvSearchResult.setAdapter(mUserAdapter);

        getData();
    }

    public static NewSearchResultUserFragment newInstance(String keyword, String source, int contentId, boolean isHistory) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("source", source);
        bundle.putInt("contentId", contentId);
        bundle.putBoolean("isHistory", isHistory);
        NewSearchResultUserFragment newSearchUserFragment = new NewSearchResultUserFragment();
        newSearchUserFragment.setArguments(bundle);
        return newSearchUserFragment;
    }


    @Override
    public void getData() {
        super.getData();
        getUserData(true);
    }

    /**
     * isRefresh true restarts at page 1; false asks for the current mPage, which each successful
     * response has already advanced.
     */
    private void getUserData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyword", mKeyword);
        map.put("type", "user");
        map.put("source", mSearchSource);
        // An id of 0 is not sent, and 0 is also what getInt returns when the key is missing.
        if (mSearchId != 0) {
            map.put("contentId", String.valueOf(mSearchId));
        }
        map.put("page", String.valueOf(mPage));
        map.put("pageSize", "15");
        // The request is skipped entirely if the presenter has not been created.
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
        // finishLoadMore runs before any check, so the indicator stops for null and empty replies
        // alike.
        mSrlSearchResult.finishLoadMore();
        if (data != null) {
            if (data.getUser() != null) {
                List<NewSearchResultBean.UserBean.UserListBean> userListBeans = data.getUser().getUserList();
                // An empty list on page 1 shows the no-result view. On any page it disables
                // further load-more until a later non-empty reply turns it back on.
                if (userListBeans.size() == 0) {
                    if (mPage == 1) {
                        showNoData("暂无结果");
                    }
                    mSrlSearchResult.setNoMoreData(true);
                } else {
                    mSrlSearchResult.setNoMoreData(false);
                    if (mPage == 1) {
                        mUserAdapter.setNewData(userListBeans);
                    } else {
                        mUserAdapter.addData(userListBeans);
                    }
                }
            }
        }
        // Example: with mPage at 1, a reply of 15 users replaces the list and mPage becomes 2.
        // Load-more then fetches page 2 and appends. The counter moves even when data or its user
        // part is null.
        mPage++;
        // Analytics are sent for every successful page with this tab's label.
        AnalysysManager.trackSearch(mKeyword, isHistory, "用户");
    }

    @Override
    public void onSearchResultFailure(String msg) {
        mSrlSearchResult.finishLoadMore();
        // Failure does not change mPage, so only a failed first page shows the error view. A
        // failed later page is retried by the next load-more.
        if (mPage == 1) {
            showError();
        }
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // The same keyword, including null against null, sends nothing. A new keyword restarts at
        // page 1.
        if (TextUtils.equals(keyword, mKeyword)) return;
        mKeyword = keyword;
        getUserData(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

}
