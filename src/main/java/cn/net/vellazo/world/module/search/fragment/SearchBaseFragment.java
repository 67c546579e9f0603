/*
 * Base for the search result tabs. It reads the keyword from its arguments, builds the shared
 * request map, and receives every search presenter callback. Subclasses supply an adapter and a
 * result type T, add a type entry to the map and call the presenter. In their success callbacks
 * they turn the SearchResultBean response into a list of T through getBaseResponse and pass it to
 * setData1. Most failure callbacks go through showErrorMsg. The host activity must be a
 * SearchResultActivity.
 */
package cn.net.vellazo.world.module.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.search.activity.SearchResultActivity;
import cn.net.vellazo.world.module.search.mvp.SearchResultContacts;
import cn.net.vellazo.world.module.search.mvp.SearchResultPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBaseFragment<T> extends BaseRecycleViewFragment<SearchResultContacts.IView, SearchResultPresenter, BaseQuickAdapter, SearchResultBean>
        implements SearchResultContacts.IView {
    /**
     * Set from the arguments or from setKeyword, but getMap reads the search box text, not this
     * field.
     */
    protected String keyword;
    SearchResultActivity mActivity;

    @Override
    protected SearchResultPresenter initPresenter() {
        return new SearchResultPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The cast throws ClassCastException if the host is any other activity.
        mActivity = (SearchResultActivity) getActivity();
        Bundle arg = getArguments();
        if (arg != null) {
            keyword = arg.getString("INTENT_DATA_ONE");
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        getData();
    }


    /**
     * On a first page, an empty or null list clears the adapter and shows the no-data view, unless
     * the adapter has header views. In that case the rows stay as they are. isAddHot inserts rows
     * at the top instead of replacing them. On load-more, a non-empty list is appended, and an
     * empty one tells the refresh layout there is no more data.
     */
    public void setData1(boolean isLoadMore, boolean isAddHot, BaseResponse<List<T>> msg) {
        // These run first so that every path, including the early return, ends the dialog, refresh
        // and loading states.
        dismissDialog();
        refreshCompleted();
        showCompleted();

        if (!isLoadMore) {
            if (null == msg.getResult() || msg.getResult().size() == 0) {
                if (mAdapter == null || mAdapter.getHeaderLayoutCount() <= 0) {
                    if (null != mAdapter) {
                        mAdapter.clean();
                    }
                    showNoDataType(getString(R.string.load_no_data), 1);
                }
                return;
            }
            if (isAddHot) {
                // If the adapter holds no rows, the new rows are dropped here and not shown.
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.addData(0, msg.getResult());
                }
            } else {
                mAdapter.setNewData(msg.getResult());
            }
        } else {
            //加载更多
            loadCompleted();
            if (msg.getResult() != null && msg.getResult().size() > 0) {
                mAdapter.addData(msg.getResult());
            } else {
                if (null != mRefreshLayout)
                    mRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onSuccessSyn(BaseResponse<SearchResultBean> data) {
        refreshCompleted();
    }

    @Override
    public void onFailSyn(BaseResponse<SearchResultBean> data) {
        showErrorMsg(data.getErrorMsg());
    }

    /**
     * An empty or null message skips the toast, but refresh and load-more are still ended. The
     * error view is shown only when the list has no rows to keep on screen.
     */
    private void showErrorMsg(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(mContext, errorMsg);
        }
        refreshCompleted();
        if (null == mAdapter || mAdapter.getData().size() <= 0) {
            showError();
        }
        loadCompleted();
    }

    @Override
    public void onSuccessCir(BaseResponse<SearchResultBean> data) {
        refreshCompleted();
    }

    @Override
    public void onFailCir(BaseResponse<SearchResultBean> data) {
        showErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onSuccessUser(BaseResponse<SearchResultBean> data) {
        refreshCompleted();
    }

    @Override
    public void onFailUser(BaseResponse<SearchResultBean> data) {
        showErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onLoadError(String errorInfo) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onLoadFailCir(BaseResponse<SearchResultBean> data) {
        showErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onLoadSuccessCir(BaseResponse<SearchResultBean> data) {
        showErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onLoadFailUser(BaseResponse<SearchResultBean> data) {
        showErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onLoadSuccessUser(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onSuccessPost(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onLoadSuccessPost(BaseResponse<SearchResultBean> data) {

    }

    @Override
    public void onFailPost(BaseResponse<SearchResultBean> data) {
        showErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onLoadFailPost(BaseResponse<SearchResultBean> data) {
        showErrorMsg(data.getErrorMsg());
    }

    @Override
    public void onRefreshFail(BaseResponse msg) {

    }

    @Override
    public void onSuccessAttention(BaseResponse data, int position) {
        dismissDialog();
    }

    @Override
    public void onFailAttention(BaseResponse data, int position) {
        dismissDialog();
        if (data != null) {
            ToastUtil.showToast(mContext, data.getErrorMsg());
        }
    }

    @Override
    public void onSuccessUnAttention(BaseResponse data, int position) {
        dismissDialog();
    }

    @Override
    public void onFailUnAttention(BaseResponse data, int position) {
        dismissDialog();
        if (data != null) {
            ToastUtil.showToast(mContext, data.getErrorMsg());
        }
    }

    protected void setSelect(int position) {
        mActivity.setSelect(position);
    }

    /**
     * Does nothing before initViews has set the activity. After that, it moves both the search box
     * and this tab to the new keyword, and setKeyword reloads the tab.
     */
    public void searchKeyword(String keyword) {
        if (null != mActivity) {
            mActivity.setKeyWord(keyword);
            setKeyword(keyword);
        }
    }

    protected void intentCircle(int link_mode, String circle_id) {
        // Navigates only for link_mode 1 with a non-empty id, and only while the activity's
        // current position is 0. Integer.parseInt throws on an id that is not numeric.
        if (link_mode == 1 && !TextUtils.isEmpty(circle_id)) {
            if (mActivity.getCurrentPos() == 0) {
                RouterUtils.getInstance().circleMain(Integer.parseInt(circle_id));
                showNoData(null);
            }
        }
    }

    @Override
    public void onError(String errorMsg, boolean refresh) {
        super.onError(errorMsg, refresh);
        if (mAdapter == null || mAdapter.getData().size() <= 0) {
            showError();
        }
    }

    /**
     * Passes the id, type and circle id back to the activity's caller with RESULT_OK, then closes
     * the activity.
     */
    protected void setResultOk(int data, String type, String circleId) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", data);
        intent.putExtra("INTENT_DATA_ONE", type);
        intent.putExtra("INTENT_DATA_TWO", circleId);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * keywords comes from the activity's search box, or is an empty string when there is no
     * activity. Every request carries source=app, and the caller adds type.
     */
    protected Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        if (null != mActivity) {
            map.put("keywords", String.valueOf(mActivity.searchEt.getText()));
        } else {
            map.put("keywords", "");
        }
        map.put("source", "app");
        return map;
    }

    /**
     * Copies only the status. The caller sets the result list, and the error message is not
     * carried over.
     */
    protected BaseResponse<List<T>> getBaseResponse(BaseResponse<SearchResultBean> bean) {
        BaseResponse<List<T>> result = new BaseResponse<>();
        result.setStatus(bean.getStatus());
        return result;
    }
}
