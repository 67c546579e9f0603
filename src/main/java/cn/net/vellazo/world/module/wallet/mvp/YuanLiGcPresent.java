/*
 * Loads the Gc list from the server in pages and delivers each result to the attached view.
 * getGclist sets the inherited mPageIndex back to 1 before requesting. getMoreGclist sends
 * whatever value that counter holds, and both methods increment it after a successful response.
 * Only the result of getGclist is saved to the cache, as JSON under SP_GC_LIST.
 */
package cn.net.vellazo.world.module.wallet.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLi2GcBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class YuanLiGcPresent extends YuanLiGcContacts.AbPresent {
    private final CacheManager cacheInfoManager;

    public YuanLiGcPresent(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getGclist(Map<String, Object> map) {
        // Starting from 1 means a reload discards the paging position. The page and page_no keys
        // are written into the caller's own map.
        mPageIndex = 1;
        map.put("page", String.valueOf(mPageIndex));
        map.put("page_no", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGclist(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)), new ServerResponseCallBack<BaseResponse<WalletYuanLi2GcBean>>() {
            @Override
            public void onSuccess(BaseResponse<WalletYuanLi2GcBean> response) {
                if (mView == null) return;
                if (response.isSuccess()) {
                    cacheInfoManager.saveOrUpdate("SP_GC_LIST", JsonUtils.toJson(response.getResult()));
                    mView.onSuccessGetGclist(response.getResult());
                    // The counter is incremented only on success. After getGclist it reads 2, so
                    // getMoreGclist sends page 2, then 3, and a failed request is retried with the
                    // same page.
                    mPageIndex++;
                } else {
                    mView.onFaliGetGclist(response.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                // A null mView means no view is attached, so the result is ignored. Transport
                // failures are routed to onError instead of onFaliGetGclist.
                if (mView == null) return;
                mView.onError(message, false);
            }
        });
    }

    @Override
    public void getMoreGclist(Map<String, Object> map) {
        // Uses the counter left by the last successful load, so it depends on getGclist having run
        // first.
        map.put("page", String.valueOf(mPageIndex));
        map.put("page_no", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().getGclist(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)), new ServerResponseCallBack<BaseResponse<WalletYuanLi2GcBean>>() {
            @Override
            public void onSuccess(BaseResponse<WalletYuanLi2GcBean> response) {
                if (mView == null) return;
                if (response.isSuccess()) {
                    mView.onSuccessGetMoreGclist(response.getResult());
                    mPageIndex++;
                } else {
                    mView.onFaliGetMoreGclist(response.getErrorMsg());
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
