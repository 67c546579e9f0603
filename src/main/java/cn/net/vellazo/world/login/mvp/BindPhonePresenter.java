/*
 * Implements the bind-phone contract by sending each of four requests through the login API
 * service and mapping the reply onto the view. Every method wraps the field map into a request
 * body with the RequestBodyUtils singleton, starts it with startHttpTask and supplies a callback.
 * The callback drops the outcome when mView is null, sends an accepted reply to the success method
 * and a rejected one to the fail method, and passes a transport error string to onError. No state
 * is kept beyond the inherited mView, so the four calls are independent of one another.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BindMobileCheckBean;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class BindPhonePresenter extends BindPhoneContacts.AbPresent {
    public BindPhonePresenter(Context context) {
        super(context);
    }


    @Override
    public void getVerity(Map<String, String> request) {
        // Both the success and the fail callback of getVerity receive the untyped response whole.
        startHttpTask(createApiRequestServiceLogin().getVerity(  RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse>() {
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
    public void getVerityCode(Map<String, String> request) {
        // Only getResult of the typed reply reaches the success callback; a rejected reply still
        // goes whole to onFailGetVerityCode.
        startHttpTask(createApiRequestServiceLogin().getVerityCode( RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse<BindPhoneGetCodeBean>>() {
            @Override
            public void onSuccess(BaseResponse<BindPhoneGetCodeBean> response) {
                if( mView != null ) {
                    if( response.isSuccess() ) {
                        mView.onSuccessGetVerityCode(  response.getResult());
                    } else {
                        mView.onFailGetVerityCode( response );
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
    public void getBindPhone(Map<String, String> request) {
    	
        // Posts to the service's getBindPhone endpoint, and both branches pass the raw response
        // on.
        startHttpTask(createApiRequestServiceLogin().getBindPhone( RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if( mView != null ) {
                    if( response.isSuccess() ) {
                        mView.onSuccessBindPhone(  response);
                    } else {
                        mView.onFailBindPhone( response );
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
        // The bound-check reply is typed with BindMobileCheckBean and passed whole to either
        // callback, so the view reads the result from it.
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
                // Transport failures of all four requests share onError with true as the second
                // argument, so the error string is the only thing that tells them apart.
                if( mView != null ) {
                    mView.onError( error ,true);
                }
            }
        } );
    }

}
