/*
 * Requests one page of orders through the order-group request and hands the list or an error
 * message to the attached view, together with the isMore flag so the view can tell a refresh from
 * an append. The page counter comes from the base presenter and moves forward only when a reply
 * succeeds.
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

public class UnGoldPresenter extends UnGoldContacts.AbstractPresenter {

    private CacheManager cacheInfoManager;

    public UnGoldPresenter(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();

    }

    @Override
    public void getUnGoldOrder(Map<String, Object> map, boolean isMore) {
        // A fresh load starts again from page 1. A load-more keeps the index that the last
        // successful page left.
        if (!isMore) {
            mPageIndex = 1;
        }
        // These entries are written into the caller's own map, so that map holds pageNum and
        // pageSize after the call.
        map.put("pageNum", mPageIndex);
        map.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getOrderGroup(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<OrderBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<OrderBean>> baseResponse) {
                        if (mView != null) {
                            if (baseResponse.isSuccess()) {
                                mView.onOkGetUnGoldOrder(baseResponse.getResult(), isMore);
                                // The index advances only on success, so a failed page is
                                // requested again with the same number. Example: page 1 succeeds
                                // and the index becomes 2, so the next load-more sends pageNum 2.
                                mPageIndex++;
                            } else {
                                mView.onNotOkGetUnGoldOrder(baseResponse.getErrorMsg(), isMore);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (mView != null) {
                            mView.onNotOkGetUnGoldOrder(errorMsg, isMore);
                        }
                    }
                });

    }
}
