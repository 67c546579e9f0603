/*
 * Contract pairing a bind-phone view with its presenter: each of the presenter's four request
 * methods takes a string map of request fields, and its outcome comes back through the matching
 * success and fail callbacks on IView. A presenter extends AbPresent, which binds RxPresenter to
 * this IView so that mView exposes these callbacks.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BindMobileCheckBean;
import cn.net.vellazo.world.bean.BindPhoneGetCodeBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface BindPhoneContacts {
	interface IView extends BaseMvp.BaseView {
		void onSuccessGetVerity(BaseResponse baseResponse);

		void onFailGetVerity(BaseResponse baseResponse);

		/**
		 * Unlike the other callbacks, this success callback receives the unwrapped result bean
		 * instead of a BaseResponse.
		 */
		void onSuccessGetVerityCode(BindPhoneGetCodeBean resultDataBean);

		void onFailGetVerityCode(BaseResponse response);

		void onSuccessBindPhone(BaseResponse baseResponse);

		void onFailBindPhone(BaseResponse response);

		void onSuccessBindMobileCheck(BaseResponse<BindMobileCheckBean> response);

		void onFailBindMobileCheck(BaseResponse<BindMobileCheckBean> response);
	}

	abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
		protected AbPresent(Context context) {
			super(context);
		}

		/**
		 * get verification code
		 *
		 * @param verifyCodeRequest
		 */
		public abstract void getVerity(Map<String, String> verifyCodeRequest);
		
		/**
		 * Takes the same map shape as getVerity, but its outcome arrives through
		 * onSuccessGetVerityCode or onFailGetVerityCode.
		 */
		public abstract void getVerityCode(Map<String, String> verifyCodeRequest);

		/**
		 *bind phone
		 *
		 * @param phoneRequest
		 */
		public abstract void getBindPhone(Map<String, String> phoneRequest);

		/**
		 *
		 * phone bound check
		 */
		public abstract void getBindMobileCheck(Map<String, String> phoneRequest);
	}
}
