/*
 * Implements the RetrieveContacts presenter by sending the verification code and retrieve requests
 * to the login API service. Each call builds a body from its params with RequestBodyUtils and runs
 * it with startHttpTask. If mView is set, a received reply goes to the success or failure view
 * method, chosen by isSuccess. Call failures go to onError.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class RetrievePresenter extends RetrieveContacts.AbPresent {

    public RetrievePresenter(Context context) {
        super(context);
    }

    @Override
    public void getVerity(Map<String, String> params) {
        // Uses the same endpoint and view routing as LoginPresenter.getVerity, but reports to a
        // view typed by RetrieveContacts.
        startHttpTask(createApiRequestServiceLogin().getVerity(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()){
                        mView.onSuccessGetVerity(response);
                    }else {
                        mView.onFailGetVerity(response);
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
    public void getRetrieve(Map<String, String> params) {
        // The retrieve reply is a plain BaseResponse, and its outcome is read only through
        // isSuccess.
        startHttpTask(createApiRequestServiceLogin().getRetrieve(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()){
                        mView.onSuccessRetrieve(response);
                    }else {
                        mView.onFailRetrieve(response);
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
