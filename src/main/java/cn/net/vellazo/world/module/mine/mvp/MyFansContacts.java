/*
 * Contract for the fans list screen. The view receives first-page and next-page results, each
 * split into success and server-side failure, plus cached data. The paging presenter declares the
 * matching first-page, more and cache-read calls.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BeanVermicelliBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface MyFansContacts {

	interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

		/**
		 * Success and failure are chosen by the presenter from the response's own success flag.
		 * Transport errors arrive through the base load view instead.
		 */
		void onSuccessBeanVermicelliData(BaseResponse<BeanVermicelliBean> response);

		void onFailureBeanVermicelliData(BaseResponse<BeanVermicelliBean> response);

		void onSuccessBeanVermicelliMoreData(BaseResponse<BeanVermicelliBean> response);

		void onFailureBeanVermicelliMoreData(BaseResponse<BeanVermicelliBean> response);

		void isAttention(BaseResponse<Integer> response);

		void setCacheBeanVermicelliData(BeanVermicelliBean bean);

	}

	abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {

		public AbstractPresenter(Context context) {
			super(context);
		}

		public abstract void getBeanVermicelliData(Map<String,Object> map);

		public abstract void getBeanVermicelliMoreData(Map<String,Object> map);

		/**
		 * Asks the presenter to send the last stored first page to setCacheBeanVermicelliData, if
		 * any exists.
		 */
		public abstract void getCacheData();

	}
}
