/*
 * Product tab. It requests products matching the keyword through the presenter and lists them in
 * AboutProductAdapter. Tapping a product returns type 2 with the product's related link and name.
 */
package cn.net.vellazo.world.module.post.fragment;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.module.post.adapter.AboutProductAdapter;

import java.util.List;
import java.util.Map;

/**
 * 相关产品 tab
 */
public class AboutProductFragment extends AboutBaseFragment {

    AboutProductAdapter mAdapter;

    @Override
    protected void initAdapter() {
        mAdapter = new AboutProductAdapter(R.layout.post_about_product_item);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AboutBean.ProductListBean bean = mAdapter.getData().get(position);
            // 2 is the result type for a product, which the editor receives with the link and the
            // name.
            onItemClick(2, bean.getRelated_link(), bean.getProduct_name());
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void request(Map<String, String> param) {
        mPresenter.getPostAboutProduct(param);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<AboutBean.ProductListBean>> data) {
        // The adapter gets the list first, then showResult decides between the empty page and the
        // list.
        mAdapter.setNewData(data.getResult());
        showResult(data.getResult());
    }

    @Override
    public void onRefreshFail(BaseResponse data) {
        // A failure response and a network error are reported the same way, through onError.
        onError(data.getErrorMsg(), true);
    }

    @Override
    public void onRefreshError(String errMsg) {
        onError(errMsg, true);
    }
}
