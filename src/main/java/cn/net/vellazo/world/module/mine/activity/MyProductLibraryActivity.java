/*
 * Lists the user's product library in a vertical pull-to-refresh list; tapping an entry opens that
 * product's circle. On start it asks the presenter for cached data and then for fresh data. Both
 * replies replace the adapter contents, or show the empty state when the list is empty. Load-more
 * replies append instead, but load more is switched off in initView. Each reply also stops the
 * refresh header or footer.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserPhoneTypeBean;
import cn.net.vellazo.world.module.mine.adapter.MyProductLibraryAdapter;
import cn.net.vellazo.world.module.mine.mvp.MyProductLibraryContacts;
import cn.net.vellazo.world.module.mine.mvp.MyProductLibraryPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * 个人产品库
 */
public class MyProductLibraryActivity extends BaseRecycleViewActivity<MyProductLibraryContacts.IView, MyProductLibraryPresenter, MyProductLibraryAdapter, UserPhoneTypeBean> implements MyProductLibraryContacts.IView {

    private List<UserPhoneTypeBean> mResult;


    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("我的产品库");
        initView();
        // Cached data is requested before the network fetch. Each reply replaces the whole list,
        // so whichever reply comes last stays on screen.
        mPresenter.setCacheProductLibraryData();
        getData();
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });


        // The loading view set here is ended by showCompleted in the data callbacks.
        showLoading();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyProductLibraryAdapter(R.layout.mine_my_phone_library_adapter_item);
        mRecyclerView.setAdapter(mAdapter);
        // Load more is off, so pulling up never calls getLoadMore.
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.setOnClickListener(new MyProductLibraryAdapter.OnClickListener() {
            @Override
            public void onClick(int id) {
                // An id of 0 or below means the product has no circle; instead of opening a page,
                // a toast is shown.
                if (id <= 0) {
                    ToastUtil.showToast(mContext, "该产品圈子不存在！");
                    return;
                }
                RouterUtils.getInstance().gotoProductCircle(id);
            }
        });
    }


    @Override
    public void getData() {
        super.getData();
        // The request carries no parameters.
        HashMap<String, String> mParams = new HashMap<>();
        mPresenter.getProductLibraryData(mParams);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, String> mParams = new HashMap<>();
        mPresenter.getProductLibraryDataMore(mParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_product_library_activity;
    }

    @Override
    protected MyProductLibraryPresenter initPresenter() {
        return new MyProductLibraryPresenter(this);
    }

    @Override
    public void onSuccessProductLibraryData(BaseResponse<List<UserPhoneTypeBean>> data) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        // When Utils.checkListNotNull rejects the result, the empty view is shown and the adapter
        // is left unchanged.
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.setNewData(data.getResult());
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureProductLibraryData(BaseResponse<List<UserPhoneTypeBean>> data) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    @Override
    public void onSuccessProductLibraryDataMore(BaseResponse<List<UserPhoneTypeBean>> data) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        // A page that checkListNotNull rejects counts as the end of the list; nothing is appended
        // and a "no more data" toast is shown.
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.addData(data.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailureProductLibraryDataMore(BaseResponse<List<UserPhoneTypeBean>> data) {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    /**
     * Cached data gets the same handling as a fresh reply: it replaces the list or shows the empty
     * view.
     */
    @Override
    public void setCacheProductLibraryData(List<UserPhoneTypeBean> cacheList) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(cacheList)) {
            mAdapter.setNewData(cacheList);
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
        showCompleted();
        refreshCompleted();

    }

    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onLoadSuccess(BaseResponse data) {
        // Fetches the list again through getData before clearing the loading state and the refresh
        // indicators.
        getData();
        showCompleted();
        refreshCompleted();

    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }


}
