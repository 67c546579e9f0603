/*
 * Fetches shop search hot data through the login API service with an empty-parameter request body
 * and passes the result to showShopSearchHot.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ShopSearchResultBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

public class ShopSearchPresenter extends ShopSearchContacts.AbPresenter {

    public ShopSearchPresenter(Context context) {
        super(context);
    }

    @Override
    public void getShopSearchHot() {
        startHttpTask(createApiRequestServiceLogin().getShopSearchHot(RequestBodyUtils.getInstance()
                .getRequestObjBody(null)), new ServerResponseCallBack<BaseResponse<ShopSearchResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShopSearchResultBean> result) {
                // Only a response with isSuccess true, while mView is non-null, reaches the view;
                // unsuccessful responses and transport errors produce no view call.
                if (mView != null){
                    if (result.isSuccess()){
                        mView.showShopSearchHot(result.getResult());
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
