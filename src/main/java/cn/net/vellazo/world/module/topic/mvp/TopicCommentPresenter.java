/*
 * Loads the comment list and posts replies for a topic, each time passing the caller's map
 * straight into a request body. replyThread and commentReply call the same replyInfo endpoint and
 * differ only in which view callbacks receive the outcome. Every callback checks that a view is
 * attached before calling it.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class TopicCommentPresenter extends TopicCommentFragmentContacts.AbPresenter {
    public TopicCommentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getComment(Map<String, String> data) {
        // Uses getRequestBody because this map holds strings, unlike the getRequestObjBody calls
        // below.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(data)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessGetComment(response);
                    } else {
                        mView.onFailureGetComment(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetComment(msg);
                }
            }
        });
    }

    @Override
    public void replyThread(Map<String, Object> data) {
        // Sends the same request as commentReply, so whatever separates a thread reply from a
        // comment reply must come from the fields in data.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessComment(response.getResult());
                    } else {
                        // Both an unsuccessful reply and a transport failure end here with no
                        // message.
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
    public void commentReply(Map<String, Object> data) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onSuccessReply(response.getResult());
                    } else {
                        // Unlike replyThread, this path passes the status reason, or on a
                        // transport failure the callback's message.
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
