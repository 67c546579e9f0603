/*
 * Loads public circle info with one request. On success it gives the view only the unwrapped
 * result. Otherwise it passes the reason string, and it skips the call entirely if mView is null.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PublicCircleReplyBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class PublicCircleApplyPresenter extends PublicCircleApplyContacts.AbPresenter {
    public PublicCircleApplyPresenter(Context context) {
        super(context);
    }

    @Override
    public void getPublicInfo(Map<String, Object> params) {
        // The request body comes from an Object-valued map through the shared RequestBodyUtils
        // instance.
        startHttpTask(createApiRequestServiceLogin().getPublicCircleInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse<PublicCircleReplyBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PublicCircleReplyBean> response) {
                        if(mView!=null){
                            if(response.isSuccess()){
                                // Only getResult is passed on, so the view never sees the response
                                // status on success.
                                mView.onPublicInfoSuccess(response.getResult());
                            }
                            else{
                                mView.onPublicInfoFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if(mView!=null){
                            // Transport failures use the same callback as server refusals, so the
                            // view handles both through one method.
                            mView.onPublicInfoFailure(s);
                        }
                    }
                });
    }
}
