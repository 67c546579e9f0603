/*
 * Loads pages of orders and passes each page, or an error message, to the attached view along with
 * the isMore flag. It sends the same order-group request as UnGoldPresenter. The two lists
 * therefore differ only by the fields the caller puts in the map before calling getUnPayOrder.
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

public class UnPayPresenter extends UnPayContacts.AbstractPresenter {

    private CacheManager cacheInfoManager;

    public UnPayPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    }

    @Override
    public void getUnPayOrder(Map<String, Object> map, boolean isMore) {
        // Only a fresh load rewinds to page 1. With isMore the index stays where the last success
        // left it.
        if (!isMore) {
            mPageIndex = 1;
        }
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getOrderGroup(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<OrderBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<OrderBean>> baseResponse) {
                        // With no view attached, the reply is dropped and the page index is left
                        // unchanged.
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onOkGetUnPayOrder(baseResponse.getResult(), isMore);
                                // The index counts up only after a successful delivery, so a
                                // failed load-more retries the same page number.
                                mPageIndex++;
                            } else {
                                mView.onNotOkGetUnPayOrder(baseResponse.getErrorMsg(), isMore);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onNotOkGetUnPayOrder(errorMsg, isMore);
                        }
                    }
                });

    }
}
