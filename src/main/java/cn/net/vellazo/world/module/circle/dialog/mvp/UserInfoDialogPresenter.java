/*
 * Presenter for the user-info dialog that loads a list of circle user info and submits card
 * changes, passing each server result to the attached view. Both requests go through
 * startHttpTask, and each callback does nothing when mView is null, because the dialog may already
 * be gone. The two methods report failures differently: changeCard sends transport errors to the
 * generic onError, while getUserInfo sends every failure to onFailureGetUserInfo.
 */
package cn.net.vellazo.world.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserInfoBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class UserInfoDialogPresenter extends UserInfoDialogContacts.AbPresenter {
    private Context context;

    public UserInfoDialogPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void changeCard(Map<String, Object> map) {
        // Same request and result handling as the card change in UpdateCircleUserInfoPresenter; an
        // unsuccessful server answer reports getErrorMsg to the view.
        startHttpTask(createApiRequestServiceLogin().changeCircleCard(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onOkSubmit();
                    } else {
                        mView.onNotOkSubmit(baseResponse.getErrorMsg());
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
    public void getUserInfo(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getCircleUserInfoList(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<UserInfoBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UserInfoBean>> listBaseResponse) {
                if (mView != null) {
                    if (listBaseResponse.isSuccess()) {
                        // getResult is passed on without a null or empty check, so the view must
                        // handle an empty or missing list.
                        mView.onSuccessGetUserInfo(listBaseResponse.getResult());
                    } else {
                        // Here the failure text comes from the response status reason, not from
                        // getErrorMsg as in changeCard.
                        mView.onFailureGetUserInfo(listBaseResponse.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // Network failures reuse the same view callback as a rejected request, so the
                    // view cannot tell the two apart.
                    mView.onFailureGetUserInfo(msg);
                }
            }
        });
    }
}
