/*
 * Reports or deletes one comment. Each call builds a body from the object map, sends it through
 * startHttpTask and maps the answer to the view. A response with isSuccess false gives the
 * server's status reason, and a failed request gives its error message. Nothing is delivered when
 * mView is null.
 */
package cn.net.vellazo.world.module.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

/**
 * Presenter of the comment manager dialog.
 */
public class CommentManagerDialogPresenter extends CommentManagerContacts.AbPresenter {

    public CommentManagerDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void reportComment(Map<String, Object> params) {
        // The params map becomes the request body unchanged; this method adds no fields of its
        // own.
        startHttpTask(createApiRequestServiceLogin().submitReport(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onReportCommentSuccess();
                    } else {
                        mView.onReportCommentFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onReportCommentFailure(msg);
                }
            }
        });
    }

    @Override
    public void deleteComment(Map<String, Object> params) {
        // Same structure as reportComment, with only the endpoint and the view callbacks changed.
        startHttpTask(createApiRequestServiceLogin().deleteComment(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        // No id comes back from the server or goes to the view; the caller decides
                        // which row to remove.
                        mView.onDeleteCommentSuccess();
                    } else {
                        mView.onDeleteCommentFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onDeleteCommentFailure(msg);
                }
            }
        });
    }
}
