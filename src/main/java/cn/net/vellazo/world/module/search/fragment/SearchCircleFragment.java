/*
 * Shows circle search results in a vertical list and fetches the first page once its views exist.
 * Requests send the shared keyword map with type circle. The circle callbacks take circle_list out
 * of the response and pass it to setData1, where a first page replaces the rows and a load-more
 * appends them. Tapping a row opens that circle's main page through RouterUtils.
 */
package cn.net.vellazo.world.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.search.adapter.SearchCircleAdapter;
import cn.net.vellazo.world.utils.RouterUtils;

import java.util.List;
import java.util.Map;

public class SearchCircleFragment extends SearchBaseFragment<SearchResultBean.CircleListBean> {

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchCircleAdapter(R.layout.search_result_circle);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        getData();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultBean.CircleListBean bean = (SearchResultBean.CircleListBean) mAdapter.getData().get(position);
            // circle_id goes to circleMain as it is, unlike intentCircle in the base, which parses
            // a string id.
            RouterUtils.getInstance().circleMain(bean.getCircle_id());
        });
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = getMap();
        map.put("type", "circle");
        if (mPresenter != null) {
            mPresenter.getSearchCir(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = getMap();
        map.put("type", "circle");
        mPresenter.getSearchCirMore(map);
    }


    @Override
    public void onSuccessCir(BaseResponse<SearchResultBean> data) {
        // The base onSuccessCir ends the refresh state before the rows are set.
        super.onSuccessCir(data);
        setData1(false, false, getResult(data));
    }

    @Override
    public void onLoadSuccessCir(BaseResponse<SearchResultBean> data) {
        super.onLoadSuccessCir(data);
        setData1(true, false, getResult(data));
    }

    private BaseResponse<List<SearchResultBean.CircleListBean>> getResult(BaseResponse<SearchResultBean> data) {
        BaseResponse<List<SearchResultBean.CircleListBean>> bean = getBaseResponse(data);
        // A null body leaves the list null, so setData1 shows the no-data view on a first page and
        // sets no more data on a load-more.
        if (data.getResult() != null) {
            bean.setResult(data.getResult().getCircle_list());
        }
        return bean;
    }

}
