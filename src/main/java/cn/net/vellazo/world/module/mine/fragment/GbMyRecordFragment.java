/*
 * Shows the user's exchange records as a paged list with pull-to-refresh through
 * GbConvertPresenter, with no cached first load. A refresh sets page to 1 and calls
 * getMyRecordData; a load-more sends the current page to getMyRecordMoreData. onSuccessRecordData
 * replaces the list and onSuccessRecordMoreData appends to it. Both advance page and turn
 * load-more on only when a full page of 15 rows came back. Clicking a row opens its URL in a web
 * view.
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
import cn.net.vellazo.world.module.mine.adapter.GbMyRecordAdapter;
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

public class GbMyRecordFragment extends BaseRecycleViewFragment<GbConvertContacts.IView, GbConvertPresenter,
        GbMyRecordAdapter, GbMyRecordBean> implements GbConvertContacts.IView {
    private GbMyRecordAdapter mAdapter;

    /**
     * Next page to request. A refresh sets it to 1 and the success callbacks advance it; for
     * example, it becomes 2 after the first page, so a load-more asks for page 2.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 15;

    @Override
    protected GbConvertPresenter initPresenter() {
        return new GbConvertPresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        //设置列表适配器
        mAdapter = new GbMyRecordAdapter(R.layout.gb_my_record_adapter_item);
        // The first page is requested before the adapter is attached; the callbacks only need
        // mAdapter, which is created just above.
        getData();
        mRecyclerView.setAdapter(mAdapter);
        //设置列表样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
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
        //获取分页参数
        getPageData(true);
    }

    /**
     * 兑换记录获取分页数据
     */
    private void getPageData(boolean isRefresh) {
        // Only a refresh resets paging; a load-more reuses the page left by the last success.
        if (isRefresh) {
            page = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", PAGE_SIZE + "");
        if (isRefresh) {
            mPresenter.getMyRecordData(map);
        } else {
            mPresenter.getMyRecordMoreData(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        //加载更多
        getPageData(false);
    }

    /**
     * No-op: this fragment asks only for record data, so the coin and prize callbacks are ignored.
     */
    @Override
    public void onSuccessMyGbData(BaseResponse<List<GbMyGbBean>> baseResponse) {

    }

    @Override
    public void onSuccessMyGbMoreData(BaseResponse<List<GbMyGbBean>> baseResponse) {

    }

    @Override
    public void onSuccessRecordData(BaseResponse<List<GbMyRecordBean>> baseResponse) {
        // The dialog, the loading view and the pull-down spinner are ended first, so none of them
        // stays up on empty or null data.
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        List<GbMyRecordBean> result = baseResponse.getResult();
        if (result != null) {
            // An empty first page shows the no-data view and returns without advancing page.
            if (result.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }
            // Exactly 15 rows may mean more exist, so load-more stays on; fewer rows mean this was
            // the last page.
            if (result.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mAdapter.setNewData(result);
            // Set again on every refresh. The row's URL is read by position from this result list
            // and opened under the title 兑换记录.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String url = result.get(position).getUrl();
                    RouterUtils.getInstance().launchWebView("兑换记录", url);
                }
            });
        } else {
            // A null result is treated like an empty one: load-more is turned off and the no-data
            // view is shown. Unlike the empty case, page is still advanced below.
            mRefreshLayout.setEnableLoadMore(false);
            showNoData(null);
        }
        page++;
    }

    @Override
    public void onSuccessRecordMoreData(BaseResponse<List<GbMyRecordBean>> baseResponse) {
        mRefreshLayout.finishLoadMore();
        List<GbMyRecordBean> result = baseResponse.getResult();
        if (result != null) {
            if (result.size() == 0) {
                // Only a notice; the size check below also turns load-more off for zero rows.
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
            if (result.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // A null result skips this whole block, so page and the list stay unchanged.
            page++;
            mAdapter.addData(result);
        }
    }

    @Override
    public void onSuccessMyPrizeData(BaseResponse<List<GbMyPrizeBean>> baseResponse) {

    }

    @Override
    public void onSuccessMyPrizeDataMore(BaseResponse<List<GbMyPrizeBean>> baseResponse) {

    }

    @Override
    public void setCacheMyGbData(List<GbMyGbBean> result) {

    }

    @Override
    public void setCacheMyPrizeData(List<GbMyPrizeBean> result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.other_pepple_post_fragment;
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }
}
