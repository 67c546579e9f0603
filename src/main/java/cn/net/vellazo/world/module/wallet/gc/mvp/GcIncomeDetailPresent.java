/*
 * Loads the GC income detail list one page at a time and reports results to the attached view.
 * Both calls share the inherited page counter. getIncomeDetail resets it to 1, and each successful
 * response moves it forward, so later getMoreIncomeDetail calls request the next page.
 */
package cn.net.vellazo.world.module.wallet.gc.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GcIncomeDetailAllBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class GcIncomeDetailPresent extends GcIncomeDetailContacts.AbPresent {

    /**
     * Stores the first page's JSON under a fixed key.
     */
    private final CacheManager cacheInfoManager;

    public GcIncomeDetailPresent(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getIncomeDetail(Map<String, Object> parms) {
        // Traced: this call sends page=1 and success makes it 2. The next getMoreIncomeDetail then
        // sends page=2 and success makes it 3.
        mPageIndex = 1;
        // The caller's map is changed in place, so it must be mutable.
        parms.put("page", String.valueOf(mPageIndex));
        parms.put("page_no", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceLogin().getGcIncomeDetailList(RequestBodyUtils.getInstance()
                        .getNewSearchRequestBodyObj(parms)),
                new ServerResponseCallBack<BaseResponse<GcIncomeDetailAllBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<GcIncomeDetailAllBean> response) {
                        // The view may have been detached before the response arrives, so each
                        // callback checks it first.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Only a fresh first-page load is cached. Later pages never
                                // overwrite it.
                                cacheInfoManager.saveOrUpdate("SP_GC_INCOME_DETAIL",
                                        JsonUtils.toJson(response.getResult()));
                                mView.onSuccessGetIncomeDetail(response.getResult());
                                // The counter moves only on success. After a failure the next
                                // load-more asks for the same page again.
                                mPageIndex++;
                            } else {
                                mView.onFaliGetIncomeDetail(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // Transport failures go to the generic onError rather than to
                            // onFaliGetIncomeDetail.
                            mView.onError(msg, false);
                        }
                    }
                });

    }

    @Override
    public void getMoreIncomeDetail(Map<String, Object> parms) {
        // No reset here: it relies on the counter left by the previous successful load.
        parms.put("page", String.valueOf(mPageIndex));
        parms.put("page_no", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceLogin().getGcIncomeDetailList(RequestBodyUtils.getInstance()
                        .getNewSearchRequestBodyObj(parms)),
                new ServerResponseCallBack<BaseResponse<GcIncomeDetailAllBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<GcIncomeDetailAllBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {

                                mView.onSuccessGetMoreIncomeDetail(response.getResult());
                                mPageIndex++;
                            } else {
                                mView.onFaliGetMoreIncomeDetail(response.getErrorMsg());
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
}
