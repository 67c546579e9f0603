/*
 * Requests the face-verification result with an empty parameter map and reports either the result
 * or an error text to the attached view. Nothing is paged or cached, and each call issues one
 * request.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.VerifySuccessBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;

public class VerifySuccessPresent extends VerifySuccessContacts.AbPresenter {

    public VerifySuccessPresent(Context context) {
        super(context);
    }

    @Override
    public void getFaceSuccessResult() {
        // The empty map is wrapped by getNewSearchRequestBody, whereas the other presenters here
        // use getRequestObjBody.
        startHttpTask(createApiRequestServiceLogin().getFaceSuccessResult(RequestBodyUtils.getInstance().getNewSearchRequestBody(
                new HashMap<String, Object>())), new ServerResponseCallBack<BaseResponse<VerifySuccessBean>>() {
            @Override
            public void onSuccess(BaseResponse<VerifySuccessBean> baseResponse) {
                if (null != mView) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessGetResult(baseResponse.getResult());
                    } else {
                        // A server-side failure takes its text from the status reason, while a
                        // transport failure below passes the callback's own message. Both reach
                        // the same view method.
                        mView.onFailGetResult(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != mView) {
                    mView.onFailGetResult(errorMsg);
                }
            }
        });
    }
}
