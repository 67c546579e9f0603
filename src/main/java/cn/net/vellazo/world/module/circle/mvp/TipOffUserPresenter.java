/*
 * Sends the two report requests through the logged-in API service, turning each params map into a
 * request body. Each response is routed to the matching view callback: success on a successful
 * server answer, failure with the server's message otherwise, and failure with the transport
 * message when the request itself fails. Results are dropped when no view is attached.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserTipOffInfoBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

/**
 * Presenter of the report-a-user screen.
 */
public class TipOffUserPresenter extends TipOffUserContacts.AbPresenter {

    public TipOffUserPresenter(Context context) {
        super(context);
    }

    @Override
    public void getTipOffInfo(Map<String, Object> params) {
        // The params map is turned into the request body as is; this class adds no keys.
        startHttpTask(createApiRequestServiceLogin().getTipOffUserInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<UserTipOffInfoBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UserTipOffInfoBean>> response) {
                // The view may already be detached when the answer arrives; then the result is
                // ignored.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetTipOffInfo(response.getResult());
                    } else {
                        // A server-side refusal and a transport failure both end in the same
                        // failure callback, told apart only by the message.
                        mView.onNotOkGetTipOffInfo(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onNotOkGetTipOffInfo(msg);
                }
            }
        });
    }

    @Override
    public void tipOffUser(Map<String, Object> params) {
        // The same routing as getTipOffInfo, with no result data passed on success.
        startHttpTask(createApiRequestServiceLogin().tipOffUser(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkTipOff();
                    } else {
                        mView.onNotOkTipOff(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onNotOkTipOff(msg);
                }
            }
        });
    }
}
