/*
 * Contract for the product library list: first-page and next-page results, each split into success
 * and server failure, plus a list restored from cache. The paging presenter declares the fetch,
 * fetch-more and cache-read calls.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserPhoneTypeBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyProductLibraryContacts {
	interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

		void onSuccessProductLibraryData(BaseResponse<List<UserPhoneTypeBean>> response);

		void onFailureProductLibraryData(BaseResponse<List<UserPhoneTypeBean>> response);

		void onSuccessProductLibraryDataMore(BaseResponse<List<UserPhoneTypeBean>> response);

		void onFailureProductLibraryDataMore(BaseResponse<List<UserPhoneTypeBean>> response);

		/**
		 * Receives a list already parsed from cached JSON, not a response wrapper.
		 */
		void setCacheProductLibraryData(List<UserPhoneTypeBean> productLibraryDataBeans);
		

	}

	abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

		public AbPresenter(Context context) {
			super(context);
		}

		public abstract void getProductLibraryData(Map<String, String> map);

		public abstract void getProductLibraryDataMore(Map<String, String> map);

		/**
		 * The presenter method of the same name takes no arguments. It reads the cache and, if
		 * something is stored, calls the view method of that name.
		 */
		public abstract void setCacheProductLibraryData();

	}
}
