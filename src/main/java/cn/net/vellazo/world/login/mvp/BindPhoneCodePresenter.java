/*
 * Presenter that turns each request map into a request body, sends it through the login API
 * service and routes the outcome to the attached view. Each of its three methods follows the same
 * path: the map is wrapped by the RequestBodyUtils singleton, the call is handed to startHttpTask
 * with a callback, and the callback picks a success, rejected-reply or transport-error method on
 * the view. The only state the methods share is the inherited mView, which every callback checks
 * before use.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class BindPhoneCodePresenter extends BindPhoneCodeContacts.AbPresent {
    public BindPhoneCodePresenter(Context context) {
        super(context);
    }


    @Override
    public void getVerityCode(Map<String, String> request) {
        // Only the unwrapped result bean from getResult reaches the view on success, not the whole
        // response.
        startHttpTask(createApiRequestServiceLogin().getVerityCode(  RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse<BindPhoneGetCodeBean>>() {
            @Override
            public void onSuccess(BaseResponse<BindPhoneGetCodeBean> response) {
                // The callback runs after the request finishes, so mView is checked first; with no
                // view attached the outcome is dropped without any call.
                if( mView != null ) {
                    // isSuccess separates a reply the server accepted from one it rejected; a
                    // rejected reply still goes whole to the fail method.
                    if( response.isSuccess() ) {
                        mView.onSuccessGetVerityCode(  response.getResult());
                    } else {
                        mView.onFailGetVerityCode( response );
                    }
                }
            }

            // onFailure carries only an error string, and all three requests report it through
            // onError with true as the second argument.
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
        // Binding here posts to the service's getBindPhoneResult endpoint and passes the raw
        // BaseResponse to the view in both branches.
        startHttpTask(createApiRequestServiceLogin().getBindPhoneResult(  RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse>() {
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
    public void loginPhone(Map<String, String> request) {
        // Phone login hands the view the full BaseResponse typed with UserBean rather than just
        // its result.
        startHttpTask(createApiRequestServiceLogin().getLoginPhone( RequestBodyUtils.getInstance().getRequestBody( request)), new ServerResponseCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                if( mView != null ) {
                    if( response.isSuccess() ) {
                        mView.onSuccessPhoneLogin(  response);
                    } else {
                        mView.onFailPhoneLogin( response );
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
