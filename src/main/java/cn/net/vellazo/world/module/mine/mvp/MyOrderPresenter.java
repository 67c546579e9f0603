/*
 * Loads the order list page by page with one method; the isMore flag decides whether the inherited
 * page index is reset. The flag is captured by the callback and returned with the result. Both
 * server rejections and transport errors reach the view through onNotOkGetMyOrder.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MyOrderPresenter extends MyOrderContacts.AbstractPresenter {

    private CacheManager cacheInfoManager;

    public MyOrderPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void getMyOrder(Map<String, Object> map, boolean isMore) {
        // A load-more keeps the current index, so it asks for whatever page follows the last
        // success.
        if (!isMore)
            mPageIndex = 1;
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getOrderGroup(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<OrderBean>> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkGetMyOrder(response.getResult(), isMore);
                        // Incremented after the view call, so a refresh that succeeds on page 1
                        // leaves the index at 2 for the next load-more.
                        mPageIndex++;
                    } else {
                        mView.onNotOkGetMyOrder(response.getErrorMsg(), isMore);
                    }
                }

            }

            @Override
            public void onFailure(String errorCode) {
                if (mView != null) {
                    // The transport error code goes to the same callback as a server error
                    // message, so the view gets one string either way.
                    mView.onNotOkGetMyOrder(errorCode, isMore);
                }
            }
        });

    }
}
