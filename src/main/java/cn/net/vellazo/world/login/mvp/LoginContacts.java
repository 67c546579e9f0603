/*
 * Contract for the main login screen: the presenter offers loginAccount, loginPhone, loginWechat,
 * loginQQ, loginSina and loginNIM plus getVerity for sending a code, and each takes a string map
 * of request fields. Every login outcome comes back to IView through a success or fail callback
 * carrying a BaseResponse typed with UserBean. The code request instead reports an untyped
 * response. IView binds BaseView to UserBean, and AbPresent binds RxPresenter to this IView, so a
 * presenter's mView exposes these callbacks.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface LoginContacts {
	interface IView extends BaseMvp.BaseView<UserBean> {
		void onSuccessAccountLogin(BaseResponse<UserBean> response);

		void onFailAccountLogin(BaseResponse<UserBean> response);

		void onSuccessPhoneLogin(BaseResponse<UserBean> response);

		void onFailPhoneLogin(BaseResponse<UserBean> response);

		void onSuccessWechatLogin(BaseResponse<UserBean> response);

		void onFailWechatLogin(BaseResponse<UserBean> response);

		void onSuccessQQLogin(BaseResponse<UserBean> response);

		void onFailQQLogin(BaseResponse<UserBean> response);

		void onSuccessSinaLogin(BaseResponse<UserBean> response);

		void onFailSinaLogin(BaseResponse<UserBean> response);

		void onSuccessNIMLogin(BaseResponse<UserBean> response);

		void onFailNIMLogin(BaseResponse<UserBean> response);

		/**
		 * These code callbacks take an untyped BaseResponse, unlike the login callbacks above.
		 */
		void onSuccessGetVerity(BaseResponse baseResponse);

		void onFailGetVerity(BaseResponse baseResponse);

	}

	/**
	 * A concrete presenter must implement all seven request methods below.
	 */
	abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
		protected AbPresent(Context context) {
			super(context);
		}

		/**
		 * Account Password Login
		 *
		 * @param accountLoginRequest
		 */
		public abstract void loginAccount(Map<String, String> accountLoginRequest);

		/**
		 * mobile phone verification code login
		 *
		 * @param phoneLoginRequest
		 */
		public abstract void loginPhone(Map<String, String> phoneLoginRequest);

		/**
		 * WeChat login
		 *
		 * @param wechatLoginRequest
		 */
		public abstract void loginWechat(Map<String, String> wechatLoginRequest);

		/**
		 * QQ login
		 *
		 * @param qqLoginRequest
		 */
		public abstract void loginQQ(Map<String, String> qqLoginRequest);

		/**
		 * Weibo login
		 *
		 * @param sinaLoginRequest
		 */
		public abstract void loginSina(Map<String, String> sinaLoginRequest);

		/**
		 * NIM login
		 *
		 * @param nimLoginRequest
		 */
		public abstract void loginNIM(Map<String, String> nimLoginRequest);

		/**
		 * get verification code
		 *
		 * @param verifyCodeRequest
		 */
		public abstract void getVerity(Map<String, String> verifyCodeRequest);

	}
}
