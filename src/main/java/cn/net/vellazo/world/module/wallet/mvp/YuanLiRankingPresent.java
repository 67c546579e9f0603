/*
 * Requests the ranking list from the server in pages and reports each response to the attached
 * view. getRanklist resets the inherited mPageIndex to 1, and getMoreRanklist reuses that counter.
 * Each successful response increments it, so the first call must precede the second. The page size
 * is fixed at 100 here instead of using mPageSize, and only the first page is cached as JSON under
 * SP_RANKING_LIST.
 */
package cn.net.vellazo.world.module.wallet.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class YuanLiRankingPresent extends YuanLiRankingContacts.AbPresent {
    private final CacheManager cacheInfoManager;

    public YuanLiRankingPresent(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getRanklist(Map<String, Object> map) {
        // Resetting the counter restarts paging. Both parameters are put into the caller's map,
        // replacing any previous values.
        mPageIndex = 1;
        map.put("page", String.valueOf(mPageIndex));
        // Sends 100 as page_no regardless of mPageSize, so each request covers up to that many
        // entries if the server treats page_no as the page size.
        map.put("page_no", String.valueOf(100));
        startHttpTask(createApiRequestServiceLogin().getRanklist(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)), new ServerResponseCallBack<BaseResponse<WalletYuanLiRankingBean>>() {
            @Override
            public void onSuccess(BaseResponse<WalletYuanLiRankingBean> response) {
                if (mView == null) return;
                if (response.isSuccess()) {
                    cacheInfoManager.saveOrUpdate("SP_RANKING_LIST", JsonUtils.toJson(response.getResult()));
                    mView.onSuccessGetRanklist(response.getResult());
                    // The counter advances only when the server reports success. The first success
                    // leaves it at 2 for getMoreRanklist, and a failed page is requested again
                    // unchanged on retry.
                    mPageIndex++;
                } else {
                    mView.onFaliGetRanklist(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                // With no view attached nothing is reported. A network failure goes to onError
                // rather than onFaliGetRanklist.
                if (mView == null) return;
                mView.onError(message, false);
            }
        });
    }

    @Override
    public void getMoreRanklist(Map<String, Object> map) {
        map.put("page", String.valueOf(mPageIndex));
        // Must match the size used by getRanklist, or the pages would not line up with the first
        // load.
        map.put("page_no", String.valueOf(100));
        startHttpTask(createApiRequestServiceLogin().getRanklist(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)), new ServerResponseCallBack<BaseResponse<WalletYuanLiRankingBean>>() {
            @Override
            public void onSuccess(BaseResponse<WalletYuanLiRankingBean> response) {
                if (mView == null) return;
                if (response.isSuccess()) {
                    mView.onSuccessGetMoreRanklist(response.getResult());
                    mPageIndex++;
                } else {
                    mView.onFaliGetMoreRanklist(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (mView == null) return;
                mView.onError(message, false);
            }
        });
    }
}
