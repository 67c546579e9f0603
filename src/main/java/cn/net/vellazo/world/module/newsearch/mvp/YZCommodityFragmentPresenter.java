/*
 * Loads a shop list through the login API service's getYouzanShopList, encoding the caller's
 * params with getRequestObjBody, and reports the outcome to the view.
 */
package cn.net.vellazo.world.module.newsearch.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class YZCommodityFragmentPresenter extends YZCommodityFragmentContacts.AbPresenter {

    public YZCommodityFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getShopList(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getYouzanShopList(RequestBodyUtils.getInstance().getRequestObjBody(params))
                , new ServerResponseCallBack<BaseResponse<YouzanListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<YouzanListBean> result) {
                        // With a view attached, a response whose isSuccess is true passes its
                        // result on unchecked, even if null; otherwise the status reason goes to
                        // onGetShopFailure.
                        if (mView != null){
                            if (result.isSuccess()){
                                mView.onGetShopSuccess(result.getResult());
                            }else {
                                mView.onGetShopFailure(result.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Transport errors reach the same failure callback as unsuccessful
                        // responses, so the view receives only a string in both cases.
                        if (mView != null){
                            mView.onGetShopFailure(error);
                        }
                    }
                });
    }
}
