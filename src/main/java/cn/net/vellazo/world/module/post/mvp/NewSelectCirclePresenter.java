/*
 * Issues the circle-selection requests and routes each reply to the view. Each method builds a
 * request body with RequestBodyUtils and starts it with startHttpTask on the service from
 * createApiRequestServiceLogin. A reply whose isSuccess is false becomes a failure carrying the
 * server's status reason. A request-level failure passes its own message on. Replies that arrive
 * while mView is null are dropped.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class NewSelectCirclePresenter extends NewSelectCircleContacts.AbPresenter {
    public NewSelectCirclePresenter(Context context) {
        super(context);
    }


    @Override
    public void getAllCircleInfo() {
        // No parameters are sent: the body is built from a null map.
        startHttpTask(createApiRequestServiceLogin().getPublishCircleInfo(RequestBodyUtils.getInstance().getRequestObjBody(null))
                , new ServerResponseCallBack<BaseResponse<List<SelectCircleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SelectCircleBean>> baseResponse) {
                        // A null response is dropped silently, so in that case the view gets
                        // neither callback.
                        if (mView != null && baseResponse != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onGetCircleInfoSuccess(baseResponse.getResult());
                            } else {
                                mView.onGetCircleInfoFailure(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Request-level failures arrive here with a message and go to the same
                        // failure callback as a server rejection.
                        if (mView != null) {
                            mView.onGetCircleInfoFailure(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getCircleCategory(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getCircleCategory(RequestBodyUtils.getInstance().getRequestObjBody(map))
                , new ServerResponseCallBack<BaseResponse<List<SelectCircleBean.CircleListBean.CategoryListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<SelectCircleBean.CircleListBean.CategoryListBean>> baseResponse) {
                        if (mView != null && baseResponse != null) {
                            if (baseResponse.isSuccess()) {
                                // The result list is handed over without any check, so the view
                                // must cope with whatever the server returned.
                                mView.onGetCircleCategorySuccess(baseResponse.getResult());
                            } else {
                                mView.onGetCircleCategoryFailure(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onGetCircleCategoryFailure(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void addCircle(Map<String, Object> map) {
        // Uses the raw BaseResponse type because joining a circle returns no payload; only
        // isSuccess signals the outcome.
        startHttpTask(createApiRequestServiceLogin().addCircle1(RequestBodyUtils.getInstance().getRequestObjBody(map))
                , new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onAddCircleSuccess();
                            } else {
                                mView.onAddCircleFailure(baseResponse.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mView != null) {
                            mView.onAddCircleFailure(errorMessage);
                        }
                    }
                });
    }


}
