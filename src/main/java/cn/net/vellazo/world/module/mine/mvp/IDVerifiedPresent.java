/*
 * Sends the real-name submission and the face-result query and reports each outcome to the view.
 * In both methods a non-success status and a transport failure go to the same fail callback with a
 * message. For a bad status the message is the reason from the response; for a transport failure
 * it is the failure text.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.VerifySuccessBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class IDVerifiedPresent extends IDVerifiedContacts.AbPresenter {

    public IDVerifiedPresent(Context mContext) {
        super(mContext);
    }

    @Override
    public void getUserRealnameAuthSubmit(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getUserRealnameAuthSubmit(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessGetUserRealnameAuthSubmit();
                    } else {
                        // The reason comes from result.getStatus(), not from getErrorMsg as in the
                        // follow and fan presenter.
                        mView.onFailGetUserRealnameAuthSubmit(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailGetUserRealnameAuthSubmit(msg);
                }
            }
        });
    }

    @Override
    public void getFaceSuccessResult() {
        // getNewSearchRequestBody gets an empty HashMap, so the caller supplies nothing for this
        // query; it also uses a different body builder from the submission.
        startHttpTask(createApiRequestServiceLogin().getFaceSuccessResult(RequestBodyUtils.getInstance().getNewSearchRequestBody(new HashMap<>())), new ServerResponseCallBack<BaseResponse<VerifySuccessBean>>() {
            @Override
            public void onSuccess(BaseResponse<VerifySuccessBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        // Only the unpacked VerifySuccessBean reaches the view, not the whole
                        // response.
                        mView.onSuccessGetResult(result.getResult());
                    } else {
                        mView.onFailGetResult(result.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailGetResult(msg);
                }
            }
        });
    }
}
