/*
 * Lists the topics of one circle page by page. initViews builds the adapter, reads the circle id,
 * registers the refresh and load-more listeners and loads the first page. Without arguments it
 * shows the error view and registers no listeners. getPageData builds each request. mPage is the
 * next page to fetch: it resets to 1 on refresh and advances only after a non-empty page, so a
 * failed or empty load-more asks for the same page again.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.StyleTopicBean;
import cn.net.vellazo.world.module.circle.adapter.StyleTopicAdapter;
import cn.net.vellazo.world.module.circle.mvp.StyleTopicContacts;
import cn.net.vellazo.world.module.circle.mvp.StyleTopicPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleTopicFragment extends BaseRecycleViewFragment<StyleTopicContacts.IView, StyleTopicPresenter, BaseQuickAdapter, StyleTopicBean> implements StyleTopicContacts.IView {

    private StyleTopicAdapter mAdapter;
    /**
     * Holds the page to request next; for example, after page 1 loads it becomes 2.
     */
    private int mPage = 1;//当前页码
    private int mCircleId;

    @Override
    protected StyleTopicPresenter initPresenter() {
        return new StyleTopicPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();

        mAdapter = new StyleTopicAdapter(R.layout.circle_style_topic);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    getLoadMore();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getData();
                }
            });

            // Falls back to 0 when the bundle has no "circle" key.
            mCircleId = bundle.getInt("circle", 0);
            getData();
        } else {
            showError();
        }
    }

    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        getPageData(false);
    }

    private void getPageData(boolean isFirst) {
        if (isFirst) {
            // Resetting before the map is built means a refresh always sends page_no 1.
            mPage = 1;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("circle_id", mCircleId);
        param.put("page_no", mPage);
        // The page size is fixed at 15; a short page does not stop paging, and only an empty page
        // sets no-more-data.
        param.put("page_size", 15);

        if (isFirst) {
            mPresenter.getFirstPageTopic(param);
        } else {
            mPresenter.getMorePageTopic(param);
        }
    }

    @Override
    public void onGetFirstPageTopicSuccess(BaseResponse<List<StyleTopicBean>> response) {
        refreshCompleted();
        loadCompleted();
        List<StyleTopicBean> list = response.getResult();
        // A null result is treated the same as an empty first page.
        if (list == null || list.size() == 0) {
            // An empty first page shows the no-data view with a null message and turns load-more
            // off.
            showNoData(null);
            mRefreshLayout.setNoMoreData(true);
        } else {
            mAdapter.setNewData(list);
            // Advancing only on a non-empty page keeps mPage in step with the rows shown; after
            // the first page the next load-more sends page_no 2.
            mPage++;
        }
    }

    @Override
    public void onGetFirstPageTopicFailure(String message) {
        showCompleted();
        loadCompleted();
        showError();
    }

    @Override
    public void onGetMoreTopicSuccess(BaseResponse<List<StyleTopicBean>> response) {
        loadCompleted();
        List<StyleTopicBean> list = response.getResult();
        // A null result changes nothing: mPage is not advanced and load-more stays enabled.
        if (list != null) {
            if (list.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            } else {
                mAdapter.addData(list);
                mPage++;
            }
        }
    }

    @Override
    public void onGetMoreTopicFailure(String message) {
        loadCompleted();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_style_topic;
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }
}
