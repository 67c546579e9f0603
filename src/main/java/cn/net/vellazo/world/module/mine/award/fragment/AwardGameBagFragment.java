/*
 * Shows a vertical, paged list of AwardGameBagBean items fetched through GameBagPresenter.
 * initViews hides the nav view, builds the adapter, then shows loading and sends the first
 * request. Refresh and load-more both hand the presenter an empty map, and the presenter adds the
 * paging keys to it. Its callbacks pass the list response straight to the base class setData, with
 * a flag that chooses append or replace.
 */
package cn.net.vellazo.world.module.mine.award.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AwardGameBagBean;
import cn.net.vellazo.world.module.mine.award.adapter.GameAdapter;
import cn.net.vellazo.world.module.mine.award.mvp.GameBagContacts;
import cn.net.vellazo.world.module.mine.award.mvp.GameBagPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardGameBagFragment extends BaseRecycleViewFragment<GameBagContacts.IView,
        GameBagPresenter, GameAdapter, AwardGameBagBean>
        implements GameBagContacts.IView {

    @Override
    protected GameBagPresenter initPresenter() {
        return new GameBagPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        mNavView.setVisibility(View.GONE);
        mAdapter = new GameAdapter(R.layout.award_item_content_layout);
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
     * A new map on every call, because the presenter writes page keys into whatever map it gets.
     */
    private Map<String, String> request() {
        return new HashMap<>();
    }


    @Override
    public void onRefreshSuccess(BaseResponse<List<AwardGameBagBean>> response) {
        // false means replace the rows; onLoadSuccess passes true to append them instead.
        setData(false, false, response);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<AwardGameBagBean>> response) {
        setData(true, false, response);
    }

}
