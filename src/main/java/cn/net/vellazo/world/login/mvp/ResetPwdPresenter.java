/*
 * Implements the ResetPwdContacts presenter by sending the reset-password, NIM sign-in and label
 * requests. Each call builds a body from its params and runs it with startHttpTask. A received
 * reply goes to the onSuccess or onFail view method, chosen by isSuccess, and a failed call
 * reaches onError with true. Every callback skips delivery when mView is null.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ResetPwdPresenter extends ResetPwdContacts.AbPresent {


    public ResetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    public void loginNIM(Map<String, String> params) {
        // NIM sign-in is sent the same way as in the login presenters, with a plain BaseResponse
        // reply.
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
    public void getResetPwd(Map<String, Object> params) {
        // Because params holds Object values, the body is built with getRequestObjBody instead of
        // getRequestBody; the reply carries a UserBean.
        startHttpTask(createApiRequestServiceLogin().getResetPwd(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // A successful reset hands the UserBean reply straight to the view; this
                        // presenter does not keep it.
                        mView.onSuccessResetPwd(response);
                    } else {
                        mView.onFailResetPwd(response);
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
        // methods.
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
