/*
 * Contract for the phone edit screen: one request to load its initial data and one to submit an
 * issue. Failures are reported through the base view.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyPhoneEditInitBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface MyPhoneEditContacts {
	interface IView extends BaseMvp.BaseView {

		void onSuccessInitData(BaseResponse<MyPhoneEditInitBean> response);

		void onSuccessIssue(BaseResponse response);

	}

	abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

		public AbPresenter(Context context) {
			super(context);
		}

		public abstract void getInitData(Map<String, String> map);

		/**
		 * Takes object values, unlike getInitData, so the presenter builds its body with the
		 * object-map variant of RequestBodyUtils.
		 */
		public abstract void setIssue(Map<String, Object> map);
	}
}
