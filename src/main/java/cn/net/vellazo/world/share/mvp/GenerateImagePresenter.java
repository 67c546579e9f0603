/*
 * Requests the generated-image list for the IGenerateImage view. The request map becomes a request
 * body and is sent with startHttpTask. The callback routes a successful response, a server-side
 * failure or a transport error to different view methods.
 */
package cn.net.vellazo.world.share.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GenerateImageBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class GenerateImagePresenter extends IGenerateImage.AbPresenter {

    public GenerateImagePresenter(Context context) {
        super(context);
    }

    @Override
    public void getGenerateImage(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getGenerateImageList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<GenerateImageBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GenerateImageBean>> r) {
                // Nothing is delivered while no view is attached (mView is null).
                if (mView != null){
                    if (r.isSuccess()){
                        mView.onSuccessGenerateImage(r);
                    }else {
                        // A server-side failure passes null instead of the response, so the view
                        // gets no status reason here.
                        mView.onFailureGenerateImage(null);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView != null){
                    // Transport errors go to the generic onError instead of
                    // onFailureGenerateImage.
                    mView.onError(message,true);
                }
            }
        });
    }
}
