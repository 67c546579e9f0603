/*
 * Sends the two occupation requests and routes each reply to the view. Both methods turn the
 * parameter map into a request body, start the HTTP task and, when the call returns, check the
 * response's success flag to pick the success or fail callback. Transport failures go to onError
 * with the message. Every callback first checks mView, so replies that arrive after the view is
 * gone are dropped.
 */
package cn.net.vellazo.world.module.occupation.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.occupation.bean.MyOccupationResponseBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class OccupationPresenter extends OccupationContacts.AbPresenter {


    public OccupationPresenter(Context context) {
        super(context);
    }

    @Override
    public void getData(Map<String, String> params) {
        // A list reply feeds the shared refresh callbacks: onRefreshSuccess if isSuccess,
        // otherwise onRefreshFail with the same response.
        startHttpTask(createApiRequestServiceLogin().getMyOccupation(RequestBodyUtils.getInstance().getNewSearchRequestBody(params)), new ServerResponseCallBack<BaseResponse<MyOccupationResponseBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyOccupationResponseBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onRefreshSuccess(data);
                    } else {
                        mView.onRefreshFail(data);
                    }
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

    @Override
    public void startOccupation(Map<String, String> params) {
        // A transfer reply goes to onSuccessStart or onFailStart instead, so the view can tell it
        // apart from a list refresh.
        startHttpTask(createApiRequestServiceLogin().goTranster(RequestBodyUtils.getInstance().getNewSearchRequestBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessStart(data);
                    } else {
                        mView.onFailStart(data);
                    }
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
}
