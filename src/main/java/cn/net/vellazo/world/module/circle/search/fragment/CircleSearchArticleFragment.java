/*
 * Shows the post results of a keyword search inside one circle as a paged list. initViews builds
 * the adapter and fires the first request. getData and getLoadMore send the shared keyword map
 * from the base class plus circleId and type "post" to the presenter. The presenter's post success
 * callbacks convert the response through getResult into a list response, and the base class's
 * setData1 renders it.
 */
package cn.net.vellazo.world.module.circle.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.search.adapter.SearchPostAdapter;
import cn.net.vellazo.world.utils.ThreadDetailUtils;

import java.util.List;
import java.util.Map;

/**
 * 圈子-搜索-文章
 **/
public class CircleSearchArticleFragment extends CircleSearchBaseFragment<SearchResultBean.PostListBean> {

    /**
     * Circle whose posts are searched; it stays 0 when there are no arguments or they hold no
     * circleId key.
     */
    private int circleId;

    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        if(arguments!=null) {
            circleId = arguments.getInt("circleId", 0);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchPostAdapter(R.layout.search_post_item);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The first search is fired only after the adapter and layout manager are set, so the
        // response has a list to fill.
        showLoading();
        getData();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row is read back from the adapter's current data by position; post_id is
            // a string, and Integer.parseInt throws NumberFormatException for a non-numeric id.
            SearchResultBean.PostListBean item=(SearchResultBean.PostListBean)mAdapter.getData().get(position);
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(),Integer.parseInt(item.getPost_id()),true,false);
        });
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = getMap();
        map.put("circleId", circleId);
        map.put("type", "post");
        if (mPresenter != null) {
            mPresenter.getSearchPostInCircle(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> map = getMap();
        map.put("circleId", circleId);
        map.put("type", "post");
        if (mPresenter != null) {
            mPresenter.getSearchPostMoreInCircle(map);
        }
    }

    @Override
    public void onSuccessPost(BaseResponse<SearchResultBean> searchPostResultBaseResponse) {
        super.onSuccessPost(searchPostResultBaseResponse);
        // false, false makes a fresh search replace the list rather than append or prepend.
        setData1(false, false, getResult(searchPostResultBaseResponse));
    }

    @Override
    public void onLoadSuccessPost(BaseResponse<SearchResultBean> searchPostResultBaseResponse) {
        super.onLoadSuccessPost(searchPostResultBaseResponse);
        // true marks a load-more page, which setData1 appends or, when empty, turns into the
        // no-more-data state.
        setData1(true, false, getResult(searchPostResultBaseResponse));
    }

    /**
     * Copies the status through getBaseResponse and takes post_list from the result; a null result
     * leaves the list null, which setData1 treats as empty.
     */
    private BaseResponse<List<SearchResultBean.PostListBean>> getResult(BaseResponse<SearchResultBean> response) {
        BaseResponse<List<SearchResultBean.PostListBean>> baseResponse = getBaseResponse(response);
        if (response.getResult() != null) {
            baseResponse.setResult(response.getResult().getPost_list());
        }
        return baseResponse;
    }
}
