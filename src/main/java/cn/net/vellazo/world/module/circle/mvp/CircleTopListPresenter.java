/*
 * Requests a circle's top posts and routes the outcome to the view, skipping the callback when the
 * view is gone. Both a rejected reply and a transport failure end in onGetCircleTopListFailure, so
 * the view gets one message string either way and cannot tell the two apart.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CircleTopListPresenter extends CircleTopListContacts.AbPresenter {
    public CircleTopListPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCircleTopList(Map<String, Object> requestParams) {
        startHttpTask(createApiRequestServiceLogin().getCircleTopList(RequestBodyUtils.getInstance().getRequestObjBody(requestParams)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean>> response) {
                if (mView!=null){
                    if (response.isSuccess()){
                        mView.onGetCircleTopListSuccess(response);
                    }else{
                        // The message comes from the status's statusReason, not from getErrorMsg
                        // as in the role presenter.
                        mView.onGetCircleTopListFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (mView!=null){
                    mView.onGetCircleTopListFailure(errMsg);
                }
            }
        });
    }
}
