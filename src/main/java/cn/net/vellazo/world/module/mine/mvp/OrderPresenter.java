/*
 * Loads orders filtered by status with paging, caches the first page for each status, and submits
 * gold claims, reporting every outcome to the view. Refresh and load-more calls share the
 * inherited page counter, and getCache reads back the per-status entry that a refresh writes.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends OrderContacts.AbstractPresenter {

	private CacheManager cacheInfoManager;

	public OrderPresenter(Context context) {
		super(context);
		cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
	}

	@Override
	public void getAllOrder(final int status, final boolean isMore) {
		// A refresh starts at page 1, while a load-more keeps the counter. For example, after one
		// successful refresh the counter is 2, so the request carries pageNum 2.
		if (!isMore) {
			mPageIndex = 1;
		}
		// A new map is built on each call, so only status and paging are sent.
		final Map<String, Object> map = new HashMap<>();
		map.put("status", status);
		map.put("pageNum", mPageIndex);
		map.put("pageSize", mPageSize);
		startHttpTask(createApiRequestServiceLogin()
				.getOrderGroup(RequestBodyUtils.getInstance().getRequestObjBody(map)),
				new ServerResponseCallBack<BaseResponse<List<OrderBean>>>() {
					@Override
					public void onSuccess(BaseResponse<List<OrderBean>> data) {
						if (mView == null) {
							return;
						}
						if (data.isSuccess()) {
							if (!isMore) {
								// Only the first page is cached, one entry per status; for
								// example, status 3 is stored under SP_ORDER_LIST_DATA3.
								cacheInfoManager.saveOrUpdate("SP_ORDER_LIST_DATA" + status, JsonUtils.toJson(data.getResult()));
							}
							mView.onOkGetAllOrder(data.getResult(), isMore);
							// A non-success response leaves the page counter unchanged.
							mPageIndex++;
						} else {
							mView.onNotOkGetAllOrder(data.getErrorMsg(), isMore);
						}

					}

					@Override
					public void onFailure(String errMsg) {
						if (mView == null) {
							return;
						}
						// Transport failures use the same callback as server rejections and keep
						// isMore, so the view knows which load failed.
						mView.onNotOkGetAllOrder(errMsg, isMore);
					}
				});

	}

	@Override
	public void receiveGold(final Map<String, Object> map, final int orderId) {
		startHttpTask(createApiRequestServiceLogin()
				.receiveGold(RequestBodyUtils.getInstance().getRequestObjBody(map)),
				new ServerResponseCallBack<BaseResponse<Integer>>() {
					@Override
					public void onSuccess(BaseResponse<Integer> data) {
						if (mView == null) {
							return;
						}
						if (data.isSuccess()) {
							// orderId is not part of the request; it is only carried through so
							// the view knows which order the gold belongs to.
							mView.onOkReceiveGold(data.getResult(), orderId);
						} else {
							mView.onNotOkReceiveGold(data.getErrorMsg());
						}

					}

					@Override
					public void onFailure(String errMsg) {
						if (mView == null) {
							return;
						}
						mView.onNotOkReceiveGold(errMsg);
					}
				});


	}

	@Override
	public void getCache(int status) {
		// The cache is read even when the view is gone, and cached data is always delivered as a
		// refresh, with isMore false.
		String json = cacheInfoManager.queryValue("SP_ORDER_LIST_DATA" + status);
		if (mView != null) {
			mView.onOkGetAllOrder(JsonUtils.fromJsonList(json, OrderBean.class), false);
		}
	}
}
