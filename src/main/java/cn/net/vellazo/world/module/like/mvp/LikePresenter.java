/*
 * Sends like, unlike and reply-like requests to the server and routes each result back to the view
 * with the position it was called with. Each request turns the parameter map into a request body
 * through the shared RequestBodyUtils instance and runs it with startHttpTask. Every callback
 * checks that mView is still attached before calling it, so a response that arrives after the view
 * has detached is dropped.
 */
package cn.net.vellazo.world.module.like.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class LikePresenter extends LikeContacts.AbPresent {
    public LikePresenter(Context context) {
        super(context);
    }

    @Override
    public void likeReply(int position, Map<String, String> map) {
        // Both callbacks here are empty, so the view gets no result from a reply-like request.
        startHttpTask(createApiRequestServiceLogin().likeReply(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * On success the view gets like(position, data). On failure the message goes to the view's
     * generic onError with false as the second argument, not to likeFail.
     */
    public void like(int position, Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().likeThread(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    mView.like(position, data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, false);
                }
            }
        });
    }

    /**
     * Mirrors like(): success goes to unlike(position, data) and failure goes to
     * unLikeFail(position, msg), so the view can undo its optimistic state for that row.
     */
    public void unLike(int position, Map<String, String> map) {
        startHttpTask(createApiRequestServiceLogin().unLikeThread(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    mView.unlike(position, data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.unLikeFail(position, msg);
                }
            }
        });
    }
}
