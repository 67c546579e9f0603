/*
 * Shared base for the circle search result tabs. It implements the view callbacks of the circle
 * search presenter, holds the keyword and the host CircleSearchResultActivity, and gives
 * subclasses the request map (getMap), a status-only response wrapper (getBaseResponse) and the
 * list renderer (setData1). A subclass builds its adapter in initViews, sends getMap plus its own
 * keys to the presenter, and in its success callback converts the response and passes it to
 * setData1. The post and user failure callbacks and onFailSyn go through showErrorMsg. Several
 * success callbacks are empty here, so each tab overrides only those for its own result type.
 */
package cn.net.vellazo.world.module.circle.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.circle.search.CircleSearchResultActivity;
import cn.net.vellazo.world.module.circle.search.mvp.CircleSearchResultContacts;
import cn.net.vellazo.world.module.circle.search.mvp.CircleSearchResultPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子-搜索-最基础的fragment
 **/
public class CircleSearchBaseFragment<T> extends BaseRecycleViewFragment<CircleSearchResultContacts.IView,
        CircleSearchResultPresenter, BaseQuickAdapter,SearchResultBean>
        implements CircleSearchResultContacts.IView {


    /**
     * Set from the INTENT_DATA_ONE argument or by setKeyword; getMap does not read it and takes
     * the search text from the activity's search box instead.
     */
    protected String keyword;

    /**
     * Host activity, set in initViews; getMap and searchKeyword check it for null, while
     * setSelect, intentCircle and setResultOk need initViews to have run first.
     */
    CircleSearchResultActivity mActivity;


    @Override
    protected CircleSearchResultPresenter initPresenter() {
        return new CircleSearchResultPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (CircleSearchResultActivity) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("INTENT_DATA_ONE");
        }
    }

    /**
     * Stores the keyword and at once re-runs the subclass's getData.
     */
    public void setKeyword(String string) {
        keyword = string;
        getData();
    }

    /**
     * Renders a list response. With isLoadMore false the data is replaced, or prepended when
     * isHead is set; with true a page is appended. Example: a refresh returning 0 items with no
     * header clears the list and shows the no-data view of type 1, but with a header present it
     * returns and keeps the current rows. A load-more returning 0 items sets no-more-data on the
     * refresh layout.
     */
    public void setData1(boolean isLoadMore, boolean isHead, BaseResponse<List<T>> listBaseResponse) {
        // Loading indicators are closed first, so every branch, including the early returns, ends
        // them.
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!isLoadMore) {//刷新
            if (listBaseResponse.getResult() == null || listBaseResponse.getResult().size() == 0) {
                if(mAdapter!=null&&mAdapter.getHeaderLayoutCount()>0){
                    return;
                }
                if (mAdapter != null) {
                    mAdapter.clean();
                }
                showNoDataType(getString(R.string.load_no_data), 1);
                return;
            }
            if (isHead) {
                // Prepends only when Utils.checkListNotNull accepts the current data.
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.addData(0, listBaseResponse.getResult());
                }
            } else {
                mAdapter.setNewData(listBaseResponse.getResult());
            }
        } else {
            // Ends the load-more state before the page is added or marked as the last one.
            loadCompleted();
            if (listBaseResponse.getResult() != null && listBaseResponse.getResult().size() > 0) {
                mAdapter.addData(listBaseResponse.getResult());
            } else {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }
    }

    @Override
    public void onSuccessSyn(BaseResponse<SearchResultBean> searchSynResultBaseResponse) {
        // Only ends the refresh; CircleSearchSynFragment overrides this to render the results.
        refreshCompleted();
    }

    @Override
    public void onFailSyn(BaseResponse<SearchResultBean> searchSynResultBaseResponse) {
        showErrorMsg(searchSynResultBaseResponse.getErrorMsg());
    }

    /**
     * Common failure path: toasts a non-empty message, ends refresh and load-more, and switches to
     * the error view only when no rows are shown, so a failed load-more keeps the existing list.
     */
    private void showErrorMsg(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(mContext, errorMsg);
        }
        refreshCompleted();
        if(mAdapter==null||mAdapter.getData().size()<=0) {
            showError();
        }
        loadCompleted();
    }

    @Override
    public void onSuccessUser(BaseResponse<SearchResultBean> searchUserResultBaseResponse) {
        refreshCompleted();
    }

    @Override
    public void onLoadSuccessUser(BaseResponse<SearchResultBean> searchUserResultBaseResponse) {
    }

    @Override
    public void onFailUser(BaseResponse<SearchResultBean> searchUserResultBaseResponse) {
        showErrorMsg(searchUserResultBaseResponse.getErrorMsg());
    }

    @Override
    public void onLoadFailUser(BaseResponse<SearchResultBean> searchUserResultBaseResponse) {
        showErrorMsg(searchUserResultBaseResponse.getErrorMsg());
    }

    /**
     * Left empty here; the post tab overrides it to render post results.
     */
    @Override
    public void onSuccessPost(BaseResponse<SearchResultBean> searchPostResultBaseResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchResultBean> searchResultBaseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<SearchResultBean> searchResultBaseResponse) {

    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onFailPost(BaseResponse<SearchResultBean> searchPostResultBaseResponse) {
        showErrorMsg(searchPostResultBaseResponse.getErrorMsg());
    }

    @Override
    public void onLoadFailPost(BaseResponse<SearchResultBean> searchPostResultBaseResponse) {
        showErrorMsg(searchPostResultBaseResponse.getErrorMsg());
    }

    @Override
    public void onLoadSuccessPost(BaseResponse<SearchResultBean> searchPostResultBaseResponse) {

    }

    /**
     * Attention results only close the dialog here; CircleSearchUserFragment adds the toast and
     * the row update.
     */
    @Override
    public void onSuccessAttention(BaseResponse baseResponse,int position) {
        dismissDialog();
    }

    @Override
    public void onFailAttention(BaseResponse baseResponse,int position) {
        dismissDialog();
        if (baseResponse != null) {
            ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccessUnAttention(BaseResponse baseResponse,int position) {
        dismissDialog();
    }

    @Override
    public void onFailUnAttention(BaseResponse baseResponse,int position) {

        dismissDialog();
        if (baseResponse != null) {
            ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        }
    }

    /**
     * 设置选择
     *
     * @param position
     */
    protected void setSelect(int position) {
        // Asks the host activity to switch tabs; CircleSearchSynFragment passes tab indexes 1 to 4
        // from its header taps.
        mActivity.setSelect(position);
    }


    /**
     * 搜索关键词
     */
    public void searchKeyword(String string) {
        // Does nothing until initViews has set mActivity; otherwise it updates the activity's
        // keyword and then reloads this tab.
        if(mActivity!=null) {
            mActivity.setKeyWord(string);
            setKeyword(string);
        }
    }

    /**
     * 判断跳转圈子
     * @param isHit
     * @param hitUrl
     */
    protected void intentCircle(int isHit,String hitUrl){
        //命中并且在第一页
        if(isHit==1&&!TextUtils.isEmpty(hitUrl)&&mActivity.getCurrentPos()==0){
            // Runs only when is_hit is 1, hit_url is non-empty and the activity's current position
            // is 0. hit_url is parsed as the circle id, so a non-numeric value throws
            // NumberFormatException; the list is then put in the no-data state.
            RouterUtils.getInstance().circleMain(Integer.parseInt(hitUrl));
            showNoData(null);
        }
    }

    @Override
    public void onError(String error,boolean flag) {
        super.onError(error,flag);
        // The error view replaces the list only when no rows are shown.
        if(mAdapter==null||mAdapter.getData().size()<=0) {
            showError();
        }
    }



    /**
     * 回传数据
     *
     * @param type
     * @param t1
     * @param t2
     */
    protected void setResultOk(int type, String t1, String t2) {
        // Returns type, t1 and t2 to the host activity's caller under the INTENT_DATA keys, then
        // closes the activity.
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", type);
        intent.putExtra("INTENT_DATA_ONE", t1);
        intent.putExtra("INTENT_DATA_TWO", t2);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }



    /**
     * 获取请求map
     * @return
     */
    protected Map<String, Object> getMap() {
        // Each call returns a new map, so subclasses add their keys without touching other
        // requests. With no host activity the keywords value is an empty string.
        Map<String, Object> map = new HashMap<>();
        if (mActivity != null) {
            map.put("keywords", String.valueOf(mActivity.searchEt.getText()));
        } else {
            map.put("keywords", "");
        }
        return map;
    }

    /**
     * Copies only the status; the subclass's getResult fills in the list.
     */
    protected BaseResponse<List<T>> getBaseResponse(BaseResponse<SearchResultBean> response) {
        BaseResponse<List<T>> baseResponse = new BaseResponse<>();
        baseResponse.setStatus(response.getStatus());
        return baseResponse;
    }
}
