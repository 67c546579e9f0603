/*
 * Loads the hot-recommend list one page at a time and keeps the first page as cached JSON.
 * getListData resets mPageIndex for a refresh, or refuses a load-more until a refresh has
 * succeeded. It writes the page keys into the caller's map, posts it, and advances the index only
 * on a successful reply. getCache reads the key that the refresh path writes.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HotRecommendBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class HotRecommendPresenter extends HotRecommendContacts.AbPresenter {
    /**
     * Written only by a successful refresh and read by getCache, both under
     * SP_TOPIC_HOT_RECOMMEND.
     */
    private CacheManager cacheManager = ManagerFactory.getInstance().getCacheInfoManager();

    public HotRecommendPresenter(Context context) {
        super(context);
    }

    @Override
    public void getListData(Map<String, Object> data, boolean isMore) {
        if (isMore) {
            // With mPageIndex at 1 or below no refresh has succeeded yet, so the load-more is
            // dropped without a request or a view call.
            if (mPageIndex <= 1) {
                return;
            }
        } else {
            mPageIndex = 1;
        }
        // These puts replace any page_no or page_size the caller already set. Example: after a
        // successful refresh the index is 2, so load-more sends page_no 2.
        data.put("page_no", mPageIndex);
        data.put("page_size", mPageSize);

        startHttpTask(createApiRequestServiceLogin().getHotRecommendList(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<HotRecommendBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HotRecommendBean>> resultBaseResponse) {
                if (mView != null) {
                    if (resultBaseResponse.isSuccess()) {
                        // A failed reply leaves the index where it was, so the next attempt asks
                        // for the same page again.
                        mPageIndex++;
                        if (isMore) {
                            mView.onOkGetMoreDataList(resultBaseResponse);
                        } else {
                            // The cache is overwritten only with the first page, so appended pages
                            // never reach it.
                            cacheManager.saveOrUpdate(CfSpUtils.SP_TOPIC_HOT_RECOMMEND, JsonUtils.toJson(resultBaseResponse.getResult()));
                            mView.onOkGetList(resultBaseResponse);
                        }
                    } else {
                        if (isMore) {
                            mView.onNotOkGetMoreDataList(resultBaseResponse.getErrorMsg());
                        } else {
                            mView.onNotOkGetList(resultBaseResponse.getErrorMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // Both refresh and load-more failures at the transport level go to onError,
                    // not to the onNotOk callbacks.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getCache() {
        String cacheJson = cacheManager.queryValue(CfSpUtils.SP_TOPIC_HOT_RECOMMEND);
        // Null and empty both count as no cache, and nothing is decoded or shown in that case.
        if (!TextUtils.isEmpty(cacheJson) && mView != null) {
            mView.initCacheView(JsonUtils.fromJsonList(cacheJson, HotRecommendBean.class));
        }
    }
}
