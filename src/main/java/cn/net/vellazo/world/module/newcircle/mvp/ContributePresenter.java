/*
 * Sends a contribute request for an order and an entry, then reports through the generic BaseView
 * callbacks. A successful response goes to onRefreshSuccess. A server-rejected one goes to
 * onRefreshFail with the whole response, so the view can read its status. A transport failure goes
 * to onError with the message.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.newcircle.bean.ContributeBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class ContributePresenter extends ContributeContacts.AbPresenter {
    public ContributePresenter(Context context) {
        super(context);
    }

    @Override
    public void contribute(String orderId, String id) {
        // HashMap accepts null values, so a null orderId or id is put into the map as-is rather
        // than rejected here.
        Map<String, String> map = new HashMap<>();
        map.put("gc_num", orderId);
        map.put("id", id);
        startHttpTask(createApiRequestServiceLogin().contribute(RequestBodyUtils.getInstance().getNewSearchRequestBody(map)), new ServerResponseCallBack<BaseResponse<ContributeBean>>() {
            @Override
            public void onSuccess(BaseResponse<ContributeBean> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onRefreshSuccess(baseResponse);
                    } else {
                        mView.onRefreshFail(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onError(errMsg, true);
                }
            }
        });
    }

}
