/*
 * Shows the user's own list of GbMyGbBean items, fifteen to a page, with pull-to-refresh and
 * load-more. getData asks the presenter for cached data and then requests page 1; a later
 * getLoadMore requests whatever page the counter points to next. The page counter is shared state:
 * getPageData resets it to 1 for a fresh load, and each success callback advances it after the
 * rows are shown. Each callback turns load-more off when a reply holds fewer than PAGE_SIZE rows,
 * because that reply is taken to be the last page.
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
import cn.net.vellazo.world.module.mine.adapter.GbMyGbAdapter;
import cn.net.vellazo.world.module.mine.mvp.GbConvertContacts;
import cn.net.vellazo.world.module.mine.mvp.GbConvertPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GbMyGbFragment extends BaseRecycleViewFragment<GbConvertContacts.IView, GbConvertPresenter, GbMyGbAdapter, GbMyGbBean> implements GbConvertContacts.IView {

    /**
     * This class creates its own adapter instance in initViews and uses it for every list update
     * below.
     */
    private GbMyGbAdapter mAdapter;

    @Override
    protected GbConvertPresenter initPresenter() {
        return new GbConvertPresenter(getContext());
    }

    /**
     * Number of the next page to request; it is set to 1 by a fresh load and raised by each
     * successful reply.
     */
    private int page;
    /**
     * Page size sent to the server; it is also the cutoff for deciding whether more pages exist.
     */
    private final static int PAGE_SIZE = 15;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new GbMyGbAdapter(R.layout.gb_my_gb_adapter_item);
        // The request is started before the adapter is attached; replies only reach mAdapter,
        // which already exists at this point.
        getData();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the refresh layout alone handles the scroll gestures.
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
        // The cached request comes before the page-1 request, so cached rows can show until fresh
        // data arrives.
        mPresenter.setCacheGbData();
        getPageData(true);
    }

    /**
     * @param isCurrentChange true 时从第一页重新加载，false 时加载下一页
     */
    private void getPageData(boolean isCurrentChange) {
        // Example: a fresh load sends pageNum "1" and pageSize "15"; after that reply page becomes
        // 2, so the next load-more sends pageNum "2".
        if (isCurrentChange) {
            page = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", PAGE_SIZE + "");
        // Fresh and load-more requests use different presenter calls, so the replies land in the
        // replace callback or the append callback.
        if (isCurrentChange) {
            mPresenter.getMyGbData(map);
        } else {
            mPresenter.getMyGbMoreData(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        getPageData(false);
    }

    @Override
    public void setCacheMyGbData(List<GbMyGbBean> gbMyGbBeans) {
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        // A null list changes nothing but still advances page; an empty list shows the empty
        // state, turns off load-more and returns before page advances.
        if (gbMyGbBeans != null) {
            if (gbMyGbBeans.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }
            // Example: 15 rows leave load-more on; 7 rows switch it off because this is taken to
            // be the last page.
            if (gbMyGbBeans.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mAdapter.setNewData(gbMyGbBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });

        }
        page++;
    }

    @Override
    public void onSuccessMyGbData(BaseResponse<List<GbMyGbBean>> baseResponse) {
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        // Handles the network first page with the same rules as the cached one: empty shows the
        // empty state, fewer than 15 rows ends paging, otherwise the rows replace the list and
        // page advances.
        List<GbMyGbBean> gbMyGbBeans = baseResponse.getResult();
        if (gbMyGbBeans != null) {
            if (gbMyGbBeans.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }
            if (gbMyGbBeans.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mAdapter.setNewData(gbMyGbBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
        page++;
    }

    @Override
    public void onSuccessRecordData(BaseResponse<List<GbMyRecordBean>> listBaseResponse) {

    }

    @Override
    public void onSuccessRecordMoreData(BaseResponse<List<GbMyRecordBean>> listBaseResponse) {

    }

    @Override
    public void onSuccessMyGbMoreData(BaseResponse<List<GbMyGbBean>> baseResponse) {
        // Only the load-more animation is stopped here; the loading state and dialog are not
        // touched on this path.
        mRefreshLayout.finishLoadMore();
        List<GbMyGbBean> gbMyGbBeans = baseResponse.getResult();
        if (gbMyGbBeans != null) {
            // An empty page shows a toast but still runs the checks below: 0 is below 15, so
            // load-more is switched off, page still advances and nothing is appended.
            if (gbMyGbBeans.size() == 0) {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
            if (gbMyGbBeans.size() < PAGE_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            page++;
            mAdapter.addData(gbMyGbBeans);
        }

    }

    @Override
    public void setCacheMyPrizeData(List<GbMyPrizeBean> gbMyPrizeBeans) {

    }

    @Override
    public void onSuccessMyPrizeData(BaseResponse<List<GbMyPrizeBean>> listBaseResponse) {

    }

    @Override
    public void onSuccessMyPrizeDataMore(BaseResponse<List<GbMyPrizeBean>> listBaseResponse) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.other_pepple_post_fragment;
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String message) {

    }


}
