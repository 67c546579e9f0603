/*
 * Implements the comment-reply presenter: two fetches of the reply list and one post of a reply,
 * each run with startHttpTask against the login API service. getCommentReply and
 * getMoreCommentReply call the same getCommentReplyList endpoint with a string map. They differ
 * only in which pair of view callbacks receives the outcome. commentReply sends an object map to
 * replyInfo and reports through the reply callbacks.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CommentReplyBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class CommentReplyPresenter extends CommentReply.AbPresenter {

    public CommentReplyPresenter(Context context) {
        super(context);
    }

    @Override
    public void getCommentReply(Map<String, String> map) {
        // The string-valued map goes through getRequestBody, while commentReply uses
        // getRequestObjBody for its Object values.
        startHttpTask(createApiRequestServiceLogin().getCommentReplyList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CommentReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CommentReplyBean>> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        // Passes the whole response rather than only its result, so the view
                        // receives the status fields along with the list.
                        mView.onSuccessCommentReply(response);
                    } else {
                        // An unsuccessful reply and a transport failure both call the failure
                        // callback with null. The view therefore gets no error message or status
                        // from this presenter and cannot tell the two cases apart.
                        mView.onFailureCommentReply(null);
                    }
                }

            }

            @Override
            public void onFailure(String message) {
                if (null != mView) {
                    mView.onFailureCommentReply(null);
                }
            }
        });
    }

    @Override
    public void getMoreCommentReply(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getCommentReplyList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<CommentReplyBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CommentReplyBean>> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetMoreCommentReply(response);
                    } else {
                        mView.onFailureGetMoreCommentReply(null);
                    }
                }

            }

            @Override
            public void onFailure(String message) {
                if (null != mView) {
                    mView.onFailureGetMoreCommentReply(null);
                }
            }
        });
    }

    @Override
    public void commentReply(Map<String, Object> map) {
        // Same routing as the fetches: the full typed response goes to the view on success, and
        // null goes to onFailureReply on either kind of failure.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        mView.onSuccessReply(response);
                    } else {
                        mView.onFailureReply(null);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (null != mView) {
                    mView.onFailureReply(null);
                }
            }
        });
    }


}
