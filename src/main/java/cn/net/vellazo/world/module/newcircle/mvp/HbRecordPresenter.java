/*
 * Requests one HbRecordBean by id, sending the id under the key "bag_id" in a string map built
 * with getNewSearchRequestBody rather than the object-map builder used elsewhere here. Results
 * follow the same split as the contribute request: success goes to onRefreshSuccess, a server
 * rejection to onRefreshFail with the full response, and a transport failure to onError.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.newcircle.bean.HbRecordBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class HbRecordPresenter extends HbRecordContacts.AbPresenter {
    public HbRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void getHb(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("bag_id", id);
        startHttpTask(createApiRequestServiceLogin().getUnionHbRecord(RequestBodyUtils.getInstance().getNewSearchRequestBody(map)), new ServerResponseCallBack<BaseResponse<HbRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<HbRecordBean> baseResponse) {
                // With no view attached (mView null) the response is ignored.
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
