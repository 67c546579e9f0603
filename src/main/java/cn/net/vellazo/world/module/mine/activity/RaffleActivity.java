/*
 * Shows a list of raffle entries in a RecyclerView with pull-to-refresh and load-more, backed by
 * RafflePresenter. Refresh and resume both call getData, whose success callback replaces the
 * adapter's rows. Load-more appends rows through a separate callback. A refresh result that fails
 * the list check shows the no-data state instead. Tapping a row hands that row's jump URL to
 * RouterUtils. Each callback clears the loading state and stops the matching refresh or load-more
 * animation so the gesture can be used again.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RaffleBean;
import cn.net.vellazo.world.module.mine.adapter.RaffleAdapter;
import cn.net.vellazo.world.module.mine.mvp.RaffleContacts;
import cn.net.vellazo.world.module.mine.mvp.RafflePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * 抽奖模块
 */

public class RaffleActivity extends BaseRecycleViewActivity<RaffleContacts.IView, RafflePresenter, RaffleAdapter, RaffleBean> implements RaffleContacts.IView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected RafflePresenter initPresenter() {
        return new RafflePresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        // Every data callback below writes rows into this same adapter instance.
        mAdapter = new RaffleAdapter(R.layout.adapter_raffle_item);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pulling down reloads from scratch; pulling up at the end asks for the next batch.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A row whose data entry is null is ignored instead of routed.
            if (mAdapter.getData().get(position) != null) {

                String jumpUrl = mAdapter.getData().get(position).getJumpUrl();
                RouterUtils.getInstance().intentPage(jumpUrl);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests cached rows from the presenter before starting a fresh network load, each time
        // the screen returns to the foreground.
        mPresenter.getCache();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_raffle;
    }

    @Override
    public void getData() {
        super.getData();
        // Sends an empty parameter map; no position or page value is added here.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getRaffleData(map);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getRaffleDataMore(map);
    }

    /**
     * A result that passes Utils.checkListNotNull replaces all rows. Otherwise the adapter is left
     * as it was and the no-data view is shown.
     */
    @Override
    public void onSuccessRaffleData(BaseResponse<List<RaffleBean>> baseResponse) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        List<RaffleBean> result = baseResponse.getResult();
        if (Utils.checkListNotNull(result)) {
            mAdapter.setNewData(result);
        } else {
            showNoData("暂无数据");
        }
    }


    /**
     * Handles the list passed in by the presenter exactly like a network success: replace on a
     * valid list, otherwise show no-data.
     */
    @Override
    public void setCacheRaffleData(List<RaffleBean> list) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(list)) {
            mAdapter.setNewData(list);
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureRaffleData(BaseResponse<List<RaffleBean>> baseResponse) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
    }

    /**
     * Appends rather than replaces, so earlier rows stay visible. A result failing the check only
     * shows an end-of-list toast.
     */
    @Override
    public void onSuccessRaffleDataMore(BaseResponse<List<RaffleBean>> moreList) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(moreList.getResult())) {
            mAdapter.addData(moreList.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    /**
     * Stops the load-more animation and shows the server's error message; the existing rows stay.
     */
    @Override
    public void onFailureRaffleDataMore(BaseResponse<List<RaffleBean>> baseResponse) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String errorMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String errorMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }
}
