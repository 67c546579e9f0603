/*
 * Sends each GB request through startHttpTask and routes the reply to the attached view. isSuccess
 * decides whether the whole response goes to the success or the fail callback. A transport failure
 * goes to onError(msg, true). Every callback checks mView first, so a reply that arrives after the
 * view is detached is dropped.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserGBDataBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class GChangePresenter extends GChangeContacts.AbPresenter {
    public GChangePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getUserGB() {
        // getRequestBody is given a null map, so this request carries no caller parameters; what
        // the body then holds is up to RequestBodyUtils.
        Map<String, String> map = null;
        startHttpTask(createApiRequestServiceLogin().getUserGB(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<UserGBDataBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserGBDataBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessGetUserGBData(result);
                    } else {
                        mView.onFailGetUserGBData(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getGBChange(Map<String, Object> params) {
        // Unlike getUserGB, params goes through getRequestObjBody, which takes Object values.
        startHttpTask(createApiRequestServiceLogin().getGbExchangeJewel(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessGetGBChange(result);
                    } else {
                        mView.onFailGetGBChange(result);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }
}
