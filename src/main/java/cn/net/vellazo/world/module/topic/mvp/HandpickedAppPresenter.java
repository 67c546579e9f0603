/*
 * Loads the handpicked-app list one page at a time and keeps a local JSON copy of the first page.
 * getListData either restarts paging at page one or asks for the next page, writing page_no and
 * page_size into the caller's map before posting it. On a successful reply it advances mPageIndex
 * and hands the result to the view's refresh or load-more callback. getCache reads back the same
 * cache key that a successful refresh writes.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HandpickedAppBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class HandpickedAppPresenter extends HandpickedAppContacts.AbPresenter {
    /**
     * Shared by getListData, which writes under SP_TOPIC_HANDPICKED_APP, and getCache, which reads
     * that same key.
     */
    private CacheManager cacheManager = ManagerFactory.getInstance().getCacheInfoManager();

    public HandpickedAppPresenter(Context context) {
        super(context);
    }

    @Override
    public void getListData(Map<String, Object> data, boolean isMore) {
        // A load-more call while mPageIndex is 1 or less returns without sending anything. A
        // refresh must succeed first, since only that success moves the index from 1 to 2.
        if (isMore) {
            if (mPageIndex <= 1) {
                return;
            }
        } else {
            mPageIndex = 1;
        }
        // These puts overwrite any page keys already in the caller's map. Example: after one
        // successful refresh mPageIndex is 2, so a load-more sends page_no 2 and, if it succeeds,
        // leaves the index at 3.
        data.put("page_no", mPageIndex);
        data.put("page_size", mPageSize);

        startHttpTask(createApiRequestServiceLogin().getHandpickedAppList(RequestBodyUtils.getInstance().getRequestObjBody(data)), new ServerResponseCallBack<BaseResponse<List<HandpickedAppBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HandpickedAppBean>> resultBaseResponse) {
                if (mView != null) {
                    if (resultBaseResponse.isSuccess()) {
                        // The index moves only on a successful reply, so a failed page is asked
                        // for again with the same page_no.
                        mPageIndex++;
                        if (isMore) {
                            mView.onOkGetMoreData(resultBaseResponse);
                        } else {
                            // Only a refresh replaces the cached JSON, and later pages are never
                            // added, so the cache holds the first page alone.
                            cacheManager.saveOrUpdate(CfSpUtils.SP_TOPIC_HANDPICKED_APP, JsonUtils.toJson(resultBaseResponse.getResult()));
                            mView.onOkGetList(resultBaseResponse);
                        }
                    } else {
                        if (isMore) {
                            mView.onNotOkGetMoreData(resultBaseResponse.getErrorMsg());
                        } else {
                            mView.onNotOkGetList(resultBaseResponse.getErrorMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    // A transport failure goes to onError for both refresh and load-more, not to
                    // the onNotOk callbacks.
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public void getCache() {
        String cacheJson = cacheManager.queryValue(CfSpUtils.SP_TOPIC_HANDPICKED_APP);
        // TextUtils.isEmpty treats null and the empty string alike, so a missing cache entry leads
        // to no view call.
        if (!TextUtils.isEmpty(cacheJson) && mView != null) {
            mView.initCacheView(JsonUtils.fromJsonList(cacheJson, HandpickedAppBean.class));
        }
    }
}
