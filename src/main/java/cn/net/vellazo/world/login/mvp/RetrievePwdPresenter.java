/*
 * Implements the RetrievePwdContacts presenter with two requests to the login API service. Each
 * call wraps its params in a body and starts it with startHttpTask. While mView is set, isSuccess
 * routes a received reply to the matching view pair. Call failures reach onError with the message
 * and true.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RetrievePwdBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class RetrievePwdPresenter extends RetrievePwdContacts.AbPresent {
    public RetrievePwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void getPwdVerity(Map<String, String> params) {
        // Requests a code through getPwdVerity; the reply goes to the GetPwdVerity view methods.
        startHttpTask(createApiRequestServiceLogin().getPwdVerity(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()){
                        mView.onSuccessGetPwdVerity(response);
                    }else {
                        mView.onFailGetPwdVerity(response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void getRetrievePwd(Map<String, String> params) {
        // Sends its params to the getPwdCheckVerity endpoint. The reply, typed as RetrievePwdBean,
        // goes to the RetrievePwd view methods.
        startHttpTask(createApiRequestServiceLogin().getPwdCheckVerity(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<RetrievePwdBean>>() {
            @Override
            public void onSuccess(BaseResponse<RetrievePwdBean> response) {
                if (mView != null) {
                    if (response.isSuccess()){
                        mView.onSuccessRetrievePwd(response);
                    }else {
                        mView.onFailRetrievePwd(response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }
}
