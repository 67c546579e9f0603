/*
 * Runs a product search through the login API service using getTBSearchResult, with the params map
 * encoded by getRequestObjBody, and reports the outcome to the view.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class TBCommodityFragmentPresenter extends TBCommodityFragmentContacts.AbPresenter {

    public TBCommodityFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getSearchResult(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getTBSearchResult(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<List<ShopBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ShopBean>> result) {
                        if (mView != null){
                            // Only isSuccess is checked here, so a successful response with a null
                            // result reaches onSearchSuccess as null; the JD presenter routes that
                            // case to onSearchFailure instead.
                            if (result.isSuccess()){
                                mView.onSearchSuccess(result.getResult());
                            }else {
                                mView.onSearchFailure(result.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A transport error string is passed on unchanged, and only while mView is
                        // non-null.
                        if (mView != null){
                            mView.onSearchFailure(error);
                        }
                    }
                });
    }
}
