/*
 * Shows a list of hot-recommended entries for a dataId passed in through the router, with
 * pull-to-refresh off and a 10dp gap above each item. initViews sets up the list, requests cached
 * items, which arrive through initCacheView, and then requests the first page. The presenter
 * answers through onOkGetList or onNotOkGetList for the first page and through onOkGetMoreDataList
 * or onNotOkGetMoreDataList for later pages. listBeans is the single list the adapter shows: the
 * cache or the first page replaces it, and later pages extend it. After each change a tap on an
 * item opens its url through RouterUtils.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HotRecommendBean;
import cn.net.vellazo.world.module.topic.adapter.HotRecommendAdapter;
import cn.net.vellazo.world.module.topic.mvp.HotRecommendContacts;
import cn.net.vellazo.world.module.topic.mvp.HotRecommendPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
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

public class HotRecommendActivity extends BaseRecycleViewActivity<HotRecommendContacts.IView, HotRecommendPresenter, HotRecommendAdapter, HotRecommendBean> implements HotRecommendContacts.IView {
    /**
     * Set from the Intent extra "dataId" when ARouter.inject runs, and sent as "data_id" with
     * every request.
     */
    @Autowired
    int dataId;
    /**
     * Holds the list last given to the adapter, and is the list that load-more pages are appended
     * to.
     */
    private List<HotRecommendBean> listBeans;

    @Override
    protected HotRecommendPresenter initPresenter() {
        return new HotRecommendPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Only the first getData call and load-more bring new data, since refresh is off.
        mRefreshLayout.setEnableRefresh(false);
        // Injection must come before getData, so the first request carries the routed dataId
        // rather than the default 0.
        ARouter.getInstance().inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Sets a top offset on every item, the first included. For example, at a density
                // of 3 the 10dp gap becomes 30 px, assuming dip2px multiplies by the screen
                // density.
                outRect.top = ScreenTools.dip2px(HotRecommendActivity.this, 10.0F);
            }
        });
        mAdapter = new HotRecommendAdapter(this);
        init(mAdapter);
        // The cache shows once the adapter that shows it exists; it does not depend on dataId.
        mPresenter.getCache();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_hot_recommend;
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void initCacheView(List<HotRecommendBean> cacheBeans) {
        // An empty cache changes nothing, so the network result alone decides what is shown.
        if (Utils.checkListNotNull(cacheBeans)) {
            listBeans = cacheBeans;
            mAdapter.setNewData(listBeans);
            addClickEvent();
        }
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        // getLoadMore sends the same map with true instead of false, and that flag is the only
        // difference between the two requests.
        map.put("data_id", dataId);
        mPresenter.getListData(map, false);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> map = new HashMap<>();
        map.put("data_id", dataId);
        mPresenter.getListData(map, true);
    }

    @Override
    public void onOkGetList(BaseResponse<List<HotRecommendBean>> response) {
        // Runs before the branch, so the loading state ends for empty and non-empty results alike.
        showCompleted();
        // When the result fails Utils.checkListNotNull, the no-data view is shown and neither
        // listBeans nor the adapter is touched.
        if (!Utils.checkListNotNull(response.getResult())) {
            showNoData(getString(R.string.load_no_data));
        } else {
            // Replaces the list instead of appending to it, so items shown from the cache are not
            // repeated.
            listBeans = response.getResult();
            mAdapter.setNewData(listBeans);
            addClickEvent();
        }
    }

    @Override
    public void onNotOkGetList(String message) {
        showCompleted();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onOkGetMoreDataList(BaseResponse<List<HotRecommendBean>> response) {
        // finishLoadMore runs before the result is checked, so the load-more indicator stops even
        // when the page is empty.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            // This appends to the list from the first load or the cache. If neither set listBeans,
            // it starts here as an empty list.
            if (listBeans == null) {
                listBeans = new ArrayList<>();
            }
            // Grows the same list object already held by the adapter, and setNewData then hands it
            // over again so the adapter redraws.
            listBeans.addAll(response.getResult());
            mAdapter.setNewData(listBeans);
            addClickEvent();
        } else {
            // An empty page keeps the current list and only shows a toast.
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    private void addClickEvent() {
        // Set again after each data change, and each call replaces the previous listener. The item
        // is read from mAdapter.getData() at tap time, so the position matches the list on screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.getInstance().intentPage(mAdapter.getData().get(position).getUrl());
            }
        });
    }

    @Override
    public void onNotOkGetMoreDataList(String message) {
        // A failed page gives no toast; loadMoreError is the only response.
        loadMoreError();
    }

    @Override
    public void onLoadError(String message) {
        // The error view is shown only when the adapter has no items. Cached or loaded items stay
        // visible after a failed request.
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }
}
