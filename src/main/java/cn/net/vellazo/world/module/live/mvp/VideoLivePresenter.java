/*
 * Loads live broadcast details and the online viewer count over HTTP and reports them to the view.
 * Each method wraps its map as a request body and starts the call with startHttpTask, and each
 * callback checks mView before use. The two requests share no state here, so neither depends on
 * the other having run.
 */
package cn.net.vellazo.world.module.live.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.VideoLiveBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class VideoLivePresenter extends VideoLiveContacts.AbPresenter {

    public VideoLivePresenter(Context context) {
        super(context);
    }

    @Override
    public void getVideoLiveInfoDetail(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getVideoLiveInfo(RequestBodyUtils.getInstance().
                getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<VideoLiveBean>>() {

            @Override
            public void onSuccess(BaseResponse<VideoLiveBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onGetVideoInfoSuccess(response.getResult());
                    } else {
                        mView.onGetVideoInfoFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onGetVideoInfoFailure(msg);
                }
            }
        });
    }

    @Override
    public void getVideoLivePersonNumber(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().videoLiveOnlineCount(RequestBodyUtils.getInstance()
                .getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<Integer>>() {
            @Override
            public void onSuccess(BaseResponse<Integer> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Only a successful status reaches the view. A failed status and the empty
                        // onFailure below both leave the view without a callback, so the count has
                        // no failure path.
                        mView.onGetPersonNumberSuccess(response.getResult());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
