/*
 * Shows a list of handpicked app entries for a dataId passed in through the router, with
 * pull-to-refresh turned off. initViews sets up the list, asks the presenter for cached items,
 * which arrive through initCacheView, and then requests the first page. Results come back through
 * onOkGetList or onNotOkGetList, and later pages through onOkGetMoreData or onNotOkGetMoreData.
 * listBeans is the one list the adapter shows: the cache or the first page replaces it, and each
 * later page extends it.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HandpickedAppBean;
import cn.net.vellazo.world.module.topic.adapter.HandpickedAppAdapter;
import cn.net.vellazo.world.module.topic.mvp.HandpickedAppContacts;
import cn.net.vellazo.world.module.topic.mvp.HandpickedAppPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandpickedAppActivity extends BaseRecycleViewActivity<HandpickedAppContacts.IView, HandpickedAppPresenter, HandpickedAppAdapter, HandpickedAppBean> implements HandpickedAppContacts.IView {
    /**
     * Filled from the Intent extra "dataId" by the injector that ARouter.inject runs. Every list
     * request sends it as "data_id".
     */
    @Autowired()
    int dataId;
    /**
     * Holds the list last handed to the adapter, so load-more pages can be appended to it.
     */
    private List<HandpickedAppBean>listBeans;
    @Override
    protected HandpickedAppPresenter initPresenter() {
        return new HandpickedAppPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // With refresh off, new data only comes from the first getData call and from load-more.
        mRefreshLayout.setEnableRefresh(false);
        // Injection runs before getData, so the first request carries the
        // routed dataId. Moving getData above this line would send the field's default value of 0.
        ARouter.getInstance().inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new HandpickedAppAdapter(this);
        init(mAdapter);
        // The cache is requested once the adapter that shows it exists, before the network call:
        // cached items show until onOkGetList replaces them.
        mPresenter.getCache();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_handpicked_app;
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void getData() {
        super.getData();
        // getLoadMore builds the same map but passes true instead of false, and that flag is the
        // only difference between the two requests.
        Map<String,Object> map = new HashMap<>();
        map.put("data_id",dataId);
        mPresenter.getListData(map,false);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String,Object> map = new HashMap<>();
        map.put("data_id",dataId);
        mPresenter.getListData(map,true);
    }

    @Override
    public void onOkGetList(BaseResponse<List<HandpickedAppBean>> response) {
        // Called before the branch, so the loading state ends whether or not the result has items.
        showCompleted();
        // When the result fails Utils.checkListNotNull, the no-data view is shown and neither
        // listBeans nor the adapter is changed.
        if (!Utils.checkListNotNull(response.getResult())) {
            showNoData(getString(R.string.load_no_data));
        } else {
            // The first page replaces the list rather than appending to it, so cached items are
            // not shown twice.
            listBeans= response.getResult();
            mAdapter.setNewData(listBeans);
            addClickEvent();
        }
    }

    @Override
    public void onNotOkGetList(String message) {
        showCompleted();
        ToastUtil.showToast(this,message);
    }

    @Override
    public void onOkGetMoreData(BaseResponse<List<HandpickedAppBean>> response) {
        if (mRefreshLayout!=null){
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            // This appends to the list from the first load or the cache. If neither set listBeans,
            // a new list is started here.
            if (listBeans == null) {
                listBeans = new ArrayList<>();
            }
            // addAll grows the same list object that the cache or the first page installed, and
            // setNewData hands it back to the adapter so it redraws.
            listBeans.addAll(response.getResult());
            mAdapter.setNewData(listBeans);
            addClickEvent();
        } else {
            // An empty page leaves the list as it is and only shows a toast.
            ToastUtil.showToast(mContext,"没有更多的数据了~");
        }
    }

    @Override
    public void onNotOkGetMoreData(String message) {
        // A failed page shows no toast; loadMoreError reports it.
        loadMoreError();
    }

    @Override
    public void initCacheView(List<HandpickedAppBean> cacheBeans) {
        // An empty cache is ignored, so the network result alone decides what is shown.
        if (Utils.checkListNotNull(cacheBeans)){
            listBeans = cacheBeans;
            mAdapter.setNewData(listBeans);
            addClickEvent();
        }
    }

    private void addClickEvent(){
        // The listener is set again after every data change, and each call replaces the previous
        // one. It reads mAdapter.getData() when tapped, so the position indexes the list shown at
        // that moment.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.getInstance().intentPage(mAdapter.getData().get(position).getUrl());
            }
        });
    }

    @Override
    public void onLoadError(String message) {
        // The error view only appears when nothing is on screen. If cached or loaded items exist,
        // the error is ignored and they stay visible.
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }
}
