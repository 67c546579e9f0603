/*
 * Presenter for the circle management main screen. Each implemented request sends its parameter
 * map as a request body through startHttpTask and reports to the attached view, skipping the
 * report when no view is attached. Delete and status changes send server rejections to the
 * operation's own callback and transport failures to onError. Leaving the circle and the publish
 * count report both kinds of failure through their own callbacks.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class CircleManagerMainPresenter extends CircleManagerMain.AbPresenter {


    public CircleManagerMainPresenter(Context context) {
        super(context);
    }

    @Override
    public void deleteCircle(Map<String, Object> params) {
        // On rejection, the server's error message goes to onNotOkDeleteCircle.
        startHttpTask(createApiRequestServiceLogin().deleteCircle(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onOkDeleteCircle();
                            } else {
                                mView.onNotOkDeleteCircle(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onError(msg, true);
                        }
                    }
                }
        );
    }

    @Override
    public void dropOutCircle(Map<String, Object> params) {
        // Leaving a circle calls the deleteCircleUser endpoint. A rejection and a transport
        // failure end in the same message-less failure callback.
        startHttpTask(createApiRequestServiceLogin().deleteCircleUser(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onDropOutCircleSuccess();
                            } else {
                                mView.onDropOutCircleFailure();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onDropOutCircleFailure();
                        }
                    }
                }
        );
    }

    @Override
    public void disbandCircle(Map<String, Object> params) {

    }

    @Override
    public void transfer(Map<String, Object> params) {

    }

    @Override
    public void changeStatus(Map<String, Object> params) {
        // Posts the status change with the map as given and reports only whether it succeeded.
        startHttpTask(createApiRequestServiceLogin().changeCircleManagerMainStatus(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessChangeStatus();
                            } else {
                                mView.onFailureChangeStatus(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onError(msg, true);
                        }
                    }
                }
        );
    }

    @Override
    public void getMyPublishCount(Map<String, Object> params) {
        // The Integer result is unboxed into the int parameter of onGetPublishCountSuccess. A
        // rejection reports the status reason, and a transport failure reports its own message,
        // both through onGetPublishCountFailure.
        startHttpTask(createApiRequestServiceLogin().getUserCircleCount(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onGetPublishCountSuccess(response.getResult());
                            } else {
                                mView.onGetPublishCountFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onGetPublishCountFailure(msg);
                        }
                    }
                }
        );
    }
}
