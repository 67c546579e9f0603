/*
 * Implements the LoginContacts presenter for account, phone and third-party sign-in, and for
 * requesting a verification code. Each method turns its params map into a request body with
 * RequestBodyUtils and starts the call through startHttpTask on the login API service. The reply
 * is handed back to the inherited mView. isSuccess sends a received reply to the matching
 * onSuccess or onFail view method, and a failed call reaches onError with its message and true.
 * Every callback checks the view for null first, and the class holds no fields of its own.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

/**
 * Compared with LoginNewPresenter, it adds account, phone and verification code calls. Its QQ,
 * WeChat, Sina and NIM methods send the same requests in the same way.
 */
public class LoginPresenter extends LoginContacts.AbPresent {

    /**
     * Only forwards the context to LoginContacts.AbPresent.
     */
    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void loginAccount(Map<String, String> params) {
        // Sends the account login params. A successful reply carries a UserBean and goes to
        // onSuccessAccountLogin; any other reply goes to onFailAccountLogin.
        startHttpTask(createApiRequestServiceLogin().getLoginAccount(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                // If no view is set when the reply arrives, the result is dropped; nothing here
                // retries or queues it.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessAccountLogin(response);
                    } else {
                        mView.onFailAccountLogin(response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    // The onFailure message is passed on as is; this is the only path where the
                    // view gets no response object.
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void loginPhone(Map<String, String> params) {
        // Phone login follows the account login flow but calls getLoginPhone and uses the phone
        // view methods.
        startHttpTask(createApiRequestServiceLogin().getLoginPhone(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessPhoneLogin(response);
                    } else {
                        mView.onFailPhoneLogin(response);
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
    public void loginQQ(Map<String, String> params) {
        // The QQ, WeChat and Sina sign-in methods below differ only in the endpoint called and in
        // which pair of view methods receives the reply.
        startHttpTask(createApiRequestServiceLogin().getLoginQQ(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessQQLogin(response);
                    } else {
                        mView.onFailQQLogin(response);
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
    public void loginWechat(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getLoginWechat(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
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
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void loginSina(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getLoginSinaWeibo(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessSinaLogin(response);
                    } else {
                        mView.onFailSinaLogin(response);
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
    public void loginNIM(Map<String, String> params) {
        // NIM sign-in uses a plain BaseResponse, so no payload type is attached to what the view
        // receives.
        startHttpTask(createApiRequestServiceLogin().getLoginNIM(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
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
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void getVerity(Map<String, String> params) {
        // Requests a verification code; the untyped reply goes to onSuccessGetVerity or
        // onFailGetVerity, depending on isSuccess.
        startHttpTask(createApiRequestServiceLogin().getVerity(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetVerity(response);
                    } else {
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
}
