/*
 * Sends product content to the publish endpoint and tells the view whether it succeeded. The
 * response is used only for its success flag and status reason.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class ProductPublishPresenter extends ProductPublishContentContacts.AbPresenter {
    public ProductPublishPresenter(Context context) {
        super(context);
    }

    @Override
    public void publishContent(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().publishProductContent(RequestBodyUtils.getInstance().getRequestObjBody(params)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if(mView!=null){
                            if(baseResponse.isSuccess()){
                                mView.onPublishSuccess();
                            }
                            else{
                                // Both a server refusal here and a transport failure below reach
                                // onPublishFailure with a message string.
                                mView.onPublishFailure(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if(mView!=null){
                            mView.onPublishFailure(s);
                        }
                    }
                });
    }
}
