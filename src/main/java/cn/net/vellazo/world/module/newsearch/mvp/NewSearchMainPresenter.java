/*
 * Issues the two requests of the search start screen and routes each outcome to its matching view
 * callbacks. Main data goes through the login API service with an empty-parameter request body.
 * The fuzzy search goes through the search API service with a body built by
 * getNewSearchRequestBody. In both, a response whose isSuccess is true passes its result to the
 * view unchecked, even if null; otherwise the status reason or the transport error string goes to
 * the failure callback.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.NewSearchMainBean;
import cn.net.vellazo.world.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class NewSearchMainPresenter extends NewSearchMainContacts.AbPresenter {

    public NewSearchMainPresenter(Context context) {
        super(context);
    }

    @Override
    public void getNewSearchMainData() {
        // No caller input is needed, so the request body is built from null parameters.
        startHttpTask(createApiRequestServiceLogin().getNewSearchMainTopicAndCircle(
                RequestBodyUtils.getInstance().getRequestObjBody(null)),
                new ServerResponseCallBack<BaseResponse<NewSearchMainBean>>() {
            @Override
            public void onSuccess(BaseResponse<NewSearchMainBean> result) {
                // When mView is null, the response is dropped without any view call.
                if (mView != null){
                    if (result.isSuccess()){
                        mView.onGetNewSearchMainDataSuccess(result.getResult());
                    }else {
                        mView.onGetNewSearchMainDataFailure(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null){
                    mView.onGetNewSearchMainDataFailure(error);
                }
            }
        });
    }

    @Override
    public void getNewSearchFuzzy(Map<String, String> params) {
        // Unlike the main data call, this request uses the search service and the dedicated search
        // body builder on the caller's string map.
        startHttpTask(createApiRequestServiceSearch().getNewSearchMainFuzzy(RequestBodyUtils.getInstance().getNewSearchRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<NewSearchMainFuzzyBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<NewSearchMainFuzzyBean> result) {
                        if (mView != null){
                            if (result.isSuccess()){
                                mView.onFuzzySearchSuccess(result.getResult());
                            }else {
                                mView.onFuzzySearchFailure(result.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null){
                            mView.onFuzzySearchFailure(error);
                        }
                    }
                });
    }
}
