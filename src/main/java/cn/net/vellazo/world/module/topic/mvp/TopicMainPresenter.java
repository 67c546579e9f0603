/*
 * Implements the topic main screen's requests: each method turns the caller's map into a request
 * body, starts it through the inherited HTTP task helper, and maps the reply onto one IView
 * callback. A reply is split three ways. A response whose isSuccess() is true goes to the success
 * callback, and a response that arrived but is not successful goes to the failure callback. A
 * transport failure goes to the failure callback or, for follow and the phone-binding check, to
 * the base view's onError. Every callback is guarded by an mView null check, so results arriving
 * while no view is attached are dropped. The presenter keeps no state of its own, so any paging
 * keys must already be in the caller's map.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class TopicMainPresenter extends TopicMainContacts.AbPresenter {

    public TopicMainPresenter(Context context) {
        super(context);
    }

    @Override
    public void getTopicInfo(Map<String, Object> map) {
        // Object-valued maps go through getRequestObjBody, while the comment and reply methods
        // take String maps and use getRequestBody instead.
        startHttpTask(createApiRequestServiceLogin().getTopicMainInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<TopicBean>>() {
            @Override
            public void onSuccess(BaseResponse<TopicBean> baseResponseBean) {
                // Here the success flag is checked before the view, but either branch still does
                // nothing when mView is null.
                if (baseResponseBean.isSuccess()) {
                    if (mView != null) {
                        mView.onSuccessGetTopicInfo(baseResponseBean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFailureGetTopicInfo();
                    }
                }
            }

            // A transport failure carries a message, but topic info failures drop it and call the
            // argument-less failure callback.
            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetTopicInfo();
                }
            }
        });
    }

    @Override
    public void getTopicMoreInfo(Map<String, Object> map) {
        // No page number is tracked in this method, so the caller must put the page into the map
        // and advance it itself.
        startHttpTask(createApiRequestServiceLogin().getTopicThreadList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<PostBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<PostBean>> baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    if (mView != null) {
                        mView.onSuccessGetMoreTopicInfo(baseResponseBean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFailureGetMoreTopicInfo();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetMoreTopicInfo();
                }
            }
        });
    }

    @Override
    public void vote(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().vote(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponseBean) {
                if (baseResponseBean.isSuccess()) {
                    if (mView != null) {
                        mView.onVoteSuccess();
                    }
                } else {
                    // A rejected vote and a transport failure both end in the same argument-less
                    // onVoteFailure, so the screen cannot tell them apart.
                    if (mView != null) {
                        mView.onVoteFailure();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onVoteFailure();
                }
            }
        });
    }

    @Override
    public void follow(Map<String, Object> map) {
        // The response is typed as carrying an Integer result, but the view receives the whole
        // response and must unwrap it itself.
        startHttpTask(createApiRequestServiceLogin().followOrUnfollowTopic(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<Integer>>() {
            @Override
            public void onSuccess(BaseResponse<Integer> baseResponseBean) {
                if (mView != null) {
                    if (baseResponseBean.isSuccess()) {
                        // The success or failure choice rests solely on isSuccess(), and nothing
                        // is delivered when the view is detached.
                        mView.followSuccess(baseResponseBean);
                    } else {
                        mView.followFailure(baseResponseBean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // A transport failure here bypasses followFailure and goes to the base view's
                    // generic onError, with the message and a true flag.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void deleteTopic(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().deleteTopic(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponseBean) {
                if (mView != null) {
                    if (baseResponseBean.isSuccess()) {
                        mView.onDeleteSuccess();
                    } else {
                        // Server rejections pass the status reason text, so the screen gets a
                        // message on both failure paths.
                        mView.onDeleteFailure(baseResponseBean.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onDeleteFailure(msg);
                }
            }
        });
    }

    @Override
    public void getComment(Map<String, String> map) {
        // getComment and getMoreComment call the same reply-list endpoint with the same kind of
        // body. They differ only in which pair of view callbacks receives the result, so the
        // caller's map alone decides which page is fetched.
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> baseResponseBean) {
                if (mView != null) {
                    if (baseResponseBean.isSuccess()) {
                        mView.onSuccessGetComment(baseResponseBean);
                    } else {
                        mView.onFailureGetComment(baseResponseBean.getStatus().getStatusReason());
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
    public void getMoreComment(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().getCircleDetailReplyList(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<ReplyCircleDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ReplyCircleDetailBean>> baseResponseBean) {
                if (mView != null) {
                    if (baseResponseBean.isSuccess()) {
                        mView.onSuccessGetMoreComment(baseResponseBean);
                    } else {
                        mView.onFailureGetMoreComment(baseResponseBean.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureGetMoreComment(msg);
                }
            }
        });
    }

    @Override
    public void replyThread(Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> baseResponseBean) {
                if (mView != null) {
                    if (baseResponseBean.isSuccess()) {
                        // Only the unwrapped result is handed to the view, not the whole response.
                        // On rejection the status reason is passed instead.
                        mView.onSuccessComment(baseResponseBean.getResult());
                    } else {
                        mView.onFailureComment(baseResponseBean.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onFailureComment(msg);
                }
            }
        });
    }

    @Override
    public void getIsBindPhone(Map<String, Object> map) {
        // Both the success and rejection paths hand the full response to the view, which reads the
        // outcome from it. A transport failure goes to onError, as in follow.
        startHttpTask(createApiRequestServiceLogin().getIsBindPhone(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponseBean) {
                if (mView != null) {
                    if (baseResponseBean.isSuccess()) {
                        mView.onSucceedIsBindPhone(baseResponseBean);
                    } else {
                        mView.onFailIsBindPhone(baseResponseBean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

}
