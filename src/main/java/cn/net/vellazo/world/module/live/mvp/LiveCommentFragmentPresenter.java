/*
 * Turns comment requests into HTTP calls and routes each answer to the attached view. Both methods
 * wrap the caller's map as a request body and start the call through startHttpTask on the login
 * API service. Inside the callback, a server answer is split by its success flag, and transport
 * failures take the failure path too. Every callback first checks mView, since no view may be
 * attached when the response arrives.
 */
package cn.net.vellazo.world.module.live.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class LiveCommentFragmentPresenter extends LiveCommentFragmentContacts.AbPresenter {

    public LiveCommentFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getLiveComment(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getLiveComment(RequestBodyUtils.getInstance().
                getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onGetCommentSuccess(response.getResult());
                    } else {
                        // A non-success status gives the view no reason text, unlike sendComment,
                        // which passes the status reason along.
                        mView.onGetCommentFailure();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onGetCommentFailure();
                }
            }
        });
    }

    @Override
    public void sendComment(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), 
                new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSendCommentSuccess(response.getResult());
                            } else {
                                // The server's status reason becomes the message for a rejected
                                // send, while network errors below pass their own message instead.
                                mView.onSendCommentFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onSendCommentFailure(msg);
                        }
                    }
                });
    }
}
