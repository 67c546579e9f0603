/*
 * Contract for a login screen with only the third-party logins and a label fetch. The presenter
 * takes string maps for loginWechat, loginQQ, loginSina and loginNIM, and each is answered by a
 * success or fail callback carrying a BaseResponse typed with UserBean. getLabelData is answered
 * by onSuccessRelationList or onFailRelationList with a BaseResponse of LabelHomePopBean, so the
 * request and callback names do not match for that pair.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface LoginNewContacts {
	interface IView extends BaseMvp.BaseView<UserBean> {


		void onSuccessWechatLogin(BaseResponse<UserBean> response);

		void onFailWechatLogin(BaseResponse<UserBean> response);

		void onSuccessQQLogin(BaseResponse<UserBean> response);

		void onFailQQLogin(BaseResponse<UserBean> response);

		void onSuccessSinaLogin(BaseResponse<UserBean> response);

		void onFailSinaLogin(BaseResponse<UserBean> response);

		void onSuccessNIMLogin(BaseResponse<UserBean> response);

		void onFailNIMLogin(BaseResponse<UserBean> response);

		//Get tags
		void onSuccessRelationList(BaseResponse<LabelHomePopBean> response);
		void onFailRelationList(BaseResponse<LabelHomePopBean> response);
	}

	/**
	 * Implementations must provide all five request methods; the view they reach through mView is
	 * this contract's IView.
	 */
	abstract class AbPresent  extends BaseMvp.RxPresenter<IView> {
		protected AbPresent(Context context) {
			super(context);
		}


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
		 * Access to Label Data
		 *
		 * @param labelRequest
		 */
		public abstract void getLabelData(Map<String, String> labelRequest);


	}
}
