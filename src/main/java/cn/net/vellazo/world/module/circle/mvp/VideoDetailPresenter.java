/*
 * Fetches video details for a post. It sends the caller's map as the request body to
 * getVideoDetailInfo and passes the outcome to the view.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class VideoDetailPresenter extends VideoDetailContacts.AbPresenter {

    public VideoDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getVideoDetailInfo(Map<String, Object> map) {
        // The map becomes the request body through RequestBodyUtils; its required keys are set by
        // the caller.
        startHttpTask(createApiRequestServiceLogin().getVideoDetailInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<PostBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PostBean> response) {

                        // The callback can arrive after the view is detached, so a null mView
                        // drops the result.
                        if (mView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mView.onSuccessGetVideoInfo(response);
                        } else {
                            // A rejected request reports the reason from the response status.
                            mView.onFailureGetVideoInfo(response.getStatus().getStatusReason());
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView == null) {
                            return;
                        }
                        // A transport failure goes to the same callback as a server rejection.
                        mView.onFailureGetVideoInfo(error);
                    }
                });

    }
}
