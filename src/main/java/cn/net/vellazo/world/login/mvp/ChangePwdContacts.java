/*
 * Contract for a password change: the presenter, bound to this IView through RxPresenter, takes
 * one map of request fields, and the view gets onSuccessChangePsd or onFailChangePsd with the full
 * response.
 */
package cn.net.vellazo.world.login.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface ChangePwdContacts {
	interface IView extends BaseMvp.BaseView {
		void onSuccessChangePsd(BaseResponse baseResponse);

		void onFailChangePsd(BaseResponse baseResponse);
	}

	abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
		protected AbPresent(Context context) {
			super(context);
		}

		/**
		 * Change password
		 *
		 * @param changePwdRequest
		 */
		public abstract void getChangePsd(Map<String, String> changePwdRequest);		
	}
}
