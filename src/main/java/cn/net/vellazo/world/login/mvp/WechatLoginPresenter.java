/*
 * Sends the two login requests declared in WechatLoginContacts and reports their outcome to the
 * attached view. Each method passes the caller's parameter map unchanged into a request body for
 * the login API and starts the call through startHttpTask. The callback picks the success or fail
 * view method by isSuccess and sends a transport failure to onError. It does nothing when no view
 * is attached.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class WechatLoginPresenter extends WechatLoginContacts.AbPresent {

    public WechatLoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void loginWechat(Map<String, String> paramsMap) {
        // Unlike the account-binding requests, no user id is added here, so every field the server
        // needs must already be in paramsMap.
        startHttpTask(createApiRequestServiceLogin().getLoginWechat(RequestBodyUtils.getInstance().getRequestBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<UserBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessWechatLogin(response);
                            } else {
                                mView.onFailWechatLogin(response);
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
    public void loginNIM(Map<String, String> paramsMap) {
        // Uses the getLoginNIM endpoint, sends the map exactly as given, and routes the reply the
        // same way as loginWechat.
        startHttpTask(createApiRequestServiceLogin().getLoginNIM(RequestBodyUtils.getInstance().getRequestBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessNIMLogin(response);
                            } else {
                                mView.onFailNIMLogin(response);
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
