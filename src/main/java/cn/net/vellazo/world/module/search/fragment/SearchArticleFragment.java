/*
 * Shows post search results in a vertical list and loads the first page as soon as its views are
 * built. Both the first page and later pages send the shared keyword map with type post to the
 * presenter. The post callbacks take post_list out of the response and pass it to the base
 * setData1, which replaces the rows or appends them. Tapping a row opens that post's thread
 * detail.
 */
package cn.net.vellazo.world.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.search.adapter.SearchPostAdapter;
import cn.net.vellazo.world.utils.ThreadDetailUtils;

import java.util.List;
import java.util.Map;

public class SearchArticleFragment extends SearchBaseFragment<SearchResultBean.PostListBean> {

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchPostAdapter(R.layout.search_post_item);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        // Loading starts in initViews, so the first page is fetched only after the adapter and
        // recycler view are set up.
        getData();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultBean.PostListBean bean = (SearchResultBean.PostListBean) mAdapter.getData().get(position);
            // Integer.parseInt throws NumberFormatException inside the click handler if post_id is
            // not numeric.
            ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), Integer.parseInt(bean.getPost_id()), true, false);
        });
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = getMap();
        map.put("type", "post");
        if (mPresenter != null) {
            mPresenter.getSearchPost(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = getMap();
        map.put("type", "post");
        if (mPresenter != null) {
            mPresenter.getSearchPostMore(map);
        }
    }

    @Override
    public void onSuccessPost(BaseResponse<SearchResultBean> data) {
        super.onSuccessPost(data);
        setData1(false, false, getResult(data));
    }

    @Override
    public void onLoadSuccessPost(BaseResponse<SearchResultBean> data) {
        super.onLoadSuccessPost(data);
        setData1(true, false, getResult(data));
    }

    private BaseResponse<List<SearchResultBean.PostListBean>> getResult(BaseResponse<SearchResultBean> data) {
        BaseResponse<List<SearchResultBean.PostListBean>> bean = getBaseResponse(data);
        // Without a result body the list stays null. setData1 treats that as no data on a first
        // page and as no more data on a load-more.
        if (data.getResult() != null) {
            bean.setResult(data.getResult().getPost_list());
        }
        return bean;
    }
}
