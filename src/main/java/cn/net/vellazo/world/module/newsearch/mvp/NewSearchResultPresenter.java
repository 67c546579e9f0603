/*
 * Fetches search results through the search API service and hands the outcome to the view. A
 * response with isSuccess true passes its result through unchecked. Any other response passes its
 * status reason, and a transport error passes its message, both to onSearchResultFailure.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class NewSearchResultPresenter extends NewSearchResultContacts.AbPresenter {

    public NewSearchResultPresenter(Context context) {
        super(context);
    }

    @Override
    public void getSearchResult(Map<String, String> params) {
        // The caller's string map is encoded with getNewSearchRequestBody, the same builder the
        // fuzzy search on the start screen uses.
        startHttpTask(createApiRequestServiceSearch().getNewSearchResult(RequestBodyUtils.getInstance().getNewSearchRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<NewSearchResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NewSearchResultBean> result) {
                        // Responses that arrive while mView is null are dropped.
                        if (mView != null){
                            if (result.isSuccess()){
                                mView.onSearchResultSuccess(result.getResult());
                            }else {
                                mView.onSearchResultFailure(result.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null){
                            mView.onSearchResultFailure(error);
                        }
                    }
                });
    }
}
