/*
 * Sends two requests for the phone edit screen and forwards each server response to the view
 * whenever one is attached. Transport failures go to onError with the flag set to true.
 * getInitData builds its body from a string map, and setIssue builds its body from an object map.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyPhoneEditInitBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class MyPhoneEditPresenter extends MyPhoneEditContacts.AbPresenter {

	public MyPhoneEditPresenter(Context context) {
		super(context);
	}

	@Override
	public void getInitData(Map<String, String> map) {
		startHttpTask(createApiRequestServiceLogin().getPhoneEditInitData(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<MyPhoneEditInitBean>>() {
			@Override
			public void onSuccess(BaseResponse<MyPhoneEditInitBean> response) {
				if (mView != null) {
					mView.onSuccessInitData(response);
				}
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView != null) {
					mView.onError(errorCode, true);
				}
			}
		});
	}

	@Override
	public void setIssue(Map<String, Object> map) {
		// The response type is raw BaseResponse, since the view only needs the outcome and no
		// typed result.
		startHttpTask(createApiRequestServiceLogin().setPhoneIssueData(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (mView != null) {
					mView.onSuccessIssue(response);
				}
				// Logged after the view has been notified, and even when no view is attached.
				Log.e("", "setIssue: " + map);
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView != null) {
					mView.onError(errorCode, true);
				}
			}
		});
	}
}
