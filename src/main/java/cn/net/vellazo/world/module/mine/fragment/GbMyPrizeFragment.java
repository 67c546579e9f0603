/*
 * Shows the user's prizes as a paged list with pull-to-refresh, backed by GbConvertPresenter. A
 * refresh first asks the presenter for cached prizes and then requests page 1 from the network. A
 * load-more requests the next page and appends it to the list. Cached results and refresh results
 * both replace the adapter data, set the item click again and advance page; load-more results are
 * appended instead. The page field is shared between the request builder and the success
 * callbacks, so each callback must advance it for the next load-more to ask for the right page.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GbMyGbBean;
import cn.net.vellazo.world.bean.GbMyPrizeBean;
import cn.net.vellazo.world.bean.GbMyRecordBean;
import cn.net.vellazo.world.module.mine.adapter.GbMyPrizeBeanAdapter;
import cn.net.vellazo.world.module.mine.mvp.GbConvertContacts;
import cn.net.vellazo.world.module.mine.mvp.GbConvertPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GbMyPrizeFragment extends BaseRecycleViewFragment<GbConvertContacts.IView, GbConvertPresenter,
        GbMyPrizeBeanAdapter, GbMyPrizeBean> implements GbConvertContacts.IView {
    private GbMyPrizeBeanAdapter mAdapter;

    /**
     * Next page number to request. It starts at 0, every refresh sets it to 1, and the success
     * callbacks advance it. Example: a refresh sends 1 and its success makes page 2; a load-more
     * then sends 2 and its success makes page 3.
     */
    private int page;
    /**
     * Number of rows asked for per page, and also the test for load-more: a page shorter than 15
     * rows is treated as the last one.
     */
    private static final int PAGE_SIZE = 15;

    @Override
    protected GbConvertPresenter initPresenter() {
        return new GbConvertPresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        //设置列表适配器
        mAdapter = new GbMyPrizeBeanAdapter(R.layout.gb_my_prize_adapter_item);
        // Loading starts before the adapter and layout manager are attached; the callbacks only
        // need mAdapter, which is created on the line above.
        getData();
        mRecyclerView.setAdapter(mAdapter);
        //设置列表样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        // Pulling down refreshes from page 1 through getData; pulling up appends the next page
        // through getLoadMore.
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
    }

    @Override
    public void getData() {
        super.getData();
        //获取缓存数据
        mPresenter.setCachePrizeData();
        //获取分页参数
        getPageData(true);
    }

    /**
     * 我的奖品获取分页数据
     */
    private void getPageData(boolean isRefresh) {
        // Only a refresh restarts paging at 1. A load-more keeps the current page, which the
        // previous success callback has already advanced.
        if (isRefresh) {
            page = 1;
        }
        Map<String, String> map = new HashMap<>();
        // Both values are sent as strings, for example pageNum "2" and pageSize "15".
        map.put("pageNum", "" + page);
        map.put("pageSize", PAGE_SIZE + "");
        if (isRefresh) {
            mPresenter.getMyPrizeData(map);
        } else {
            mPresenter.getMyPrizeDataMore(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        //加载更多
        getPageData(false);
    }

    /**
     * No-op: this screen requests only prize data, so the coin and record callbacks of the shared
     * contract are ignored.
     */
    @Override
    public void onSuccessMyGbData(BaseResponse<List<GbMyGbBean>> baseResponse) {

    }

    @Override
    public void onSuccessMyGbMoreData(BaseResponse<List<GbMyGbBean>> baseResponse) {

    }

    @Override
    public void onSuccessRecordData(BaseResponse<List<GbMyRecordBean>> baseResponse) {

    }

    @Override
    public void onSuccessRecordMoreData(BaseResponse<List<GbMyRecordBean>> baseResponse) {

    }

    @Override
    public void onSuccessMyPrizeData(BaseResponse<List<GbMyPrizeBean>> baseResponse) {
        // The dialog, the loading view and the pull-down indicator are ended before the data is
        // checked, so they stop even when the result is null or empty.
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        List<GbMyPrizeBean> result = baseResponse.getResult();
        if (result != null) {
            // An empty first page shows the no-data view and returns before page++, so page is not
            // advanced.
            if (result.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }
            // A page of 15 rows leaves load-more on; a page of 9 rows turns it off because the
            // server has no more.
            if (result.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // Replaces everything shown, including any cached rows, with this page.
            mAdapter.setNewData(result);
            // The listener is set again on each refresh. A click opens a web view titled 我的奖品 with
            // the URL of the prize found by position in this result list.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().launchWebView("我的奖品", result.get(position).getUrl());
                }
            });
        }
        // This also runs when result is null, even though the list is left unchanged.
        page++;
    }

    @Override
    public void onSuccessMyPrizeDataMore(BaseResponse<List<GbMyPrizeBean>> baseResponse) {
        // Unlike the refresh path, this never calls finishRefresh or hides the dialog.
        mRefreshLayout.finishLoadMore();
        List<GbMyPrizeBean> result = baseResponse.getResult();
        if (result != null) {
            if (result.size() == 0) {
                // The toast is only a notice; a zero size also fails the size check below, which
                // turns load-more off.
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
            if (result.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // Advanced before the rows are appended, so the next load-more asks for the following
            // page; a null result leaves page unchanged.
            page++;
            mAdapter.addData(baseResponse.getResult());
        }
    }

    @Override
    public void setCacheMyPrizeData(List<GbMyPrizeBean> result) {
        // Cached prizes are handled the same way as a network refresh: loading ends, the list is
        // replaced, load-more follows the row count, and page advances.
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        if (result != null) {
            if (result.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }
            if (result.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mAdapter.setNewData(result);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().launchWebView("我的奖品", result.get(position).getUrl());
                }
            });
        }
        page++;
    }

    @Override
    public void setCacheMyGbData(List<GbMyGbBean> result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.other_pepple_post_fragment;
    }

    /**
     * Left empty; this fragment handles its results in the prize-specific callbacks above.
     */
    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }
}
