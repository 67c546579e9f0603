/*
 * Pages through the user's product library using the inherited mPageIndex and mPageSize, and
 * caches only the first page as a JSON list under a CfSpUtils key. A refresh resets the index to
 * 1, and each successful reply advances it. A load-more runs only after a first page has succeeded
 * and asks for the current index. Page values are sent as strings because the request map is
 * string-typed. setCacheProductLibraryData parses the stored JSON back into a list for the view.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserPhoneTypeBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class MyProductLibraryPresenter extends MyProductLibraryContacts.AbPresenter {

	/**
	 * Obtained once from ManagerFactory in the constructor, and used only for the first-page
	 * entry.
	 */
	private final CacheManager cacheInfoManager;


	public MyProductLibraryPresenter(Context context) {
		super(context);
		cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
	}

	@Override
	public void getProductLibraryData(Map<String, String> map) {
		mPageIndex = 1;
		// The map takes strings, so page 1 and the page size are sent as text, for example "1".
		map.put("pageNum", String.valueOf(mPageIndex));
		map.put("pageSize", String.valueOf(mPageSize));
		startHttpTask(createApiRequestServiceLogin().getUserPhoneType(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<UserPhoneTypeBean>>>() {
			@Override
			public void onSuccess(BaseResponse<List<UserPhoneTypeBean>> response) {
				if (mView != null) {
					if (response.isSuccess()) {
						mPageIndex++;
						// Only first-page results are saved, so a cache restore shows the start of
						// the list.
						cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_MY_PRODUCT_LIBRARY, JsonUtils.toJson(response.getResult()));
						mView.onSuccessProductLibraryData(response);
					} else {
						mView.onFailureProductLibraryData(response);
					}
				}
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView != null) {
					// Transport failures go to onLoadError instead of the server-failure
					// callbacks.
					mView.onLoadError(errorCode);
				}
			}
		});
	}

	@Override
	public void getProductLibraryDataMore(Map<String, String> map) {
		// Blocks load-more until a refresh has succeeded and moved the index past 1.
		if (mPageIndex <= 1) return;
		map.put("pageNum", String.valueOf(mPageIndex));
		map.put("pageSize", String.valueOf(mPageSize));
		startHttpTask(createApiRequestServiceLogin().getUserPhoneType(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<List<UserPhoneTypeBean>>>() {
			@Override
			public void onSuccess(BaseResponse<List<UserPhoneTypeBean>> response) {
				if (mView != null) {
					if (response.isSuccess()) {
						// Advances only on success, so a failed load-more fetches the same page
						// again next time.
						mPageIndex++;
						mView.onSuccessProductLibraryDataMore(response);
					} else {
						mView.onFailureProductLibraryDataMore(response);
					}
				}
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView != null) {
					mView.onLoadError(errorCode);
				}
			}
		});
	}

	@Override
	public void setCacheProductLibraryData() {
		String data = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_MY_PRODUCT_LIBRARY);
		// Skips the view when nothing is cached or no view is attached.
		if (mView != null && !TextUtils.isEmpty(data)) {
			mView.setCacheProductLibraryData(JsonUtils.fromJsonList(data, UserPhoneTypeBean.class));
		}
	}
}
