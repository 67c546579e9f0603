/*
 * Sends a password change: the field map becomes a request body through the RequestBodyUtils
 * singleton and goes to getChangePsd on the login API service via startHttpTask.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ChangePwdPresenter extends ChangePwdContacts.AbPresent {
    public ChangePwdPresenter(Context context) {
        super(context);
    }




    @Override
    public void getChangePsd(Map<String, String> request) {
        startHttpTask(createApiRequestServiceLogin().getChangePsd(  RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Skips the view when mView is null; otherwise an accepted reply goes to
                // onSuccessChangePsd, a rejected one to onFailChangePsd, and a transport error to
                // onError with true.
                if( mView != null ) {
                    if( response.isSuccess() ) {
                        mView.onSuccessChangePsd(  response);
                    } else {
                        mView.onFailChangePsd( response );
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
