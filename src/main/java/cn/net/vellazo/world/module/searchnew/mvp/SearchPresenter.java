/*
 * Sends one unpaged combined search through getSearchNew and passes the outcome to the view:
 * success goes to onRefreshSuccess, a rejected reply to onRefreshFail, and a transport failure to
 * onError. The caller's map is sent as given, with no page keys added and no page counter kept.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.searchnew.bean.SearchBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class SearchPresenter extends SearchContacts.AbPresent {
    public SearchPresenter(Context context) {
        super(context);
    }

    @Override
    public void getSearch(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getSearchNew(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<SearchBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SearchBean>> response) {
                // When no view is attached, the reply is dropped.
                if (mView != null) {
                    if (response.isSuccess()) {
                        //刷新成功。
                        mView.onRefreshSuccess(response);
                    } else {
                        mView.onRefreshFail(response);
                    }

                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // The true argument matches how the paged presenters report first-page
                    // failures.
                    mView.onError(msg, true);
                }
            }
        });

    }
}
