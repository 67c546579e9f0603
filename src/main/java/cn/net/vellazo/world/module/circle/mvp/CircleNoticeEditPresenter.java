/*
 * Submits notice edits to the updateCircleInfo endpoint and sorts the outcome into three view
 * callbacks: accepted, rejected by the server with a message, or failed in transport.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class CircleNoticeEditPresenter extends CircleNoticeEditContacts.AbPresenter {
    public CircleNoticeEditPresenter(Context context) {
        super(context);
    }

    @Override
    public void onNoticeEditIssue(Map<String, String> map) {
        // The parameter map becomes the request body as-is, with no fields added here, so the
        // caller must supply everything the endpoint needs.
        startHttpTask(createApiRequestServiceLogin().updateCircleInfo(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Nothing is delivered once the view has detached, so a late response is
                        // dropped without notice.
                        if (null != mView) {
                            if (response.isSuccess()) {//状态成功
                                mView.onOkCommitNotice();
                            } else {
                                mView.onNotOkCommitNotice(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onError(errorMsg, true);
                        }
                    }
                });
    }
}
