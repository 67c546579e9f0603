/*
 * Fetches group rooms by turning the caller's map into a request body and handing it, with a
 * callback, to the inherited startHttpTask. The callback sends a successful response's result to
 * onGetGroupListSuccess. A server-reported failure and a transport failure both go to
 * onGetGroupListFailure, so the view has a single error path that receives either the status
 * reason or the transport message.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CircleGroupListPresenter extends CircleGroupListContacts.AbPresenter {

    public CircleGroupListPresenter(Context context) {
        super(context);
    }

    @Override
    public void getGroupList(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getGroupRoomList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<GroupRoonBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GroupRoonBean>> baseResponse) {
                // When mView is null the response is dropped and no view method runs.
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onGetGroupListSuccess(baseResponse.getResult());
                    } else {
                        mView.onGetGroupListFailure(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView != null) {
                    mView.onGetGroupListFailure(errMsg);
                }
            }
        });
    }
}
