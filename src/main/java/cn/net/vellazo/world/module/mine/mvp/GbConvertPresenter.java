/*
 * Loads the three GB lists over HTTP and keeps a JSON copy of the first page of the prize and GB
 * lists. Each first-page method and its load-more twin use the same endpoint with the caller's
 * params. They differ in the view callback they call and, for prizes and GB entries, in writing
 * the cache. The setCache methods read that JSON back with the same keys and give the decoded
 * lists to the view. The view gets every response whatever its status, and network failures go to
 * onError(msg, true).
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GbMyGbBean;
import cn.net.vellazo.world.bean.GbMyPrizeBean;
import cn.net.vellazo.world.bean.GbMyRecordBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class GbConvertPresenter extends GbConvertContacts.AbPresenter {
    /**
     * Set once in the constructor. It serves the writes in the first-page loads and the reads in
     * the setCache methods, so both sides must use matching keys.
     */
    private final CacheManager cacheInfoManager;

    public GbConvertPresenter(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getMyPrizeData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getGbMyPrizeBeanData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<GbMyPrizeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyPrizeBean>> result) {
                if (mView != null) {
                    // Caching happens only while a view is attached, and only when isSuccess
                    // holds, so a failed response leaves the cache as it was.
                    if (result.isSuccess()) {
                        // Example: a successful reply whose result holds two prizes is saved as a
                        // JSON array under SP_MINE_GB_PRIZE. setCachePrizeData later decodes that
                        // array back into two GbMyPrizeBean items.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_GB_PRIZE, JsonUtils.toJson(result.getResult()));
                    }
                    // The view is called even when isSuccess is false, so it has to check the
                    // status itself.
                    mView.onSuccessMyPrizeData(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getMyPrizeDataMore(Map<String, String> params) {
        // Same endpoint as getMyPrizeData. Paging comes from whatever the caller puts in params,
        // and the result is neither cached nor status-checked here.
        startHttpTask(createApiRequestServiceLogin().getGbMyPrizeBeanData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<GbMyPrizeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyPrizeBean>> result) {
                if (mView != null) {
                    mView.onSuccessMyPrizeDataMore(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getMyRecordData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getGbMyResponseData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<GbMyRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyRecordBean>> result) {
                if (mView != null) {
                    // Record responses are not written to the cache, so there is no status check
                    // before handing them over.
                    mView.onSuccessRecordData(result);
                }
                // Logs the status code whether or not a view is attached.
                Log.e("GbConvertPresenter", "onSuccess: "+result.getStatusCode());
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getMyRecordMoreData(Map<String, String> params) {
        // Same as getMyRecordData against the same endpoint, but it calls the load-more callback
        // and does not log.
        startHttpTask(createApiRequestServiceLogin().getGbMyResponseData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<GbMyRecordBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyRecordBean>> result) {
                if (mView != null) {
                    mView.onSuccessRecordMoreData(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getMyGbData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getGbMyGbData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<GbMyGbBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyGbBean>> result) {
                if (mView != null) {
                    // Same caching rule as the prize list: written only with a view attached and
                    // a successful status.
                    if (result.isSuccess()) {
                        // Only the first page is stored, so the cache holds the latest first page,
                        // not the rows added by getMyGbMoreData.
                        cacheInfoManager.saveOrUpdate(CfSpUtils.SP_MINE_GB_DETAIL, JsonUtils.toJson(result.getResult()));
                    }
                    mView.onSuccessMyGbData(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getMyGbMoreData(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getGbMyGbData(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<List<GbMyGbBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<GbMyGbBean>> result) {
                if (mView != null) {
                    mView.onSuccessMyGbMoreData(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void setCacheGbData() {
        // If queryValue returns null or an empty string, the view is not called.
        String json = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_GB_DETAIL);
        if (mView != null && !TextUtils.isEmpty(json)) {
            // fromJsonList turns the stored JSON array back into GbMyGbBean objects, the same
            // shape that toJson wrote from result.getResult().
            mView.setCacheMyGbData(JsonUtils.fromJsonList(json, GbMyGbBean.class));
        }
    }

    @Override
    public void setCachePrizeData() {
        // Same read path as setCacheGbData, but for the prize key and GbMyPrizeBean.
        String json = cacheInfoManager.queryValue(CfSpUtils.SP_MINE_GB_PRIZE);
        if (mView != null && !TextUtils.isEmpty(json)) {
            mView.setCacheMyPrizeData(JsonUtils.fromJsonList(json, GbMyPrizeBean.class));
        }
    }
}
