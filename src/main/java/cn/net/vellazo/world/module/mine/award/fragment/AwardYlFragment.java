/*
 * Shows a vertical, paged list of AwardYlBean items from YlPresenter, filtered by type "1". The
 * server result is a BaseResults wrapper, so both success callbacks go through setResponse.
 * setResponse unwraps its data list into a new BaseResponse for the base class setData. setData
 * replaces the rows on refresh and appends them on load more.
 */
package cn.net.vellazo.world.module.mine.award.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AwardYlBean;
import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.module.mine.award.adapter.YlAdapter;
import cn.net.vellazo.world.module.mine.award.mvp.YlContacts;
import cn.net.vellazo.world.module.mine.award.mvp.YlPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardYlFragment extends BaseRecycleViewFragment<YlContacts.IView,
        YlPresenter, YlAdapter, AwardYlBean>
        implements YlContacts.IView {

    @Override
    protected YlPresenter initPresenter() {
        return new YlPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        mNavView.setVisibility(View.GONE);
        mAdapter = new YlAdapter(R.layout.award_item_content_layout);
        // init receives the adapter, so it must run after mAdapter is assigned.
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setBackgroundResource(R.drawable.ic_shadow_bg);
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        mPresenter.request(request());
    }

    @Override
    public void getLoadMore() {
        mPresenter.loadMore(request());
    }

    private Map<String, String> request() {
        // Built fresh per call because the presenter adds page keys to this map; type "1" is the
        // only filter sent.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("type", "1");
        return bodyMap;
    }


    @Override
    public void onRefreshSuccess(BaseResponse<BaseResults<AwardYlBean>> response) {
        setResponse(false, response);
    }


    @Override
    public void onLoadSuccess(BaseResponse<BaseResults<AwardYlBean>> response) {
        setResponse(true, response);

    }

    /**
     * Copies only the data list; when getResult() is null the list passed on is null too.
     */
    private void setResponse(boolean isLoadMore, BaseResponse<BaseResults<AwardYlBean>> response) {
        BaseResponse<List<AwardYlBean>> listResponse = new BaseResponse<>();
        listResponse.setResult(response.getResult() != null ? response.getResult().data : null);

        setData(isLoadMore, false, listResponse);
    }

}
