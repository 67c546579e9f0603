/*
 * Shows a vertical list of LikeAndCollectionBean messages and sends its load, refresh, load-more
 * and mark-all-read requests through MallMessagePresenter. The base class BaseRecycleViewActivity
 * supplies mRecyclerView, mRefreshLayout and mAdapter. initViews wires the adapter in and asks for
 * the first page, and the overridden getData and getLoadMore hooks send the later requests. Every
 * request carries mainType 2. Presenter replies arrive in the onSuccess and onFail methods, which
 * stop the spinner and then either replace the rows (first page, mark-all-read) or append to them
 * (later pages).
 */
package cn.net.vellazo.world.module.message.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.module.message.adapter.MallMsgAdapter;
import cn.net.vellazo.world.module.message.mvp.MallMessageContacts;
import cn.net.vellazo.world.module.message.mvp.MallMessagePresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallMessageActivity extends BaseRecycleViewActivity<MallMessageContacts.IView, MallMessagePresenter, MallMsgAdapter,
        LikeAndCollectionBean> implements MallMessageContacts.IView {

    /**
     * Holds only the most recent successful result. Each callback overwrites it rather than adding
     * to it, so after a load-more it holds just the newest page.
     */
    private List<LikeAndCollectionBean> noticeListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.msg_activity_mall_message;
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty and is passed to super.init only after mRecyclerView has its
        // layout manager. getDataList runs last because the reply callbacks use mAdapter, which
        // must already be set.
        mAdapter = new MallMsgAdapter(null);
        super.init(mAdapter);
        getDataList();
    }

    @OnClick(R.id.ivBack)
    void goBack() {
        finish();
    }

    @OnClick(R.id.msg_tv_all_read)
    void allRead() {
        // Asks the server to mark every message of mainType 2 as read. onSuccessAllRead then
        // replaces the list with whatever items the reply returns.
        Map<String, Object> params = new HashMap<>();
        params.put("mainType", 2);
        mPresenter.readAll(params);

    }

    private void getDataList() {
        Map<String, Object> params = new HashMap<>();
        params.put("mainType", 2);
        mPresenter.getDataList(params);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> params = new HashMap<>();
        params.put("mainType", 2);
        mPresenter.getMoreDataList(params);
    }

    @Override
    public void getData() {
        super.getData();
        getDataList();
    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {

    }

    @Override
    public MallMessagePresenter initPresenter() {
        return new MallMessagePresenter(this);
    }

    @Override
    public void onSuccessAllRead(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            noticeListBeans = response.getResult();
            mAdapter.setNewData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "暂无未读消息");
        }
    }

    @Override
    public void onFailAllRead(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSuccessGetData(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        refreshCompleted();

        if (!Utils.checkListNotNull(response.getResult())) {
            showNoDataType(getString(R.string.load_no_data), 2);
        } else {
            noticeListBeans = response.getResult();
            mAdapter.setNewData(response.getResult());
        }
    }

    @Override
    public void onFailGetData(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        refreshCompleted();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessGetMoreData(BaseResponse<List<LikeAndCollectionBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            noticeListBeans = response.getResult();
            mAdapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(BaseResponse<List<LikeAndCollectionBean>> response) {
        loadMoreError();
    }
}
