/*
 * Runs a product search through the login API service and reports back to the view. A successful
 * response carrying a non-null result goes to onSearchSuccess, while an unsuccessful or empty
 * response, or a transport error, goes to onSearchFailure.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class JDCommodityFragmentPresenter extends JDCommodityFragmentContacts.AbPresenter {

    public JDCommodityFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getSearchResult(Map<String, Object> params) {
        // RequestBodyUtils turns the params map into a request body for getJDSearchResult, and
        // startHttpTask then receives that call together with this callback.
        startHttpTask(createApiRequestServiceLogin().getJDSearchResult(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ShopBean>> result) {
                        // The view may be gone when the response arrives, so each callback checks
                        // mView before calling it.
                        if (mView != null){
                            if (result.isSuccess() && result.getResult() != null){
                                mView.onSearchSuccess(result.getResult());
                            }else {
                                mView.onSearchFailure(result.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView != null){
                            mView.onSearchFailure(error);
                        }
                    }
                });
    }
}
