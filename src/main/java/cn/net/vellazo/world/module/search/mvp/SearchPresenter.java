/*
 * Sends the search request defined by SearchContacts and reports back to the view. A response
 * flagged as successful goes to onRefreshSuccess, an unsuccessful one goes to onRefreshFail, and a
 * request failure goes to onError.
 */
package cn.net.vellazo.world.module.search.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class SearchPresenter extends SearchContacts.AbPresent {

    public SearchPresenter(Context mContext) {
        super(mContext);
    }


    /**
     * 获取搜索页面的信息
     */
    @Override
    public void getSearch(Map<String, String> mMap) {
        // The caller's map is modified in place: page and pageSize are added from the presenter's
        // paging fields, overwriting any keys of the same name.
        mMap.put("page", String.valueOf(mPageIndex));
        mMap.put("pageSize", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getSearch(RequestBodyUtils.getInstance().getRequestBody(mMap)), new ServerResponseCallBack<BaseResponse<SearchBean>>() {

            @Override
            public void onSuccess(BaseResponse<SearchBean> data) {
                // The view may be detached before the response arrives, so every callback checks
                // it first.
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onRefreshSuccess(data);//主动发起请求，获取信息刷新数据
                    } else {
                        mView.onRefreshFail(data);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    // The error message is passed with the flag set to true.
                    mView.onError(errorMsg, true);
                }
            }

        });
    }
}
