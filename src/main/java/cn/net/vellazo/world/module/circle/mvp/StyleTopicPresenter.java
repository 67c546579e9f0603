/*
 * Loads topic lists for the style screen in pages. Both methods send the same request to
 * getTopicListByCircleId and differ only in which pair of view callbacks gets the result, so which
 * page is fetched depends entirely on the caller's map. A server rejection and a network failure
 * end up in the same failure callback.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.StyleTopicBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class StyleTopicPresenter extends StyleTopicContacts.AbPresenter {

    public StyleTopicPresenter(Context context) {
        super(context);
    }
    @Override
    public void getFirstPageTopic(Map<String, Object> request) {
        // The request body is built from the caller's map, so any paging or circle id must already
        // be set in it.
        startHttpTask(createApiRequestServiceLogin().getTopicListByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(request)),
                new ServerResponseCallBack<BaseResponse<List<StyleTopicBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<StyleTopicBean>> response) {

                        // A result that arrives after the view is detached is dropped here.
                        if (mView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mView.onGetFirstPageTopicSuccess(response);
                        } else {
                            // The reason comes from the response status, not from getErrorMsg as
                            // in RealnameVerifyPresenter.
                            mView.onGetFirstPageTopicFailure(response.getStatus().getStatusReason());
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView == null) {
                            return;
                        }
                        // Transport errors reuse the first-page failure callback, so the view
                        // cannot tell them apart from a server rejection.
                        mView.onGetFirstPageTopicFailure(error);
                    }
                });
    }

    @Override
    public void getMorePageTopic(Map<String, Object> request) {
        // Same endpoint and body building as getFirstPageTopic; only the callbacks below differ.
        startHttpTask(createApiRequestServiceLogin().getTopicListByCircleId(RequestBodyUtils.getInstance().getRequestObjBody(request)),
                new ServerResponseCallBack<BaseResponse<List<StyleTopicBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<StyleTopicBean>> response) {

                        if (mView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mView.onGetMoreTopicSuccess(response);
                        } else {
                            mView.onGetMoreTopicFailure(response.getStatus().getStatusReason());
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView == null) {
                            return;
                        }
                        mView.onGetMoreTopicFailure(error);
                    }
                });
    }
}
