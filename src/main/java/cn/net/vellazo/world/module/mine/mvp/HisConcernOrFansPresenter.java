/*
 * Fetches the followed and fan lists page by page, writing the page index and size into the
 * caller's params before each request. A first-page load resets the inherited mPageIndex to 1 and
 * caches the result as JSON on success. After every successful page the index goes up by one. The
 * cache methods read that JSON back for the view. Both lists share one mPageIndex, so concern
 * loads and fan loads on one presenter move the same counter.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HisConcernBean;
import cn.net.vellazo.world.bean.HisFansBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.Map;

public class HisConcernOrFansPresenter extends HisConcernOrFansContacts.AbstractPresenter {
    private CacheManager cacheInfoManager;

    public HisConcernOrFansPresenter(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getConcernList(Map<String, Object> params, final boolean more) {
        if (!more) {
            // Example: a call with more=false, then two calls with more=true, send pageNum 1, 2
            // and 3 if each reply succeeds. A failed reply leaves the index unchanged, so the next
            // more=true call asks for the same page again.
            mPageIndex = 1;
        }
        // params is changed in place, so the caller's map holds pageNum and pageSize afterwards.
        params.put("pageNum", mPageIndex);
        params.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getOtherPeopleConncernData(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<HisConcernBean>>() {
            @Override
            public void onSuccess(BaseResponse<HisConcernBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        if (!more) {
                            // The key does not depend on params, so each successful first-page
                            // load overwrites the one before.
                            cacheInfoManager.saveOrUpdate("SP_HIS_CONCERN_CACHE", JsonUtils.toJson(result.getResult()));
                        }
                        // The index moves only when a view is attached and the status is good,
                        // because this line sits inside both checks.
                        mPageIndex++;
                        mView.onOkGetConcernList(result.getResult(), more);
                    } else {
                        mView.onNotOkGetConcernList(result.getErrorMsg(), more);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // A transport failure goes to onLoadError and does not pass more, unlike a
                    // non-success status.
                    mView.onLoadError(msg);
                }
            }
        });
    }

    @Override
    public void getFansList(Map<String, Object> params, final boolean more) {
        if (!more) {
            mPageIndex = 1;
        }
        params.put("pageNum", mPageIndex);
        params.put("pageSize", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getHisFansData(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<HisFansBean>>() {
            @Override
            public void onSuccess(BaseResponse<HisFansBean> result) {
                if (mView != null) {
                    if (result.isSuccess()) {
                        if (!more) {
                            cacheInfoManager.saveOrUpdate("SP_HIS_FANS_CACHE", JsonUtils.toJson(result.getResult()));
                        }
                        mPageIndex++;
                        mView.onOkGetFansList(result.getResult(), more);
                    } else {
                        mView.onNotOkGetFansList(result.getErrorMsg(), more);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onLoadError(msg);
                }
            }
        });
    }

    @Override
    public void getConcernCacheData() {
        String value = cacheInfoManager.queryValue("SP_HIS_CONCERN_CACHE");
        if (mView != null && !TextUtils.isEmpty(value)) {
            mView.initConcernCacheView(JsonUtils.fromJson(value, HisConcernBean.class));
        }
    }

    @Override
    public void getFansCacheData() {
        String value = cacheInfoManager.queryValue("SP_HIS_FANS_CACHE");
        if (mView != null && !TextUtils.isEmpty(value)) {
            mView.initFansCacheView(JsonUtils.fromJson(value, HisFansBean.class));
        }
    }
}
