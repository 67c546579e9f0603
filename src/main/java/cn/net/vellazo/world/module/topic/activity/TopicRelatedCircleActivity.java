/*
 * Lists the circles related to one data id, which ARouter injects from the "dataId" extra before
 * any request is made. initViews sets up the adapter, asks the presenter for cached data and then
 * requests the first page; getLoadMore asks for the next page with the same id. The result
 * callbacks feed listBeans into the adapter: onOkGetList and initCacheView replace it,
 * onOkGetMoreData appends to it. Tapping an item opens that item's url through RouterUtils.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicRelatedCircleBean;
import cn.net.vellazo.world.module.topic.adapter.TopicRelatedCircleAdapter;
import cn.net.vellazo.world.module.topic.mvp.TopicRelatedCircleContacts;
import cn.net.vellazo.world.module.topic.mvp.TopicRelatedCirclePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicRelatedCircleActivity extends BaseRecycleViewActivity<TopicRelatedCircleContacts.IView,TopicRelatedCirclePresenter,TopicRelatedCircleAdapter, TopicRelatedCircleBean> implements TopicRelatedCircleContacts.IView {
    /**
     * Package-private so the generated injector can write it; 0 until injection sets it or when
     * the extra is missing.
     */
    int dataId;

    /**
     * Current list shown in the adapter; load-more appends to it and hands it back with
     * setNewData.
     */
    private List<TopicRelatedCircleBean> listBeans = new ArrayList<>();

    @Override
    protected TopicRelatedCirclePresenter initPresenter() {
        return new TopicRelatedCirclePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_related_circle;
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        mRefreshLayout.setEnableRefresh(false);
        // Must run before getData so the request carries the injected dataId rather than 0.
        ARouter.getInstance().inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter=new TopicRelatedCircleAdapter(this);
        init(mAdapter);
        // Cached data may fill the list through initCacheView (once its adapter exists) before the
        // network result replaces it.
        mPresenter.getCache();
        getData();

    }

    /**
     * First-page request: the map holds only "data_id", and the false flag marks it as not a
     * load-more.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("data_id", dataId);
        mPresenter.getListData(map, false);
    }

    /**
     * Same request as getData with the flag set to true, so the presenter treats it as the next
     * page.
     */
    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> map = new HashMap<>();
        map.put("data_id", dataId);
        mPresenter.getListData(map, true);

    }

    @Override
    public void onOkGetList(BaseResponse<List<TopicRelatedCircleBean>> pojo) {

        showCompleted();
        // An empty result shows the no-data text; the old list is kept instead of cleared.
        if (!Utils.checkListNotNull(pojo.getResult())) {
            showNoData(getString(R.string.load_no_data));
        } else {
            // listBeans now refers to the result list, so a later load-more appends onto this
            // page.
            listBeans = pojo.getResult();
            mAdapter.setNewData(listBeans);
            addClickEvent();
        }

    }

    @Override
    public void onNotOkGetList(String error) {
        showCompleted();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onOkGetMoreData(BaseResponse<List<TopicRelatedCircleBean>> pojo) {
        // The footer is finished first, so the load indicator stops even when the batch is empty.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(pojo.getResult())) {
            listBeans.addAll(pojo.getResult());
            mAdapter.setNewData(listBeans);
            addClickEvent();
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }

    }

    @Override
    public void onNotOkGetMoreData(String error) {
        loadMoreError();
    }

    /**
     * Cache that Utils.checkListNotNull rejects is ignored, and the list stays as it is until the
     * network result arrives.
     */
    @Override
    public void initCacheView(List<TopicRelatedCircleBean> pojo) {
        if (Utils.checkListNotNull(pojo)) {
            listBeans = pojo;
            mAdapter.setNewData(listBeans);
            addClickEvent();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse pojo) {

    }

    @Override
    public void onLoadSuccess(BaseResponse pojo) {

    }

    /**
     * The listener looks up the item in mAdapter.getData() at click time, so positions of appended
     * items resolve to the current list; setting it again replaces the previous listener.
     */
    private void addClickEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.getInstance().intentPage(mAdapter.getData().get(position).getUrl());
            }
        });
    }

    /**
     * The error view appears only when there is no adapter or it holds no items, so cached or
     * earlier data stays on screen after a failure.
     */
    @Override
    public void onLoadError(String msg) {
        if(mAdapter==null||!Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }
}
