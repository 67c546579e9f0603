/*
 * Shows one fixed page of text-only posts through OtherPepplePostNotImageAdapter, with load-more
 * turned off. initViews builds the adapter, passes it to the base class via init, sets the layout
 * manager and requests data. getData always sends the same parameters to MyContextPresenter, and
 * onSuccessMyContextFmData replaces the adapter's data before ending the refresh. Every adapter
 * click callback only shows the same toast.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyContextFragmentBean;
import cn.net.vellazo.world.module.circle.adapter.IMyContextActClickListener;
import cn.net.vellazo.world.module.circle.adapter.OtherPepplePostNotImageAdapter;
import cn.net.vellazo.world.module.circle.mvp.MyContextFragmentContacts;
import cn.net.vellazo.world.module.circle.mvp.MyContextPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 另一个人的圈子详情页里的没有图片的item样式的fragment
 */
public class OtherPepplePostNotImgFragment extends BaseRecycleViewFragment<MyContextFragmentContacts.IView, MyContextPresenter, OtherPepplePostNotImageAdapter, MyContextFragmentBean> implements MyContextFragmentContacts.IView {

    private OtherPepplePostNotImageAdapter mAdapter;

    @Override
    public void initViews() {
        super.initViews();
        // A new adapter is created on each initViews call, replacing any previous one.
        mAdapter = new OtherPepplePostNotImageAdapter(R.layout.circle_style_geneary_noimg);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more stays off because getData only ever requests the first page.
        mRefreshLayout.setEnableLoadMore(false);
        showLoading();
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        getData();
        // All five callbacks show the same "clicked me" toast and trigger no other action.
        mAdapter.setMyContextActClickListener(new IMyContextActClickListener() {
            @Override
            public void setOnClickListener(View view) {
                ToastUtil.showToast(getContext(), "点击我了");
            }

            @Override
            public void setCheckoutListener() {
                ToastUtil.showToast(getContext(), "点击我了");
            }

            @Override
            public void setCheckoutFalseListener() {
                ToastUtil.showToast(getContext(), "点击我了");
            }

            @Override
            public void setCheckoutFallListener() {
                ToastUtil.showToast(getContext(), "点击我了");
            }

            @Override
            public void setCheckoutFallFalseListener() {
                ToastUtil.showToast(getContext(), "点击我了");
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        // The parameters are fixed: circle 1, category 0, page 1, 15 posts. A repeated call
        // therefore always asks for the same data.
        map.put("category_id", "0");
        map.put("circle_id", "1");
        map.put("order_by", "0");
        map.put("page_no", "1");
        map.put("page_size", "15");
        mPresenter.getMyContextFmData(map);
    }

    @Override
    protected MyContextPresenter initPresenter() {
        return new MyContextPresenter(getContext());
    }

    @Override
    public void onSuccessMyContextFmData(final BaseResponse<List<MyContextFragmentBean>> response) {
        List<MyContextFragmentBean> result = response.getResult();
        // A null result keeps the previously shown posts, but the refresh is still marked
        // complete.
        if (result != null) {
            mAdapter.setNewData(result);
        }
        refreshCompleted();
    }

    /**
     * Only ends the refresh indicator; the response body is not used.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<MyContextFragmentBean> response) {
        refreshCompleted();
    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }


}
