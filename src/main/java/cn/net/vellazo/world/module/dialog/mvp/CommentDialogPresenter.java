/*
 * Wraps four server calls in startHttpTask, each with a callback that reports to the attached view
 * and does nothing when mView is null. The two list calls send string params to
 * getCircleDetailReplyList, and the two posting calls send object params to replyInfo. getComment
 * forwards every answered response as is, while the other three split answers on isSuccess. Only a
 * successful thread comment also calls CommentUtils.commentSuccess.
 */
package cn.net.vellazo.world.module.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.CommentUtils;

import java.util.List;
import java.util.Map;

/**
 * Presenter of the comment list screen. A list page answered by the server goes to the success
 * callback, which checks isSuccess itself; a failed request goes to the failure callback without a
 * response.
 */
public class CommentDialogPresenter extends ICommentDialog.AbPresenter {

    public CommentDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void getComment(Map<String, String> params) {
        // Same endpoint and body as getMoreComment; which page is loaded depends only on what the
        // caller puts in params.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    // Forwarded even when isSuccess is false, so onSuccessGetComment has to check
                    // the status before using the result.
                    mView.onSuccessGetComment(response);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // The request's error text in msg is dropped; null tells the view that no
                    // server response exists.
                    mView.onFailureGetComment(null);
                }
            }
        });
    }

    @Override
    public void getMoreComment(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    // Unlike getComment, a refused later page goes to the failure callback
                    // together with the response.
                    if (response.isSuccess()) {
                        mView.onSuccessGetMoreComment(response);
                    } else {
                        mView.onFailureGetMoreComment(response);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // null, not a response, marks a request that got no server answer, matching
                    // getComment.
                    mView.onFailureGetMoreComment(null);
                }
            }
        });
    }

    @Override
    public void replyThread(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // The view is updated first, then commentSuccess gets the whole response;
                        // with no view attached neither call runs.
                        mView.onSuccessComment(response.getResult());
                        CommentUtils.commentSuccess(mContext, response);
                    } else {
                        // The server's status reason is not passed on, so the view only learns
                        // that commenting failed.
                        mView.onFailureComment();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureComment();
                }
            }
        });
    }

    @Override
    public void commentReply(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // Hands only the created comment to the view, not the full response, and
                        // CommentUtils is not called for replies.
                        mView.onSuccessReply(response.getResult());
                    } else {
                        // Reply failures carry text: the server's status reason here, and the
                        // request's error message in onFailure below.
                        mView.onFailureReply(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureReply(msg);
                }
            }
        });
    }
}
