/*
 * Handles the network calls for the post detail screen: loading the post, loading its replies,
 * replying to the thread, replying to a comment, and fetching related posts. Each method builds a
 * request body from its parameter map with the RequestBodyUtils singleton. It then hands the API
 * call and a callback to startHttpTask, and the callback reports back to mView. Every callback
 * first checks mView for null, so a result that arrives after the view has detached is dropped. A
 * response whose isSuccess is false is passed on as its status reason string, and a transport
 * failure passes on the callback's own message.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.CommentUtils;

import java.util.List;
import java.util.Map;

public class PhotoTextDetailPresenter extends PhotoTextDetailContacts.AbPresenter {
    public PhotoTextDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getPhotoTextDetailInfo(Map<String, String> params) {
        // Unlike the other calls here, this one takes a String-valued map and builds its body with
        // getRequestBody instead of getRequestObjBody.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<PostBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostBean> postBeanBaseResponse) {
                // The deleted-post code is tested before isSuccess, so a deleted post goes to
                // onContentHasDelete and never reaches the generic failure branch.
                // TextUtils.equals accepts null, so a missing status code just fails the match.
                if (mView != null) {
                    // status code returned when the post has been deleted
                    if (TextUtils.equals("0000404", postBeanBaseResponse.getStatus().getStatusCode()))
                        mView.onContentHasDelete();
                    else if (postBeanBaseResponse.isSuccess()) {
                        mView.getDetailInfoSuccess(postBeanBaseResponse);
                    } else {
                        mView.getDetailInfoFailure(postBeanBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    // Transport failures here go to the general onError hook, not to a
                    // detail-specific failure method as in the other calls.
                    mView.onError(s, true);
                }
            }
        });
    }

    /**
     * Loads the reply list. A rejected response and a transport failure both end in
     * onGetReplyFailure, so the view has one error path.
     */
    @Override
    public void getReply(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onGetReplySuccess(baseResponse);
                    } else {
                        mView.onGetReplyFailure(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onGetReplyFailure(s);
                }
            }
        });

    }

    /**
     * Replies to the thread itself. It uses the same replyInfo endpoint as commentReply, so what
     * the server does depends only on the params the caller passes. This method also differs in
     * its view callbacks and in the extra CommentUtils step.
     */
    @Override
    public void replyThread(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessComment(baseResponse.getResult());
                        // Runs only on success, after the view has been told, and receives the
                        // whole response, not just its result.
                        CommentUtils.commentSuccess(mContext, baseResponse);
                    } else {
                        mView.onFailureComment(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onFailureComment(s);
                }
            }
        });

    }

    /**
     * Replies to an existing comment through the same endpoint as replyThread. It reports only to
     * the view and does not call CommentUtils.commentSuccess.
     */
    @Override
    public void commentReply(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onSuccessReply(baseResponse.getResult());
                    } else {
                        mView.onFailureReply(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onFailureReply(s);
                }
            }
        });

    }

    /**
     * Fetches related posts from getMoreCircleDetail. On success the whole response, not just the
     * list, goes to the view.
     */
    @Override
    public void getRelatedThreadList(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().getMoreCircleDetail(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<PostBean.RelatedThreadListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean.RelatedThreadListBean>> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessGetRelatedThread(data);
                    } else {
                        mView.onFailureGetRelatedThread(data.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onFailureGetRelatedThread(s);
                }
            }
        });

    }
}
