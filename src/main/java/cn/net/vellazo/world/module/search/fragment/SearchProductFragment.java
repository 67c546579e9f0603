/*
 * Shows product search results in a vertical list. It loads the first page on every onResume, not
 * in initViews, so coming back to the tab fetches it again. Requests send the shared keyword map
 * with type product. Responses come through onRefreshSuccess and onLoadSuccess, which take
 * product_list out of the response and pass it to setData1 as a first page or a load-more page.
 * Tapping a product with no positive circle id only shows a toast, and any other product routes to
 * its circle.
 */
package cn.net.vellazo.world.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.search.adapter.SearchProListAdapter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class SearchProductFragment extends SearchBaseFragment<SearchResultBean.ProductListBean> {

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchProListAdapter(R.layout.search_product_list_item);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultBean.ProductListBean bean = (SearchResultBean.ProductListBean) mAdapter.getData().get(position);
            // A circle_id of 0 or less only shows the toast_msg_pro_cir_no_exit message. A
            // positive one routes by product_id, not by circle_id.
            if (bean.getCircle_id() <= 0) {
                ToastUtil.showToast(mContext, R.string.toast_msg_pro_cir_no_exit);
            } else {
                RouterUtils.getInstance().gotoProductCircle(bean.getProduct_id());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view covers the list on each resume until setData1 calls showCompleted.
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = getMap();
        map.put("type", "product");
        if (mParents != null)
            mPresenter.getSearchProduct(map);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = getMap();
        map.put("type", "product");
        mPresenter.getSearchProductMore(map);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchResultBean> data) {
        super.onRefreshSuccess(data);
        setData1(false, false, getResult(data));
    }

    @Override
    public void onLoadSuccess(BaseResponse<SearchResultBean> data) {
        super.onLoadSuccess(data);
        setData1(true, false, getResult(data));
    }

    private BaseResponse<List<SearchResultBean.ProductListBean>> getResult(BaseResponse<SearchResultBean> data) {
        BaseResponse<List<SearchResultBean.ProductListBean>> bean = getBaseResponse(data);
        // A null body leaves the list null, which setData1 handles as no data or as no more data.
        if (data.getResult() != null) {
            bean.setResult(data.getResult().getProduct_list());
        }
        return bean;
    }

}
