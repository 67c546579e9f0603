/*
 * Shows a vertical, paged list of AwardGcBean items from GcPresenter, filtered by type "2". The
 * server result is a BaseResults wrapper rather than a bare list, so both success callbacks go
 * through setResponse. setResponse unwraps the wrapper's data list into a new BaseResponse. The
 * base class setData then replaces the rows on refresh or appends them on load more.
 */
package cn.net.vellazo.world.module.mine.award.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AwardGcBean;
import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.module.mine.award.adapter.GcAdapter;
import cn.net.vellazo.world.module.mine.award.mvp.GcContacts;
import cn.net.vellazo.world.module.mine.award.mvp.GcPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardGcFragment extends BaseRecycleViewFragment<GcContacts.IView,
        GcPresenter, GcAdapter, AwardGcBean>
        implements GcContacts.IView {

    @Override
    protected GcPresenter initPresenter() {
        return new GcPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        mNavView.setVisibility(View.GONE);
        mAdapter = new GcAdapter(R.layout.award_item_content_layout);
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
        // Built fresh per call because the presenter adds page keys to this map; type "2" is the
        // only filter sent.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("type", "2");
        return bodyMap;
    }


    @Override
    public void onRefreshSuccess(BaseResponse<BaseResults<AwardGcBean>> response) {
        setResponse(false, response);
    }

    @Override
    public void onLoadSuccess(BaseResponse<BaseResults<AwardGcBean>> response) {
        setResponse(true, response);

    }

    /**
     * Copies only the data list into a new BaseResponse, so no other field of response reaches
     * setData. When getResult() is null, the result passed on is null as well.
     */
    private void setResponse(boolean isLoadMore, BaseResponse<BaseResults<AwardGcBean>> response) {
        BaseResponse<List<AwardGcBean>> listResponse = new BaseResponse<>();
        listResponse.setResult(response.getResult() != null ? response.getResult().data : null);
        setData(isLoadMore, false, listResponse);
    }
}
