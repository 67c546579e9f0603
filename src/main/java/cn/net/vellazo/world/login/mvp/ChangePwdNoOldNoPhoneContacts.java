/*
 * Contract for changing a password by verification code: the presenter takes string maps to send a
 * code, to change the password and to check whether a phone is bound. Each outcome returns to the
 * matching success or fail callback on IView.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BindMobileCheckBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface ChangePwdNoOldNoPhoneContacts {
	interface IView extends BaseMvp.BaseView {
		//	get verification code
		void onSuccessGetVerity(BaseResponse baseResponse);
		void onFailGetVerity(BaseResponse baseResponse);


		void onSuccessChangePwdNoOldNoPhone(BaseResponse baseResponse);

		void onFailChangePwdNoOldNoPhone(BaseResponse baseResponse);

		//Phone number binding detection
		void onSuccessBindMobileCheck( BaseResponse<BindMobileCheckBean> response);
		void onFailBindMobileCheck( BaseResponse<BindMobileCheckBean> response);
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
		 *Change password 2
		 *
		 * @param changePwdRequest
		 */
		public abstract void getChangePwdNoOldNoPhone(Map<String, String> changePwdRequest);


		//Phone number binding detection
		public abstract void getBindMobileCheck(Map<String, String> queryCheck);

	}
}
