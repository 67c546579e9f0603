/*
 * Lists the yuanli records earned through one source, picked by type. A type of 2 titles the page
 * as game details, and any other value as task details. initViews injects type and builds the list
 * and its refresh and load-more listeners, then loads the first page. getData and getMoreData both
 * send only type to YuanLiCpPresent, whose callbacks replace the rows or append to them. Each
 * result callback stops both the refresh and load-more indicators.
 */
package cn.net.vellazo.world.module.wallet.yuanli.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiCpContacts;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiCpPresent;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRecordBean;
import cn.net.vellazo.world.module.wallet.yuanli.item.WalletYuanLiRecordItemImpl;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务详情(type 1) / 游戏详情(type 2)：该途径获得的原力记录
 */
public class TaskDetailActivity extends GfanBaseActivity<YuanLiCpContacts.IView, YuanLiCpPresent> implements YuanLiCpContacts.IView {

    @Autowired
    int type;

    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    JacenRecyclerViewAdapter<WalletYuanLiRecordBean.DataBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected YuanLiCpPresent initPresenter() {
        return new YuanLiCpPresent(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection has to come before setTitle, because the title depends on type.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        setTitle(type == 2 ? "游戏详情" : "任务详情");
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mAdapter = new JacenRecyclerViewAdapter(mContext, null, new WalletYuanLiRecordItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reloads the first page; scrolling to the end requests more through
        // getMoreData.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getMoreData());
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        mPresenter.getCPlist(map);
    }

    private void getMoreData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The map carries only type, so no paging position is tracked in this class.
        mPresenter.getMoreCPlist(map);
    }

    @Override
    public void onSuccessGetCPlist(WalletYuanLiRecordBean bean) {
        // Clears the loading state shown in initViews before the rows or the empty state appear.
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // A null bean or an empty list shows the empty state; otherwise updateList sets the rows
        // for the first page.
        if (bean != null && Utils.checkListNotNull(bean.getData())) {
            mAdapter.updateList(bean.getData());
        } else {
            showNoData("暂无记录");
        }
    }

    @Override
    public void onFaliGetCPlist(String errMsg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // A failed first load shows the error message in the empty-state view.
        showNoData(errMsg);
    }

    @Override
    public void onSuccessGetMoreCPlist(WalletYuanLiRecordBean bean) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (bean != null && Utils.checkListNotNull(bean.getData())) {
            // Appends the new page after the last current row.
            mAdapter.addData(bean.getData(), mAdapter.getItemCount());
        } else {
            // An empty next page leaves the list unchanged and only tells the user there is
            // nothing more.
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFaliGetMoreCPlist(String errMsg) {
        // A failed next page only stops the indicators; the rows already shown stay.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(String message, boolean showToast) {
        super.onError(message, showToast);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Left empty; this page's results arrive through the onSuccess and onFali callbacks instead.
     */
    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshError(String errorMsg) {

    }
}
