/*
 * Implements the game comment presenter by sending each parameter map as a request body through
 * startHttpTask and routing the outcome to the view. When a response's success flag is set, its
 * result goes to the matching success callback; otherwise, or on a transport failure, the matching
 * failure callback fires. Three methods call the same replyInfo endpoint and differ only in which
 * view callbacks they drive, while getComment fetches the comment list.
 */
package cn.net.vellazo.world.module.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class GameCommentPresenter extends GameCommentFragmentContacts.AbPresenter {
    public GameCommentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getComment(Map<String, String> map) {
        // The list response is handed to the view whole rather than just its result, and the
        // string map is turned into a body by getRequestBody.
        startHttpTask(createApiRequestServiceLogin().getgameCommentList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> data) {
                // Each callback checks mView first, because the view field may be null when the
                // response arrives.
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessGetComment(data);
                    } else {
                        // When the request completed but was not successful, the server's status
                        // reason becomes the failure message.
                        mView.onFailureGetComment(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onFailureGetComment(error);
                }

            }
        });
    }

    @Override
    public void replyThread(Map<String, Object> map) {
        // Uses the same endpoint and body as commentReply and commentReplyStart, but reports
        // through the comment callbacks.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessComment(data.getResult());
                    } else {
                        // Server rejection and transport failure both end here with no message, so
                        // the view cannot tell them apart.
                        mView.onFailureComment();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onFailureComment();
                }
            }
        });
    }

    @Override
    public void commentReply(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessReply(data.getResult());
                    } else {
                        mView.onFailureReply(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onFailureReply(error);
                }

            }
        });
    }

    @Override
    public void commentReplyStart(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        // Only the callback pair differs from commentReply, so the view can tell
                        // which action a result belongs to.
                        mView.onSuccessReplyStart(data.getResult());
                    } else {
                        mView.onFailureReplyStart(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.onFailureReplyStart(error);
                }

            }
        });
    }
}
