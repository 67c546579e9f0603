/*
 * Requests a list of CircleModuleitemBen by turning the caller's map into a request body for
 * getModuleItemList. The callback sends the result list to onModuleInfoSuccess. A server-reported
 * failure, carrying the status reason, and a transport failure, carrying its message, both go to
 * onModuleInfoFailure, so the view handles errors in one place.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class NewCircleModuleListPresenter extends NewCircleModuleItemContacts.AbPresenter {

    public NewCircleModuleListPresenter(Context context) {
        super(context);
    }

    @Override
    public void getModuleInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getModuleItemList(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<CircleModuleitemBen>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CircleModuleitemBen>> baseResponse) {
                // When mView is null the response is dropped without any callback.
                if (null !=mView){
                    if (baseResponse.isSuccess()){
                        mView.onModuleInfoSuccess(baseResponse.getResult());
                    }else {
                        mView.onModuleInfoFailure(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (null!=mView){
                    mView.onModuleInfoFailure(errMsg);
                }
            }
        });
    }
}
