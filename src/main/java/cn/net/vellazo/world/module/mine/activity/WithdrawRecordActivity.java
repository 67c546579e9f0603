/*
 * Screen that lists withdrawal records in a vertical RecyclerView, with a first load plus
 * load-more paging, overriding getData and getLoadMore from its base class. Both pass an empty
 * parameter map to the presenter, whose replies arrive in the four WithdrawRecord callbacks.
 * First-load results replace the adapter's rows and later pages are appended. Each callback ends
 * the loading view and then the refresh or load-more state that belongs to it.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WithdrawRecordBean;
import cn.net.vellazo.world.module.mine.adapter.WithdrawRecordAdapter;
import cn.net.vellazo.world.module.mine.mvp.WithdrawRecordContacts;
import cn.net.vellazo.world.module.mine.mvp.WithdrawRecordPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

public class WithdrawRecordActivity extends BaseRecycleViewActivity<WithdrawRecordContacts.IView, WithdrawRecordPresenter, WithdrawRecordAdapter, WithdrawRecordBean>
        implements WithdrawRecordContacts.IView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        // initView runs before getData so that mAdapter already exists when the first response
        // reaches onSuccessWithdrawRecord.
        initView();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Only the first load shows the loading view; getLoadMore starts its request without it.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getData(params);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        // The map is empty here too; this class keeps no page number of its own.
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getMoreData(params);
    }

    @Override
    protected WithdrawRecordPresenter initPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new WithdrawRecordAdapter(R.layout.mine_withdraw_record_item);
        // The adapter is stored in the inherited mAdapter field before init receives it, and the
        // callbacks below rely on that field.
        init(mAdapter);
    }


    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadError(String errMsg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshError(String errMsg) {

    }


    @Override
    public void onSuccessWithdrawRecord(BaseResponse<List<WithdrawRecordBean>> listBaseResponse) {
        showCompleted();
        refreshCompleted();
        // setNewData replaces any earlier rows, so a repeated first load never duplicates entries.
        if (Utils.checkListNotNull(listBaseResponse.getResult())) {
            mAdapter.setNewData(listBaseResponse.getResult());
        } else {
            showNoData("暂无数据～");
            // The listener returns true, so it consumes every touch on mLoadViewNl while the
            // no-data view is shown.
            mLoadViewNl.setOnTouchListener((v, event) -> true);
        }
    }

    @Override
    public void onFailWithdrawRecord(BaseResponse<List<WithdrawRecordBean>> listBaseResponse) {
        showCompleted();
        refreshCompleted();
        // The error text comes from the response itself through getErrorMsg.
        showError(listBaseResponse.getErrorMsg());
    }

    @Override
    public void onSuccessMoreWithdrawRecord(BaseResponse<List<WithdrawRecordBean>> listBaseResponse) {
        showCompleted();
        loadCompleted();
        if (Utils.checkListNotNull(listBaseResponse.getResult())) {
            // addData appends after the existing rows. If the result fails the check, a toast says
            // there is no more data and the list stays as it is.
            mAdapter.addData(listBaseResponse.getResult());
        } else {
            ToastUtil.showToast(this, "没有更多数据了～");
        }
    }

    @Override
    public void onFailMoreWithdrawRecord(BaseResponse<List<WithdrawRecordBean>> listBaseResponse) {
        // A failed page load ends the load-more state without showing any message.
        showCompleted();
        loadCompleted();
    }
}
