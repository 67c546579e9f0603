/*
 * Fetches the user's wallet from the server, stores each successful result as JSON under a single
 * cache key, and reads that key back so the last stored wallet can be shown through its own
 * callback.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyWalletBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

public class MyWalletPresenter extends MyWalletContacts.AbPresenter {

	private final CacheManager cacheInfoManager;


	public MyWalletPresenter(Context context) {
		super(context);
		cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
	}

	@Override
	public void getMyWallet() {

		startHttpTask(createApiRequestServiceLogin()
				.getMyWallet(RequestBodyUtils.getInstance().getRequestBody(null)),
				new ServerResponseCallBack<BaseResponse<MyWalletBean>>() {
					@Override
					public void onSuccess(BaseResponse<MyWalletBean> data) {
						if (mView == null) {
							return;
						}
						if (data.isSuccess()) {
							// The result is saved before the view is notified, and this key must
							// match the one read in getCacheData.
							cacheInfoManager.saveOrUpdate("SP_MY_WALLET_DATA", JsonUtils.toJson(data.getResult()));
							mView.onSuccessMyWallet(data.getResult());
						} else {
							mView.onRefreshFail(data);
						}
					}

					@Override
					public void onFailure(String errMsg) {
						if (mView == null) {
							return;
						}
						mView.onError(errMsg, true);
					}
				});


	}

	@Override
	public void getCacheData() {
		if (mView == null) {
			return;
		}
		// Only the view check comes first; whatever JsonUtils.fromJson yields for the stored
		// string is handed straight to the view.
		String json = cacheInfoManager.queryValue("SP_MY_WALLET_DATA");
		MyWalletBean myWalletBean = JsonUtils.fromJson(json, MyWalletBean.class);
		mView.onMyWalleCathe(myWalletBean);
	}
}
