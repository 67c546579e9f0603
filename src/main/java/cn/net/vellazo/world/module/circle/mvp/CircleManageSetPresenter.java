/*
 * Presenter for a circle's management settings screen: each public request method turns its
 * parameter map into a request body with RequestBodyUtils, starts the call through startHttpTask,
 * and reports back to the attached view. A response the server marks successful goes to the
 * matching onOk callback, a response it rejects goes to the onNotOk callback with the server's
 * error message, and a transport failure goes to the shared onError callback.
 * getCategoryEchoString is a local helper that makes no request and builds a short label from
 * categories the view already holds.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CMSettingBean;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.bean.RoleBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; the view reference mView and the request helpers come from the base
 * presenter.
 */
public class CircleManageSetPresenter extends CircleManageSetContacts.AbPresenter {


    public CircleManageSetPresenter(Context context) {
        super(context);
    }

    @Override
    public void setSelectRolePermission(Map<String, Object> json) {
        // Only success or failure matters here, so the response type carries no payload and the
        // view callbacks take no data.
        startHttpTask(createApiRequestServiceLogin().setSelectRolePermission(RequestBodyUtils.getInstance().getRequestObjBody(json)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The view can be detached before the response arrives; in that case the result is
                // dropped instead of calling into a missing view.
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkSetSelectRolePermission();
                    } else {
                        mView.onNotOkSetSelectRolePermission(response.getErrorMsg());
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // A network or transport failure skips the onNotOk callback and goes to the
                    // generic onError handler of the base view.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getCategorys(Map<String, Object> params) {
        // The whole response, list included, is handed to the view, which reads the category list
        // itself.
        startHttpTask(createApiRequestServiceLogin().queryRoleAndPowerAddicon(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<List<CategoryBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CategoryBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetCategorys(response);
                    } else {
                        mView.onNotOkGetCategorys(response.getErrorMsg());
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

    /**
     * Joins the theme names of at most the first three categories with the full-width comma "，".
     * For example, with themes A, B, C and D, the loop builds "A，B，C，", stops after index 2 and
     * trims to "A，B，C". If the list check fails, it returns the empty string.
     */
    public String getCategoryEchoString(List<CategoryBean> beans) {
        String string = "";
        if (Utils.checkListNotNull(beans)) {
            for (int i = 0; i < beans.size(); i++) {
                string += beans.get(i).getThemeName() + "，";
                // The break after index 2 caps the label at three names, however long the list is.
                if (i == 2) {
                    break;
                }
            }
            // Removes the trailing separator. The separator is a single char, so dropping one char
            // is enough.
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }

    @Override
    public void getForbidden(Map<String, Object> params) {
        // Fetches the current forbidden settings as a CMSettingBean, wrapped in the response
        // passed to the view.
        startHttpTask(createApiRequestServiceLogin().getForbidden(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<CMSettingBean>>() {
            @Override
            public void onSuccess(BaseResponse<CMSettingBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetForbidden(response);
                    } else {
                        mView.onNotOkGetForbidden(response.getErrorMsg());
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
    public void requestForbidden(Map<String, Object> params) {
        // requestForbidden and cancelForbidden use the same body and callback shape. They differ
        // only in the endpoint and in which pair of view callbacks they report to.
        startHttpTask(createApiRequestServiceLogin().requestForbidden(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkForbiddenChange();
                    } else {
                        mView.onNotOkForbiddenChange(response.getErrorMsg());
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
    public void cancelForbidden(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().cancelForbbiden(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkCancelForbiddenChange();
                    } else {
                        mView.onNotOkCancelForbiddenChange(response.getErrorMsg());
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
    public void getRoles(Map<String, Object> params) {
        // The roles come back as one RoleBean rather than a list, and the view unpacks the full
        // response.
        startHttpTask(createApiRequestServiceLogin().getAllRoles(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<RoleBean>>() {
            @Override
            public void onSuccess(BaseResponse<RoleBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetRoles(response);
                    } else {
                        mView.onNotOkGetRoles(response.getErrorMsg());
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
