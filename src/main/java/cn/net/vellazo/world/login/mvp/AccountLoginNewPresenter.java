/*
 * Implements the account login contract with one HTTP call per method, each built the same way.
 * The params map becomes a request body through RequestBodyUtils and goes to an endpoint of the
 * login service, and startHttpTask runs the call with a ServerResponseCallBack. onSuccess splits
 * on response.isSuccess() into the view's success or fail method. onFailure reports only the error
 * text through mView.onError(errorMsg, true). Every callback checks mView for null first, so a
 * result that arrives with no view attached is dropped.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class AccountLoginNewPresenter extends AccountLoginNewContacts.AbPresent {

    public AccountLoginNewPresenter(Context context) {
        super(context);
    }

    /**
     * Sends the account credentials in params. The result goes to onSuccessAccountLogin or
     * onFailAccountLogin, and a transport error goes to onError.
     */
    @Override
    public void loginAccount(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getLoginAccount(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                // With no view attached the response is dropped, and no callback fires.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessAccountLogin(response);
                    } else {
                        mView.onFailAccountLogin(response);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    // Only the error text reaches the view here, so fail-callback handling such as
                    // reading getErrorMsg does not run for transport errors.
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    /**
     * Same flow as loginAccount, against the phone-login endpoint, reporting to
     * onSuccessPhoneLogin or onFailPhoneLogin.
     */
    @Override
    public void loginPhone(Map<String, String> params) {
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
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    /**
     * Same flow, against the QQ endpoint, with the QQ callback pair.
     */
    @Override
    public void loginQQ(Map<String, String> params) {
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
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    /**
     * Sends the params built by the caller, such as the WeChat authorization code under "code", to
     * the WeChat login endpoint.
     */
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
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    /**
     * Same flow, against the Sina Weibo endpoint, reporting to onSuccessSinaLogin or
     * onFailSinaLogin.
     */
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
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    /**
     * The callback is typed to raw BaseResponse, so the view gets the response without a typed
     * UserBean result.
     */
    @Override
    public void loginNIM(Map<String, String> params) {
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
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    /**
     * Requests a verification code. Success and fail are judged by isSuccess like every other
     * call, and no payload is read here.
     */
    @Override
    public void getVerity(Map<String, String> params) {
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
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }

    /**
     * Fetches label data and reports it through the RelationList callback pair rather than a name
     * matching the method.
     */
    @Override
    public void getLabelData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().selectLabelData(RequestBodyUtils.getInstance().getRequestBody(null)), new ServerResponseCallBack<BaseResponse<LabelHomePopBean>>() {
            @Override
            public void onSuccess(BaseResponse<LabelHomePopBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessRelationList(response);
                    } else {
                        mView.onFailRelationList(response);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    mView.onError(errorMsg, true);
                }
            }
        });
    }
}
