/*
 * Implements the message hub presenter with three independent one-shot requests and no paging or
 * cached state. Each callback checks that a view is attached, then splits server responses by
 * isSuccess into the matching success or failure method; all transport failures go to onError.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class MsgPresenter extends MsgContacs.AbPresent {

    public MsgPresenter(Context context) {
        super(context);
    }


    @Override
    public void getMessagesCount(Map<String, String> params) {
        // The caller's map is turned into the request body as it is; no paging keys are added
        // here.
        startHttpTask(createApiRequestServiceLogin().msgCount(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<MsgCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MsgCountBean> responseData) {
                        if (mView != null) {
                            if (responseData.isSuccess()) {
                                mView.onSuccessMessagesCount(responseData);
                            } else {
                                mView.onFailMessagesCount(responseData);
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
    public void getReadAll() {

        // Takes no caller parameters and passes null to the body builder in place of a map.
        startHttpTask(createApiRequestServiceLogin().readAllTypeMessage(RequestBodyUtils.getInstance().getRequestBody(null)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        // The raw BaseResponse is passed on, so the view reads any result from it
                        // itself.
                        mView.onSuccessReadAll(responseData);
                    } else {
                        mView.onFailReadAll(responseData);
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
    public void loginNIM(Map<String, String> params) {
        // The login result goes to onSuccessNIMLogin or onFailNIMLogin, and whatever the server
        // returns is left for the view to read from the response.
        startHttpTask(createApiRequestServiceLogin().getLoginNIM(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse responseData) {
                if (mView != null) {
                    if (responseData.isSuccess()) {
                        mView.onSuccessNIMLogin(responseData);
                    } else {
                        mView.onFailNIMLogin(responseData);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

                if (mView != null) {
                    // A transport failure ends at onError, so neither NIM login callback fires in
                    // that case.
                    mView.onError(msg, true);
                }
            }
        });
    }

}
