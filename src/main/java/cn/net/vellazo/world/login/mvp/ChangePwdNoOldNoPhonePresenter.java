/*
 * Carries out the three requests of the code-based password change. Each field map is turned into
 * a request body by the RequestBodyUtils singleton and posted to the login API service through
 * startHttpTask. Each callback checks mView first and drops the outcome when it is null; otherwise
 * an accepted reply goes to the success callback, a rejected one to the fail callback, and a
 * transport error to onError with true. The requests share no state beyond mView.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BindMobileCheckBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ChangePwdNoOldNoPhonePresenter extends ChangePwdNoOldNoPhoneContacts.AbPresent {
    public ChangePwdNoOldNoPhonePresenter(Context context) {
        super(context);
    }


    @Override
    public void getVerity(Map<String, String> request) {
        // Sends the code through the same getVerity endpoint that the bind-phone presenter uses;
        // both branches get the raw response.
        startHttpTask(createApiRequestServiceLogin().getVerity( RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if( mView != null ) {
                    if( response.isSuccess() ) {
                        mView.onSuccessGetVerity(  response);
                    } else {
                        mView.onFailGetVerity( response );
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if( mView != null ) {
                    mView.onError( error ,true);
                }
            }
        } );
    }

    @Override
    public void getChangePwdNoOldNoPhone(Map<String, String> request) {
        // The change itself posts to the service's getChangePsdNoPhone endpoint, and either
        // callback receives the untyped response whole.
        startHttpTask(createApiRequestServiceLogin().getChangePsdNoPhone( RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if( mView != null ) {
                    if( response.isSuccess() ) {
                        mView.onSuccessChangePwdNoOldNoPhone(  response);
                    } else {
                        mView.onFailChangePwdNoOldNoPhone( response );
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if( mView != null ) {
                    mView.onError( error ,true);
                }
            }
        } );
    }

    @Override
    public void getBindMobileCheck(Map<String, String> request) {
        // The bound check passes the response typed with BindMobileCheckBean whole in both
        // branches, leaving the view to read the result.
        startHttpTask(createApiRequestServiceLogin().getBindMobileCheck( RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse<BindMobileCheckBean>>() {
            @Override
            public void onSuccess(BaseResponse<BindMobileCheckBean> response) {
                if( mView != null ) {
                    if( response.isSuccess() ) {
                        mView.onSuccessBindMobileCheck(  response);
                    } else {
                        mView.onFailBindMobileCheck( response );
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if( mView != null ) {
                    mView.onError( error ,true);
                }
            }
        } );
    }

}
