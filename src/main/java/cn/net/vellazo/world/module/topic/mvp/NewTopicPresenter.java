/*
 * Runs three independent requests for a topic screen: loading its details, voting, and following.
 * Each posts the caller's map unchanged and reports to the view only when one is attached. For an
 * unsuccessful reply the view gets the response's status reason; for a transport failure it gets
 * the callback's message. Only the detail load passes a result object on to the view.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class NewTopicPresenter extends NewTopicContacts.AbPresenter {

    public NewTopicPresenter(Context context) {
        super(context);
    }

    @Override
    public void getNewTopicInfo(Map<String, Object> data) {

        startHttpTask(createApiRequestServiceLogin().getNewTopicDetail(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<NewTopicBean>>() {
            @Override
            public void onSuccess(BaseResponse<NewTopicBean> newTopicBeanBaseResponse) {
                if (mView != null) {
                    if (newTopicBeanBaseResponse.isSuccess()) {
                        // The view receives the result object itself, not the wrapping response.
                        mView.onGetNewTopicInfoSuccess(newTopicBeanBaseResponse.getResult());
                    } else {
                        mView.onGetNewTopicInfoFailure(newTopicBeanBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onGetNewTopicInfoFailure(msg);
                }
            }
        });
    }

    @Override
    public void vote(Map<String, Object> data) {
        // The response is untyped, and only its success flag and status are read.
        startHttpTask(createApiRequestServiceLogin().newTopicVote(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Here the success check comes before the view check, but the outcome matches the
                // other methods: with no view attached, nothing is called.
                if (baseResponse.isSuccess()) {
                    if (mView != null) {
                        mView.onVoteSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onVoteFailure(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onVoteFailure(msg);
                }
            }
        });
    }

    @Override
    public void follow(Map<String, Object> data) {
        // The Integer result is not read, so the view learns only whether the call succeeded.
        startHttpTask(createApiRequestServiceLogin().followOrUnfollowTopic(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<Integer>>() {
            @Override
            public void onSuccess(BaseResponse<Integer> followBaseResponse) {
                if (mView != null) {
                    if (followBaseResponse.isSuccess()) {
                        mView.followSuccess();
                    } else {
                        mView.followFailure(followBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.followFailure(msg);
                }
            }
        });
    }
}
