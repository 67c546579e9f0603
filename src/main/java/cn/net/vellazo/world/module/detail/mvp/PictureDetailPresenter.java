/*
 * Sends a comment to the server and routes the outcome to the attached view.
 */
package cn.net.vellazo.world.module.detail.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class PictureDetailPresenter extends PictureDetailContacts.AbPresenter{

    public PictureDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void comment(Map<String, Object> params) {

        // The params map becomes a request body, sent through the service returned by
        // createApiRequestServiceLogin. startHttpTask runs the request and answers through one of
        // the two callbacks below.
        startHttpTask(createApiRequestServiceLogin().replyInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ReplyCircleDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ReplyCircleDetailBean> baseResponse) {
                // Results are dropped when mView is null. A response the server marks unsuccessful
                // is still reported as a failure, carrying the status reason instead of the
                // result.
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onCommentSuccess(baseResponse.getResult());
                    } else {
                        mView.onCommentFailure(baseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Errors from the request itself arrive here as text and share onCommentFailure
                // with server-side rejections.
                if (mView != null) {
                    mView.onCommentFailure(errorMsg);
                }
            }
        });

    }
}
