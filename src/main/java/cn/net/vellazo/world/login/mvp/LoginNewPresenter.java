/*
 * Implements the LoginNewContacts presenter for QQ, WeChat, Sina Weibo and NIM sign-in, plus a
 * label data request. Each method turns its params into a request body with RequestBodyUtils and
 * starts the call on the login API service through startHttpTask. When a reply arrives, isSuccess
 * decides whether it goes to the matching onSuccess or onFail view method. A failed call goes to
 * onError with the message and true. The class keeps no fields of its own, and every callback
 * reads only the inherited mView.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

/**
 * Reports every result to the inherited mView, so a view must be set for any outcome to be seen.
 */
public class LoginNewPresenter extends LoginNewContacts.AbPresent {

    /**
     * Only hands the context to LoginNewContacts.AbPresent; nothing else is set up here.
     */
    public LoginNewPresenter(Context context) {
        super(context);
    }

    @Override
    public void loginQQ(Map<String, String> params) {
        // Sends the QQ sign-in params as a request body; the reply is typed as
        // BaseResponse<UserBean>, and the whole response object is passed to the view.
        startHttpTask(createApiRequestServiceLogin().getLoginQQ(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                // If mView is null when the reply comes back, the result is dropped and no view
                // method runs.
                if (mView != null) {
                    // onSuccess can still carry a failed result, so isSuccess chooses between the
                    // success and failure view methods.
                    if (response.isSuccess()) {
                        mView.onSuccessQQLogin(response);
                    } else {
                        mView.onFailQQLogin(response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // onFailure carries only an error string, so the view gets the message and the
                // flag true but no response object.
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }

    @Override
    public void loginWechat(Map<String, String> params) {
        // Same flow as loginQQ, but against the WeChat endpoint and the WeChat view methods.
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
        // Same flow against the Sina Weibo endpoint; results go to the Sina view methods.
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
        // The NIM reply is taken as a plain BaseResponse, so the view receives it without a typed
        // payload.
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
    public void getLabelData(Map<String, String> params) {
        // Label data comes back as LabelHomePopBean and is routed to the RelationList view
        // methods, whose names differ from this method's.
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
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onError(error, true);
                }
            }
        });
    }
}
