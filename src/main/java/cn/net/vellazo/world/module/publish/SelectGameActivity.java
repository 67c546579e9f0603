/*
 * Shows a searchable list of games that can be pulled to refresh and paged, and hands the chosen
 * game back to the caller. SelectGameActivity_ViewBinding fills the public view fields. A keyboard
 * search stores the trimmed text in keyword. A pull refresh or a load more builds the same keyword
 * map and passes it to the presenter's request or loadMore. The IView callbacks send successes to
 * setData, which replaces or appends adapter rows and sets the footer and empty states. Tapping a
 * row returns that CircleBean as the Parcelable extra "INTENT_SLECT_DATA" with RESULT_OK, then
 * closes the screen.
 */
package cn.net.vellazo.world.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.module.publish.adapter.SelectGameAdapter;
import cn.net.vellazo.world.module.publish.mvp.SelectGameContacts;
import cn.net.vellazo.world.module.publish.mvp.SelectGamePresenter;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.utils.TextUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGameActivity extends GfanBaseActivity<SelectGameContacts.IView, SelectGamePresenter> implements SelectGameContacts.IView {

    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public AppCompatEditText searchEt;
    SelectGameAdapter mAdapter;
    /**
     * Starts empty, so the first load sends an empty keyword. Only the search action changes it,
     * so later refreshes and load mores reuse the last searched term.
     */
    String keyword = "";

    @Override
    protected SelectGamePresenter initPresenter() {
        return new SelectGamePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        enableSliding = true;
        mAdapter = new SelectGameAdapter(R.layout.select_game_item_list);
        mRecyclerView.setAdapter(mAdapter);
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The position indexes straight into the adapter's current data. The cast throws
        // ClassCastException unless the CircleBean at that position implements Parcelable.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("INTENT_SLECT_DATA", (Parcelable) mAdapter.getData().get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for any other action
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyBoard(searchEt);
                    showLoading();
                    // The keyword is stored before getData so that request() builds the map from
                    // the new term.
                    keyword = searchEt.getText().toString().trim();
                    getData();
                    return true;
                }
                return false;
            }
        });

        // Runs the first load with the loading view visible, the same way a search does.
        showLoading();
        getData();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    protected void showLoading() {
        // The loading view comes from the base class and may be null, so it is only shown when
        // present.
        if (mLoadViewNl != null) {
            mLoadViewNl.setVisibility(View.VISIBLE);
            mLoadViewNl.loading();
        }
    }

    @Override
    public void getData() {
        super.getData();
        // Refresh and load more send identical maps, and the map has no page field, so choosing
        // which page to fetch is left to the presenter.
        mPresenter.request(request());
    }

    private void getLoadMore() {
        mPresenter.loadMore(request());
    }

    private Map<String, String> request() {
        Map<String, String> map = new HashMap<>();
        // The keyword key is always present: a null or empty keyword is sent as "".
        map.put("keyword", TextUtils.isEmpty(keyword) ? "" : keyword);
        return map;
    }


    @Override
    public void onRefreshSuccess(BaseResponse<List<CircleBean>> response) {
        setData(false, false, response);
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        super.onRefreshFail(response);
        showError(response.getErrorMsg());
    }

    @Override
    public void onRefreshError(String msg) {
        // Closes the dialog and stops the refresh header before showing the message. The null
        // check covers the layout field after the binding is cleared.
        dismissDialog();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
        showError(msg);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<CircleBean>> response) {
        setData(true, false, response);
    }

    @Override
    public void onLoadError(String msg) {
        // finishLoadMore(false) ends the footer in its failed state, so the user can try loading
        // more again.
        loadMoreError();
    }

    public void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore(false);
    }


    public void refreshCompleted() {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    /**
     * Worked cases: a refresh with 5 results replaces the rows through setNewData. A refresh with
     * 0 results and no adapter header sets no-more-data and shows the empty message, leaving the
     * old rows in place. A load more with 0 results only sets no-more-data. Both callers here pass
     * isAddToTop as false.
     */
    public void setData(boolean isLoadMore, boolean isAddToTop, BaseResponse<List<CircleBean>> response) {
        dismissDialog();
        refreshCompleted();
        showCompleted();

        if (!isLoadMore) {
            // Clears the no-more-data flag left by an earlier search that reached its end, so a
            // new first page can be paged again.
            mRefreshLayout.setNoMoreData(false);
            if (response.getResult() == null || response.getResult().size() == 0) {
                // The empty state appears only when the adapter has no header views. In every
                // empty case the method returns without touching the list.
                if (mAdapter == null || mAdapter.getHeaderLayoutCount() <= 0) {
                    mRefreshLayout.setNoMoreData(true);
                    showNoData("为搜索到" + keyword + "相关数据");
                }
                return;
            }
            if (isAddToTop) {
                if (Utils.checkListNotNull(mAdapter.getData()))
                    mAdapter.addData(0, response.getResult());
            } else {
                mAdapter.setNewData(response.getResult());
            }
        } else {
            // Ends the footer as successful before the new page is appended.
            loadCompleted();
            if (response.getResult() != null && response.getResult().size() > 0) {
                mAdapter.addData(response.getResult());
            } else {
                if (mRefreshLayout != null)
                    mRefreshLayout.setNoMoreData(true);
            }
        }
    }

    public void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_game_activity;
    }
}
