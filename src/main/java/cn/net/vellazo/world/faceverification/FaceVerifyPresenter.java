/*
 * Sends a face image to the server and reports the verdict to the attached view. getFaceResult
 * puts the Base64 string into a request body and passes it to startHttpTask. The callback sends a
 * successful response to onSuccessFaceResult. A server-side refusal and a transport failure both
 * go to onFailFaceResult with a message.
 */
package cn.net.vellazo.world.faceverification;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class FaceVerifyPresenter extends FaceVerifyContacts.AbPresenter {

    public FaceVerifyPresenter(Context context) {
        super(context);
    }

    @Override
    public void getFaceResult(String imageBase64) {
        // The capacity of 4 is only a sizing hint; the map carries a single "image" entry.
        Map<String, Object> params = new HashMap<>(4);
        params.put("image", imageBase64);
        startHttpTask(createApiRequestServiceLogin().getFaceResult(RequestBodyUtils.getInstance().getNewSearchRequestBody(params)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view may have detached while the request was in flight, so both
                        // callbacks check mView before using it.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessFaceResult();
                            } else {
                                mView.onFailFaceResult(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onFailFaceResult(errorMsg);
                        }
                    }
                });
    }
}
