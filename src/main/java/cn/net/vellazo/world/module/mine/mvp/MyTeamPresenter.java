/*
 * Loads the current user's team members page by page and fetches one member's details, routing
 * each outcome to the view. The first-page and more-page loads share the inherited page counter.
 * The first load resets it to 1 and each successful list load advances it, so a more-load asks for
 * page 2 onward only after a first load succeeded. Every callback returns early once the view is
 * gone.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyTeamBean;
import cn.net.vellazo.world.bean.MyTeamBeanInfo;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MyTeamPresenter extends MyTeamContacts.AbPresent {

	public MyTeamPresenter(Context context) {
		super(context);

	}

	/**
	 * 获取我的朋友列表
	 *
	 * @param map
	 */
	@Override
	public void getMyTeamMembersList(Map<String, Object> map) {
		// This resets paging, so a refresh after scrolling starts again from page 1. The caller's
		// map must be mutable, because page_no and page_size are written into it.
		mPageIndex = 1;
		map.put("page_no", mPageIndex);
		map.put("page_size", mPageSize);
		startHttpTask(createApiRequestServiceLogin()
				.getMyTeamMembersList(RequestBodyUtils.getInstance().getRequestObjBody(map)),
				new ServerResponseCallBack<BaseResponse<List<MyTeamBean>>>() {
					@Override
					public void onSuccess(BaseResponse<List<MyTeamBean>> data) {
						if (mView == null) {
							return;
						}

						if (data.isSuccess()) {
							mView.onSuccessMyMenbers(data);
							// The counter is incremented after the view callback, so it is still 1
							// while onSuccessMyMenbers runs. It becomes 2 for the next more-load.
							mPageIndex++;
						} else {
							mView.onFailMyMenbers(data);
						}

					}

					@Override
					public void onFailure(String errMsg) {
						if (mView == null) {
							return;
						}
						mView.onError(errMsg, false);
					}
				});
	}

	/**
	 * 获取我的朋友信息
	 *
	 * @param map
	 */
	@Override
	public void getTeamInfo(Map<String, Object> map) {
		// The map is sent as given, with no paging fields, and the page counter is not touched.
		startHttpTask(createApiRequestServiceLogin()
				.getMyTeamMembersInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)),
				new ServerResponseCallBack<BaseResponse<MyTeamBeanInfo>>() {
					@Override
					public void onSuccess(BaseResponse<MyTeamBeanInfo> data) {
						if (mView == null) {
							return;
						}

						if (data.isSuccess()) {
							mView.onSuccessMyMenbersInfo(data);
						} else {
							mView.onFailMyMenbersInfo(data);
						}

					}

					@Override
					public void onFailure(String errMsg) {
						if (mView == null) {
							return;
						}
						mView.onError(errMsg, false);
					}
				});
	}

	/**
	 * 获取朋友数据更多
	 *
	 * @param map
	 */
	@Override
	public void getMoreMyTeamMembersList(Map<String, Object> map) {
		map.put("page_no", mPageIndex);
		map.put("page_size", mPageSize);
		startHttpTask(createApiRequestServiceLogin()
				.getMyTeamMembersList(RequestBodyUtils.getInstance().getRequestObjBody(map)),
				new ServerResponseCallBack<BaseResponse<List<MyTeamBean>>>() {
					@Override
					public void onSuccess(BaseResponse<List<MyTeamBean>> data) {
						if (mView == null) {
							return;
						}

						if (data.isSuccess()) {
							// Example: after a successful first load the index is 2, so this
							// request sent page_no 2 and the next one will send 3. A rejected
							// response keeps it at 2, so the same page is asked for again.
							mPageIndex++;
							mView.onSuccessMoreMyMenbers(data);
						} else {
							mView.onFailMoreMyMenbers(data);
						}

					}

					@Override
					public void onFailure(String errMsg) {
						if (mView == null) {
							return;
						}
						mView.onError(errMsg, false);
					}
				});
	}

}
