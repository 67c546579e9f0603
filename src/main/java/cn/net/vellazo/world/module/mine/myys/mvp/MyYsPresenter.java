/*
 * Implements the contract by sending three requests through startHttpTask and routing each reply
 * to the view. getMyYs and getHistoryYs both call getUserStone and differ only in the extra type
 * entry. The first reports through the generic refresh callbacks, the second through the history
 * callbacks. startStone sends a map the caller builds. Every callback first checks mView, so a
 * reply that arrives with no view attached is dropped.
 */
package cn.net.vellazo.world.module.mine.myys.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsResultBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

/***
 *
 * <br> 我的鸦石
 * <br>
 */

public class MyYsPresenter extends MyYsContacts.AbPresent {

    public MyYsPresenter(Context context) {
        super(context);
    }

	@Override
	public void getMyYs() {
		// The paging values are fixed at page "1" and page_no "10", and only this one request is
		// made here.
		Map<String, String> map = new HashMap<>();
		map.put("page", "1");
		map.put("page_no", "10");
		startHttpTask(createApiRequestServiceLogin().getUserStone(RequestBodyUtils.getInstance().getNewSearchRequestBody(map)), new ServerResponseCallBack<BaseResponse<MyYsResultBean>>() {
			@Override
			public void onSuccess(BaseResponse<MyYsResultBean> result) {
				if (mView != null) {
					if (result.isSuccess()) {
						mView.onRefreshSuccess(result);
					} else {
						// A reply that arrives but is not successful goes to onRefreshFail with
						// the whole response, while a transport failure goes to onError instead.
						mView.onRefreshFail(result);
					}
				}
			}

			@Override
			public void onFailure(String msg) {
				if (mView != null) {
					mView.onError(msg, false);
				}
			}
		});
	}

    @Override
    public void getHistoryYs() {
        Map<String, String> map = new HashMap<>();
        // The type entry "2" is the only difference from the getMyYs request.
        map.put("type","2");
        map.put("page", "1");
        map.put("page_no", "10");
        startHttpTask(createApiRequestServiceLogin().getUserStone(RequestBodyUtils.getInstance().getNewSearchRequestBody(map)), new ServerResponseCallBack<BaseResponse<MyYsResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyYsResultBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onYsHistorySuccess(result);
                    } else {
                        mView.onYsHistoryFail(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, false);
                }
            }
        });
    }

    /**
     * stoneBean is final so the anonymous callback can capture it and pass it back to
     * onSuccessStart unchanged; the map is sent as given.
     */
    @Override
    public void startStone(Map<String, String> map, final WalletsBean.UserStoneBean stoneBean) {
        startHttpTask(createApiRequestServiceLogin().startStone(RequestBodyUtils.getInstance().getNewSearchRequestBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        mView.onSuccessStart(result,stoneBean);
                    } else {
                        mView.onFailStart(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure goes to onFailStart with its message.
                if (mView != null) {
                    mView.onFailStart(msg);
                }
            }
        });
    }
}
