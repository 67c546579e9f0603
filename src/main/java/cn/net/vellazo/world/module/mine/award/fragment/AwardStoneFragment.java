/*
 * Shows a vertical, paged list of WalletsBean.UserStoneBean items from StonePresenter. initViews
 * hides the nav view, sets up the adapter and layout, shows loading and sends the first request.
 * The server returns a BaseResults wrapper, so both success callbacks go through setResponse.
 * setResponse lifts its stoneList into a plain list response for the base class setData, which
 * replaces the rows on refresh and appends them on load more.
 */
package cn.net.vellazo.world.module.mine.award.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.mine.award.adapter.YsAdapter;
import cn.net.vellazo.world.module.mine.award.mvp.StoneContacts;
import cn.net.vellazo.world.module.mine.award.mvp.StonePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardStoneFragment extends BaseRecycleViewFragment<StoneContacts.IView,
        StonePresenter, YsAdapter, WalletsBean.UserStoneBean>
        implements StoneContacts.IView {

    @Override
    protected StonePresenter initPresenter() {
        return new StonePresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        mNavView.setVisibility(View.GONE);
        mAdapter = new YsAdapter(R.layout.award_item_content_layout);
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

    /**
     * No filter keys are sent, unlike the Gc and Yl fragments. The map is still new on each call
     * because the presenter adds page keys to it.
     */
    private Map<String, String> request() {
        return new HashMap<>();
    }


    @Override
    public void onRefreshSuccess(BaseResponse<BaseResults<WalletsBean.UserStoneBean>> response) {
        setResponse(false, response);
    }

    @Override
    public void onLoadSuccess(BaseResponse<BaseResults<WalletsBean.UserStoneBean>> response) {
        setResponse(true, response);
    }

    /**
     * Unwraps stoneList rather than data; this wrapper's list field differs from the other award
     * lists. Only the list is copied into the new BaseResponse.
     */
    private void setResponse(boolean isLoadMmore, BaseResponse<BaseResults<WalletsBean.UserStoneBean>> response) {
        BaseResponse<List<WalletsBean.UserStoneBean>> listResponse = new BaseResponse<>();
        // A null wrapper becomes a null result, so setData receives a response without a list
        // instead of the call throwing.
        if (response.getResult() != null) {
            listResponse.setResult(response.getResult().stoneList);
        } else {
            listResponse.setResult(null);
        }

        setData(isLoadMmore, false, listResponse);
    }
}
