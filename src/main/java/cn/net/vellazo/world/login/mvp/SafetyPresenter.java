/*
 * Sends three server requests about linking third-party accounts to the user whose id comes from
 * UserInfoControl: bind, check whether bound, and unbind. Each method adds that id to the caller's
 * parameter map, turns the map into a request body, and starts the login API call through
 * startHttpTask with a callback. The callback routes the reply to the attached view. The reply's
 * isSuccess flag picks the success or fail view method, and a transport failure goes to onError.
 * Nothing is delivered when no view is attached.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BindThirdBean;
import cn.net.vellazo.world.bean.CheckIsBindSocialBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class SafetyPresenter extends SafetyConstacs.AbPresent {

    public SafetyPresenter(Context context) {
        super(context);
    }

    @Override
    public void getBindThird(Map<String, String> paramsMap) {
        // This writes into the caller's own map, so any userId the caller put there is replaced,
        // and the entry is still there after the call. An unmodifiable map would throw
        // UnsupportedOperationException here.
        paramsMap.put("userId", String.valueOf(UserInfoControl.getUserId()));
        startHttpTask(createApiRequestServiceLogin().getBindThird(RequestBodyUtils.getInstance().getRequestBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<BindThirdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BindThirdBean> response) {
                        // The reply is dropped when no view is attached, rather than being
                        // dereferenced through a null mView.
                        if (mView != null) {
                            // A reply the server marks as failed still reaches the view with its
                            // full body, through onFailBindThird rather than onError.
                            if (response.isSuccess()) {
                                mView.onSuccessBindThird(response);
                            } else {
                                mView.onFailBindThird(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // onFailure carries only a message, so on this path the view gets no
                            // response object.
                            mView.onError(msg, true);
                        }
                    }
                });
    }

    @Override
    public void getCheckIsBindThird(Map<String, String> paramsMap) {
        // The check uses the getBindThirdCheck endpoint, and its reply is a CheckIsBindSocialBean
        // rather than a BindThirdBean.
        paramsMap.put("userId", String.valueOf(UserInfoControl.getUserId()));
        startHttpTask(createApiRequestServiceLogin().getBindThirdCheck(RequestBodyUtils.getInstance().getRequestBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<CheckIsBindSocialBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CheckIsBindSocialBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessCheckIsBindThird(response);
                            } else {
                                mView.onFailCheckIsBindThird(response);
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

    @Override
    public void getUnBindThird(Map<String, String> paramsMap) {
        // Unbinding reuses the BindThirdBean reply type of getBindThird but reports through the
        // UnBind view methods.
        paramsMap.put("userId", String.valueOf(UserInfoControl.getUserId()));
        startHttpTask(createApiRequestServiceLogin().getUnBindThird(RequestBodyUtils.getInstance().getRequestBody(paramsMap)),
                new ServerResponseCallBack<BaseResponse<BindThirdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BindThirdBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessUnBindThird(response);
                            } else {
                                mView.onFailUnBindThird(response);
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
