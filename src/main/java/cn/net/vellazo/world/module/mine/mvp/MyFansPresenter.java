/*
 * Pages through the fans list using the inherited mPageIndex and mPageSize, and keeps the first
 * page as JSON in the cache manager. getBeanVermicelliData resets the index to 1. After a
 * successful reply the index advances, so getBeanVermicelliMoreData asks for the next page and
 * does nothing until a first page has succeeded. getCacheData turns the stored JSON back into a
 * BeanVermicelliBean for the view, so cached content can be shown before or without a network
 * reply.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.BeanVermicelliBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class MyFansPresenter extends MyFansContacts.AbstractPresenter {

	/**
	 * Obtained once from ManagerFactory. It holds the first-page JSON under the key
	 * sp_mine_bean_vermicelli.
	 */
	private final CacheManager cacheInfoManager;

	public MyFansPresenter(Context context) {
		super(context);
		cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
	}

	@Override
	public void getBeanVermicelliData(Map<String,Object> params) {
		// A refresh always starts from page 1. pageNum and pageSize are written into the caller's
		// map, which is then sent.
		mPageIndex = 1;
		params.put("pageNum",mPageIndex);
		params.put("pageSize",mPageSize);
		startHttpTask(createApiRequestServiceLogin().getBeanVermicelliListData(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<BeanVermicelliBean>>() {
			@Override
			public void onSuccess(BaseResponse<BeanVermicelliBean> response) {
				if (mView != null) {
					if (response.isSuccess()){
						// Only first-page results are cached, so the cache always holds the start
						// of the list and never a later page.
						cacheInfoManager.saveOrUpdate("sp_mine_bean_vermicelli", JsonUtils.toJson(response.getResult()));
						// After page 1 succeeds the index becomes 2, which both enables load-more
						// and makes it ask for page 2.
						mPageIndex++;
						mView.onSuccessBeanVermicelliData(response);
					}else{
						mView.onFailureBeanVermicelliData(response);
					}
				}
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView!= null){
					// Network or transport errors go to onLoadError, not to the failure callbacks
					// meant for server-rejected replies.
					mView.onLoadError(errorCode);
				}
			}
		});
	}

	/**
	 * 加载更多
	 */
	@Override
	public void getBeanVermicelliMoreData(Map<String,Object> params) {
		// An index of 1 or less means no first page has succeeded since the last refresh, so no
		// request is made.
		if (mPageIndex <= 1) return;
		params.put("pageNum",mPageIndex);
		params.put("pageSize",mPageSize);
		startHttpTask(createApiRequestServiceLogin().
				getBeanVermicelliListData(RequestBodyUtils.getInstance()
						.getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<BeanVermicelliBean>>() {
			@Override
			public void onSuccess(BaseResponse<BeanVermicelliBean> response) {
				if (mView != null) {
					if (response.isSuccess()){
						// The index advances only on success, so a failed page is asked for again
						// on the next load-more.
						mPageIndex++;
						mView.onSuccessBeanVermicelliMoreData(response);
					}else{
						mView.onFailureBeanVermicelliMoreData(response);
					}
				}
			}

			@Override
			public void onFailure(String errorCode) {
				if (mView!= null){
					mView.onLoadError(errorCode);
				}
			}
		});
	}

	@Override
	public void getCacheData() {
		String data = cacheInfoManager.queryValue("sp_mine_bean_vermicelli");
		// A null or empty cache value means nothing has been stored yet, so the view is not
		// called.
		if (mView!= null && !TextUtils.isEmpty(data)){
			mView.setCacheBeanVermicelliData(JsonUtils.fromJson(data, BeanVermicelliBean.class));
		}
	}
}
