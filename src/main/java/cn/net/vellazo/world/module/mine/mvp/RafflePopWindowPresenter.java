/*
 * Fetches the raffle popup data with the caller's parameters and hands the unwrapped result to the
 * view.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RafflePopWindowPresenterBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class RafflePopWindowPresenter extends RafflePopWindowContacts.AbstractPresenter {

	public RafflePopWindowPresenter(Context context) {
		super(context);
	}

	@Override
	public void getData(Map<String, Object> map) {
		// This uses createApiRequestService, not the createApiRequestServiceLogin variant that the
		// other presenters in this package call.
		startHttpTask(createApiRequestService()
				.getRafflePopWinBean(RequestBodyUtils.getInstance().getRequestObjBody(map)),
				new ServerResponseCallBack<BaseResponse<RafflePopWindowPresenterBean>>() {
					@Override
					public void onSuccess(BaseResponse<RafflePopWindowPresenterBean> data) {
						if (mView == null) {
							return;
						}
						// A response not marked successful reaches no view method; only transport
						// failures are reported, through onError.
						if (data.isSuccess()) {
							mView.onSuccessData(data.getResult());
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
}
